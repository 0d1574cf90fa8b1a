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
    ArrayList<String>  sWords = new ArrayList<String>();
    ArrayList<Integer> iEntry = new ArrayList<Integer>();

    if ((stRemarks == null) || (stRock == null)) return null;

    for (int i = 0; i < stRock.iCount; i++)
      for (int j = 0; j < stRock.stItem[i].sWords.length; j++)
      {
        sWords.add(stRock.stItem[i].sWords[j]);
        iEntry.add(i);
      }

    for (int i = 0; i < stRemarks.iCount; i++)
    {
      int[] found = parseMineralsUtility.match(stRemarks.stItem[i].sText, sWords, iEntry);
      if (found.length == 0) continue;

      parseRockColumnSymbolsStruct stR = stRock.stItem[found[0]];
      rockColumnStruct st = new rockColumnStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.id         = stR.id;
      st.sName      = stR.sName;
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
