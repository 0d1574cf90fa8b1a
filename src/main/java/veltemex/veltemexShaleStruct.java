package veltemex;

/**
 * One shale interval: its depth range and the gamma ray limits (clean, shale) used there.
 */
public class veltemexShaleStruct
{
  public double depthStart = 0.0;  // top of the interval
  public double depthEnd   = 0.0;  // base of the interval
  public double dGammaMin  = 0.0;  // clean (no shale) gamma ray
  public double dGammaMax  = 0.0;  // shale gamma ray
}
