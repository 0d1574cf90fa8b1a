package horizon.bio.io;

import horizon.bio.bioStratListStruct;
import horizon.bio.bioStratStruct;
import horizon.strat.stratListStruct;

import parse.parseSymbolsListStruct;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a bio-stratigraphic species table, e.g.
 * &lt;species&gt;&lt;taxon name="Triticites" fossil="Fusulinids" from="Kasimovian" to="Asselian"/&gt;
 * &lt;/species&gt;, into a bioStratListStruct; each species gets the fossil-thesaurus entry named
 * by "fossil" and the base age of its "from" ICS unit and the top age of its "to" ICS unit.
 */
public class ReadBioStratUnitsXMLFile
{
  private int iType = 0; // 1 = read a URL

  public ReadBioStratUnitsXMLFile(int iType) { this.iType = iType; }

  /** Returns the species of the file, or null (after printing the error) when it can't be read. */
  public bioStratListStruct Process(String sURL, parseSymbolsListStruct stFossils,
                                    stratListStruct stICS)
  {
    bioStratListStruct st = null;
    bioStratStruct stItem = null;
    Element e = null;

    try
    {
      InputStream in = new URL(sURL).openStream();
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      in.close();

      NodeList nodes = doc.getElementsByTagName("taxon");
      st = new bioStratListStruct();
      st.iCount = nodes.getLength();
      st.stItem = new bioStratStruct[st.iCount];

      for (int i = 0; i < st.iCount; i++)
      {
        e = (Element) nodes.item(i);
        stItem = new bioStratStruct();
        stItem.sName   = e.getAttribute("name").trim();
        stItem.sFossil = e.getAttribute("fossil").trim();
        stItem.sFrom   = e.getAttribute("from").trim();
        stItem.sTo     = e.getAttribute("to").trim();
        stItem.iFossil = fossil(stItem.sFossil, stFossils);

        if (stICS != null)
        {
          for (int j = 0; j < stICS.iCount; j++)
          {
            if (stICS.stItem[j].sName.equalsIgnoreCase(stItem.sFrom))
              stItem.dAgeStart = stICS.stItem[j].dAgeStart;
            if (stICS.stItem[j].sName.equalsIgnoreCase(stItem.sTo))
              stItem.dAgeEnd = stICS.stItem[j].dAgeEnd;
          }
        }
        st.stItem[i] = stItem;
      }
    }
    catch (Exception ex)
    {
      System.err.println("ReadBioStratUnitsXMLFile.Process(" + sURL + "): " + ex);
      st = null;
    }

    return st;
  }

  /** Symbol id of the thesaurus entry whose name or one of whose words is sFossil; -1 none. */
  private int fossil(String sFossil, parseSymbolsListStruct stFossils)
  {
    if (stFossils == null) return -1;

    for (int i = 0; i < stFossils.iCount; i++)
    {
      if (stFossils.stItem[i].sName.equalsIgnoreCase(sFossil)) return stFossils.stItem[i].id;

      for (int j = 0; (stFossils.stItem[i].sWords != null) &&
                      (j < stFossils.stItem[i].sWords.length); j++)
      {
        if (stFossils.stItem[i].sWords[j].equalsIgnoreCase(sFossil))
          return stFossils.stItem[i].id;
      }
    }

    return -1;
  }
}
