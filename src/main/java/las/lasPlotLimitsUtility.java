/*
 * Builds and edits a table of x-axis plot limits with one row per standard LAS curve index and
 * four columns: minimum, maximum, group code and a present-in-file flag. initialize fills default
 * ranges from lasStandardTools.LAS_TOOLS and, for curves the file reports as present, overrides
 * some of them with ranges held in lasFileDataStruct. It also tags related curves with a shared
 * group code. copy duplicates a table so it can be edited without changing the source, and
 * setByGroup writes one minimum and maximum to every row carrying a given group code. All three
 * methods assume the fixed ROWS by COLUMNS shape declared here: the underscore constants address
 * rows, and MINIMUM through LAS address columns.
 */
package las;

import cmn.cmnString;

/**
 * Holds only static members and no state, so the caller owns every table these methods create or
 * change.
 */
public class lasPlotLimitsUtility
{
// limits are merely a two-dimensional double array
	// for each standard las toolname, record the minimum and maximum on
	// the x-axis.
	
	public final static int _GR = 0; 		// Gamma Ray Total
	public final static int _CGR = 1;		// Gamma Ray Corrected
	public final static int _SP = 2; 		// Spontaneous Potential
	public final static int _CAL = 3; 		// Caliper
	public final static int _PE = 4; 		// Photoelectric Factor
	public final static int _RHOB = 5; 		// Bulk Density RHOB
	public final static int _DRHO = 6; 		// Bulk Density Correction
	public final static int _DPHI = 7; 		// Density Porosity
	public final static int _NPHI = 8; 		// Neutron Porosity
	public final static int _SPHI = 9; 		// Sonic Porosity
	public final static int _DT = 10; 		// Delta T
	/**
	 * Indices 11 to 13 have no named constant, yet initialize still fills those rows from
	 * LAS_TOOLS because it loops over every row below ROWS.
	 */
	public final static int _COND = 14; 	// Conductivity
	public final static int _CILD = 15; 	// deep induction conductivity
	public final static int _CILM = 16; 	// medium induction conductivity
	public final static int _RES = 17; 		// Deep Resistivity
	public final static int _RDEP = 18; 	// Deep Resistivity
	public final static int _RMED = 19; 	// Medium Resistivity
	public final static int _RSHAL = 20; 	// Shallow Resistivity
	public final static int _ILD = 21; 		// Deep Induction
	public final static int _ILM = 22; 		// Medium Induction
	public final static int _SFLU = 23; 	// Spherically Focused Resistivity
	public final static int _LL = 24; 		// Laterolog
	public final static int _MLL = 25; 		// Micro Laterolog
	public final static int _LL8 = 26; 		// 8 inch Laterolog
	public final static int _LN = 27; 		// Long Normal Resistivity
	public final static int _SN = 28; 		// Short Normal Resistivity
	public final static int _MNOR = 29; 	// MicroLog Normal Resistivity
	public final static int _MSFL = 30; 	// MicroSpherical Focused Resistivity
	public final static int _MINV = 31; 	// MicroLog Inverse Resistivity
	public final static int _AHT10 = 32;
	public final static int _AHT20 = 33;
	public final static int _AHT30 = 34;
	public final static int _AHT60 = 35;
	public final static int _AHT90 = 36;
	// natural gamma spectroscopy
	public final static int _TH = 37; 		// Thorium
	public final static int _U = 38; 		// Uranium
	public final static int _K = 39; 		// Potassium
	public final static int _PHI = 40; 		// porosity
	public final static int _GMCC = 41;
	public final static int _GRN = 42;
	public final static int _NEUT = 43;
	public final static int _PERM = 44; 	// Permeability
	public final static int _TEMP = 45; 	// Temperature
	// user log types
	public final static int _LIN_1 = 46; 		// linear scale 1
	public final static int _LIN_2 = 47; 		// linear scale 2
	public final static int _LIN_3 = 48; 		// linear scale 3
	public final static int _LIN_4 = 49; 		// linear scale 4
	// logarithmic
	public final static int _LOG_1 = 50; 		// logarithmic scale 1
	public final static int _LOG_2 = 51; 		// logarithmic scale 2
	public final static int _LOG_3 = 52; 		// logarithmic scale 3
	public final static int _LOG_4 = 53; 		// logarithmic scale 4
	// petrophysical calculations
	public final static int _RTo = 54;
	public final static int _RWA = 55; 		// RWA (resistivity water apparent)
	public final static int _RO = 56;
	public final static int _RXRT = 57; 	// Resistivity Ratio (Rxo/Rt)
	public final static int _MA = 58;
	public final static int _PHITo = 59;
	public final static int _PHIE = 60; 	// Effective Porosity
	public final static int _SW = 61; 		// Water Saturation (Sw)
	public final static int _BVW = 62; 		// Bulk Volume Water
	// attenuation (attenuation 1-6)
	public final static int _ATT1 = 63;
	public final static int _ATT2 = 64;
	public final static int _ATT3 = 65;
	public final static int _ATT4 = 66;
	public final static int _ATT5 = 67;
	public final static int _ATT6 = 68;
	public final static int _VCAL = 69; 	// calcite model
	public final static int _VQTZ = 70; 	// quartz model
	public final static int _VDOL = 71; 	// dolomite model
	public final static int _VSH = 72; 		// shale model
	public final static int _VANH = 73; 	// anhydrite model
	public final static int _RHOMAA = 74;
	public final static int _UMAA = 75;
	public final static int _DTMAA = 76;
	public final static int _PHIDIFF = 77;
	public final static int _THU = 78; 		// TH/U ratio
	public final static int _THK = 79; 		// TH/K ratio
	/**
	 * This is the highest named index; rows 81 to 83 still exist because ROWS is 84, and they get
	 * only LAS_TOOLS defaults and no group.
	 */
	public final static int _TEMPDIFF = 80;
	
	// end indices
	public final static int ROWS = 84;
	
	// columns
	public final static int MINIMUM = 0;
	public final static int MAXIMUM = 1;
	/**
	 * Group code column; -1.0 marks an ungrouped row, and setByGroup matches on this value.
	 */
	public final static int GROUP = 2;
	/**
	 * Presence flag stored as a double: 1.0 when the file data reports the curve, otherwise -1.0.
	 */
	public final static int LAS = 3;
	/**
	 * Row width; initialize and copy allocate exactly this many columns.
	 */
	public final static int COLUMNS = 4;
	
	// initialize
	public static double[][] initialize(lasFileDataStruct stLF)
	{
		double[][] dLimits = null;
		
		// create variable
		dLimits = new double[lasPlotLimitsUtility.ROWS][lasPlotLimitsUtility.COLUMNS];
		
		// for every limit, set the initial value
		for (int i=0;i<lasPlotLimitsUtility.ROWS;i++)
		{
			// Columns 4 and 5 of each LAS_TOOLS row hold the default minimum and maximum as text,
			// so LAS_TOOLS needs at least ROWS rows of six or more entries, or this indexing
			// throws.
			dLimits[i][lasPlotLimitsUtility.MINIMUM] = cmnString.stringToDouble(lasStandardTools.LAS_TOOLS[i][4]);
			dLimits[i][lasPlotLimitsUtility.MAXIMUM] = cmnString.stringToDouble(lasStandardTools.LAS_TOOLS[i][5]);
			// Both columns start at the -1.0 "none" marker; the presence check below overwrites
			// LAS and the group switch overwrites GROUP, so the order of these steps matters.
			dLimits[i][lasPlotLimitsUtility.GROUP] = -1.0;
			dLimits[i][lasPlotLimitsUtility.LAS] = -1.0;
			// curve present in the LAS file
			if (stLF!=null && stLF.checkData(i))
			{
				// Every present curve gets the flag, but only the cases below replace the default
				// range; a present curve without a case, such as _GR, keeps its LAS_TOOLS limits.
				dLimits[i][lasPlotLimitsUtility.LAS] = 1.0;
				// The switch has no default branch, so unlisted indices fall through untouched.
				switch(i)
				{
	            	case lasPlotLimitsUtility._SP:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dSPMin;
	            		dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dSPMax;
	                	break;
	            	
	            	case lasPlotLimitsUtility._RHOB:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dRhoMin;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dRhoMax;
	                    break;
	                    
	            	case lasPlotLimitsUtility._GRN:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dGRNMinP;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dGRNMaxP;
	                    break;
	            	
	            	case lasPlotLimitsUtility._NEUT:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dNEUTMinP;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dNEUTMaxP;
	                    break;
	                	
	            	case lasPlotLimitsUtility._LIN_1:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dLIN_1Min;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dLIN_1Max;
	                    break;
	                	
	            	case lasPlotLimitsUtility._LIN_2:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dLIN_2Min;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dLIN_2Max;
	                    break;
	                	
	            	case lasPlotLimitsUtility._LIN_3:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dLIN_3Min;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dLIN_3Max;
	                    break;
	                	
	            	case lasPlotLimitsUtility._LIN_4:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dLIN_4Min;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dLIN_4Max;
	                    break;
	                	
	            	case lasPlotLimitsUtility._LOG_1:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dLOG_1Min;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dLOG_1Max;
	                    break;
	                	
	            	case lasPlotLimitsUtility._LOG_2:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dLOG_2Min;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dLOG_2Max;
	                    break;
	                	
	            	case lasPlotLimitsUtility._LOG_3:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dLOG_3Min;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dLOG_3Max;
	                    break;
	                	
	            	case lasPlotLimitsUtility._LOG_4:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dLOG_4Min;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dLOG_4Max;
	                    break;
	                	
	            	case lasPlotLimitsUtility._RXRT:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dRXRTMin;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dRXRTMax;
	                    break;
	                	
	            	case lasPlotLimitsUtility._TEMPDIFF:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dTEMPDIFFMin;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dTEMPDIFFMax;
	                    break;
	                	
	            	case lasPlotLimitsUtility._TEMP:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dTEMPMin;
	                    dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dTEMPMax;
	                    break;
	                	
	            	// _DPHI, _NPHI and _SPHI all take the same dPHIMin and dPHIMax, so present
	            	// porosity curves plot on one common scale.
	            	case lasPlotLimitsUtility._DPHI:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dPHIMin;
	            		dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dPHIMax;
	            		break;
	            	
	            	case lasPlotLimitsUtility._NPHI:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dPHIMin;
	            		dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dPHIMax;
	            		break;
	            	
	            	case lasPlotLimitsUtility._SPHI:
	            		dLimits[i][lasPlotLimitsUtility.MINIMUM] = stLF.dPHIMin;
	            		dLimits[i][lasPlotLimitsUtility.MAXIMUM] = stLF.dPHIMax;
	            		break;
					}
				}
			// set the group of the curve
			switch(i)
			{
				// This switch sits outside the presence check, so groups are assigned even when
				// stLF is null or the curve is absent, and curves not listed keep -1.0. Codes are
				// shared labels only, e.g. all four resistivities (rows 17 to 20) get 20.0.
				case lasPlotLimitsUtility._GR:
				case lasPlotLimitsUtility._CGR:
					dLimits[i][lasPlotLimitsUtility.GROUP] = 0.0;
					break;
				case lasPlotLimitsUtility._DPHI:
				case lasPlotLimitsUtility._NPHI:
				case lasPlotLimitsUtility._SPHI:
					dLimits[i][lasPlotLimitsUtility.GROUP] = 8.0;
					break;
				case lasPlotLimitsUtility._COND:
				case lasPlotLimitsUtility._CILD:
				case lasPlotLimitsUtility._CILM:
					dLimits[i][lasPlotLimitsUtility.GROUP] = 16.0;
					break;
				case lasPlotLimitsUtility._RES:
				case lasPlotLimitsUtility._RDEP:
				case lasPlotLimitsUtility._RMED:
				case lasPlotLimitsUtility._RSHAL:
					dLimits[i][lasPlotLimitsUtility.GROUP] = 20.0;
					break;
				case lasPlotLimitsUtility._ILD:
				case lasPlotLimitsUtility._ILM:
				case lasPlotLimitsUtility._SFLU:
				case lasPlotLimitsUtility._LL:
				case lasPlotLimitsUtility._MLL:
				case lasPlotLimitsUtility._LL8:
					dLimits[i][lasPlotLimitsUtility.GROUP] = 26.0;
					break;
				case lasPlotLimitsUtility._LN:
				case lasPlotLimitsUtility._SN:
					dLimits[i][lasPlotLimitsUtility.GROUP] = 27.0;
					break;
				case lasPlotLimitsUtility._MNOR:
				case lasPlotLimitsUtility._MSFL:
				case lasPlotLimitsUtility._MINV:
					dLimits[i][lasPlotLimitsUtility.GROUP] = 29.0;
					break;
				case lasPlotLimitsUtility._AHT10:
				case lasPlotLimitsUtility._AHT20:
				case lasPlotLimitsUtility._AHT30:
				case lasPlotLimitsUtility._AHT60:
				case lasPlotLimitsUtility._AHT90:
					dLimits[i][lasPlotLimitsUtility.GROUP] = 32.0;
					break;
				// logarithmic user curves
				case lasPlotLimitsUtility._LOG_1:
				case lasPlotLimitsUtility._LOG_2:
				case lasPlotLimitsUtility._LOG_3:
				case lasPlotLimitsUtility._LOG_4:
					// Only the logarithmic user curves share a group; _LIN_1 to _LIN_4 are not
					// listed, so they stay at -1.0 and setByGroup cannot change them together.
					dLimits[i][lasPlotLimitsUtility.GROUP] = 50.0;
					break;
			}
		}
		
		// return
		return dLimits;
	}
	
	// copy limits
	public static double[][] copy(double[][] dIn)
	{
		// A null input yields null, so callers must check the result before indexing it.
		double[][] dOut = null;
		// The input must be at least ROWS by COLUMNS or the loop throws
		// ArrayIndexOutOfBoundsException; anything beyond that shape is not carried over.
		if (dIn != null)
		{
			// create variable
			dOut = new double[lasPlotLimitsUtility.ROWS][lasPlotLimitsUtility.COLUMNS];

			// copy every limit
			for (int i=0;i<lasPlotLimitsUtility.ROWS;i++)
				for (int j=0;j<lasPlotLimitsUtility.COLUMNS;j++)
					dOut[i][j] = dIn[i][j];

		}
		// The result is a new array filled value by value, so later edits to it leave dIn
		// unchanged.
		return dOut;
	}
	
	// setByGroup
	public static double[][] setByGroup(double dGroup, double dMin, double dMax, double[][] dLimits)
	{
		// Edits the given table in place and returns the same reference; a null table passes
		// through unchanged.
		if (dLimits!=null)
		    for (int i=0;i<lasPlotLimitsUtility.ROWS;i++)
		    {
		    	// set all values of a group
		    	if(dGroup == dLimits[i][lasPlotLimitsUtility.GROUP] && dLimits[i][lasPlotLimitsUtility.GROUP] > -1.0)
		    	{
		            // Matching uses exact double equality against the codes set by initialize, and
		            // the greater-than -1.0 test keeps a dGroup of -1.0 from rewriting every
		            // ungrouped row. For example, setByGroup(20.0, 0.2, 2000.0, t) sets rows 17 to
		            // 20 to 0.2 and 2000.0 and leaves their GROUP and LAS columns as they were.
		            // dMin is not checked against dMax.
		            dLimits[i][lasPlotLimitsUtility.MINIMUM] = dMin;
		            dLimits[i][lasPlotLimitsUtility.MAXIMUM] = dMax;
		    	} // end matching group
		    } // end looping through variables
		
		// return
		return dLimits;
	}
}
