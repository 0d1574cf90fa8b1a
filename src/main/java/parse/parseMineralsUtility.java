package parse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import lith.lithology.lithologyListStruct;
import lith.lithology.lithologyStruct;
import lith.lithology.lithologySymbolsListStruct;

import veltemex.veltemexRemarkListStruct;

/**
 * Finds the lithology each remark names (a lithology symbol name, or a texture word standing for
 * one) with its matrix rhomaa and umaa; also holds the whole-word matcher the parse utilities use.
 */
public class parseMineralsUtility
{
  /**
   * Returns one item per remark that names a lithology: the first lithology symbol or texture
   * named. rhomaa and umaa come from the texture's make-up or the symbol, else from the first
   * mineral the remark names. Null when no remark names one.
   */
  public static lithologyListStruct parse(veltemexRemarkListStruct stRemarks,
                                          lithologySymbolsListStruct stSymbols,
                                          parseTextureListStruct stTexture,
                                          parseMineralsListStruct stMinerals)
  {
    ArrayList<lithologyStruct> list = new ArrayList<lithologyStruct>();
    ArrayList<String>  sWords = new ArrayList<String>();
    ArrayList<Integer> iEntry = new ArrayList<Integer>();
    int iSymbols = (stSymbols == null) ? 0 : stSymbols.iCount;
    int iTexture = (stTexture == null) ? 0 : stTexture.iCount;
    int iMinerals = (stMinerals == null) ? 0 : stMinerals.iCount;

    if (stRemarks == null) return null;

    // entries: symbols 0.., textures iSymbols..
    for (int i = 0; i < iSymbols; i++)
    {
      sWords.add(stSymbols.stItem[i].sName);
      iEntry.add(i);
    }
    for (int i = 0; i < iTexture; i++)
      for (int j = 0; j < stTexture.stItem[i].sWords.length; j++)
      {
        sWords.add(stTexture.stItem[i].sWords[j]);
        iEntry.add(iSymbols + i);
      }

    String[] sMineral = new String[iMinerals];
    for (int i = 0; i < iMinerals; i++)
      sMineral[i] = stMinerals.stItem[i].sName;

    for (int i = 0; i < stRemarks.iCount; i++)
    {
      String sText = stRemarks.stItem[i].sText;
      int[]  found = match(sText, sWords, iEntry);
      int    iSym  = -1;

      if (found.length == 0) continue;

      lithologyStruct st = new lithologyStruct();
      st.depthStart = stRemarks.stItem[i].depthStart;
      st.depthEnd   = stRemarks.stItem[i].depthEnd;
      if (found[0] < iSymbols)
      {
        iSym       = found[0];
        st.dRhomaa = stSymbols.stItem[iSym].dRhomaa;
        st.dUmaa   = stSymbols.stItem[iSym].dUmaa;
      }
      else
      {
        parseTextureStruct stT = stTexture.stItem[found[0] - iSymbols];
        iSym       = findSymbol(stT.iSymbol, stSymbols);
        st.dRhomaa = stT.dRhomaa;
        st.dUmaa   = stT.dUmaa;
      }
      if (iSym < 0) continue;

      st.id    = stSymbols.stItem[iSym].id;
      st.sName = stSymbols.stItem[iSym].sName;

      if ((st.dRhomaa == -999.25) || (st.dUmaa == -999.25))
      {
        int[] iMin = match(sText, Arrays.asList(sMineral), null);
        if (iMin.length > 0)
        {
          st.dRhomaa = stMinerals.stItem[iMin[0]].dRhomaa;
          st.dUmaa   = stMinerals.stItem[iMin[0]].dUmaa;
        }
      }

      list.add(st);
    }

    if (list.size() == 0) return null;

    lithologyListStruct stList = new lithologyListStruct();
    stList.iCount = list.size();
    stList.stItem = list.toArray(new lithologyStruct[0]);
    stList.depthStart = stList.stItem[0].depthStart;
    stList.depthEnd   = stList.stItem[0].depthEnd;
    for (int i = 1; i < stList.iCount; i++)
    {
      stList.depthStart = Math.min(stList.depthStart, stList.stItem[i].depthStart);
      stList.depthEnd   = Math.max(stList.depthEnd,   stList.stItem[i].depthEnd);
    }

    return stList;
  }

  /** The index in the symbol list of the symbol with this id, -1 if none. */
  static int findSymbol(int id, lithologySymbolsListStruct stSymbols)
  {
    if (stSymbols != null)
      for (int i = 0; i < stSymbols.iCount; i++)
        if (stSymbols.stItem[i].id == id) return i;
    return -1;
  }

  /**
   * For each remark, the entries it names, in the order named (none when it names none): entry i
   * is named by any of the words or phrases sWords[i].
   */
  static int[][] match(veltemexRemarkListStruct stRemarks, String[][] sWords)
  {
    ArrayList<String>  sWord  = new ArrayList<String>();
    ArrayList<Integer> iEntry = new ArrayList<Integer>();
    int[][] found = new int[stRemarks.iCount][];

    for (int i = 0; i < sWords.length; i++)
      for (int j = 0; j < sWords[i].length; j++)
      {
        sWord.add(sWords[i][j]);
        iEntry.add(i);
      }
    for (int i = 0; i < stRemarks.iCount; i++)
      found[i] = match(stRemarks.stItem[i].sText, sWord, iEntry);
    return found;
  }

  /**
   * Finds the words or phrases in the text, whole and in any case (punctuation counts as a space),
   * longer phrases first so "light gray" is not also read as "gray". Returns the entries of the
   * words found (iEntry[word], or the word's own index when iEntry is null), each once, in the
   * order they appear in the text.
   */
  static int[] match(String sText, List<String> sWords, List<Integer> iEntry)
  {
    final String[] sNorm = new String[sWords.size()];
    Integer[] order = new Integer[sNorm.length];
    int[]     iPos  = new int[sNorm.length];
    String    sLine = " " + normal(sText) + " ";

    for (int k = 0; k < sNorm.length; k++)
    {
      sNorm[k] = normal(sWords.get(k));
      order[k] = k;
      iPos[k]  = -1;
    }
    Arrays.sort(order, new Comparator<Integer>()
    {
      public int compare(Integer a, Integer b) { return sNorm[b].length() - sNorm[a].length(); }
    });

    for (int n = 0; n < order.length; n++)
    {
      int    k     = order[n];
      String sFind = " " + sNorm[k] + " ";
      int    p     = sLine.indexOf(sFind);

      if (sNorm[k].length() == 0) continue;
      if (p >= 0) iPos[k] = p;
      // blank what was found so shorter words inside it do not match again
      while (p >= 0)
      {
        char[] c = sLine.toCharArray();
        Arrays.fill(c, p + 1, p + 1 + sNorm[k].length(), '#');
        sLine = new String(c);
        p = sLine.indexOf(sFind);
      }
    }

    // first position of each entry
    int iEntries = 0;
    for (int k = 0; k < sNorm.length; k++)
      iEntries = Math.max(iEntries, ((iEntry == null) ? k : iEntry.get(k)) + 1);
    int[] iFirst = new int[iEntries];
    Arrays.fill(iFirst, -1);
    for (int k = 0; k < sNorm.length; k++)
    {
      int e = (iEntry == null) ? k : iEntry.get(k);
      if ((iPos[k] >= 0) && ((iFirst[e] < 0) || (iPos[k] < iFirst[e]))) iFirst[e] = iPos[k];
    }

    ArrayList<Integer> found = new ArrayList<Integer>();
    for (int e = 0; e < iEntries; e++)
      if (iFirst[e] >= 0) found.add(e);
    final int[] iAt = iFirst;
    found.sort(new Comparator<Integer>()
    {
      public int compare(Integer a, Integer b) { return iAt[a] - iAt[b]; }
    });

    int[] iFound = new int[found.size()];
    for (int i = 0; i < iFound.length; i++)
      iFound[i] = found.get(i);
    return iFound;
  }

  /** Lower case, every run of characters other than letters and digits made one space. */
  private static String normal(String s)
  {
    if (s == null) return "";
    return s.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
  }
}
