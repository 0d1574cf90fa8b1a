package horizon.env.io;

import cmn.cmnString;

import horizon.env.envListStruct;
import horizon.env.envStruct;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a depositional environments table, e.g.
 * &lt;environments&gt;&lt;environment id="4" name="Shallow Marine Shelf" group="Marine"/&gt;
 * &lt;/environments&gt;, into an envListStruct.
 */
public class ReadDepEnvXMLFile
{
  private int iType = 0; // 1 = read a URL

  public ReadDepEnvXMLFile(int iType) { this.iType = iType; }

  /** Returns the environments of the file, or null (after printing the error) when it can't be read. */
  public envListStruct Process(String sURL)
  {
    envListStruct st = null;
    envStruct stItem = null;
    Element e = null;

    try
    {
      InputStream in = new URL(sURL).openStream();
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("environment");
      st = new envListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new envStruct[st.iCount];

      for (int i = 0; i < st.iCount; i++)
      {
        e = (Element) nodes.item(i);
        stItem = new envStruct();
        stItem.id     = cmnString.stringToInt(e.getAttribute("id"));
        stItem.sName  = e.getAttribute("name").trim();
        stItem.sGroup = e.getAttribute("group").trim();
        st.stItem[i] = stItem;
      }
    }
    catch (Exception ex)
    {
      System.err.println("ReadDepEnvXMLFile.Process(" + sURL + "): " + ex);
      st = null;
    }

    return st;
  }
}
