package parse;

/**
 * One mineral: its name (the word matched) and its matrix density and photoelectric capture.
 */
public class parseMineralsStruct
{
  public String sName  = "";
  public double dRhomaa = -999.25; // matrix grain density, gm/cc
  public double dUmaa   = -999.25; // matrix volumetric photoelectric factor, barns/cc

  public void delete() { sName = null; }
}
