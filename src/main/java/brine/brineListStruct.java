package brine;

/**
 * List of brine (formation water) analyses of a well; eventStartFrame reads only its depth range.
 */
public class brineListStruct
{
  public int    iCount     = 0;
  public double depthStart = 0.0;  // smallest top
  public double depthEnd   = 0.0;  // largest base

  public void delete()
  {
    iCount = 0;
  }
}
