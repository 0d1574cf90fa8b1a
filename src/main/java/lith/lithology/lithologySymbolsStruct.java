package lith.lithology;

/**
 * One lithology symbol: id, name, colour {r,g,b} and the rock's matrix RHOMAA and UMAA
 * (-999.25 when the rock has none).
 */
public class lithologySymbolsStruct
{
  public int    id      = -1;
  public String sName   = "";
  public int    iRGB[]  = { 255, 255, 255 };
  public double dRhomaa = -999.25;
  public double dUmaa   = -999.25;

  public void delete()
  {
    sName = null;
    iRGB  = null;
  }
}
