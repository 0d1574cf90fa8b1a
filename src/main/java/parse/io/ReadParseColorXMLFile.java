/*
 * Loads the colour thesaurus into a parseColorListStruct. Process opens the source as a URL or a
 * local file, depending on iType, and parses it with the standard DOM parser. Each color element
 * becomes one item holding its trimmed code attribute and the trimmed text of every word element
 * inside it. Any failure while opening, parsing or reading ends the whole load with null.
 */
package parse.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import parse.parseColorListStruct;
import parse.parseColorStruct;

/**
 * Reads the colour thesaurus (colors.xml):
 * &lt;colors&gt;&lt;color code="N7"&gt;&lt;word&gt;light gray&lt;/word&gt;...&lt;/color&gt;...&lt;/colors&gt;
 */
public class ReadParseColorXMLFile
{
  private int iType = 1; // 1 = URL, else a file on this PC

  public ReadParseColorXMLFile(int iType) { this.iType = iType; }

  /** Returns the thesaurus, or null (the error printed) when the file can't be read. */
  public parseColorListStruct Process(String sURL)
  {
    parseColorListStruct st = null;

    try
    {
      // Any iType other than 1 treats sURL as a local file path.
      InputStream in = (iType == 1) ? new URL(sURL).openStream() : new FileInputStream(sURL);
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("color");
      st = new parseColorListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new parseColorStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        Element e = (Element) nodes.item(i);
        // getElementsByTagName searches all descendants, so word elements nested deeper inside a
        // color also count.
        NodeList words = e.getElementsByTagName("word");

        st.stItem[i] = new parseColorStruct();
        st.stItem[i].sCode  = e.getAttribute("code").trim();
        st.stItem[i].sWords = new String[words.getLength()];
        for (int j = 0; j < words.getLength(); j++)
          st.stItem[i].sWords[j] = words.item(j).getTextContent().trim();
      }
    }
    catch (Exception e)
    {
      System.err.println("ReadParseColorXMLFile.Process(" + sURL + "): " + e);
      st = null;
    }

    return st;
  }
}
