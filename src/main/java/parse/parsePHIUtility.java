package parse;

import java.util.ArrayList;

import rock.phi.phiListStruct;
import rock.phi.phiStruct;

import veltemex.veltemexRemarkListStruct;

/**
 * Finds the porosity types each remark names.
 */
public class parsePHIUtility
{
  /**
   * Returns one item per remark that names any porosity types: each symbol named, in the order
   * named. Null when no remark names one.
   */
  public static phiListStruct parse(veltemexRemarkListStruct stRemarks,
                                   parsePHIListStruct stList)
  {
    ArrayList<phiStruct> list = new ArrayList<phiStruct>();
    ArrayList<String>  sWords = new ArrayList<String>();
    ArrayList<Integer> iEntry = new ArrayList<Integer>();

    if ((stRemarks == null) || (stList == null)) return null;

    for (int i = 0; i < stList.iCount; i++)
      for (int j = 0; j < stList.stItem[i].sWords.length; j++)
      {
        sWords.add(stList.stItem[i].sWords[j]);
        iEntry.add(i);
      }

    for (int i = 0; i < stRemarks.iCount; i++)
    {
      int[] found = parseMineralsUtility.match(stRemarks.stItem[i].sText, sWords, iEntry);
      if (found.length == 0) continue;

      phiStruct st = new phiStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.iTotal     = found.length;
      st.iSymbol    = new int[found.length];
      st.sName      = new String[found.length];
      st.sAbbrev    = new String[found.length];
      for (int j = 0; j < found.length; j++)
      {
        st.iSymbol[j] = stList.stItem[found[j]].id;
        st.sName[j]   = stList.stItem[found[j]].sName;
        st.sAbbrev[j] = stList.stItem[found[j]].sAbbrev;
      }
      list.add(st);
    }

    if (list.size() == 0) return null;

    phiListStruct stNew = new phiListStruct();
    stNew.iCount = list.size();
    stNew.stItem = list.toArray(new phiStruct[0]);
    stNew.depthStart = stNew.stItem[0].depthStart;
    stNew.depthEnd   = stNew.stItem[0].depthEnd;
    for (int i = 1; i < stNew.iCount; i++)
    {
      stNew.depthStart = Math.min(stNew.depthStart, stNew.stItem[i].depthStart);
      stNew.depthEnd   = Math.max(stNew.depthEnd,   stNew.stItem[i].depthEnd);
    }

    return stNew;
  }
}
