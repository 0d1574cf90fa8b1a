package rock;

/**
 * List of core (rock) data of a well; eventStartFrame reads only its depth range.
 */
public class rockDataListStruct
{
  public int    iCount     = 0;
  public double depthStart = 0.0;  // smallest top
  public double depthEnd   = 0.0;  // largest base

  public void delete()
  {
    iCount = 0;
  }
}
