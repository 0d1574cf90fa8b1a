package lith.lithology.io;

import cmn.cmnString;

import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologySymbolsStruct;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the lithology symbols table, e.g.
 * &lt;symbols&gt;&lt;symbol id="1" name="Sandstone" red="255" green="255" blue="0"
 * rhomaa="2.65" umaa="4.8"/&gt;&lt;/symbols&gt; (rhomaa, umaa left out when the rock has none),
 * into a lithologySymbolsListStruct.
 */
public class ReadLithologySymbolsXMLFile
{
  private int iType = 0; // 1 = read a URL

  public ReadLithologySymbolsXMLFile(int iType) { this.iType = iType; }

  /** Returns the symbols of the file, or null (after printing the error) when it can't be read. */
  public lithologySymbolsListStruct Process(String sURL)
  {
    lithologySymbolsListStruct st = null;
    lithologySymbolsStruct stItem = null;
    Element e = null;

    try
    {
      InputStream in = new URL(sURL).openStream();
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("symbol");
      st = new lithologySymbolsListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new lithologySymbolsStruct[st.iCount];

      for (int i = 0; i < st.iCount; i++)
      {
        e = (Element) nodes.item(i);
        stItem = new lithologySymbolsStruct();
        stItem.id    = cmnString.stringToInt(e.getAttribute("id"));
        stItem.sName = e.getAttribute("name").trim();
        stItem.iRGB  = new int[] { cmnString.stringToInt(e.getAttribute("red")),
                                   cmnString.stringToInt(e.getAttribute("green")),
                                   cmnString.stringToInt(e.getAttribute("blue")) };
        if (cmnString.isNumeric(e.getAttribute("rhomaa")))
          stItem.dRhomaa = cmnString.stringToDouble(e.getAttribute("rhomaa"));
        if (cmnString.isNumeric(e.getAttribute("umaa")))
          stItem.dUmaa = cmnString.stringToDouble(e.getAttribute("umaa"));
        st.stItem[i] = stItem;
      }
    }
    catch (Exception ex)
    {
      System.err.println("ReadLithologySymbolsXMLFile.Process(" + sURL + "): " + ex);
      st = null;
    }

    return st;
  }
}
