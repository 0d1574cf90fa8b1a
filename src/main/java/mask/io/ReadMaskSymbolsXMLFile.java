package mask.io;

import cmn.cmnString;

import mask.maskSymbolsListStruct;
import mask.maskSymbolsStruct;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a mask symbols table (porosity types, fossils, sedimentary structures), e.g.
 * &lt;symbols&gt;&lt;symbol id="2" name="Fusulinids" abbrev="FUS" parent="1"/&gt;&lt;/symbols&gt;
 * (parent -1 or left out for a top-level symbol), into a maskSymbolsListStruct.
 */
public class ReadMaskSymbolsXMLFile
{
  private int iType = 0; // 1 = read a URL

  public ReadMaskSymbolsXMLFile(int iType) { this.iType = iType; }

  /** Returns the symbols of the file, or null (after printing the error) when it can't be read. */
  public maskSymbolsListStruct Process(String sURL)
  {
    maskSymbolsListStruct st = null;
    maskSymbolsStruct stItem = null;
    Element e = null;

    try
    {
      InputStream in = new URL(sURL).openStream();
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("symbol");
      st = new maskSymbolsListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new maskSymbolsStruct[st.iCount];

      for (int i = 0; i < st.iCount; i++)
      {
        e = (Element) nodes.item(i);
        stItem = new maskSymbolsStruct();
        stItem.id      = cmnString.stringToInt(e.getAttribute("id"));
        stItem.sName   = e.getAttribute("name").trim();
        stItem.sAbbrev = e.getAttribute("abbrev").trim();
        if (cmnString.isNumeric(e.getAttribute("parent")))
          stItem.iParent = cmnString.stringToInt(e.getAttribute("parent"));
        st.stItem[i] = stItem;
      }
    }
    catch (Exception ex)
    {
      System.err.println("ReadMaskSymbolsXMLFile.Process(" + sURL + "): " + ex);
      st = null;
    }

    return st;
  }
}
