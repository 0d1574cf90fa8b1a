/*
 * Holds the mineral entries; delete releases each entry, then drops the array and zeroes the
 * count.
 */
package parse;

/**
 * The mineral list.
 */
public class parseMineralsListStruct
{
  public int iCount = 0;
  public parseMineralsStruct stItem[] = null;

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
