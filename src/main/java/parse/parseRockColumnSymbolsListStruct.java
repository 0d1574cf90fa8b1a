/*
 * Holds rock thesaurus entries, and only the first iCount slots of stItem are used.
 */
package parse;

/**
 * The rock word thesaurus.
 */
public class parseRockColumnSymbolsListStruct
{
  public int iCount = 0;
  public parseRockColumnSymbolsStruct stItem[] = null;

  public void delete()
  {
    for (int i = 0; i < iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    // With iCount at zero, a second delete loops zero times.
    iCount = 0;
  }
}
