/*
 * Turns a well header and an eventFileDataStruct into one CSV text, and writes any text to a file
 * through utilFileIO. buildCSV emits an optional header line of KEY=value pairs separated by
 * semicolons, then a line of column names and one line per event; both loops use the same curve
 * order and test, so values stay under their names.
 */
package event.io;

import event.eventFileDataStruct;
import event.eventStandardTools;
import event.gui.eventTable;

import veltemex.veltemexHeadersStruct;

import util.utilFileIO;

/**
 * Writes CSV files from IQLOG data.  Data includes some header information
 * as well as column names.  The file is written as comma separated.
 */

public class WriteCSVFile {
  
  public static final int _TOP = 0;
  public static final int _BASE = 1;
  public static final int _NAME = 2;
  /**
   * Column names come from column 1 of this table, indexed by the eventTable curve constants.
   */
  public static final String CURVES[][] = eventStandardTools.CURVES;
  
  public static void write(String sFolder,String sFileName,String sString) {
    // Writes file to "folder" "filename" with "string".
    utilFileIO pFile = new utilFileIO();
    pFile.Open(1,1,sFolder,sFileName);
    pFile.Write(sString);
    pFile.Close();
    return;
  }
  
  public static String buildCSV(veltemexHeadersStruct stHeader,eventFileDataStruct st) {
    // Writes data into .csv file format.
    int i = 0;
    int j = 0;
    String sCSV = "";
    String sValue = "";
    // Header.
    if(stHeader != null) {
      sValue = new String(""+sCSV);
      sValue = new String(sValue+"WELL="+stHeader.sName+"; ");
      // API is written only when longer than 3 characters and TRS only when the township is above
      // 0; LAT and LNG are always written, and TD, GL, KB and DF only when positive.
      if(stHeader.sAPI.length() > 3) sValue = new String(sValue+"API="+stHeader.sAPI+"; ");
      if(stHeader.iTownship > 0) sValue = new String(sValue+"TRS="+stHeader.iTownship+stHeader.sTownship+"-"+stHeader.iRange+stHeader.sRange+"-"+stHeader.iSection+"; ");
      sValue = new String(sValue+"LAT="+stHeader.dLatitude+";");
      sValue = new String(sValue+"LNG="+stHeader.dLongitude+";");
      if(stHeader.depth > 0) sValue = new String(sValue+"TD="+stHeader.depth+";");
      if(stHeader.dGL > 0) sValue = new String(sValue+"GL="+stHeader.dGL+";");
      if(stHeader.dKB > 0) sValue = new String(sValue+"KB="+stHeader.dKB+";");
      if(stHeader.dDF > 0) sValue = new String(sValue+"DF="+stHeader.dDF+";");
      sValue = new String(sValue+"\n");
      sCSV = new String(sValue);
    }
    // Data.
    if(st != null) {
      // Create header.
      for(j=0; j<eventTable.TOTAL; j++) {
        // j runs over all 41 curve indices; Top, Base and Name are always written, others only
        // when st.checkData(j) is true, and the row loop applies the same test.
        if(j == _TOP) sCSV = new String(sCSV+"Top, ");
        else if(j == _BASE) sCSV = new String(sCSV+"Base, ");
        else if(j == _NAME) sCSV = new String(sCSV+"Name, ");
        else if(st.checkData(j)) {
          sCSV = new String(sCSV+CURVES[j][1]+", ");
        }
      }
      sCSV = new String(sCSV+"\n");
      // Column information.
      for(i=0; i<st.iRows; i++) {
        for(j=0; j<eventTable.TOTAL; j++) {
          // Every field, the last one included, is followed by ', ', so each line ends with a
          // trailing separator before the newline.
          if(j == _TOP) sCSV = new String(sCSV+st.dTop[i]+", ");
          else if(j == _BASE) sCSV = new String(sCSV+st.dBase[i]+", ");
          else if(j == _NAME) sCSV = new String(sCSV+st.sName[i]+", ");
          else if(st.checkData(j)) {
            sCSV = new String(sCSV+st.getRow(j,i)+", ");
          }
        }
        sCSV = new String(sCSV+"\n");
      }
    }
    return sCSV;
  }

}
