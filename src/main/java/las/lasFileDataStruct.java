package las;

import las3.las3Struct;

import veltemex.veltemexShaleListStruct;

/**
 * Holds the log curves of one LAS file on a regular depth grid. A curve is picked by its row in
 * lasStandardTools.LAS_TOOLS (the constants of lasPlotLimitsUtility); only the ids below are kept:
 * 0 GR, 1 CGR, 4 PE, 5 RHOB, 7 DPHI, 8 NPHI, 9 SPHI, 10 DT, 11 DTS, 12 DTSF, 13 DTSS, 37 TH, 38 U,
 * 39 K and the computed 74 RHOMAA, 75 UMAA, 76 DTMAA, 77 PHIDIFF, 78 TH/U, 79 TH/K. A position
 * field holds the curve's file column (> 0) when present and -1 when absent.
 */
public class lasFileDataStruct
{
    // The curve ids this struct keeps
    public static final int[] IDS = {0, 1, 4, 5, 7, 8, 9, 10, 11, 12, 13, 37, 38, 39, 74, 75, 76, 77, 78, 79};

    // Where the file came from: "FILE" or "URL"
    public String sReadMethod = "FILE";
    public String sDirectory = "";
    public String sFilename = "";
    public String sVersion = "";
    public int iSource = -1;                 // set by eventPlotLoad (3 KGS, 4 LAS file)

    public double dNull = -999.25;
    public double depthStart = 0.0;
    public double depthEnd = 0.0;
    public double depthStep = 0.0;

    // Curve definitions of the file's log data sets
    public int iLogs = 0;
    public las3Struct[] stLAS3 = null;

    // Shale list attached by eventStartFrame.getLAS
    public veltemexShaleListStruct stList = null;

    // Plot limits read by lasPlotLimitsUtility
    public double dSPMin = -100.0, dSPMax = 100.0;
    public double dRhoMin = 2.0, dRhoMax = 3.0;
    public double dGRNMinP = 0.0, dGRNMaxP = 1000.0;
    public double dNEUTMinP = 0.0, dNEUTMaxP = 1000.0;
    public double dLIN_1Min = 0.0, dLIN_1Max = 100.0;
    public double dLIN_2Min = 0.0, dLIN_2Max = 100.0;
    public double dLIN_3Min = 0.0, dLIN_3Max = 100.0;
    public double dLIN_4Min = 0.0, dLIN_4Max = 100.0;
    public double dLOG_1Min = 0.1, dLOG_1Max = 1000.0;
    public double dLOG_2Min = 0.1, dLOG_2Max = 1000.0;
    public double dLOG_3Min = 0.1, dLOG_3Max = 1000.0;
    public double dLOG_4Min = 0.1, dLOG_4Max = 1000.0;
    public double dRXRTMin = 0.0, dRXRTMax = 10.0;
    public double dTEMPDIFFMin = -1.0, dTEMPDIFFMax = 1.0;
    public double dTEMPMin = 50.0, dTEMPMax = 250.0;
    public double dPHIMin = -0.1, dPHIMax = 0.3;

    // Curve positions (file column, -1 absent)
    public int iGR = -1;
    public int iCGR = -1;
    public int iPE = -1;
    public int iRHOB = -1;
    public int iDPHI = -1;
    public int iNPHI = -1;
    public int iSPHI = -1;
    public int iDT = -1;
    public int iDTS = -1;
    public int iDTSF = -1;
    public int iDTSS = -1;
    public int iTh = -1;
    public int iU = -1;
    public int iK = -1;
    public int iRhomaa = -1;
    public int iUmaa = -1;
    public int iDTmaa = -1;
    public int iPHIDIFF = -1;
    public int iThU = -1;
    public int iThK = -1;

    // Rows on the depth grid; getRow and setRow do nothing while it is 0
    public int iRows = 0;
    public double[] depths = null;

    public double[] dGR = null;
    public double[] dCGR = null;
    public double[] dPE = null;
    public double[] dRHOB = null;
    public double[] dDPHI = null;
    public double[] dNPHI = null;
    public double[] dSPHI = null;
    public double[] dDT = null;
    public double[] dDTS = null;
    public double[] dDTSF = null;
    public double[] dDTSS = null;
    public double[] dTh = null;
    public double[] dU = null;
    public double[] dK = null;
    public double[] dRhomaa = null;
    public double[] dUmaa = null;
    public double[] dDTmaa = null;
    public double[] dPHIDIFF = null;
    public double[] dThU = null;
    public double[] dThK = null;

    // Destructor
    public void delete()
    {
        sReadMethod = "FILE";
        sDirectory = "";
        sFilename = "";
        sVersion = "";
        stLAS3 = null;
        iLogs = 0;
        if (stList != null) stList.delete();
        stList = null;

        for (int i = 0; i < IDS.length; i++)
            setData(IDS[i], -1);

        iRows = 0;
        depths = null;
        dGR = null;
        dCGR = null;
        dPE = null;
        dRHOB = null;
        dDPHI = null;
        dNPHI = null;
        dSPHI = null;
        dDT = null;
        dDTS = null;
        dDTSF = null;
        dDTSS = null;
        dTh = null;
        dU = null;
        dK = null;
        dRhomaa = null;
        dUmaa = null;
        dDTmaa = null;
        dPHIDIFF = null;
        dThU = null;
        dThK = null;
    }

    // checks if a curve is present
    public boolean checkData(int id)
    {
        int iData = -1;
        switch (id)
        {
            case 0:  iData = iGR; break;
            case 1:  iData = iCGR; break;
            case 4:  iData = iPE; break;
            case 5:  iData = iRHOB; break;
            case 7:  iData = iDPHI; break;
            case 8:  iData = iNPHI; break;
            case 9:  iData = iSPHI; break;
            case 10: iData = iDT; break;
            case 11: iData = iDTS; break;
            case 12: iData = iDTSF; break;
            case 13: iData = iDTSS; break;
            case 37: iData = iTh; break;
            case 38: iData = iU; break;
            case 39: iData = iK; break;
            case 74: iData = iRhomaa; break;
            case 75: iData = iUmaa; break;
            case 76: iData = iDTmaa; break;
            case 77: iData = iPHIDIFF; break;
            case 78: iData = iThU; break;
            case 79: iData = iThK; break;
        }
        return (iData > -1);
    }

    // sets the position (file column) of a curve; unknown ids are ignored
    public void setData(int id, int iValue)
    {
        switch (id)
        {
            case 0:  iGR = iValue; break;
            case 1:  iCGR = iValue; break;
            case 4:  iPE = iValue; break;
            case 5:  iRHOB = iValue; break;
            case 7:  iDPHI = iValue; break;
            case 8:  iNPHI = iValue; break;
            case 9:  iSPHI = iValue; break;
            case 10: iDT = iValue; break;
            case 11: iDTS = iValue; break;
            case 12: iDTSF = iValue; break;
            case 13: iDTSS = iValue; break;
            case 37: iTh = iValue; break;
            case 38: iU = iValue; break;
            case 39: iK = iValue; break;
            case 74: iRhomaa = iValue; break;
            case 75: iUmaa = iValue; break;
            case 76: iDTmaa = iValue; break;
            case 77: iPHIDIFF = iValue; break;
            case 78: iThU = iValue; break;
            case 79: iThK = iValue; break;
        }
    }

    // the column array of a curve (the field itself, not a copy); null for unknown ids
    public double[] getData(int id)
    {
        switch (id)
        {
            case 0:  return dGR;
            case 1:  return dCGR;
            case 4:  return dPE;
            case 5:  return dRHOB;
            case 7:  return dDPHI;
            case 8:  return dNPHI;
            case 9:  return dSPHI;
            case 10: return dDT;
            case 11: return dDTS;
            case 12: return dDTSF;
            case 13: return dDTSS;
            case 37: return dTh;
            case 38: return dU;
            case 39: return dK;
            case 74: return dRhomaa;
            case 75: return dUmaa;
            case 76: return dDTmaa;
            case 77: return dPHIDIFF;
            case 78: return dThU;
            case 79: return dThK;
        }
        return null;
    }

    // sets the column array of a curve; unknown ids are ignored
    public void setData(int id, double[] data)
    {
        switch (id)
        {
            case 0:  dGR = data; break;
            case 1:  dCGR = data; break;
            case 4:  dPE = data; break;
            case 5:  dRHOB = data; break;
            case 7:  dDPHI = data; break;
            case 8:  dNPHI = data; break;
            case 9:  dSPHI = data; break;
            case 10: dDT = data; break;
            case 11: dDTS = data; break;
            case 12: dDTSF = data; break;
            case 13: dDTSS = data; break;
            case 37: dTh = data; break;
            case 38: dU = data; break;
            case 39: dK = data; break;
            case 74: dRhomaa = data; break;
            case 75: dUmaa = data; break;
            case 76: dDTmaa = data; break;
            case 77: dPHIDIFF = data; break;
            case 78: dThU = data; break;
            case 79: dThK = data; break;
        }
    }

    // value of a curve at a row; dNull with no rows, an unknown id or an unallocated column
    public double getRow(int id, int iRow)
    {
        double[] data = getData(id);
        if (iRows > 0 && data != null) return data[iRow];
        return dNull;
    }

    // sets the value of a curve at a row; ignored with no rows or an unallocated column
    public void setRow(int id, int iRow, double dValue)
    {
        double[] data = getData(id);
        if (iRows > 0 && data != null) data[iRow] = dValue;
    }
}
