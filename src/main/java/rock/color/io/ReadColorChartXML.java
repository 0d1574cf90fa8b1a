package rock.color.io;

import cmn.cmnString;

import rock.color.rockColorChartListStruct;
import rock.color.rockColorChartStruct;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a rock or soil colour chart, e.g.
 * &lt;colors&gt;&lt;color code="N7" name="light gray" red="179" green="179" blue="179"/&gt;
 * &lt;/colors&gt;, into a rockColorChartListStruct.
 */
public class ReadColorChartXML
{
  private int iType = 0; // 1 = read a URL

  public ReadColorChartXML(int iType) { this.iType = iType; }

  /** Returns the colours of the chart, or null (after printing the error) when it can't be read. */
  public rockColorChartListStruct Process(String sURL)
  {
    rockColorChartListStruct st = null;
    rockColorChartStruct stItem = null;
    Element e = null;

    try
    {
      InputStream in = new URL(sURL).openStream();
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("color");
      st = new rockColorChartListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new rockColorChartStruct[st.iCount];

      for (int i = 0; i < st.iCount; i++)
      {
        e = (Element) nodes.item(i);
        stItem = new rockColorChartStruct();
        stItem.sCode = e.getAttribute("code").trim();
        stItem.sName = e.getAttribute("name").trim();
        stItem.iRGB  = new int[] { cmnString.stringToInt(e.getAttribute("red")),
                                   cmnString.stringToInt(e.getAttribute("green")),
                                   cmnString.stringToInt(e.getAttribute("blue")) };
        st.stItem[i] = stItem;
      }
    }
    catch (Exception ex)
    {
      System.err.println("ReadColorChartXML.Process(" + sURL + "): " + ex);
      st = null;
    }

    return st;
  }
}
