package event;

/**
 * <p>Description: Creation and Storage of Composite Log Curves. </p>
 * <p>Contents: eventStandardTools fields and methods.</p>
 */
public class eventStandardTools {
   /**
    * Each constant is the row index of its curve in CURVES, so the constants and the rows must
    * stay in the same order. Inserting a row shifts every later index and TOTAL.
    */
   public static final int _TOP    =  0;      // Top of Bed                      (Info)
   public static final int _BASE   =  1;      // Base of Bed                     (Info)
   public static final int _NAME   =  2;      // Bed Name                        (Info)
   /**
    * Indices 3 to 16 are the rows whose first column holds an identifier, not "COMPUTED" or "By
    * Log".
    */
   public static final int _GR     =  3;      // Gamma Ray                       (API)
   public static final int _CGR    =  4;      // Gamma Ray Minus Uranium         (API)
   public static final int _PE     =  5;      // Photoelectric                   (barns/elec)
   public static final int _RHOB   =  6;      // Bulk Density                    (gm/cc)
   public static final int _DPHI   =  7;      // Density Porosity                %
   public static final int _NPHI   =  8;      // Neutron Porosity                %
   public static final int _SPHI   =  9;      // Sonic (Compressional) Porosity  %
   public static final int _DTC    = 10;      // Sonic Compressional Log         (microseconds/foot)
   public static final int _DTS    = 11;      // Sonic Shear Log                 (microseconds/foot)
   public static final int _DTSF   = 12;      // Sonic Shear Fast Log            (microseconds/foot)
   public static final int _DTSS   = 13;      // Sonic Shear Slow Log            (microseconds/foot)
   public static final int _TH     = 14;      // Thorium Concentration           (ppm)
   public static final int _U      = 15;      // Uranium Concentration           (ppm)
   public static final int _K      = 16;      // Potassium Concentration         %
   public static final int _RHOMAA = 17;      // Unc Apparent Matrix Density            (g/cc)
   public static final int _UMAA   = 18;      // Unc Apparent Matrix Photoelectric      (barns/elec)
   public static final int _DTMAA  = 19;      // Unc Apparent Matrix Acoustic Slowness  (microsec/foot) compressional

   /**
    * Ratio and lithology rows follow the apparent matrix values. Only THU and THK are flagged
    * LOG_RATIO in the unit column.
    */
   public static final int _PHIDIFF= 20;      // Neutron-Density Difference
   public static final int _THU    = 21;      // Thorium/Uranium Ratio
   public static final int _THK    = 22;      // Thorium/Potassium Ratio
   public static final int _LITH   = 23;      // Lithology

   /**
    * The velocity, time and impedance groups each list compressional, shear, fast shear, slow
    * shear in that order, so each offset within a group means the same wave type.
    */
   public static final int _Vc     = 24;      // Compression Velocity       (ft/sec)
   public static final int _Vs     = 25;      // Shear Velocity             (ft/sec)
   public static final int _Vsf    = 26;      // Shear Fast Velocity        (ft/sec)
   public static final int _Vss    = 27;      // Shear Slow Velocity        (ft/sec)

   public static final int _Tc     = 28;      // Compression Time           (msec)
   public static final int _Ts     = 29;      // Shear Time                 (msec)
   public static final int _Tsf    = 30;      // Shear Fast Time            (msec)
   public static final int _Tss    = 31;      // Shear Slow Time            (msec)

   public static final int _AIc    = 32;      // Compression Acoustic Impedance
   public static final int _AIs    = 33;      // Shear       Acoustic Impedance
   public static final int _AIsf   = 34;      // Shear Fast  Acoustic Impedance
   public static final int _AIss   = 35;      // Shear Slow  Acoustic Impedance

   public static final int _TSP    = 36;      // S-P Time
   public static final int _TSPf   = 37;      // S-P Time    Fast
   public static final int _TSPs   = 38;      // S-P Time    Slow
   public static final int _VAc    = 39;      // Average P   Velocity (ft/sec)   
   public static final int _VAs    = 40;      // Average S   Velocity (ft/sec)   

   
   /**
    * Counts rows 0 to 16, ending at POTA (_K = 16). Rows from index 17 on (RHOMAA onward) are
    * marked "COMPUTED" or "By Log".
    */
   public static final int TOTAL_LAS = 17;
   
   /**
    * Must equal CURVES.length and be one past the last index (_VAs = 40).
    */
   public static final int TOTAL   = 41;     
   /**
    * Each row has six strings: identifier or "COMPUTED", mnemonic, description, unit, then two
    * numbers stored as text, lower one first (GR: "0" and "150"). Callers must parse the last two.
    * Some mnemonics differ from the constant names (_TH is "THOR", _Vc is "Vtc"), so lookups by
    * mnemonic must use the table text.
    */
   public static final String CURVES[][] = {
    {"DEPTH0" , "TOP"     , "Depth Top"               , "FT"       ,    "0.0",    "0.0"       }, 
    {"DEPTH1" , "BASE"    , "Depth Bottom"            , "FT"       ,    "0.0",    "0.0"       }, 
    {"NAME"   , "NAME"    , "Bed Name"                , "NA"       ,    "0"  ,    "0"         }, 
    {"1022012534"   , "GR"    , "Gamma Ray"                 , "API"      ,    "0"  ,    "150"       }, 
    {"1022012535"   , "CGR"   , "Gamma Ray Minus Uranium"   , "API"      ,    "0"  ,    "150"       }, 
    {"1022012598"   , "PE"    , "Photoelectric factor"      , "BARNS/E"  ,    "0"  ,    "20"        }, 
    {"1022012499"   , "RHOB"  , "Bulk Density"              , "GM/CC"    ,    "2"  ,    "3"         }, 
    {"1022012500"   , "DPHI"  , "Density porosity"          , "PU"       ,    "-.1",    ".3"        }, 
    {"1022012503"   , "NPHI"  , "Neutron porosity"          , "PU"       ,    "-.1",    ".3"        }, 
    {"1022012505"   , "SPHI"  , "Sonic porosity"            , "PU"       ,    "-.1",    ".3"        }, 
    {"1022012504"   , "DTC"   , "Acoustic transit time"     , "USEC/FT"  ,    "40" ,    "140"       }, 
    {"1022012504a"  , "DTS"   , "Shear Wave transit time"   , "USEC/FT"  ,    "40" ,    "140"       }, 
    {"1022012504b"  , "DTSF"  , "Fast Shear Wave transit time", "USEC/FT"  ,  "40" ,    "140"       }, 
    {"1022012504c"  , "DTSS"  , "Slow Shear Wave transit time", "USEC/FT"  ,  "40" ,    "140"       }, 
    {"1022012496"   , "THOR"  , "Thorium Concentration"     , "PPM"      ,    "-10",    "30"        }, 
    {"1022012497"   , "URAN"  , "Uranium Concentration"     , "PPM"      ,    "0"  ,    "40"        }, 
    {"1022012498"   , "POTA"  , "Potassium Concentration"   , "%"        ,    "-10",    "5"         }, 
                                           
    {"COMPUTED" , "RHOMAA" , "Apparent Matrix Density"      , "GM/CC"    ,    "2"  ,    "3"         }, 
    {"COMPUTED" , "UMAA"   , "Apparent Photoelectric"       , "BARNS/E"  ,    "0"  ,    "20"        }, 
    {"COMPUTED" , "DTMAA"  , "App. Matrix Acoustic"         , "USEC/FT"  ,    "0"  ,    "60"        }, 
    {"COMPUTED" , "PHIDIFF", "Neutron-Density Porosity"     , "PU"       ,    "-.3",    ".3"        }, 
    {"COMPUTED" , "Th/U"   , "Thorium/Uranium Ratio"        , "LOG_RATIO",    ".1" ,    "100"       }, 
    {"COMPUTED" , "Th/K"   , "Thorium/Potassium Ratio"      , "LOG_RATIO",    ".1" ,    "100"       }, 
    {"By Log"   , "LITH"   , "Primary Lithology"            , "NA"       ,    "-1" ,    "250"       }, 
                                                            
    {"COMPUTED" , "Vtc"   , "Compression Velocity"          , "FT/SEC"   ,    "0",      "30000"     }, 
    {"COMPUTED" , "Vts"   , "Shear Velocity"                , "FT/SEC"   ,    "0",      "30000"     }, 
    {"COMPUTED" , "Vsf"   , "Fast Shear Velocity"           , "FT/SEC"   ,    "0",      "30000"     }, 
    {"COMPUTED" , "Vss"   , "Slow Shear Velocity"           , "FT/SEC"   ,    "0",      "30000"     }, 

    {"COMPUTED" , "Ttc"   , "Compression Time"              , "MSEC"     ,    "0",      "50000"     }, 
    {"COMPUTED" , "Ts"    , "Shear Time"                    , "MSEC"     ,    "0",      "50000"     }, 
    {"COMPUTED" , "Tsf"   , "Fast Shear Time"               , "MSEC"     ,    "0",      "50000"     }, 
    {"COMPUTED" , "Tss"   , "Slow Shear Time"               , "MSEC"     ,    "0",      "50000"     }, 
    
    {"COMPUTED" , "AIc"   , "Compression Acoustic Impedance", "GM FT/(CC SEC)"      ,    "0",      "100000"   }, 
    {"COMPUTED" , "AIs"   , "Shear Acoustic Impedance"      , "GM FT/(CC SEC)"      ,    "0",      "100000"   }, 
    {"COMPUTED" , "AIsf"  , "Fast Shear Acoustic Impedance" , "GM FT/(CC SEC)"      ,    "0",      "100000"   }, 
    {"COMPUTED" , "AIss"  , "Slow Shear Acoustic Impedance" , "GM FT/(CC SEC)"      ,    "0",      "100000"   }, 
    
    {"COMPUTED" , "TSP"   , "S-P Time difference"           , "MSEC"     ,    "0",      "10"        }, 
    {"COMPUTED" , "TSPf"  , "Sfast-P Time difference"       , "MSEC"     ,    "0",      "10"        }, 
    {"COMPUTED" , "TSPs"  , "Sslow-P Time difference"       , "MSEC"     ,    "0",      "10"        }, 

    {"COMPUTED" , "VAtc"  , "Average Compression Velocity"  , "FT/SEC"   ,    "0",      "30000"     }, 
    {"COMPUTED" , "VAts"  , "Average Shear Velocity"        , "FT/SEC"   ,    "0",      "30000"     } };
}
