/*
 * Builds one fossil item per remark from two sources: fossil thesaurus words and species names
 * from two bio-stratigraphic tables. parse pools both into one index space and asks
 * parseSymbolsUtility.match which entries each remark names. It then fills the item's arrays,
 * taking age range and fossil from a species and mapping that fossil back to a thesaurus index.
 * Those indices and arrays go to parseSymbolsUtility.set. The list's depth range runs from the
 * least top to the greatest base.
 */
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
                                       parseSymbolsListStruct stFossils,
                                       bioStratListStruct stBio,
                                       bioStratListStruct stKSBio)
  {
    ArrayList<fossilStruct> list = new ArrayList<fossilStruct>();
    ArrayList<bioStratStruct> species = new ArrayList<bioStratStruct>();
    ArrayList<String> sSpecies = new ArrayList<String>();
    // iFossils is the offset of the species entries: with 10 thesaurus fossils, pooled species k
    // is entry 10 + k.
    int iFossils = (stFossils == null) ? 0 : stFossils.iCount;

    if (stRemarks == null) return null;

    // entries: thesaurus 0.., species iFossils..
    bioStratListStruct[] stTables = { stBio, stKSBio };
    // Species from stBio come before those of stKSBio, so their pooled positions follow that
    // order; a null table adds nothing.
    for (int t = 0; t < stTables.length; t++)
      if (stTables[t] != null)
        for (int i = 0; i < stTables[t].iCount; i++)
        {
          species.add(stTables[t].stItem[i]);
          sSpecies.add(stTables[t].stItem[i].sName);
        }
    int[][] found = parseSymbolsUtility.match(stRemarks, stFossils, sSpecies);

    for (int i = 0; i < stRemarks.iCount; i++)
    {
      if (found[i].length == 0) continue;

      fossilStruct st = new fossilStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      st.iTotal     = found[i].length;
      st.iSymbol    = new int[st.iTotal];
      st.sName      = new String[st.iTotal];
      st.sAbbrev    = new String[st.iTotal];
      st.sSpecies   = new String[st.iTotal];
      st.dAgeStart  = new double[st.iTotal];
      st.dAgeEnd    = new double[st.iTotal];
      for (int j = 0; j < st.iTotal; j++)
      {
        st.sSpecies[j] = "";
        // A thesaurus entry keeps its found index, an empty species name and ages of 0.0.
        if (found[i][j] < iFossils) continue;

        // a species: its fossil, age range and fossil thesaurus entry (-1 none)
        bioStratStruct stB = species.get(found[i][j] - iFossils);
        st.sSpecies[j]  = stB.sName;
        st.dAgeStart[j] = stB.dAgeStart;
        st.dAgeEnd[j]   = stB.dAgeEnd;
        st.iSymbol[j]   = stB.iFossil;
        st.sName[j]     = stB.sFossil;
        st.sAbbrev[j]   = "";
        // found[i][j] is rewritten from a pooled index to a thesaurus index. It becomes the last
        // thesaurus fossil whose name equals the species' fossil, ignoring case, or -1 when none
        // does.
        found[i][j] = -1;
        for (int k = 0; k < iFossils; k++)
          if (stFossils.stItem[k].sName.equalsIgnoreCase(stB.sFossil)) found[i][j] = k;
      }
      parseSymbolsUtility.set(stFossils, found[i], st.iSymbol, st.sName, st.sAbbrev);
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
