/*
 * Loads the rock words into a parseRockColumnSymbolsListStruct. Process opens sURL as a URL or a
 * local file per iType and parses it with DOM. For each rock element it stores the integer id, the
 * trimmed name, a three-element colour and the trimmed words. A read or parse failure anywhere
 * prints the error and returns null.
 */
package parse.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import parse.parseRockColumnSymbolsListStruct;
import parse.parseRockColumnSymbolsStruct;

/**
 * Reads the rock words (rock_lithology.xml): &lt;rocks&gt;&lt;rock id="" name="" red="" green=""
 * blue=""&gt;&lt;word&gt;...&lt;/word&gt;...&lt;/rock&gt;...&lt;/rocks&gt;, id being the lithology symbol id.
 */
public class ReadRockColumnSymbolsXMLFile
{
  private int iType = 1; // 1 = URL, else a file on this PC

  public ReadRockColumnSymbolsXMLFile(int iType) { this.iType = iType; }

  /** Returns the rock words, or null (the error printed) when the file can't be read. */
  public parseRockColumnSymbolsListStruct Process(String sURL)
  {
    parseRockColumnSymbolsListStruct st = null;

    try
    {
      InputStream in = (iType == 1) ? new URL(sURL).openStream() : new FileInputStream(sURL);
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("rock");
      st = new parseRockColumnSymbolsListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new parseRockColumnSymbolsStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        Element e = (Element) nodes.item(i);
        NodeList words = e.getElementsByTagName("word");

        st.stItem[i] = new parseRockColumnSymbolsStruct();
        st.stItem[i].id    = Integer.parseInt(e.getAttribute("id").trim());
        st.stItem[i].sName = e.getAttribute("name").trim();
        // iRGB holds red, green and blue in that order; for example red="255" green="128" blue="0"
        // gives {255, 128, 0}. A missing or non-integer channel throws, and the whole load returns
        // null. No range check is made, so values outside 0 to 255 are kept as read.
        st.stItem[i].iRGB  = new int[] { Integer.parseInt(e.getAttribute("red").trim()),
                                         Integer.parseInt(e.getAttribute("green").trim()),
                                         Integer.parseInt(e.getAttribute("blue").trim()) };
        st.stItem[i].sWords = new String[words.getLength()];
        // The words keep their document order, trimmed of surrounding spaces.
        for (int j = 0; j < words.getLength(); j++)
          st.stItem[i].sWords[j] = words.item(j).getTextContent().trim();
      }
    }
    catch (Exception e)
    {
      System.err.println("ReadRockColumnSymbolsXMLFile.Process(" + sURL + "): " + e);
      st = null;
    }

    return st;
  }
}
