package cmn;

/**
 * Where one LAS file came from and its depth range.
 */
public class cmnLASFileStruct
{
  public int    iType      = 1;        // 0 = URL, 1 = file on this PC
  public String sDirectory = "";       // directory or URL path
  public String sFilename  = "";       // file name
  public String sVersion   = "";       // LAS version
  public double dNull      = -999.25;  // null value
  public double depthStart = 0.0;      // starting depth
  public double depthEnd   = 0.0;      // ending depth
  public double depthStep  = 0.0;      // depth step

  public void delete()
  {
    sDirectory = null;
    sFilename  = null;
    sVersion   = null;
  }
}
