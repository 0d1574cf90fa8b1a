/*
 * Keeps a counted array of LAS file descriptions and frees them together.
 */
package cmn;

/**
 * List of LAS file descriptions.
 */
public class cmnLASFileListStruct
{
  public int                iCount = 0;
  public cmnLASFileStruct[] stItem = null;

  public void delete()
  {
    // Null slots are skipped but still cleared.
    if (stItem != null)
    {
      for (int i = 0; i < stItem.length; i++)
      {
        if (stItem[i] != null) stItem[i].delete();
        stItem[i] = null;
      }
    }
    stItem = null;
    iCount = 0;
  }
}
