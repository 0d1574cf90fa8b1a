package horizon.strat;

/**
 * One stratigraphic unit or formation top: its name, its place in the ICS time scale
 * (era, system, series, stage names), its ages in Ma and its depth range.
 */
public class stratStruct
{
  public String sName   = "";    // unit or top name
  public String sEra    = "";    // ICS era
  public String sSystem = "";    // ICS system
  public String sSeries = "";    // ICS series (or subsystem)
  public String sStage  = "";    // ICS stage
  public double dAgeStart = 0.0; // age of the unit's base, Ma (0 unknown)
  public double dAgeEnd   = 0.0; // age of the unit's top, Ma (0 unknown)
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;

  public void delete()
  {
    sName   = null;
    sEra    = null;
    sSystem = null;
    sSeries = null;
    sStage  = null;
  }
}
