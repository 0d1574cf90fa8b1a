package parse;

/**
 * A symbol thesaurus: the porosity type, fossil or sedimentary structure thesaurus.
 */
public class parseSymbolsListStruct
{
  public int iCount = 0;
  public parseSymbolsStruct stItem[] = null;

  public void delete()
  {
    for (int i = 0; i < iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
