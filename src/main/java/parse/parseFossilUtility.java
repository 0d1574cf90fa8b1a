package parse;

import java.util.ArrayList;

import horizon.bio.bioStratListStruct;
import horizon.bio.bioStratStruct;

import rock.fossil.fossilListStruct;
import rock.fossil.fossilStruct;

import veltemex.veltemexRemarkListStruct;

/**
 * Finds the fossils each remark names: fossil thesaurus words, and species of the
 * bio-stratigraphic tables, which bring their fossil and age range.
 */
public class parseFossilUtility
{
  /**
   * Returns one item per remark that names any fossil: each fossil or species named, in the order
   * named. Null when no remark names one.
   */
  public static fossilListStruct parse(veltemexRemarkListStruct stRemarks,
                                       parseFossilListStruct stFossils,
                                       bioStratListStruct stBio,
                                       bioStratListStruct stKSBio)
  {
    ArrayList<fossilStruct> list = new ArrayList<fossilStruct>();
    ArrayList<String>  sWords = new ArrayList<String>();
    ArrayList<Integer> iEntry = new ArrayList<Integer>();
    ArrayList<bioStratStruct> species = new ArrayList<bioStratStruct>();
    int iFossils = (stFossils == null) ? 0 : stFossils.iCount;

    if (stRemarks == null) return null;

    // entries: thesaurus 0.., species iFossils..
    for (int i = 0; i < iFossils; i++)
      for (int j = 0; j < stFossils.stItem[i].sWords.length; j++)
      {
        sWords.add(stFossils.stItem[i].sWords[j]);
        iEntry.add(i);
      }
    bioStratListStruct[] stTables = { stBio, stKSBio };
    for (int t = 0; t < stTables.length; t++)
      if (stTables[t] != null)
        for (int i = 0; i < stTables[t].iCount; i++)
        {
          sWords.add(stTables[t].stItem[i].sName);
          iEntry.add(iFossils + species.size());
          species.add(stTables[t].stItem[i]);
        }

    for (int i = 0; i < stRemarks.iCount; i++)
    {
      int[] found = parseMineralsUtility.match(stRemarks.stItem[i].sText, sWords, iEntry);
      if (found.length == 0) continue;

      fossilStruct st = new fossilStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.iTotal     = found.length;
      st.iSymbol    = new int[found.length];
      st.sName      = new String[found.length];
      st.sAbbrev    = new String[found.length];
      st.sSpecies   = new String[found.length];
      st.dAgeStart  = new double[found.length];
      st.dAgeEnd    = new double[found.length];
      for (int j = 0; j < found.length; j++)
      {
        int iTh = found[j];

        st.sSpecies[j] = "";
        if (iTh >= iFossils)
        {
          // a species: its fossil entry and age range
          bioStratStruct stB = species.get(iTh - iFossils);
          st.sSpecies[j]  = stB.sName;
          st.dAgeStart[j] = stB.dAgeStart;
          st.dAgeEnd[j]   = stB.dAgeEnd;
          st.iSymbol[j]   = stB.iFossil;
          st.sName[j]     = stB.sFossil;
          st.sAbbrev[j]   = "";
          iTh = -1;
          for (int k = 0; k < iFossils; k++)
            if (stFossils.stItem[k].sName.equalsIgnoreCase(stB.sFossil)) iTh = k;
        }
        if (iTh >= 0)
        {
          st.iSymbol[j] = stFossils.stItem[iTh].id;
          st.sName[j]   = stFossils.stItem[iTh].sName;
          st.sAbbrev[j] = stFossils.stItem[iTh].sAbbrev;
        }
      }
      list.add(st);
    }

    if (list.size() == 0) return null;

    fossilListStruct stList = new fossilListStruct();
    stList.iCount = list.size();
    stList.stItem = list.toArray(new fossilStruct[0]);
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
