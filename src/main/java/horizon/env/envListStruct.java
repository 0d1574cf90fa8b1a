package horizon.env;

/**
 * The list of depositional environments read from the reference XML.
 */
public class envListStruct
{
  public int iCount = 0;
  public envStruct stItem[] = null;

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
