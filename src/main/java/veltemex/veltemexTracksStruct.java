package veltemex;

/**
 * Plot track constants: the depth scales and the title band colours of the profile plot tracks.
 */
public class veltemexTracksStruct
{
  /** depth units per 100 pixels, indexed by the control's iScale 0 to 6 */
  public static final double SCALE[] = { 2.0, 5.0, 10.0, 20.0, 50.0, 100.0, 200.0 };

  /** title band colours {red, green, blue} */
  public static final int _DEPTH   = 0;   // depth and LAS curve tracks
  public static final int _REMARKS = 1;   // remarks (veltemexPlotRemarks)
  public static final int _TOPS    = 2;   // formation tops
  public static final int _ROCK    = 3;   // rock column and rock colours
  public static final int _SYMBOLS = 4;   // porosity, fossil and sedimentary structure symbols

  public static final int COLORS[][] = {
    { 204, 204, 255 },   // depth and LAS curves
    { 255, 230, 180 },   // remarks
    { 200, 240, 200 },   // tops
    { 230, 210, 180 },   // rock column and rock colours
    { 210, 230, 250 }    // symbols
  };
}
