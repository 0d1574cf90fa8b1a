package las3;

/**
 * The curve definitions of one log data set of a LAS file: mnemonic, unit and description of
 * each curve, and the LAS_TOOLS id it was mapped to (-1 none).
 */
public class las3Struct
{
  public String sName = "";             // data set name, e.g. "Log"
  public int iCount = 0;                // number of curves
  public String sMnemonic[] = null;
  public String sUnit[] = null;
  public String sDescription[] = null;
  public int iTool[] = null;            // LAS_TOOLS id of each curve, -1 when none

  public void delete()
  {
    sName = null;
    iCount = 0;
    sMnemonic = null;
    sUnit = null;
    sDescription = null;
    iTool = null;
  }
}
