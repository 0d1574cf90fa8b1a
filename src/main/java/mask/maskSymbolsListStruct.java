package mask;

/**
 * The list of mask symbols read from one reference XML.
 */
public class maskSymbolsListStruct
{
  public int iCount = 0;
  public maskSymbolsStruct stItem[] = null;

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
