/*
 * Loads the texture thesaurus into a parseTextureListStruct. Process opens sURL as a URL or a
 * local file per iType and parses it with DOM. For each texture element it stores the trimmed
 * name, the lithology symbol id and the words, plus two parallel arrays of mineral names and
 * percentages taken from the mineral elements inside it. A failure anywhere returns null rather
 * than a partial list.
 */
package parse.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import parse.parseTextureListStruct;
import parse.parseTextureStruct;

/**
 * Reads the texture thesaurus (textures.xml): &lt;textures&gt;&lt;texture name="" symbol=""&gt;
 * &lt;word&gt;...&lt;/word&gt;... &lt;mineral name="" percent=""/&gt;...&lt;/texture&gt;...&lt;/textures&gt;,
 * symbol being the lithology symbol id.
 */
public class ReadParseTextureXMLFile
{
  private int iType = 1; // 1 = URL, else a file on this PC

  public ReadParseTextureXMLFile(int iType) { this.iType = iType; }

  /** Returns the thesaurus, or null (the error printed) when the file can't be read. */
  public parseTextureListStruct Process(String sURL)
  {
    parseTextureListStruct st = null;

    try
    {
      InputStream in = (iType == 1) ? new URL(sURL).openStream() : new FileInputStream(sURL);
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("texture");
      st = new parseTextureListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new parseTextureStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        Element  e        = (Element) nodes.item(i);
        NodeList words    = e.getElementsByTagName("word");
        NodeList minerals = e.getElementsByTagName("mineral");

        st.stItem[i] = new parseTextureStruct();
        st.stItem[i].sName   = e.getAttribute("name").trim();
        // Integer.parseInt rejects an empty or non-integer symbol attribute, and that exception
        // aborts the entire load.
        st.stItem[i].iSymbol = Integer.parseInt(e.getAttribute("symbol").trim());
        st.stItem[i].sWords  = new String[words.getLength()];
        for (int j = 0; j < words.getLength(); j++)
          st.stItem[i].sWords[j] = words.item(j).getTextContent().trim();

        // sMinerals[j] and dPercent[j] describe the same mineral, so both arrays are sized from
        // one node list and filled in one loop.
        st.stItem[i].sMinerals = new String[minerals.getLength()];
        st.stItem[i].dPercent  = new double[minerals.getLength()];
        for (int j = 0; j < minerals.getLength(); j++)
        {
          Element m = (Element) minerals.item(j);
          st.stItem[i].sMinerals[j] = m.getAttribute("name").trim();
          // A percent such as "60" is stored as 60.0; the percentages of a texture are not checked
          // to add up to 100.
          st.stItem[i].dPercent[j]  = Double.parseDouble(m.getAttribute("percent").trim());
        }
      }
    }
    catch (Exception e)
    {
      System.err.println("ReadParseTextureXMLFile.Process(" + sURL + "): " + e);
      st = null;
    }

    return st;
  }
}
