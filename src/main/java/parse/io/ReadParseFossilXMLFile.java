package parse.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import parse.parseFossilListStruct;
import parse.parseFossilStruct;

/**
 * Reads the fossil thesaurus (fossils_th.xml):
 * &lt;fossils&gt;&lt;fossil id="" name="" abbrev=""&gt;&lt;word&gt;...&lt;/word&gt;...&lt;/fossil&gt;...&lt;/fossils&gt;
 */
public class ReadParseFossilXMLFile
{
  private int iType = 1; // 1 = URL, else a file on this PC

  public ReadParseFossilXMLFile(int iType) { this.iType = iType; }

  /** Returns the thesaurus, or null (the error printed) when the file can't be read. */
  public parseFossilListStruct Process(String sURL)
  {
    parseFossilListStruct st = null;

    try
    {
      InputStream in = (iType == 1) ? new URL(sURL).openStream() : new FileInputStream(sURL);
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("fossil");
      st = new parseFossilListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new parseFossilStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        Element e = (Element) nodes.item(i);
        NodeList words = e.getElementsByTagName("word");

        st.stItem[i] = new parseFossilStruct();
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
      System.err.println("ReadParseFossilXMLFile.Process(" + sURL + "): " + e);
      st = null;
    }

    return st;
  }
}
