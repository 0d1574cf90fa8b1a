package veltemex;

/**
 * Plot control: the depth range to plot and the depth scale.
 */
public class veltemexControlStruct
{
  public double depthStart = 0.0;  // starting depth
  public double depthEnd   = 0.0;  // ending depth
  public int    iScale     = 0;    // scale index into veltemexTracksStruct.SCALE

  public void delete()
  {
  }
}
