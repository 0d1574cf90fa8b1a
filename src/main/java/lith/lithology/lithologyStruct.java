package lith.lithology;

/**
 * The lithology a remark names: its lithology symbol and matrix rhomaa and umaa.
 */
public class lithologyStruct
{
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public int    id         = -1;      // lithology symbol id
  public String sName      = "";      // lithology symbol name
  public double dRhomaa    = -999.25; // matrix grain density
  public double dUmaa      = -999.25; // matrix volumetric photoelectric factor

  public void delete() { sName = null; }
}
