/*
 * Turns remarks into porosity type items: parseSymbolsUtility.match finds the thesaurus entries
 * each remark names, set copies their ids, names and abbreviations into one item per matching
 * remark, and the list's depth range spans all items. Remarks that name nothing add no item.
 */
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
                                   parseSymbolsListStruct stList)
  {
    ArrayList<phiStruct> list = new ArrayList<phiStruct>();

    if ((stRemarks == null) || (stList == null)) return null;

    // With no extra words, match looks up only thesaurus entries, so the indices it returns are
    // stList item numbers.
    int[][] found = parseSymbolsUtility.match(stRemarks, stList, null);
    for (int i = 0; i < stRemarks.iCount; i++)
    {
      if (found[i].length == 0) continue;

      phiStruct st = new phiStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.iTotal     = found[i].length;
      // These are three parallel arrays sized to the match count, and set fills slot j from
      // found[i][j].
      st.iSymbol    = new int[st.iTotal];
      st.sName      = new String[st.iTotal];
      st.sAbbrev    = new String[st.iTotal];
      parseSymbolsUtility.set(stList, found[i], st.iSymbol, st.sName, st.sAbbrev);
      list.add(st);
    }

    if (list.size() == 0) return null;

    phiListStruct stNew = new phiListStruct();
    stNew.iCount = list.size();
    stNew.stItem = list.toArray(new phiStruct[0]);
    stNew.depthStart = stNew.stItem[0].depthStart;
    stNew.depthEnd   = stNew.stItem[0].depthEnd;
    // Takes the least top and greatest base over all items: items at 1000-1010 and 990-995 give
    // 990-1010.
    for (int i = 1; i < stNew.iCount; i++)
    {
      stNew.depthStart = Math.min(stNew.depthStart, stNew.stItem[i].depthStart);
      stNew.depthEnd   = Math.max(stNew.depthEnd,   stNew.stItem[i].depthEnd);
    }

    return stNew;
  }
}
