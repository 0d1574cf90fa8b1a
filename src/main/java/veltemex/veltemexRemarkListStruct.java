package veltemex;

/**
 * List of remarks with the depth range they cover (min top, max base).
 */
public class veltemexRemarkListStruct
{
  public int                    iCount     = 0;
  public veltemexRemarkStruct[] stItem     = null;
  public double                 depthStart = 0.0;  // smallest top
  public double                 depthEnd   = 0.0;  // largest base
  public int                    iSource    = 0;    // where the remarks came from

  public void delete()
  {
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
