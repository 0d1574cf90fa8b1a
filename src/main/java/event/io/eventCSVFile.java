/*
 * Reads a comma separated event file in two passes and fills an eventFileDataStruct from chosen
 * columns. The first pass, get2Rows, walks the whole file to count lines and keep the first two,
 * and Close then stores that count in iMAXIMUM; getHeader reads KEY=value pairs from the first
 * line. The first pass leaves the file at its end, so it must be opened again before getData
 * parses each line from a start row on, passing mapped columns through parseRow and mapData.
 * iError and sError hold the latest utilFileIO status, and an error at Open keeps either pass from
 * reading.
 */
package event.io;

import cmn.cmnString;

import event.eventFileDataStruct;
import event.eventFileDataUtility;
import event.eventStandardTools;
import event.gui.eventTable;

import veltemex.veltemexHeadersStruct;

import java.util.StringTokenizer;

import las3.las3LoadWellHeader;
import las3.las3Parse;

import util.utilFileIO;

/**
 * Opens and parses .csv files for eventTable classes.
 */

public class eventCSVFile {
  /**
   * Curve indices 0 to 16, matching eventTable's, with _NAME at 2; TOTAL equals
   * eventTable.TOTAL_LAS.
   */
  public static final int _TOP = 0;
  public static final int _BASE = 1;
  public static final int _NAME = 2;
  public static final int _GR = 3;
  public static final int _CGR = 4;
  public static final int _PE = 5;
  public static final int _RHOB = 6;
  public static final int _DPHI = 7;
  public static final int _NPHI = 8;
  public static final int _SPHI = 9;
  public static final int _DTC = 10;
  public static final int _DTS = 11;
  public static final int _DTSF = 12;
  public static final int _DTSS = 13;
  public static final int _TH = 14;
  public static final int _U = 15;
  public static final int _K = 16;
  public static final int TOTAL = 17;
  
  private utilFileIO pFILE = null;
  private String sLine1 = "";
  private String sLine2 = "";
  private eventFileDataStruct stData = null;
  private veltemexHeadersStruct stHead = null;
  private int iRows = 0;
  private int iColumns = 0;
  /**
   * Line count from the first pass, set only in Close; getData sizes its arrays from it.
   */
  private int iMAXIMUM = 0;
  private int iError = 0;
  private String sError = new String("");
  
  public void Open(int iRead,String sFolder,String sFileName) {
    // Opens the file and resets the row and column counts.
    pFILE = new utilFileIO();
    pFILE.Open(iRead,0,sFolder,sFileName);
    // Status is taken right after opening; get2Rows and getData read nothing when it is nonzero.
    iError = pFILE.getErrorID();
    sError = pFILE.getError();
    // Counts are reset but iMAXIMUM is kept, so reopening for getData does not lose the first
    // pass's line count.
    iRows = 0;
    iColumns = 0;
    return;
  }
  
  public void Close() {
    // Closes file.
    iMAXIMUM = iRows;
    pFILE.Close();
    return;
  }
  
  public void delete() {
    sLine1 = null;
    sLine2 = null;
    sError = null;
    if(pFILE != null) pFILE.delete();
    pFILE = null;
    return;
  }
  
  public void get2Rows() {
    // Reads the first lines.
    int i = 0;
    String sLineNew = null;
    if(iError == 0) {
      // Reads to the end of the file, so the file must be reopened before getData.
      while(pFILE.Next().equals("EOF") == false) {
        iError = pFILE.getErrorID();
        sError = pFILE.getError();
        sLineNew = pFILE.getString();
        if(i == 0) {
          sLine1 = new String(sLineNew);
          // Column count comes from the first line only; StringTokenizer treats adjacent commas as
          // one, so 'a,,b' counts 2.
          iColumns = new StringTokenizer(sLineNew,",").countTokens();
        }
        if(i == 1) sLine2 = new String(sLineNew);
        i++;
        iRows++;
      }
    }
    return;
  }
  
  public veltemexHeadersStruct getHeader() {
    // Returns header information found in line 1.
    int iCount = 0;
    int i = 0;
    String sLine = "";
    String sKey = null;
    String sValue = null;
    String[] sDataLine = null;
    String[] sKeyValue = null;
    veltemexHeadersStruct pHeader = new veltemexHeadersStruct();
    // An empty first line yields a blank header struct.
    if(sLine1.length() > 0) {
      sLine = new String(sLine1.replace('\t',' '));
      // Pieces are split on ';', trimmed, then split on '='; only pieces with exactly two parts
      // are used, keys are case sensitive, and keys not tested below are ignored.
      sDataLine = las3Parse.splitDataLine(sLine,";");
      if(sDataLine != null) iCount = sDataLine.length;
      for(i=0; i<iCount; i++) {
        sLine = new String(sDataLine[i].trim());
        sKeyValue = las3Parse.splitDataLine(sLine,"=");
        if(sKeyValue.length == 2) {
          sKey = new String(sKeyValue[0]);
          sValue = new String(sKeyValue[1]);
          if(sKey.equals("WELL")) pHeader.sName = new String(sValue);
          if(sKey.equals("API")) pHeader.sAPI = new String(sValue);
          if(sKey.equals("LAT")) {
            // A non-numeric value leaves the field as the new struct set it.
            if(cmnString.isNumeric(sValue)) pHeader.dLatitude = cmnString.stringToDouble(sValue);
          }
          // parseSTR returns the struct that later keys are stored into.
          if(sKey.equals("TRS")) pHeader = las3LoadWellHeader.parseSTR(sValue,pHeader);
          if(sKey.equals("LNG")) {
            if(cmnString.isNumeric(sValue)) pHeader.dLongitude = cmnString.stringToDouble(sValue);
          }
          if(sKey.equals("GL")) {
            if(cmnString.isNumeric(sValue)) pHeader.dGL = cmnString.stringToDouble(sValue);
          }
          if(sKey.equals("KB")) {
            if(cmnString.isNumeric(sValue)) pHeader.dKB = cmnString.stringToDouble(sValue);
          }
          if(sKey.equals("DF")) {
            if(cmnString.isNumeric(sValue)) pHeader.dDF = cmnString.stringToDouble(sValue);
          }
        }
      }
    }
    return pHeader;
  }
  
  public void getData(int iStartRow,int[] iCurveColumn) {
    // i is the 1-based line number of the line just read.
    int i = 1;
    int k = 0;
    int iMax = 0;
    // Row capacity for the lines from iStartRow to the last counted line: 10 lines with iStartRow
    // 3 give 8 rows.
    iMax = iMAXIMUM-iStartRow+1;
    stData = eventFileDataUtility.initData(iMax);
    if(iError == 0) {
      while(pFILE.Next().equals("EOF") == false) {
        iError = pFILE.getErrorID();
        sError = pFILE.getError();
        if(iError == 0) {
          // Lines before iStartRow are skipped, and k, the count of parsed rows, never exceeds
          // iMax.
          if(i>=iStartRow && k<iMax)  {
            stData = parseRow(pFILE.getString(),k,iCurveColumn,stData);
            if(k>0) {
              // Make sure Base is greater than Top column.
              if(stData.dBase[k-1]<stData.dTop[k]) {
                stData.dBase[k-1] = stData.dTop[k];
              }
            }
            k++;
            // Kept equal to k so the struct reports the rows filled so far.
            stData.iRows = k;
          }
          // Lines read with an error do not advance the line number.
          i++;
        }
      }
    }
    return;
  }
  
  private eventFileDataStruct parseRow(String sLine,int iRow,int[] iCurveColumn,eventFileDataStruct stData) {
    // Parses a comma separated row into the given data row.
    int j=0;
    int i = 0;
    int iCurve = -1;
    String sString = "";
    String sValue2 = null;
    String[] sDataLine = null;
    sLine = new String(sLine.replace('\t',' '));
    sDataLine = las3Parse.splitDataLine(sLine,",");
    // Overwrites the shared column count with this row's field count.
    iColumns = 0;
    if(sDataLine != null) iColumns = sDataLine.length;
    for(j=0; j<iColumns; j++) {
      sString = sDataLine[j];
      sString = new String(sString.trim());
      // Determine if this column should be loaded into the eventFileData class.
      i = j + 1;
      iCurve = -1;
      // iCurveColumn must hold at least TOTAL_LAS entries.
      for(int n=0; n<eventTable.TOTAL_LAS; n++) {
        if(i == iCurveColumn[n]) iCurve = n;
      }
      if(iCurve > -1) {
        sValue2 = eventStandardTools.CURVES[iCurve][1];
        // Get data.
        stData = mapData(iRow,sString,sValue2,stData);
      }
    }
    return stData;
  }
  
  private eventFileDataStruct mapData(int iRow,String sValue,String sCurveName,eventFileDataStruct stData) {
    // Maps the current data to the data array.
    String sString = "";
    String sValue2 = null;
    String[] sDataLine = null;
    int k = 0;
    // Each branch compares the name with the CURVES entry for one index, so a value lands in the
    // array of the curve parseRow chose.
    if(sCurveName.equals(eventStandardTools.CURVES[_NAME][1])) {
      sString = new String(sValue.replace('\t',' '));
      sDataLine = las3Parse.splitDataLine(sString," ");
      k = 0;
      if(sDataLine != null) k = sDataLine.length;
      if(k >= 1) {
        // Handle cases where "Group" is part of the column.
        sValue2 = sDataLine[0].toLowerCase();
        if(!sValue2.equals("group")) stData.sName[iRow] = new String(sValue);
      }
    }
    // A numeric value sets the curve's presence flag to 1 and stores the number; a non-numeric
    // cell leaves that row's value untouched.
    if(sCurveName.equals(eventStandardTools.CURVES[_TOP][1]) && cmnString.isNumeric(sValue)) {
      stData.iTOP = 1;
      stData.dTop[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_BASE][1]) && cmnString.isNumeric(sValue)) {
      stData.iBASE = 1;
      stData.dBase[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_GR][1]) && cmnString.isNumeric(sValue)) {
      stData.iGR = 1;
      stData.dGR[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_CGR][1]) && cmnString.isNumeric(sValue)) {
      stData.iCGR = 1;
      stData.dCGR[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_PE][1]) && cmnString.isNumeric(sValue)) {
      stData.iPE = 1;
      stData.dPE[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_RHOB][1]) && cmnString.isNumeric(sValue)) {
      stData.iRHOB = 1;
      stData.dRHOB[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_DPHI][1]) && cmnString.isNumeric(sValue)) {
      stData.iDPHI = 1;
      stData.dDPHI[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_NPHI][1]) && cmnString.isNumeric(sValue)) {
      stData.iNPHI = 1;
      stData.dNPHI[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_SPHI][1]) && cmnString.isNumeric(sValue)) {
      stData.iSPHI = 1;
      stData.dSPHI[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_DTC][1]) && cmnString.isNumeric(sValue)) {
      stData.iDTC = 1;
      stData.dDTC[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_DTS][1]) && cmnString.isNumeric(sValue)) {
      stData.iDTS = 1;
      stData.dDTS[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_DTSF][1]) && cmnString.isNumeric(sValue)) {
      stData.iDTSF = 1;
      stData.dDTSF[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_DTSS][1]) && cmnString.isNumeric(sValue)) {
      stData.iDTSS = 1;
      stData.dDTSS[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_TH][1]) && cmnString.isNumeric(sValue)) {
      stData.iTh = 1;
      stData.dTh[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_U][1]) && cmnString.isNumeric(sValue)) {
      stData.iU = 1;
      stData.dU[iRow] = cmnString.stringToDouble(sValue);
    }
    if(sCurveName.equals(eventStandardTools.CURVES[_K][1]) && cmnString.isNumeric(sValue)) {
      stData.iK = 1;
      stData.dK[iRow] = cmnString.stringToDouble(sValue);
    }
    return stData;
  }
  
  /**
   * First two lines as kept by get2Rows; a line stays empty if the file had fewer lines.
   */
  public String getLine1() { return sLine1; }
  
  public String getLine2() { return sLine2; }
  
  public eventFileDataStruct getData() { return stData; }
  
  public int getErrorID() { return iError; }
  
  public String getError() { return sError; }

}
