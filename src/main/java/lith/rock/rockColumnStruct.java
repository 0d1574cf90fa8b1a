package lith.rock;

/**
 * The first rock a remark names: its rock column (lithology) symbol and colour.
 */
public class rockColumnStruct
{
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public int    id         = -1;   // lithology symbol id
  public String sName      = "";   // symbol name
  public int    iRGB[]     = null; // {red, green, blue}

  public void delete()
  {
    sName = null;
    iRGB  = null;
  }
}
