package horizon.bio;

/**
 * The list of bio-stratigraphic species read from the reference XML.
 */
public class bioStratListStruct
{
  public int iCount = 0;
  public bioStratStruct stItem[] = null;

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
