/*
 * Holds one table of well-log readings as parallel double arrays, one per variable, each paired
 * with an int field that records the file column the variable came from, with -1 meaning the
 * variable is absent. Callers reach a variable through an integer code (0, 1 and 3 to 40) that
 * checkData, setData, getData, getRow and setRow all map the same way, so the five switches must
 * stay in step whenever a variable is added or renumbered. iRows gates the array accessors: while
 * it is 0, getData returns null, getRow returns dNull and setRow drops the write. No method here
 * allocates the arrays, so the caller must create them with at least iRows cells before setting
 * iRows and writing rows. delete puts most fields back to their declared defaults so the object
 * can be reused for another file.
 */
package event;

public class eventFileDataStruct {
    // Constant null value
    public double dNull = -999.95;

    // Start and End of study
    public double dStart = 0.0;
    public double dEnd = 0.0;
    public double dElev = 0.0;

    // Columns order
    public int iTOP = -1;
    public int iBASE = -1;
    public int iDTSP = -1;
    public int iDTSPf = -1;
    public int iDTSPs = -1;
    public int iGR = -1;
    public int iCGR = -1;
    public int iNPHI = -1;
    public int iPE = -1;
    public int iRHOB = -1;
    public int iDPHI = -1;
    public int iDTC = -1;
    public int iDTS = -1;
    public int iDTSF = -1;
    public int iDTSS = -1;
    public int iSPHI = -1;
    public int iTh = -1;
    public int iU = -1;
    public int iK = -1;
    public int iUmaa = -1;
    public int iRhomaa = -1;
    public int iDTmaa = -1;
    /**
     * iNeutron has no code in checkData or setData, so it can only be read or assigned directly as
     * a field; delete still resets it to -1.
     */
    public int iNeutron = -1;
    public int iDelta = -1;
    public int iThU = -1;
    public int iThK = -1;
    public int iLITH = -1;
    public int iVc = -1;
    public int iVs = -1;
    public int iVsf = -1;
    public int iVss = -1;
    public int iTc = -1;
    public int iTs = -1;
    public int iTsf = -1;
    public int iTss = -1;
    public int iAIc = -1;
    public int iAIs = -1;
    public int iAIsf = -1;
    public int iAIss = -1;
    public int iVAc = -1;
    public int iVAs = -1;

    /**
     * Every array accessor tests this before touching an array, so it should be set to the row
     * count only after the arrays it guards exist. With 0, reads give null or dNull and writes are
     * dropped, whatever the arrays actually hold.
     */
    public int iRows = 0;                                                       // Rows contained on the file

    // Columns containing and variables
    public String[] sName = null;
    public double[] depths = null;                                              // Mid-depths of the segment

    public double dTime[] = null;
    /**
     * Codes 0 and 1 reach dTop and dBase, so getRow(0, i) and getRow(1, i) give the top and base
     * depth of row i.
     */
    public double dTop[] = null;                                                // Column containing top depths
    public double dBase[] = null;                                               // Column containing base depths

    /**
     * The three DTSP arrays are reached through codes 36, 37 and 38, at the end of the code list
     * rather than beside the other sonic columns at codes 10 to 13.
     */
    public double dDTSP[] = null;                                               // Column containing double for variable DTSP(Sonic) values
    public double dDTSPf[] = null;                                              // Column containing double for variable DTSP fast Shear(Sonic) values
    public double dDTSPs[] = null;                                              // Column containing double for variable DTSP slow Shear(Sonic) values

    public double dGR[] = null;                                                 // Column containing double for variable GR(Gamma Ray) values
    public double dCGR[] = null;                                                // Column containing double for variable CGR(Uncorrected Gamma Ray) values
    public double dNPHI[] = null;                                                // Column containing double for variable NPHI values
    public double dPE[] = null;                                                // Column containing double for variable PE values
    public double dRHOB[] = null;                                               // Column containing double for variable RHOB(Density) values
    public double dDPHI[] = null;                                               // Column containing double for variable POROSITY values
    public double dDTC[] = null;                                                // Column containing double for variable DTC(CompSonic) values
    public double dDTS[] = null;                                                // Column containing double for variable DTS(ShearSonic) values
    public double dDTSF[] = null;                                               // Column containing double for variable DTSF(fast ShearSonic) values
    public double dDTSS[] = null;                                               // Column containing double for variable DTSS(slow ShearSonic) values
    public double dSPHI[] = null;                                               // Column containing double for variable SPHI values
    public double dTh[] = null;                                                 // Column containing double for variable Th values
    public double dU[] = null;                                                  // Column containing double for variable U values
    public double dK[] = null;                                                  // Column containing double for variable K values
    public double dUmaa[] = null;                                               // Column containing double for variable Umaa values
    public double dRhomaa[] = null;                                             // Column containing double for variable Rhomaa values
    public double dDTmaa[] = null;                                              // Column containing double for variable DTmaa values
    /**
     * dNeutron, like iNeutron, has no code in any switch, so getData, getRow and setRow never
     * reach it.
     */
    public double dNeutron[] = null;                                            // Column containing double for variable dNeutron values
    /**
     * delta is the array paired with iDelta and is reached through code 20; it is the one array
     * whose name does not follow the d-plus-variable pattern.
     */
    public double delta[] = null;
    public double dThU[] = null;                                                // Column containing double for variable ThU values
    public double dThK[] = null;                                                // Column containing double for variable ThK values
    public double dLITH[] = null;                                               // Column containing double for variable LITH values
    public double dVc[] = null;                                               // Column containing double for variable Vc values
    public double dVs[] = null;                                               // Column containing double for variable Vs values
    public double dVsf[] = null;                                              // Column containing double for variable Vsf values
    public double dVss[] = null;                                              // Column containing double for variable Vss values
    public double dTc[] = null;                                               // Column containing double for variable Tc values
    public double dTs[] = null;                                               // Column containing double for variable Ts values
    public double dTsf[] = null;                                              // Column containing double for variable Tsf values
    public double dTss[] = null;                                              // Column containing double for variable Tss values
    public double dAIc[] = null;                                              // Column containing double for variable AIc values
    public double dAIs[] = null;                                              // Column containing double for variable AIs values
    public double dAIsf[] = null;                                             // Column containing double for variable AIsf values
    public double dAIss[] = null;                                             // Column containing double for variable AIss values
    public double dVAc[] = null;                                              // Column containing double for variable VAc values
    public double dVAs[] = null;                                              // Column containing double for variable VAs values

    /**
     * delete restores this to 10, the same value it starts with, rather than to 0.
     */
    public int iTotal = 10;                                                     // Number of constant columns
    public int iComp[][] = null;                                                // Continuous columns

    // Destructor
    public void delete() {
        // Resets each index to -1 and each array to null, matching their declarations, so
        // afterwards checkData reports false for every code and getData returns null. dNull,
        // dStart, dEnd and dElev are not part of this reset and keep whatever was stored in them.
        iTOP = -1;
        iBASE = -1;
        iDTSP = -1;
        iDTSPf = -1;
        iDTSPs = -1;
        iGR = -1;
        iCGR = -1;
        iNPHI = -1;
        iPE = -1;
        iRHOB = -1;
        iDPHI = -1;
        iDTC = -1;
        iDTS = -1;
        iDTSF = -1;
        iDTSS = -1;
        iSPHI = -1;
        iTh = -1;
        iU = -1;
        iK = -1;
        iUmaa = -1;
        iRhomaa = -1;
        iDTmaa = -1;
        iNeutron = -1;
        iDelta = -1;
        iThU = -1;
        iThK = -1;
        iLITH = -1;
        iVc = -1;
        iVs = -1;
        iVsf = -1;
        iVss = -1;
        iTc = -1;
        iTs = -1;
        iTsf = -1;
        iTss = -1;
        iAIc = -1;
        iAIs = -1;
        iAIsf = -1;
        iAIss = -1;
        iVAc = -1;
        iVAs = -1;

        // Setting iRows back to 0 is what makes getData, getRow and setRow stop touching the
        // arrays; the null assignments that follow then let the arrays be garbage-collected once
        // no caller still holds a reference obtained from getData.
        iRows = 0;

        sName = null;
        depths = null;

        dTime = null;
        dTop = null;
        dBase = null;
        dDTSP = null;
        dDTSPf = null;
        dDTSPs = null;
        dGR = null;
        dCGR = null;
        dPE = null;
        dNPHI = null;
        dRHOB = null;
        dDPHI = null;
        dDTC = null;
        dDTS = null;
        dDTSF = null;
        dDTSS = null;
        dSPHI = null;
        dTh = null;
        dU = null;
        dK = null;
        dUmaa =null;
        dRhomaa = null;
        dDTmaa = null;
        dNeutron = null;
        delta = null;
        dThU = null;
        dThK = null;
        dLITH = null;
        dVc = null;
        dVs = null;
        dVsf = null;
        dVss = null;
        dTc = null;
        dTs = null;
        dTsf = null;
        dTss = null;
        dAIc = null;
        dAIs = null;
        dAIsf = null;
        dAIss = null;
        dVAc = null;
        dVAs = null;

        // iTotal goes back to 10, not 0, the value given in its declaration.
        iTotal = 10;
        iComp = null;
    }

    // checks if data type available
    public boolean checkData(int iIndice) {
        // Starts false so that any code without a case, such as 2, 41 or a negative number,
        // reports the variable as missing instead of failing.
        boolean bAvailable = false;

        int iData = -1;
        // Code 2 has no case here or in the other four switches, so it always reads as missing; 0
        // and 1 are the top and base depth columns and 3 to 40 the remaining variables.
        switch (iIndice) {
            case 0:
                iData = this.iTOP;
                break;
            case 1:
                iData = this.iBASE;
                break;
            case 3:
                iData = this.iGR;
                break;
            case 4:
                iData = this.iCGR;
                break;
            case 5:
                iData = this.iPE;
                break;
            case 6:
                iData = this.iRHOB;
                break;
            case 7:
                iData = this.iDPHI;
                break;
            case 8:
                iData = this.iNPHI;
                break;
            case 9:
                iData = this.iSPHI;
                break;
            case 10:
                iData = this.iDTC;
                break;
            case 11:
                iData = this.iDTS;
                break;
            case 12:
                iData = this.iDTSF;
                break;
            case 13:
                iData = this.iDTSS;
                break;
            case 14:
                iData = this.iTh;
                break;
            case 15:
                iData = this.iU;
                break;
            case 16:
                iData = this.iK;
                break;
            // Code 17 maps to Rhomaa and 18 to Umaa, the reverse of the field declaration order,
            // and codes 5 and 8 likewise give PE and NPHI in the opposite order to their fields;
            // the other four switches use the same mapping.
            case 17:
                iData = this.iRhomaa;
                break;
            case 18:
                iData = this.iUmaa;
                break;
            case 19:
                iData = this.iDTmaa;
                break;
            case 20:
                iData = this.iDelta;
                break;
            case 21:
                iData = this.iThU;
                break;
            case 22:
                iData = this.iThK;
                break;
            case 23:
                iData = this.iLITH;
                break;
            case 24:
                iData = this.iVc;
                break;
            case 25:
                iData = this.iVs;
                break;
            case 26:
                iData = this.iVsf;
                break;
            case 27:
                iData = this.iVss;
                break;
            case 28:
                iData = this.iTc;
                break;
            case 29:
                iData = this.iTs;
                break;
            case 30:
                iData = this.iTsf;
                break;
            case 31:
                iData = this.iTss;
                break;
            case 32:
                iData = this.iAIc;
                break;
            case 33:
                iData = this.iAIs;
                break;
            case 34:
                iData = this.iAIsf;
                break;
            case 35:
                iData = this.iAIss;
                break;
            case 36:
                iData = this.iDTSP;
                break;
            case 37:
                iData = this.iDTSPf;
                break;
            case 38:
                iData = this.iDTSPs;
                break;
            case 39:
                iData = this.iVAc;
                break;
            case 40:
                iData = this.iVAs;
                break;
            default:
        }
        // The test is greater than -1, so a column stored at position 0 counts as available.
        // Example: after setData(3, 0), iGR is 0 and checkData(3) returns true; after setData(3,
        // -1) it returns false again.
        if (iData > -1)
            bAvailable = true;

        return bAvailable;
    }

    // Get column data
    public double[] getData(int iIndice) {

        // Stays null when iRows is 0, so for an empty table the caller gets null rather than an
        // empty array.
        double[] dColumn = null;

        if (this.iRows > 0) {
            // This new array is replaced by the field's own reference for every code that has a
            // case, so it is returned only for an unmatched code. Example: with iRows 5,
            // getData(2) yields an array of five zeros, not null.
            dColumn = new double[this.iRows];

            // The array returned is the stored field itself, not a copy, so a caller who writes
            // into it changes this object's data, exactly as setRow would. A field still null
            // gives null even when iRows is above 0. Example: getData(6) returns dRHOB as it
            // stands.
            switch (iIndice) {
                case 0:
                    dColumn = this.dTop;
                    break;
                case 1:
                    dColumn = this.dBase;
                    break;
                case 3:
                    dColumn = this.dGR;
                    break;
                case 4:
                    dColumn = this.dCGR;
                    break;
                case 5:
                    dColumn = this.dPE;
                    break;
                case 6:
                    dColumn = this.dRHOB;
                    break;
                case 7:
                    dColumn = this.dDPHI;
                    break;
                case 8:
                    dColumn = this.dNPHI;
                    break;
                case 9:
                    dColumn = this.dSPHI;
                    break;
                case 10:
                    dColumn = this.dDTC;
                    break;
                case 11:
                    dColumn = this.dDTS;
                    break;
                case 12:
                    dColumn = this.dDTSF;
                    break;
                case 13:
                    dColumn = this.dDTSS;
                    break;
                case 14:
                    dColumn = this.dTh;
                    break;
                case 15:
                    dColumn = this.dU;
                    break;
                case 16:
                    dColumn = this.dK;
                    break;
                case 17:
                    dColumn = this.dRhomaa;
                    break;
                case 18:
                    dColumn = this.dUmaa;
                    break;
                case 19:
                    dColumn = this.dDTmaa;
                    break;
                case 20:
                    dColumn = this.delta;
                    break;
                case 21:
                    dColumn = this.dThU;
                    break;
                case 22:
                    dColumn = this.dThK;
                    break;
                case 23:
                    dColumn = this.dLITH;
                    break;
                case 24:
                    dColumn = this.dVc;
                    break;
                case 25:
                    dColumn = this.dVs;
                    break;
                case 26:
                    dColumn = this.dVsf;
                    break;
                case 27:
                    dColumn = this.dVss;
                    break;
                case 28:
                    dColumn = this.dTc;
                    break;
                case 29:
                    dColumn = this.dTs;
                    break;
                case 30:
                    dColumn = this.dTsf;
                    break;
                case 31:
                    dColumn = this.dTss;
                    break;
                case 32:
                    dColumn = this.dAIc;
                    break;
                case 33:
                    dColumn = this.dAIs;
                    break;
                case 34:
                    dColumn = this.dAIsf;
                    break;
                case 35:
                    dColumn = this.dAIss;
                    break;
                case 36:
                    dColumn = this.dDTSP;
                    break;
                case 37:
                    dColumn = this.dDTSPf;
                    break;
                case 38:
                    dColumn = this.dDTSPs;
                    break;
                case 39:
                    dColumn = this.dVAc;
                    break;
                case 40:
                    dColumn = this.dVAs;
                    break;
                default:
            }
        }

        // The result is null when iRows is 0 or the matched array is null; otherwise the stored
        // array for a known code, or a fresh zero-filled array of length iRows for an unknown one.
        return dColumn;
    }

    // Get one row of one column
    public double getRow(int iIndice, int iRow) {
        // Starting from dNull means an empty table or an unmatched code yields -999.95 by default,
        // a value a caller can test for without catching an exception.
        double dResult = this.dNull;
        if (this.iRows > 0) {

            // Nothing checks the row or whether the array exists: iRow must lie between 0 and the
            // chosen array's length minus one, and that array must be allocated, or Java throws
            // ArrayIndexOutOfBoundsException or NullPointerException. Example: with iRows 5 and
            // dGR allocated, getRow(3, 4) returns dGR[4], while getRow(3, 5) throws.
            switch (iIndice) {
                case 0:
                    dResult = dTop[iRow];
                    break;
                case 1:
                    dResult = dBase[iRow];
                    break;
                case 3:
                    dResult = dGR[iRow];
                    break;
                case 4:
                    dResult = dCGR[iRow];
                    break;
                case 5:
                    dResult = dPE[iRow];
                    break;
                case 6:
                    dResult = dRHOB[iRow];
                    break;
                case 7:
                    dResult = dDPHI[iRow];
                    break;
                case 8:
                    dResult = dNPHI[iRow];
                    break;
                case 9:
                    dResult = dSPHI[iRow];
                    break;
                case 10:
                    dResult = dDTC[iRow];
                    break;
                case 11:
                    dResult = dDTS[iRow];
                    break;
                case 12:
                    dResult = dDTSF[iRow];
                    break;
                case 13:
                    dResult = dDTSS[iRow];
                    break;
                case 14:
                    dResult = dTh[iRow];
                    break;
                case 15:
                    dResult = dU[iRow];
                    break;
                case 16:
                    dResult = dK[iRow];
                    break;
                case 17:
                    dResult = dRhomaa[iRow];
                    break;
                case 18:
                    dResult = dUmaa[iRow];
                    break;
                case 19:
                    dResult = dDTmaa[iRow];
                    break;
                case 20:
                    dResult = delta[iRow];
                    break;
                case 21:
                    dResult = dThU[iRow];
                    break;
                case 22:
                    dResult = dThK[iRow];
                    break;
                case 23:
                    dResult = dLITH[iRow];
                    break;
                case 24:
                    dResult = dVc[iRow];
                    break;
                case 25:
                    dResult = dVs[iRow];
                    break;
                case 26:
                    dResult = dVsf[iRow];
                    break;
                case 27:
                    dResult = dVss[iRow];
                    break;
                case 28:
                    dResult = dTc[iRow];
                    break;
                case 29:
                    dResult = dTs[iRow];
                    break;
                case 30:
                    dResult = dTsf[iRow];
                    break;
                case 31:
                    dResult = dTss[iRow];
                    break;
                case 32:
                    dResult = dAIc[iRow];
                    break;
                case 33:
                    dResult = dAIs[iRow];
                    break;
                case 34:
                    dResult = dAIsf[iRow];
                    break;
                case 35:
                    dResult = dAIss[iRow];
                    break;
                case 36:
                    dResult = dDTSP[iRow];
                    break;
                case 37:
                    dResult = dDTSPf[iRow];
                    break;
                case 38:
                    dResult = dDTSPs[iRow];
                    break;
                case 39:
                    dResult = dVAc[iRow];
                    break;
                case 40:
                    dResult = dVAs[iRow];
                    break;
                default:
            }
        }

        return dResult;
    }

    // Set data to column
    public void setData(int iIndice, int iValue) {

        // Records which file column holds the variable for the given code, and passing -1 marks it
        // missing again for checkData. Unlike the row methods it does not depend on iRows, so
        // column positions can be assigned before any row count is known.
        switch (iIndice) {
                case 0: this.iTOP = iValue; break;
                case 1: this.iBASE = iValue; break;
                case 3: this.iGR = iValue; break;
                case 4: this.iCGR = iValue; break;
                case 5: this.iPE = iValue; break;
                case 6: this.iRHOB = iValue; break;
                case 7: this.iDPHI = iValue; break;
                case 8: this.iNPHI = iValue; break;
                case 9: this.iSPHI = iValue; break;
                case 10: this.iDTC = iValue; break;
                case 11: this.iDTS = iValue; break;
                case 12: this.iDTSF = iValue; break;
                case 13: this.iDTSS = iValue; break;
                case 14: this.iTh = iValue; break;
                case 15: this.iU = iValue; break;
                case 16: this.iK = iValue; break;
                case 17: this.iRhomaa = iValue; break;
                case 18: this.iUmaa = iValue; break;
                case 19: this.iDTmaa = iValue; break;
                case 20: this.iDelta = iValue; break;
                case 21: this.iThU = iValue; break;
                case 22: this.iThK = iValue; break;
                case 23: this.iLITH = iValue; break;
                case 24: this.iVc = iValue; break;
                case 25: this.iVs = iValue; break;
                case 26: this.iVsf = iValue; break;
                case 27: this.iVss = iValue; break;
                case 28: this.iTc = iValue; break;
                case 29: this.iTs = iValue; break;
                case 30: this.iTsf = iValue; break;
                case 31: this.iTss = iValue; break;
                case 32: this.iAIc = iValue; break;
                case 33: this.iAIs = iValue; break;
                case 34: this.iAIsf = iValue; break;
                case 35: this.iAIss = iValue; break;
                case 36: this.iDTSP = iValue; break;

                case 37: this.iDTSPf = iValue; break;
                case 38: this.iDTSPs = iValue; break;
                case 39: this.iVAc = iValue; break;
                case 40: this.iVAs = iValue; break;
                // A code with no case, including 2, changes nothing and raises no error, so a
                // mistyped code goes unnoticed here.
                default:
        }
    }

    // Set one row of one column
    public void setRow(int iIndice, int iRow, double dValue) {

        // The write is dropped when iRows is 0, so iRows must be set before filling. The target
        // array must already exist with more than iRow cells, since nothing here creates or grows
        // it and an out-of-range row throws ArrayIndexOutOfBoundsException.
        if (this.iRows > 0) {
            // Only the one cell changes; the matching index field is left alone, so checkData
            // keeps reporting the variable missing until setData gives it a position. Example:
            // setRow(5, 2, 3.1) stores 3.1 in dPE[2], but checkData(5) stays false while iPE is
            // -1.
            switch (iIndice) {
                case 0:
                    this.dTop[iRow] = dValue;
                    break;
                case 1:
                    this.dBase[iRow] = dValue;
                    break;
                case 3:
                    this.dGR[iRow] = dValue;
                    break;
                case 4:
                    this.dCGR[iRow] = dValue;
                    break;
                case 5:
                    this.dPE[iRow] = dValue;
                    break;
                case 6:
                    this.dRHOB[iRow] = dValue;
                    break;
                case 7:
                    this.dDPHI[iRow] = dValue;
                    break;
                case 8:
                    this.dNPHI[iRow] = dValue;
                    break;
                case 9:
                    this.dSPHI[iRow] = dValue;
                    break;
                case 10:
                    this.dDTC[iRow] = dValue;
                    break;
                case 11:
                    this.dDTS[iRow] = dValue;
                    break;
                case 12:
                    this.dDTSF[iRow] = dValue;
                    break;
                case 13:
                    this.dDTSS[iRow] = dValue;
                    break;
                case 14:
                    this.dTh[iRow] = dValue;
                    break;
                case 15:
                    this.dU[iRow] = dValue;
                    break;
                case 16:
                    this.dK[iRow] = dValue;
                    break;
                case 17:
                    this.dRhomaa[iRow] = dValue;
                    break;
                case 18:
                    this.dUmaa[iRow] = dValue;
                    break;
                case 19:
                    this.dDTmaa[iRow] = dValue;
                    break;
                case 20:
                    this.delta[iRow] = dValue;
                    break;
                case 21:
                    this.dThU[iRow] = dValue;
                    break;
                case 22:
                    this.dThK[iRow] = dValue;
                    break;
                case 23:
                    this.dLITH[iRow] = dValue;
                    break;
                case 24:
                    this.dVc[iRow] = dValue;
                    break;
                case 25:
                    this.dVs[iRow] = dValue;
                    break;
                case 26:
                    this.dVsf[iRow] = dValue;
                    break;
                case 27:
                    this.dVss[iRow] = dValue;
                    break;
                case 28:
                    this.dTc[iRow] = dValue;
                    break;
                case 29:
                    this.dTs[iRow] = dValue;
                    break;
                case 30:
                    this.dTsf[iRow] = dValue;
                    break;
                case 31:
                    this.dTss[iRow] = dValue;
                    break;
                case 32:
                    this.dAIc[iRow] = dValue;
                    break;
                case 33:
                    this.dAIs[iRow] = dValue;
                    break;
                case 34:
                    this.dAIsf[iRow] = dValue;
                    break;
                case 35:
                    this.dAIss[iRow] = dValue;
                    break;
                case 36:
                    this.dDTSP[iRow] = dValue;
                    break;
                case 37:
                    this.dDTSPf[iRow] = dValue;
                    break;
                case 38:
                    this.dDTSPs[iRow] = dValue;
                    break;
                case 39:
                    this.dVAc[iRow] = dValue;
                    break;
                case 40:
                    this.dVAs[iRow] = dValue;
                    break;
                // As in setData, an unmatched code writes nothing and raises no error.
                default:
            }
        }
    }
}
