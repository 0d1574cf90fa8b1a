package horizon.strat.io;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a stratigraphic units table, e.g.
 * &lt;units&gt;&lt;unit name="Pennsylvanian" era="Paleozoic" system="Carboniferous"
 * series="Pennsylvanian" stage="" start="323.4" end="298.9"/&gt;&lt;/units&gt;
 * (start = age of the base, end = age of the top, Ma), into a stratListStruct.
 */
public class ReadStratUnitsXMLFile
{
  private int iType = 0; // 1 = read a URL

  public ReadStratUnitsXMLFile(int iType) { this.iType = iType; }

  /** Returns the units of the file, or null (after printing the error) when it can't be read. */
  public stratListStruct Process(String sURL)
  {
    stratListStruct st = null;
    stratStruct stItem = null;
    Element e = null;

    try
    {
      InputStream in = new URL(sURL).openStream();
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("unit");
      st = new stratListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new stratStruct[st.iCount];

      for (int i = 0; i < st.iCount; i++)
      {
        e = (Element) nodes.item(i);
        stItem = new stratStruct();
        stItem.sName     = e.getAttribute("name").trim();
        stItem.sEra      = e.getAttribute("era").trim();
        stItem.sSystem   = e.getAttribute("system").trim();
        stItem.sSeries   = e.getAttribute("series").trim();
        stItem.sStage    = e.getAttribute("stage").trim();
        stItem.dAgeStart = cmnString.stringToDouble(e.getAttribute("start"));
        stItem.dAgeEnd   = cmnString.stringToDouble(e.getAttribute("end"));
        st.stItem[i] = stItem;
      }
    }
    catch (Exception ex)
    {
      System.err.println("ReadStratUnitsXMLFile.Process(" + sURL + "): " + ex);
      st = null;
    }

    return st;
  }
}
