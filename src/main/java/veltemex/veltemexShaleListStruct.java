/*
 * Holds shale intervals as a count and an array; delete clears every slot and resets the count to
 * zero.
 */
package veltemex;

/**
 * List of shale intervals.
 */
public class veltemexShaleListStruct
{
  public int                   iCount = 0;
  public veltemexShaleStruct[] stItem = null;

  public void delete()
  {
    if (stItem != null)
    {
      for (int i = 0; i < stItem.length; i++)
        stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
