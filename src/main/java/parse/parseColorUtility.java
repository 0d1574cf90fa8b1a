package parse;

import java.util.ArrayList;

import rock.color.rockColorChartListStruct;
import rock.color.rockColorChartStruct;
import rock.color.rockColorListStruct;
import rock.color.rockColorStruct;

import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexStruct;

/**
 * Finds the colours each remark names and gives each the red, green and blue of its chart code
 * in the rock colour chart, else the soil colour chart.
 */
public class parseColorUtility
{
  /**
   * Returns one item per remark that names any colour found in a chart: each colour's code,
   * chart name and {r,g,b}, in the order named. Null when no remark names one.
   */
  public static rockColorListStruct parse(veltemexRemarkListStruct stRemarks,
                                          veltemexStruct stStruct)
  {
    ArrayList<rockColorStruct> list = new ArrayList<rockColorStruct>();
    parseColorListStruct stColors = null;

    if ((stRemarks == null) || (stStruct == null) || (stStruct.stParseColors == null))
      return null;
    stColors = stStruct.stParseColors;

    String[][] sWords = new String[stColors.iCount][];
    for (int i = 0; i < stColors.iCount; i++)
      sWords[i] = stColors.stItem[i].sWords;
    int[][] found = parseMineralsUtility.match(stRemarks, sWords);

    for (int i = 0; i < stRemarks.iCount; i++)
    {
      ArrayList<rockColorChartStruct> chart = new ArrayList<rockColorChartStruct>();

      for (int j = 0; j < found[i].length; j++)
      {
        String sCode = stColors.stItem[found[i][j]].sCode;
        rockColorChartStruct stC = find(sCode, stStruct.stRockColor);
        if (stC == null) stC = find(sCode, stStruct.stSoilColor);
        if (stC != null) chart.add(stC);
      }
      if (chart.size() == 0) continue;

      rockColorStruct st = new rockColorStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.iTotal     = chart.size();
      st.sCode      = new String[st.iTotal];
      st.sName      = new String[st.iTotal];
      st.iRGB       = new int[st.iTotal][];
      for (int j = 0; j < st.iTotal; j++)
      {
        st.sCode[j] = chart.get(j).sCode;
        st.sName[j] = chart.get(j).sName;
        st.iRGB[j]  = chart.get(j).iRGB.clone();
      }
      list.add(st);
    }

    if (list.size() == 0) return null;

    rockColorListStruct stList = new rockColorListStruct();
    stList.iCount = list.size();
    stList.stItem = list.toArray(new rockColorStruct[0]);
    stList.depthStart = stList.stItem[0].depthStart;
    stList.depthEnd   = stList.stItem[0].depthEnd;
    for (int i = 1; i < stList.iCount; i++)
    {
      stList.depthStart = Math.min(stList.depthStart, stList.stItem[i].depthStart);
      stList.depthEnd   = Math.max(stList.depthEnd,   stList.stItem[i].depthEnd);
    }

    return stList;
  }

  /** The chart colour with this code (any case, spaces trimmed), null if none. */
  private static rockColorChartStruct find(String sCode, rockColorChartListStruct stChart)
  {
    if (stChart != null)
      for (int i = 0; i < stChart.iCount; i++)
        if (stChart.stItem[i].sCode.trim().equalsIgnoreCase(sCode.trim()))
          return stChart.stItem[i];
    return null;
  }
}
