/*
 * Builds sedimentary structure items from remarks in the same steps as the porosity parser:
 * parseSymbolsUtility.match gives each remark's named thesaurus entries, set fills the parallel
 * symbol, name and abbreviation arrays, and remarks with no match are skipped. The list's depth
 * range is widened over all items.
 */
package parse;

import java.util.ArrayList;

import rock.sedimentary.sedimentaryListStruct;
import rock.sedimentary.sedimentaryStruct;

import veltemex.veltemexRemarkListStruct;

/**
 * Finds the sedimentary structures each remark names.
 */
public class parseSedStructUtility
{
  /**
   * Returns one item per remark that names any sedimentary structures: each symbol named, in the order
   * named. Null when no remark names one.
   */
  public static sedimentaryListStruct parse(veltemexRemarkListStruct stRemarks,
                                   parseSymbolsListStruct stList)
  {
    ArrayList<sedimentaryStruct> list = new ArrayList<sedimentaryStruct>();

    if ((stRemarks == null) || (stList == null)) return null;

    // No extra words are passed, so the returned indices refer only to stList items.
    int[][] found = parseSymbolsUtility.match(stRemarks, stList, null);
    for (int i = 0; i < stRemarks.iCount; i++)
    {
      if (found[i].length == 0) continue;

      sedimentaryStruct st = new sedimentaryStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.iTotal     = found[i].length;
      st.iSymbol    = new int[st.iTotal];
      st.sName      = new String[st.iTotal];
      st.sAbbrev    = new String[st.iTotal];
      // Any entry of -1 leaves slot j at its default, 0 or null.
      parseSymbolsUtility.set(stList, found[i], st.iSymbol, st.sName, st.sAbbrev);
      list.add(st);
    }

    // Returns null rather than an empty list when no remark matched, so callers must check for
    // null.
    if (list.size() == 0) return null;

    sedimentaryListStruct stNew = new sedimentaryListStruct();
    stNew.iCount = list.size();
    stNew.stItem = list.toArray(new sedimentaryStruct[0]);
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
