package las3;

/**
 * A list of log data set curve definitions (las3Struct).
 */
public class las3ListStruct
{
  public int iCount = 0;
  public las3Struct stItem[] = null;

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
