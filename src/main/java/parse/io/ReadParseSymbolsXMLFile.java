package parse.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import parse.parseSymbolsListStruct;
import parse.parseSymbolsStruct;

/**
 * Reads a symbol thesaurus, each entry an element named sTag:
 * &lt;...&gt;&lt;sTag id="" name="" abbrev=""&gt;&lt;word&gt;...&lt;/word&gt;...&lt;/sTag&gt;...&lt;/...&gt;
 * The porosity type, fossil and sedimentary structure readers extend it.
 */
public class ReadParseSymbolsXMLFile
{
  private int    iType = 1; // 1 = URL, else a file on this PC
  private String sTag  = ""; // element of one entry

  public ReadParseSymbolsXMLFile(int iType, String sTag)
  {
    this.iType = iType;
    this.sTag  = sTag;
  }

  /** Returns the thesaurus, or null (the error printed) when the file can't be read. */
  public parseSymbolsListStruct Process(String sURL)
  {
    parseSymbolsListStruct st = null;

    try
    {
      InputStream in = (iType == 1) ? new URL(sURL).openStream() : new FileInputStream(sURL);
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName(sTag);
      st = new parseSymbolsListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new parseSymbolsStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        Element e = (Element) nodes.item(i);
        NodeList words = e.getElementsByTagName("word");

        st.stItem[i] = new parseSymbolsStruct();
        st.stItem[i].id      = Integer.parseInt(e.getAttribute("id").trim());
        st.stItem[i].sName   = e.getAttribute("name").trim();
        st.stItem[i].sAbbrev = e.getAttribute("abbrev").trim();
        st.stItem[i].sWords  = new String[words.getLength()];
        for (int j = 0; j < words.getLength(); j++)
          st.stItem[i].sWords[j] = words.item(j).getTextContent().trim();
      }
    }
    catch (Exception e)
    {
      System.err.println(getClass().getSimpleName() + ".Process(" + sURL + "): " + e);
      st = null;
    }

    return st;
  }
}
