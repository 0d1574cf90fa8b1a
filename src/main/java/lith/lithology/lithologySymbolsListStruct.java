package lith.lithology;

/**
 * The list of lithology symbols read from the reference XML.
 */
public class lithologySymbolsListStruct
{
  public int iCount = 0;
  public lithologySymbolsStruct stItem[] = null;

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
