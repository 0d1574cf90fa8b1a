package brine.plot;

/**
 * One brine (formation water) analysis for the Collins diagram: the major ions in mg/L.
 */
public class brinePlotStruct
{
  // cations
  public double dNa   = 0.0;  // sodium
  public double dK    = 0.0;  // potassium
  public double dCa   = 0.0;  // calcium
  public double dMg   = 0.0;  // magnesium

  // anions
  public double dCl   = 0.0;  // chloride
  public double dSO4  = 0.0;  // sulfate
  public double dHCO3 = 0.0;  // bicarbonate
  public double dCO3  = 0.0;  // carbonate
}
