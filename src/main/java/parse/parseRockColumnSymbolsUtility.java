/*
 * Labels remarks with a rock column symbol: the words of each rock thesaurus entry are gathered
 * into one array, parseMineralsUtility.match finds the entries each remark names, and the first
 * entry found supplies the symbol id, name and colour of that remark's item. The returned list's
 * depth range covers every item.
 */
package parse;

import java.util.ArrayList;

import lith.rock.rockColumnListStruct;
import lith.rock.rockColumnStruct;

import veltemex.veltemexRemarkListStruct;

/**
 * Finds the rock column symbol each remark names.
 */
public class parseRockColumnSymbolsUtility
{
  /**
   * Returns one item per remark that names a rock: the first rock word's symbol and colour.
   * Null when no remark names one.
   */
  public static rockColumnListStruct parse(veltemexRemarkListStruct stRemarks,
                                           parseRockColumnSymbolsListStruct stRock)
  {
    ArrayList<rockColumnStruct> list = new ArrayList<rockColumnStruct>();

    if ((stRemarks == null) || (stRock == null)) return null;

    // Row i holds entry i's words, so a match index returned for a remark is also its stRock item
    // number.
    String[][] sWords = new String[stRock.iCount][];
    for (int i = 0; i < stRock.iCount; i++)
      sWords[i] = stRock.stItem[i].sWords;
    int[][] found = parseMineralsUtility.match(stRemarks, sWords);

    for (int i = 0; i < stRemarks.iCount; i++)
    {
      if (found[i].length == 0) continue;

      // Only the first entry named counts, and later ones are ignored.
      parseRockColumnSymbolsStruct stR = stRock.stItem[found[i][0]];
      rockColumnStruct st = new rockColumnStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.id         = stR.id;
      st.sName      = stR.sName;
      // Cloning the colour lets callers change the item's colour without altering the thesaurus.
      st.iRGB       = stR.iRGB.clone();
      list.add(st);
    }

    if (list.size() == 0) return null;

    rockColumnListStruct stList = new rockColumnListStruct();
    stList.iCount = list.size();
    stList.stItem = list.toArray(new rockColumnStruct[0]);
    stList.depthStart = stList.stItem[0].depthStart;
    stList.depthEnd   = stList.stItem[0].depthEnd;
    for (int i = 1; i < stList.iCount; i++)
    {
      stList.depthStart = Math.min(stList.depthStart, stList.stItem[i].depthStart);
      stList.depthEnd   = Math.max(stList.depthEnd,   stList.stItem[i].depthEnd);
    }

    return stList;
  }
}
