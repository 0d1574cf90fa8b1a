package calrivo;

/**
 * Edits the 21-row CalriVo plot-limit table (rows as calrivoStandardTools.CURVES; columns minimum,
 * maximum, group, shown) in the manner of las.lasPlotLimitsUtility.
 */
public class calrivoPlotLimitsUtility
{
  public static final int ROWS    = 21;
  private static final int MINIMUM = 0;
  private static final int MAXIMUM = 1;
  private static final int GROUP   = 2;

  /** gives every row of group dGroup (a group > -1) the limits dMin, dMax; edits in place */
  public static double[][] setByGroup(double dGroup, double dMin, double dMax, double[][] dLimits)
  {
    if (dLimits != null)
    {
      for (int i = 0; i < ROWS; i++)
      {
        if (dGroup == dLimits[i][GROUP] && dLimits[i][GROUP] > -1.0)
        {
          dLimits[i][MINIMUM] = dMin;
          dLimits[i][MAXIMUM] = dMax;
        }
      }
    }

    return dLimits;
  }
}
