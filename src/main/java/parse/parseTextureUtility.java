package parse;

import java.util.ArrayList;

import lith.lithology.lithologySymbolsListStruct;
import lith.texture.textureListStruct;
import lith.texture.textureStruct;

import veltemex.veltemexRemarkListStruct;

/**
 * Gives each texture the rhomaa and umaa of its mineral make-up and finds the texture each
 * remark names.
 */
public class parseTextureUtility
{
  /**
   * Sets each texture's rhomaa and umaa to the percent-weighted mean of its minerals' (minerals
   * not in the list are left out); a texture with none of the minerals keeps -999.25.
   */
  public static parseTextureListStruct setRhomaaUmaa(parseMineralsListStruct stMinerals,
                                                     parseTextureListStruct stTexture)
  {
    if ((stTexture == null) || (stMinerals == null)) return stTexture;

    for (int i = 0; i < stTexture.iCount; i++)
    {
      parseTextureStruct st = stTexture.stItem[i];
      double dSum = 0.0;
      double dRho = 0.0;
      double dU   = 0.0;

      for (int j = 0; j < st.sMinerals.length; j++)
        for (int k = 0; k < stMinerals.iCount; k++)
          if (st.sMinerals[j].equalsIgnoreCase(stMinerals.stItem[k].sName))
          {
            dSum += st.dPercent[j];
            dRho += st.dPercent[j] * stMinerals.stItem[k].dRhomaa;
            dU   += st.dPercent[j] * stMinerals.stItem[k].dUmaa;
            break;
          }

      if (dSum > 0.0)
      {
        st.dRhomaa = dRho / dSum;
        st.dUmaa   = dU / dSum;
      }
    }

    return stTexture;
  }

  /**
   * Returns one item per remark that names a texture: the first texture named, its lithology
   * symbol and its rhomaa and umaa. Null when no remark names one.
   */
  public static textureListStruct parse(veltemexRemarkListStruct stRemarks,
                                        lithologySymbolsListStruct stSymbols,
                                        parseTextureListStruct stTexture)
  {
    ArrayList<textureStruct> list = new ArrayList<textureStruct>();

    if ((stRemarks == null) || (stTexture == null)) return null;

    String[][] sWords = new String[stTexture.iCount][];
    for (int i = 0; i < stTexture.iCount; i++)
      sWords[i] = stTexture.stItem[i].sWords;
    int[][] found = parseMineralsUtility.match(stRemarks, sWords);

    for (int i = 0; i < stRemarks.iCount; i++)
    {
      if (found[i].length == 0) continue;

      parseTextureStruct stT = stTexture.stItem[found[i][0]];
      int iSym = parseMineralsUtility.findSymbol(stT.iSymbol, stSymbols);

      textureStruct st = new textureStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.sName      = stT.sName;
      st.id         = stT.iSymbol;
      st.sSymbol    = (iSym < 0) ? "" : stSymbols.stItem[iSym].sName;
      st.dRhomaa    = stT.dRhomaa;
      st.dUmaa      = stT.dUmaa;
      list.add(st);
    }

    if (list.size() == 0) return null;

    textureListStruct stList = new textureListStruct();
    stList.iCount = list.size();
    stList.stItem = list.toArray(new textureStruct[0]);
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
