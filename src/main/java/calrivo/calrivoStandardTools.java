/*
 * Defines the curves the CalriVo plot can show, with their units and default limits, as one
 * constant table of text; nothing here is computed. Each row holds six entries, and the index
 * noted after each row is its position in the plot-limit table that calrivoPlotLimitsUtility
 * edits.
 */
package calrivo;

/**
 * The 21 petrophysical curves of the CalriVo plot, in the columns of las.lasStandardTools.LAS_TOOLS:
 * identifier, mnemonic, description, unit, then the default minimum and maximum as text. Rows 3, 8
 * and 9 are resistivities plotted on a log scale, so their limits are powers of ten.
 */
public class calrivoStandardTools
{
  /**
   * Column 0 is COMPUTED for derived values and LOG for measured curves. The limits stay text:
   * cmnString.stringToDouble reads "-0.1" as -0.1 but reads any non-numeric entry as 0.0. The 21
   * rows match calrivoPlotLimitsUtility.ROWS, whose loop visits only rows 0 to 20, so a curve
   * added here is not edited there until ROWS grows.
   */
  public static final String CURVES[][] = {
    {"COMPUTED", "PHIT"  , "Total Porosity"                  , "PU"   , "0"   , "0.3"  }, //  0
    {"COMPUTED", "PHIE"  , "Effective Porosity"              , "PU"   , "0"   , "0.3"  }, //  1
    {"COMPUTED", "VSH"   , "Shale Volume"                    , "FRAC" , "0"   , "1"    }, //  2
    {"COMPUTED", "RT"    , "True Formation Resistivity"      , "OHM-M", "0.1" , "1000" }, //  3
    {"COMPUTED", "SW"    , "Water Saturation"                , "FRAC" , "0"   , "1"    }, //  4
    {"COMPUTED", "SXO"   , "Flushed Zone Water Saturation"   , "FRAC" , "0"   , "1"    }, //  5
    {"COMPUTED", "BVW"   , "Bulk Volume Water"               , "PU"   , "0"   , "0.3"  }, //  6
    {"COMPUTED", "BVH"   , "Bulk Volume Hydrocarbon"         , "PU"   , "0"   , "0.3"  }, //  7
    {"COMPUTED", "RWA"   , "Apparent Water Resistivity"      , "OHM-M", "0.01", "10"   }, //  8
    {"COMPUTED", "RO"    , "Water Filled Resistivity"        , "OHM-M", "0.1" , "1000" }, //  9
    {"COMPUTED", "MA"    , "Apparent Cementation Exponent"   , "UNI"  , "1"   , "3"    }, // 10
    {"COMPUTED", "MHI"   , "Movable Hydrocarbon Index"       , "FRAC" , "0"   , "1"    }, // 11
    {"LOG"     , "GR"    , "Gamma Ray"                       , "API"  , "0"   , "150"  }, // 12
    {"LOG"     , "SP"    , "Spontaneous Potential"           , "MV"   , "-100", "100"  }, // 13
    {"LOG"     , "DPHI"  , "Density Porosity"                , "PU"   , "-0.1", "0.3"  }, // 14
    {"LOG"     , "NPHI"  , "Neutron Porosity"                , "PU"   , "-0.1", "0.3"  }, // 15
    {"LOG"     , "SPHI"  , "Sonic Porosity"                  , "PU"   , "-0.1", "0.3"  }, // 16
    {"LOG"     , "TEMP"  , "Formation Temperature"           , "DEGF" , "50"  , "250"  }, // 17
    {"COMPUTED", "THK"   , "Zone Thickness"                  , "FT"   , "0"   , "50"   }, // 18
    {"COMPUTED", "PHIH"  , "Porosity Feet"                   , "FT"   , "0"   , "10"   }, // 19
    {"COMPUTED", "HPHIH" , "Hydrocarbon Pore Feet"           , "FT"   , "0"   , "10"   }, // 20
  };
}
