package parse.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import parse.parseSedStructListStruct;
import parse.parseSedStructStruct;

/**
 * Reads the sedimentary structure thesaurus (sed_structures.xml):
 * &lt;structures&gt;&lt;structure id="" name="" abbrev=""&gt;&lt;word&gt;...&lt;/word&gt;...&lt;/structure&gt;...&lt;/structures&gt;
 */
public class ReadParseSedStructXMLFile
{
  private int iType = 1; // 1 = URL, else a file on this PC

  public ReadParseSedStructXMLFile(int iType) { this.iType = iType; }

  /** Returns the thesaurus, or null (the error printed) when the file can't be read. */
  public parseSedStructListStruct Process(String sURL)
  {
    parseSedStructListStruct st = null;

    try
    {
      InputStream in = (iType == 1) ? new URL(sURL).openStream() : new FileInputStream(sURL);
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("structure");
      st = new parseSedStructListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new parseSedStructStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        Element e = (Element) nodes.item(i);
        NodeList words = e.getElementsByTagName("word");

        st.stItem[i] = new parseSedStructStruct();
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
      System.err.println("ReadParseSedStructXMLFile.Process(" + sURL + "): " + e);
      st = null;
    }

    return st;
  }
}
