package parse;

import java.util.List;

import veltemex.veltemexRemarkListStruct;

/**
 * Finds the entries of a symbol thesaurus (porosity types, fossils, sedimentary structures) each
 * remark names; shared by parsePHIUtility, parseFossilUtility and parseSedStructUtility.
 */
public class parseSymbolsUtility
{
  /**
   * For each remark, the entries it names, in the order named (none when it names none): the
   * thesaurus items 0.. (none when stList is null), then one entry per extra word (sExtra may be
   * null) from stList.iCount.
   */
  static int[][] match(veltemexRemarkListStruct stRemarks, parseSymbolsListStruct stList,
                       List<String> sExtra)
  {
    int iCount = (stList == null) ? 0 : stList.iCount;
    int iExtra = (sExtra == null) ? 0 : sExtra.size();
    String[][] sWords = new String[iCount + iExtra][];

    for (int i = 0; i < iCount; i++)
      sWords[i] = stList.stItem[i].sWords;
    for (int i = 0; i < iExtra; i++)
      sWords[iCount + i] = new String[] { sExtra.get(i) };

    return parseMineralsUtility.match(stRemarks, sWords);
  }

  /**
   * Sets iSymbol[j], sName[j] and sAbbrev[j] to those of thesaurus item iEntry[j], leaving them
   * where iEntry[j] is -1.
   */
  static void set(parseSymbolsListStruct stList, int[] iEntry,
                  int[] iSymbol, String[] sName, String[] sAbbrev)
  {
    for (int j = 0; j < iEntry.length; j++)
      if (iEntry[j] >= 0)
      {
        iSymbol[j] = stList.stItem[iEntry[j]].id;
        sName[j]   = stList.stItem[iEntry[j]].sName;
        sAbbrev[j] = stList.stItem[iEntry[j]].sAbbrev;
      }
  }
}
