package veltemex;

/**
 * Well header: name, API number, status, location, total depth and elevations.
 */
public class veltemexHeadersStruct
{
  public String sName      = "";    // well name
  public String sAPI       = "";    // API number
  public String status     = "";    // well status
  public double dLatitude  = 0.0;   // latitude
  public double dLongitude = 0.0;   // longitude
  public double depth      = 0.0;   // total depth
  public double dGL        = 0.0;   // ground level elevation
  public double dKB        = 0.0;   // kelly bushing elevation
  public double dDF        = 0.0;   // derrick floor elevation
  public int    iTownship  = 0;     // township
  public String sTownship  = "";    // township direction (N or S)
  public int    iRange     = 0;     // range
  public String sRange     = "";    // range direction (E or W)
  public int    iSection   = 0;     // section

  public void delete()
  {
    sName     = null;
    sAPI      = null;
    status    = null;
    sTownship = null;
    sRange    = null;
  }
}
