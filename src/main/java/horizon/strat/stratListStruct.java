package horizon.strat;

/**
 * A list of stratigraphic units (ICS or state units, or a well's formation tops) with the
 * source of the tops and the list's depth range.
 */
public class stratListStruct
{
  public int iCount = 0;
  public stratStruct stItem[] = null;

  public String sTOPS  = "";   // source of the tops
  public String sTOPDR = "";   // depth reference
  public int    iSource = 0;   // 1 LAS 3, 2 comma delimited file, 3 KGS

  public double depthStart = 0.0; // smallest top
  public double depthEnd   = 0.0; // largest base

  public void delete()
  {
    for (int i = 0; i < iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
    sTOPS  = null;
    sTOPDR = null;
  }
}
