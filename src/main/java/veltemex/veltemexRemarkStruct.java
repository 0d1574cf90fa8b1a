package veltemex;

/**
 * One remark (geologist's note) over a depth interval.
 */
public class veltemexRemarkStruct
{
  public double depthStart = 0.0;  // top of the interval
  public double depthEnd   = 0.0;  // base of the interval
  public String sText      = "";   // remark text

  public void delete()
  {
    sText = null;
  }
}
