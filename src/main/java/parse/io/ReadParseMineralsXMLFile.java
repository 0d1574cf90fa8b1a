/*
 * Loads the mineral list into a parseMineralsListStruct. It opens sURL as a URL when iType is 1
 * and as a local file otherwise. Each mineral element becomes its trimmed name with numeric rhomaa
 * and umaa. The load either fully succeeds or returns null.
 */
package parse.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import parse.parseMineralsListStruct;
import parse.parseMineralsStruct;

/**
 * Reads the mineral list (minerals.xml):
 * &lt;minerals&gt;&lt;mineral name="quartz" rhomaa="2.65" umaa="4.8"/&gt;...&lt;/minerals&gt;
 */
public class ReadParseMineralsXMLFile
{
  private int iType = 1; // 1 = URL, else a file on this PC

  public ReadParseMineralsXMLFile(int iType) { this.iType = iType; }

  /** Returns the minerals, or null (the error printed) when the file can't be read. */
  public parseMineralsListStruct Process(String sURL)
  {
    parseMineralsListStruct st = null;

    try
    {
      InputStream in = (iType == 1) ? new URL(sURL).openStream() : new FileInputStream(sURL);
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("mineral");
      st = new parseMineralsListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new parseMineralsStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        Element e = (Element) nodes.item(i);

        st.stItem[i] = new parseMineralsStruct();
        st.stItem[i].sName   = e.getAttribute("name").trim();
        // An absent attribute reads as an empty string, so Double.parseDouble throws on a missing
        // or non-numeric value; the catch then discards every mineral read so far, not just this
        // one.
        st.stItem[i].dRhomaa = Double.parseDouble(e.getAttribute("rhomaa").trim());
        st.stItem[i].dUmaa   = Double.parseDouble(e.getAttribute("umaa").trim());
      }
    }
    catch (Exception e)
    {
      System.err.println("ReadParseMineralsXMLFile.Process(" + sURL + "): " + e);
      st = null;
    }

    return st;
  }
}
