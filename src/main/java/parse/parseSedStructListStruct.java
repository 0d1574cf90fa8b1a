package parse;

/**
 * The sedimentary structure thesaurus.
 */
public class parseSedStructListStruct
{
  public int iCount = 0;
  public parseSedStructStruct stItem[] = null;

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
