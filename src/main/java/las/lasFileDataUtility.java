package las;

import las3.las3Struct;
import las3.las3Utility;

import veltemex.veltemexShaleUtility;

/**
 * Copies LAS data structs and computes the apparent matrix curves from the log curves.
 */
public class lasFileDataUtility
{
  /** a deep copy (null in, null out) */
  public static lasFileDataStruct copy(lasFileDataStruct st)
  {
    lasFileDataStruct stNew = null;

    if (st != null)
    {
      stNew = copyHeader(st, new lasFileDataStruct());
      stNew.iRows = st.iRows;
      if (st.depths != null) stNew.depths = st.depths.clone();
      for (int i = 0; i < lasFileDataStruct.IDS.length; i++)
      {
        int id = lasFileDataStruct.IDS[i];
        double[] data = st.getData(id);
        if (data != null) stNew.setData(id, data.clone());
      }
      stNew.iGR = st.iGR;
      stNew.iCGR = st.iCGR;
      stNew.iPE = st.iPE;
      stNew.iRHOB = st.iRHOB;
      stNew.iDPHI = st.iDPHI;
      stNew.iNPHI = st.iNPHI;
      stNew.iSPHI = st.iSPHI;
      stNew.iDT = st.iDT;
      stNew.iDTS = st.iDTS;
      stNew.iDTSF = st.iDTSF;
      stNew.iDTSS = st.iDTSS;
      stNew.iTh = st.iTh;
      stNew.iU = st.iU;
      stNew.iK = st.iK;
      stNew.iRhomaa = st.iRhomaa;
      stNew.iUmaa = st.iUmaa;
      stNew.iDTmaa = st.iDTmaa;
      stNew.iPHIDIFF = st.iPHIDIFF;
      stNew.iThU = st.iThU;
      stNew.iThK = st.iThK;
    }

    return stNew;
  }

  /**
   * Copies everything but the curve data (rows, depths, columns and positions) from stFrom into
   * stTo (a new struct when stTo is null) and returns stTo.
   */
  public static lasFileDataStruct copyHeader(lasFileDataStruct stFrom, lasFileDataStruct stTo)
  {
    if (stFrom == null) return stTo;
    if (stTo == null) stTo = new lasFileDataStruct();

    stTo.sReadMethod = new String(stFrom.sReadMethod);
    stTo.sDirectory = new String(stFrom.sDirectory);
    stTo.sFilename = new String(stFrom.sFilename);
    stTo.sVersion = new String(stFrom.sVersion);
    stTo.iSource = stFrom.iSource;

    stTo.dNull = stFrom.dNull;
    stTo.depthStart = stFrom.depthStart;
    stTo.depthEnd = stFrom.depthEnd;
    stTo.depthStep = stFrom.depthStep;

    stTo.iLogs = 0;
    stTo.stLAS3 = null;
    if (stFrom.stLAS3 != null)
    {
      stTo.iLogs = stFrom.iLogs;
      stTo.stLAS3 = new las3Struct[stFrom.stLAS3.length];
      for (int i = 0; i < stFrom.stLAS3.length; i++)
        stTo.stLAS3[i] = las3Utility.copy(stFrom.stLAS3[i]);
    }
    stTo.stList = veltemexShaleUtility.copyList(stFrom.stList);

    stTo.dSPMin = stFrom.dSPMin;             stTo.dSPMax = stFrom.dSPMax;
    stTo.dRhoMin = stFrom.dRhoMin;           stTo.dRhoMax = stFrom.dRhoMax;
    stTo.dGRNMinP = stFrom.dGRNMinP;         stTo.dGRNMaxP = stFrom.dGRNMaxP;
    stTo.dNEUTMinP = stFrom.dNEUTMinP;       stTo.dNEUTMaxP = stFrom.dNEUTMaxP;
    stTo.dLIN_1Min = stFrom.dLIN_1Min;       stTo.dLIN_1Max = stFrom.dLIN_1Max;
    stTo.dLIN_2Min = stFrom.dLIN_2Min;       stTo.dLIN_2Max = stFrom.dLIN_2Max;
    stTo.dLIN_3Min = stFrom.dLIN_3Min;       stTo.dLIN_3Max = stFrom.dLIN_3Max;
    stTo.dLIN_4Min = stFrom.dLIN_4Min;       stTo.dLIN_4Max = stFrom.dLIN_4Max;
    stTo.dLOG_1Min = stFrom.dLOG_1Min;       stTo.dLOG_1Max = stFrom.dLOG_1Max;
    stTo.dLOG_2Min = stFrom.dLOG_2Min;       stTo.dLOG_2Max = stFrom.dLOG_2Max;
    stTo.dLOG_3Min = stFrom.dLOG_3Min;       stTo.dLOG_3Max = stFrom.dLOG_3Max;
    stTo.dLOG_4Min = stFrom.dLOG_4Min;       stTo.dLOG_4Max = stFrom.dLOG_4Max;
    stTo.dRXRTMin = stFrom.dRXRTMin;         stTo.dRXRTMax = stFrom.dRXRTMax;
    stTo.dTEMPDIFFMin = stFrom.dTEMPDIFFMin; stTo.dTEMPDIFFMax = stFrom.dTEMPDIFFMax;
    stTo.dTEMPMin = stFrom.dTEMPMin;         stTo.dTEMPMax = stFrom.dTEMPMax;
    stTo.dPHIMin = stFrom.dPHIMin;           stTo.dPHIMax = stFrom.dPHIMax;

    return stTo;
  }

  /**
   * Computes, row by row, the curves 74 RHOMAA, 75 UMAA, 76 DTMAA, 77 PHIDIFF, 78 TH/U and
   * 79 TH/K from the log curves, with the rules of eventFileDataUtility.computeMath:
   * PHIA = (NPHI + DPHI) / 2, DPHI = (2.71 - RHOB) / (2.71 - 1.0) when only RHOB is given;
   * RHOMAA = (RHOB - PHIA) / (1 - PHIA); UMAA = (PE x RHOB - 0.398 PHIA) / (1 - PHIA);
   * DTMAA = (DT - 189 PHIA) / (1 - PHIA); PHIDIFF = NPHI - DPHI; TH/U; TH/K. A result whose inputs are missing (dNull) stays dNull; a column is
   * marked present when any row got a value. Returns the struct (null in, null out).
   */
  public static lasFileDataStruct computeMath(lasFileDataStruct st)
  {
    if (st == null || st.iRows == 0) return st;

    double dNull = st.dNull;
    double[][] dOut = new double[6][st.iRows];

    for (int i = 0; i < st.iRows; i++)
    {
      double dNPHI = value(st, 8, i);
      double dDPHI = value(st, 7, i);
      double dRHOB = value(st, 5, i);
      double dPE = value(st, 4, i);
      double dDT = value(st, 10, i);
      double dTh = value(st, 37, i);
      double dU = value(st, 38, i);
      double dK = value(st, 39, i);
      double dPHIA = dNull;

      if (dDPHI == dNull && dRHOB != dNull) dDPHI = (2.71 - dRHOB) / (2.71 - 1.0);
      if (dNPHI != dNull && dDPHI != dNull) dPHIA = (dNPHI + dDPHI) / 2.0;

      for (int j = 0; j < 6; j++) dOut[j][i] = dNull;

      if (dPHIA != dNull && dPHIA != 1.0)
      {
        if (dRHOB != dNull) dOut[0][i] = (dRHOB - dPHIA) / (1.0 - dPHIA);
        if (dRHOB != dNull && dPE != dNull)
          dOut[1][i] = (dPE * dRHOB - 0.398 * dPHIA) / (1.0 - dPHIA);
        if (dDT != dNull) dOut[2][i] = (dDT - 189.0 * dPHIA) / (1.0 - dPHIA);
      }
      if (dNPHI != dNull && dDPHI != dNull) dOut[3][i] = dNPHI - dDPHI;
      if (dTh != dNull && dU != dNull && dU != 0.0) dOut[4][i] = dTh / dU;
      if (dTh != dNull && dK != dNull && dK != 0.0) dOut[5][i] = dTh / dK;
    }

    for (int j = 0; j < 6; j++)
    {
      int id = 74 + j;
      st.setData(id, dOut[j]);
      st.setData(id, -1);
      for (int i = 0; i < st.iRows; i++)
      {
        if (dOut[j][i] != dNull)
        {
          st.setData(id, 1);
          break;
        }
      }
    }

    return st;
  }

  // the curve value at a row, dNull when the curve is absent
  private static double value(lasFileDataStruct st, int id, int iRow)
  {
    if (!st.checkData(id)) return st.dNull;
    return st.getRow(id, iRow);
  }
}
