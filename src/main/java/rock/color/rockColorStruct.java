package rock.color;

/**
 * The colours a remark names, in the order named: chart code, chart name and red, green, blue.
 */
public class rockColorStruct
{
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public int    iTotal     = 0;    // number found
  public String sCode[]    = null; // colour chart codes
  public String sName[]    = null; // colour chart names
  public int    iRGB[][]   = null; // {red, green, blue} of each

  public void delete()
  {
    sCode  = null;
    sName  = null;
    iRGB   = null;
    iTotal = 0;
  }
}
