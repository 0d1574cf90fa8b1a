package event;

import horizon.strat.stratListStruct;

import lith.lithology.lithologySymbolsListStruct;

/**
 * Static methods on zonation data: allocate, transfer, and derive the seismic velocities, times,
 * impedances, apparent matrix values and lithology of each zone, in the units of
 * eventStandardTools.CURVES.
 */
public class eventFileDataUtility
{
  /** initData - a new structure with every column holding iRows no-values */
  public static eventFileDataStruct initData(int iRows)
  {
    eventFileDataStruct st = new eventFileDataStruct();

    st.iRows    = iRows;
    st.sName    = new String[iRows];
    for (int i = 0; i < iRows; i++) st.sName[i] = new String("");
    st.depths   = column(iRows, st.dNull);
    st.dTime    = column(iRows, st.dNull);
    st.dTop     = column(iRows, st.dNull);
    st.dBase    = column(iRows, st.dNull);
    st.dDTSP    = column(iRows, st.dNull);
    st.dDTSPf   = column(iRows, st.dNull);
    st.dDTSPs   = column(iRows, st.dNull);
    st.dGR      = column(iRows, st.dNull);
    st.dCGR     = column(iRows, st.dNull);
    st.dNPHI    = column(iRows, st.dNull);
    st.dPE      = column(iRows, st.dNull);
    st.dRHOB    = column(iRows, st.dNull);
    st.dDPHI    = column(iRows, st.dNull);
    st.dDTC     = column(iRows, st.dNull);
    st.dDTS     = column(iRows, st.dNull);
    st.dDTSF    = column(iRows, st.dNull);
    st.dDTSS    = column(iRows, st.dNull);
    st.dSPHI    = column(iRows, st.dNull);
    st.dTh      = column(iRows, st.dNull);
    st.dU       = column(iRows, st.dNull);
    st.dK       = column(iRows, st.dNull);
    st.dUmaa    = column(iRows, st.dNull);
    st.dRhomaa  = column(iRows, st.dNull);
    st.dDTmaa   = column(iRows, st.dNull);
    st.dNeutron = column(iRows, st.dNull);
    st.delta    = column(iRows, st.dNull);
    st.dThU     = column(iRows, st.dNull);
    st.dThK     = column(iRows, st.dNull);
    st.dLITH    = column(iRows, st.dNull);
    st.dVc      = column(iRows, st.dNull);
    st.dVs      = column(iRows, st.dNull);
    st.dVsf     = column(iRows, st.dNull);
    st.dVss     = column(iRows, st.dNull);
    st.dTc      = column(iRows, st.dNull);
    st.dTs      = column(iRows, st.dNull);
    st.dTsf     = column(iRows, st.dNull);
    st.dTss     = column(iRows, st.dNull);
    st.dAIc     = column(iRows, st.dNull);
    st.dAIs     = column(iRows, st.dNull);
    st.dAIsf    = column(iRows, st.dNull);
    st.dAIss    = column(iRows, st.dNull);
    st.dVAc     = column(iRows, st.dNull);
    st.dVAs     = column(iRows, st.dNull);

    return (st);
  }

  /** transfer - returns a copy of the structure and deletes the original */
  public static eventFileDataStruct transfer(eventFileDataStruct st)
  {
    eventFileDataStruct stNew = null;

    if (st != null)
    {
      stNew = initData(st.iRows);
      stNew.dNull  = st.dNull;
      stNew.dStart = st.dStart;
      stNew.dEnd   = st.dEnd;
      stNew.dElev  = st.dElev;

      stNew.iTOP  = st.iTOP;  stNew.iBASE   = st.iBASE;   stNew.iDTSP   = st.iDTSP;
      stNew.iDTSPf = st.iDTSPf; stNew.iDTSPs = st.iDTSPs; stNew.iGR     = st.iGR;
      stNew.iCGR  = st.iCGR;  stNew.iNPHI   = st.iNPHI;   stNew.iPE     = st.iPE;
      stNew.iRHOB = st.iRHOB; stNew.iDPHI   = st.iDPHI;   stNew.iDTC    = st.iDTC;
      stNew.iDTS  = st.iDTS;  stNew.iDTSF   = st.iDTSF;   stNew.iDTSS   = st.iDTSS;
      stNew.iSPHI = st.iSPHI; stNew.iTh     = st.iTh;     stNew.iU      = st.iU;
      stNew.iK    = st.iK;    stNew.iUmaa   = st.iUmaa;   stNew.iRhomaa = st.iRhomaa;
      stNew.iDTmaa = st.iDTmaa; stNew.iNeutron = st.iNeutron; stNew.iDelta = st.iDelta;
      stNew.iThU  = st.iThU;  stNew.iThK    = st.iThK;    stNew.iLITH   = st.iLITH;
      stNew.iVc   = st.iVc;   stNew.iVs     = st.iVs;     stNew.iVsf    = st.iVsf;
      stNew.iVss  = st.iVss;  stNew.iTc     = st.iTc;     stNew.iTs     = st.iTs;
      stNew.iTsf  = st.iTsf;  stNew.iTss    = st.iTss;    stNew.iAIc    = st.iAIc;
      stNew.iAIs  = st.iAIs;  stNew.iAIsf   = st.iAIsf;   stNew.iAIss   = st.iAIss;
      stNew.iVAc  = st.iVAc;  stNew.iVAs    = st.iVAs;

      // every coded column (code 2 has none), then the uncoded ones
      for (int i = 0; i < eventStandardTools.TOTAL; i++)
        if (i != eventStandardTools._NAME) copy(st.getData(i), stNew.getData(i));
      copy(st.depths,   stNew.depths);
      copy(st.dTime,    stNew.dTime);
      copy(st.dNeutron, stNew.dNeutron);
      for (int i = 0; i < st.iRows; i++)
        if ((st.sName != null) && (st.sName[i] != null)) stNew.sName[i] = new String(st.sName[i]);

      stNew.iTotal = st.iTotal;
      if (st.iComp != null)
      {
        stNew.iComp = new int[st.iComp.length][];
        for (int i = 0; i < st.iComp.length; i++)
          if (st.iComp[i] != null) stNew.iComp[i] = st.iComp[i].clone();
      }

      st.delete();
    }

    return (stNew);
  }

  /**
   * computeSeismicMath - velocities, interval times, impedances, S-P time differences and average
   * velocities of each zone; also the study's first top, last base and the zones' mid-depths.
   */
  public static eventFileDataStruct computeSeismicMath(eventFileDataStruct st)
  {
    if ((st == null) || (st.iRows < 1)) return (st);

    double dNull = st.dNull;
    double dHP   = 0.0;                       // summed thickness with Tc, ft
    double dTP   = 0.0;                       // summed compressional time, msec
    double dHS   = 0.0;                       // summed thickness with Ts, ft
    double dTS   = 0.0;                       // summed shear time, msec
    boolean bP   = true;                      // every zone so far has Tc
    boolean bS   = true;                      // every zone so far has Ts

    st.dStart = st.dTop[0];
    st.dEnd   = st.dBase[st.iRows - 1];
    if (st.depths == null) st.depths = column(st.iRows, dNull);

    // column codes: slowness, velocity, time and impedance of each wave type
    int iDT[] = { eventStandardTools._DTC, eventStandardTools._DTS,
                  eventStandardTools._DTSF, eventStandardTools._DTSS };

    for (int i = 0; i < st.iRows; i++)
    {
      double dTop  = st.dTop[i];
      double dBase = st.dBase[i];
      double dThick = dNull;

      if ((dTop != dNull) && (dBase != dNull))
      {
        dThick = dBase - dTop;
        st.depths[i] = (dTop + dBase) / 2.0;
      }
      else st.depths[i] = dNull;

      for (int k = 0; k < 4; k++)
      {
        if (!st.checkData(iDT[k])) continue;
        double dDT   = st.getRow(iDT[k], i);
        double dRHOB = value(st, eventStandardTools._RHOB, i);
        double dV    = dNull;
        double dT    = dNull;
        double dAI   = dNull;

        if ((dDT != dNull) && (dDT != 0.0))
        {
          dV = 1000000.0 / dDT;
          if (dThick != dNull) dT  = dThick * dDT / 1000.0;
          if (dRHOB  != dNull) dAI = dRHOB * dV;
        }

        st.setData(eventStandardTools._Vc  + k, 1);
        st.setData(eventStandardTools._Tc  + k, 1);
        st.setRow(eventStandardTools._Vc + k, i, dV);
        st.setRow(eventStandardTools._Tc + k, i, dT);
        if (st.checkData(eventStandardTools._RHOB))
        {
          st.setData(eventStandardTools._AIc + k, 1);
          st.setRow(eventStandardTools._AIc + k, i, dAI);
        }
      }

      // S-P time differences against the compressional time
      if (st.checkData(eventStandardTools._DTC))
      {
        for (int k = 1; k < 4; k++)
        {
          if (!st.checkData(iDT[k])) continue;
          double dTc = st.dTc[i];
          double dTx = st.getRow(eventStandardTools._Tc + k, i);
          st.setData(eventStandardTools._TSP + k - 1, 1);
          st.setRow(eventStandardTools._TSP + k - 1, i,
                    ((dTc != dNull) && (dTx != dNull)) ? dTx - dTc : dNull);
        }

        // average compressional velocity from the first zone down
        bP = bP && (st.dTc[i] != dNull) && (dThick != dNull);
        if (bP) { dHP += dThick; dTP += st.dTc[i]; }
        st.iVAc = 1;
        st.dVAc[i] = (bP && (dTP > 0.0)) ? 1000.0 * dHP / dTP : dNull;
      }

      // average shear velocity from the first zone down
      if (st.checkData(eventStandardTools._DTS))
      {
        bS = bS && (st.dTs[i] != dNull) && (dThick != dNull);
        if (bS) { dHS += dThick; dTS += st.dTs[i]; }
        st.iVAs = 1;
        st.dVAs[i] = (bS && (dTS > 0.0)) ? 1000.0 * dHS / dTS : dNull;
      }
    }

    return (st);
  }

  /**
   * backFill - a zone with no value in a present slowness, density or porosity curve takes the
   * value of the nearest zone above that has one; the first zones take the nearest below.
   */
  public static eventFileDataStruct backFill(eventFileDataStruct st)
  {
    if ((st == null) || (st.iRows < 1)) return (st);

    int iCurve[] = { eventStandardTools._DTC, eventStandardTools._DTS,
                     eventStandardTools._DTSF, eventStandardTools._DTSS,
                     eventStandardTools._RHOB, eventStandardTools._NPHI,
                     eventStandardTools._DPHI, eventStandardTools._SPHI };

    for (int k = 0; k < iCurve.length; k++)
    {
      if (!st.checkData(iCurve[k])) continue;

      double dCol[] = st.getData(iCurve[k]);
      double dLast  = st.dNull;
      int    iFirst = -1;                   // first zone with a value

      for (int i = 0; i < st.iRows; i++)
      {
        if (dCol[i] != st.dNull)
        {
          dLast = dCol[i];
          if (iFirst < 0) iFirst = i;
        }
        else if (dLast != st.dNull) dCol[i] = dLast;
      }

      for (int i = 0; i < iFirst; i++) dCol[i] = dCol[iFirst];
    }

    return (st);
  }

  /**
   * computeMath - apparent porosity and matrix values (RHOMAA, UMAA, DTMAA), the neutron-density
   * difference and the thorium ratios of each zone.
   */
  public static eventFileDataStruct computeMath(eventFileDataStruct st, int iValue)
  {
    if ((st == null) || (st.iRows < 1)) return (st);

    double dNull = st.dNull;
    boolean bNPHI = st.checkData(eventStandardTools._NPHI);
    boolean bRHOB = st.checkData(eventStandardTools._RHOB);
    boolean bDPHI = st.checkData(eventStandardTools._DPHI) || bRHOB;
    boolean bPHIA = bNPHI && bDPHI;
    boolean bPE   = st.checkData(eventStandardTools._PE);
    boolean bDTC  = st.checkData(eventStandardTools._DTC);
    boolean bTh   = st.checkData(eventStandardTools._TH);

    if (bPHIA && bRHOB)         st.iRhomaa = 1;
    if (bPHIA && bRHOB && bPE)  st.iUmaa   = 1;
    if (bPHIA && bDTC)          st.iDTmaa  = 1;
    if (bNPHI && bDPHI)         st.iDelta  = 1;
    if (bTh && st.checkData(eventStandardTools._U)) st.iThU = 1;
    if (bTh && st.checkData(eventStandardTools._K)) st.iThK = 1;

    for (int i = 0; i < st.iRows; i++)
    {
      double dNPHI = value(st, eventStandardTools._NPHI, i);
      double dRHOB = value(st, eventStandardTools._RHOB, i);
      double dDPHI = value(st, eventStandardTools._DPHI, i);
      double dPE   = value(st, eventStandardTools._PE, i);
      double dDTC  = value(st, eventStandardTools._DTC, i);
      double dTh   = value(st, eventStandardTools._TH, i);
      double dU    = value(st, eventStandardTools._U, i);
      double dK    = value(st, eventStandardTools._K, i);
      double dPHIA = dNull;

      // density porosity from the bulk density when no DPHI is given
      if ((dDPHI == dNull) && (dRHOB != dNull)) dDPHI = (2.71 - dRHOB) / (2.71 - 1.0);
      if ((dNPHI != dNull) && (dDPHI != dNull)) dPHIA = (dNPHI + dDPHI) / 2.0;
      boolean bA = (dPHIA != dNull) && (dPHIA != 1.0);

      if (st.iRhomaa > 0)
        st.dRhomaa[i] = (bA && (dRHOB != dNull)) ? (dRHOB - dPHIA) / (1.0 - dPHIA) : dNull;
      if (st.iUmaa > 0)
        st.dUmaa[i] = (bA && (dRHOB != dNull) && (dPE != dNull))
                        ? (dPE * dRHOB - 0.398 * dPHIA) / (1.0 - dPHIA) : dNull;
      if (st.iDTmaa > 0)
        st.dDTmaa[i] = (bA && (dDTC != dNull)) ? (dDTC - 189.0 * dPHIA) / (1.0 - dPHIA) : dNull;
      if (st.iDelta > 0)
        st.delta[i] = ((dNPHI != dNull) && (dDPHI != dNull)) ? dNPHI - dDPHI : dNull;
      if (st.iThU > 0)
        st.dThU[i] = ((dTh != dNull) && (dU != dNull) && (dU != 0.0)) ? dTh / dU : dNull;
      if (st.iThK > 0)
        st.dThK[i] = ((dTh != dNull) && (dK != dNull) && (dK != 0.0)) ? dTh / dK : dNull;
    }

    return (st);
  }

  /**
   * computeLithology - each zone takes the id of the lithology symbol whose matrix RHOMAA and
   * UMAA lie nearest its own; -1 when either value is missing.
   */
  public static eventFileDataStruct computeLithology(eventFileDataStruct st,
                                                     lithologySymbolsListStruct stSymbols,
                                                     int iValue)
  {
    if ((st == null) || (st.iRows < 1)) return (st);

    st.iLITH = 1;
    for (int i = 0; i < st.iRows; i++)
    {
      double dRhomaa = value(st, eventStandardTools._RHOMAA, i);
      double dUmaa   = value(st, eventStandardTools._UMAA, i);
      double dMin    = -1.0;

      st.dLITH[i] = -1;
      if ((dRhomaa == st.dNull) || (dUmaa == st.dNull) || (stSymbols == null)) continue;

      for (int j = 0; j < stSymbols.iCount; j++)
      {
        lith.lithology.lithologySymbolsStruct s = stSymbols.stItem[j];
        if ((s == null) || (s.dRhomaa == -999.25) || (s.dUmaa == -999.25)) continue;

        double dR = dRhomaa - s.dRhomaa;
        double dU = dUmaa - s.dUmaa;
        double dD = dR * dR + dU * dU;
        if ((dMin < 0.0) || (dD < dMin))
        {
          dMin = dD;
          st.dLITH[i] = s.id;
        }
      }
    }

    return (st);
  }

  /** mapTops - each unnamed zone takes the name of the top whose depth range holds its top */
  public static eventFileDataStruct mapTops(eventFileDataStruct st, stratListStruct stStrat)
  {
    if ((st == null) || (stStrat == null)) return (st);

    for (int i = 0; i < st.iRows; i++)
    {
      if ((st.sName[i] != null) && (st.sName[i].trim().length() > 0)) continue;

      // the last matching top wins, so a zone on a shared boundary takes the lower unit
      for (int j = 0; j < stStrat.iCount; j++)
      {
        if (stStrat.stItem[j] == null) continue;
        if ((st.dTop[i] >= stStrat.stItem[j].depthStart) &&
            (st.dTop[i] <= stStrat.stItem[j].depthEnd))
          st.sName[i] = new String(stStrat.stItem[j].sName);
      }
    }

    return (st);
  }

  // a column of n no-values
  private static double[] column(int n, double dNull)
  {
    double d[] = new double[n];
    java.util.Arrays.fill(d, dNull);
    return (d);
  }

  // copy as much of one column as fits into another
  private static void copy(double[] dFrom, double[] dTo)
  {
    if ((dFrom != null) && (dTo != null))
      System.arraycopy(dFrom, 0, dTo, 0, Math.min(dFrom.length, dTo.length));
  }

  // the value of a row of a column, dNull when the column is absent
  private static double value(eventFileDataStruct st, int iCode, int iRow)
  {
    if (!st.checkData(iCode)) return (st.dNull);
    return (st.getRow(iCode, iRow));
  }
}
