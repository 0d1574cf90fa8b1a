package lith.texture;

/**
 * The texture a remark names, the lithology symbol it belongs to and its matrix rhomaa and umaa.
 */
public class textureStruct
{
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public String sName      = "";      // texture name
  public int    id         = -1;      // lithology symbol id
  public String sSymbol    = "";      // lithology symbol name
  public double dRhomaa    = -999.25;
  public double dUmaa      = -999.25;

  public void delete()
  {
    sName   = null;
    sSymbol = null;
  }
}
