/*
 * Shows an eventFileDataStruct as a guiTable of 23 text columns inside a scroll pane. Both
 * constructors keep the veltemexStruct that turns lithology ids into symbol names; the second
 * fills the table at once, and setData refills it later and reloads the same guiTable.
 * populateList builds all rows: it reads each event through st.getRow with the curve index
 * constants below and writes strings into fixed table columns, with blank separator columns
 * between groups. iRows and iChange, both set by populateList, decide the row count the table is
 * built or reloaded with and what getTotalRows reports.
 */
package event.gui;

import event.eventFileDataStruct;

import gui.guiTable;

import veltemex.veltemexStruct;

import java.util.Observable;

import javax.swing.JScrollPane;

public class eventTable {
  /**
   * Curve indices passed to eventFileDataStruct.getRow, not table column numbers; only _TOP and
   * _BASE coincide with table columns 0 and 1.
   */
  public static final int _TOP = 0;
  public static final int _BASE = 1;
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
  public static final int _RHOMAA = 17;
  public static final int _UMAA = 18;
  public static final int _DTMAA = 19;
  public static final int _PHIDIFF = 20;
  public static final int _THU = 21;
  public static final int _THK = 22;
  public static final int _LITH = 23;
  public static final int _Vc = 24;
  public static final int _Vs = 25;
  public static final int _Vsf = 26;
  public static final int _Vss = 27;
  public static final int _VAc = 39;                  // Velocity Avg compressional.
  public static final int _VAs = 40;                  // Velocity Avg shear.
  /**
   * Declaration order does not follow the values: the time, average and delta groups run from 28
   * to 38, and the two average velocities above take 39 and 40.
   */
  public static final int _Tc = 28;
  public static final int _Ts = 29;
  public static final int _Tsf = 30;
  public static final int _Tss = 31;
  public static final int _AIc = 32;
  public static final int _AIs = 33;
  public static final int _AIsf = 34;
  public static final int _AIss = 35;
  public static final int _TSP = 36;
  public static final int _TSPf = 37;
  public static final int _TSPs = 38;
  /**
   * TOTAL_LAS counts indices 0 to 16 (top through K), the curves the CSV reader maps; TOTAL counts
   * every index from 0 to 40 and bounds the CSV writer's column loop.
   */
  public static final int TOTAL_LAS = 17;
  public static final int TOTAL = 41;
  
  private int iRows = 0;
  /**
   * Must equal the length of sColumn, iColLength and bColumn, 23 entries each, since
   * resetColumnWidths and populateList index them up to it.
   */
  private int iColumns = 23;
  /**
   * Empty headers mark the narrow separator columns 4, 6, 11, 16 and 20, which populateList always
   * fills with empty strings.
   */
  private String[] sColumn = new String[] {
    "Top [ft]", "Base [ft]", "Name [Edit]", 
    "Lithology [Edit]", "", "Vp/Vs","", 
    "Vp [ft/s]", "Vs [ft/s]", "Vsf [ft/s]", "Vss [ft/s]","", 
    "Tp [msec]", "Ts [msec]", "Tsf [msec]", "Tss [msec]", "", 
    "Delta SP [msec]", "Delta SPf [msec]", "Delta SPs [msec]","", 
    "Avg Vp [ft/s]", "Avg Vs [ft/s]"
  };
  /**
   * Widths passed to guiTable.resizeColumn, one per column in sColumn order; each separator gets
   * 2.
   */
  private int[] iColLength = new int[] {
    8, 8, 20, 
    20, 2, 8, 2, 
    14, 14, 14, 14, 2, 
    10, 10, 10, 10, 2, 
    13, 13, 13, 2,
    10, 10
  };
  /**
   * Per-column flags passed to guiTable; only Name and Lithology, the two headers marked [Edit],
   * are true.
   */
  private boolean[] bColumn = {
    false, false, true, 
    true, false, false, false, 
    false, false, false, false, false, 
    false, false, false, false, false, 
    false, false, false, false, 
    false, false
  };
  private Object[][] oData = null;
  private guiTable pTable = null;
  private Observable notifier = null;
  private eventFileDataStruct st = null;
  /**
   * Set to 1 by populateList only when event data was given, so setData can tell real rows from
   * the single placeholder row.
   */
  private int iChange = 0;
  private veltemexStruct stStruct = null;
  
  public eventTable(veltemexStruct veltemexData) {
    stStruct = veltemexData;
    // Starts with zero rows; nothing is read until setData.
    pTable = new guiTable(bColumn,0,iColumns,sColumn);
    resetColumnWidths();
    pTable.showHorScroll(true);
  }
  
  public eventTable(veltemexStruct veltemexData,eventFileDataStruct stData) {
    stStruct = veltemexData;
    st = stData;
    // Must run before the guiTable is built, because it sets iRows and oData.
    populateList();
    // A null stData gives one blank row with iRows 1 and still takes this branch; only a struct
    // with zero rows falls back to the empty table.
    if(iRows > 0) pTable = new guiTable(bColumn,0,iRows,iColumns,sColumn,oData);
    else pTable = new guiTable(bColumn,0,iColumns,sColumn);
    resetColumnWidths();
    pTable.showHorScroll(true);
  }
  
  /**
   * After this pTable is null, so any later call that reaches it throws a NullPointerException.
   */
  public void close() {
    sColumn = null;
    iColLength = null;
    oData = null;
    pTable = null;
    notifier = null;
    st = null;
    return;
  }
  
  private void resetColumnWidths() {
    for(int i=0; i<iColumns; i++) pTable.resizeColumn(i,iColLength[i]);
    return;
  }
  
  private void populateList() {
    // Populates table.
    int r = 0;
    int j = 0;
    int k = 0;
    double dValue = 0.0;
    String sValue = "";
    iChange = 0;
    // Default of one row of empty strings, which is what remains when st is null.
    iRows = 1;
    oData = new String[1][iColumns];
    for(r=0; r<iColumns; r++) oData[0][r] = new String("");
    if(st != null) {
      // Populate based on existing data.
      iChange = 1;
      r=0;
      // Replaces the placeholder with one row per event; when st.iRows is 0 the array is empty and
      // iRows ends at 0.
      oData = new Object[st.iRows][iColumns];
      for(k=0; k<st.iRows; k++) {
        oData[r][_TOP] = new String(""+st.getRow(_TOP,k));
        oData[r][_BASE] = new String(""+st.getRow(_BASE,k));
        oData[r][2] = new String(st.sName[k]);
        // Lithology.
        dValue = st.getRow(_LITH,k);
        sValue = "";
        // Scans every symbol, so if several share the id the last name wins; an id with no match
        // also leaves the cell blank.
        for(j=0; j<stStruct.stSymbols.iCount; j++) {
          if((int)dValue == stStruct.stSymbols.stItem[j].id) sValue = new String(stStruct.stSymbols.stItem[j].sName);
        }
        // A value of -1 means no lithology and gives an empty cell.
        if(dValue != -1) oData[r][3] = new String(""+sValue);
        else oData[r][3] = new String("");
        // Vp/Vs
        oData[r][4] = new String("");
        // The ratio is truncated to three decimals, not rounded: Vp 10000 and Vs 5500 give
        // 1818.18, cut to 1818, shown as 1.818. It is computed before the null and zero checks,
        // which alone decide whether it is shown.
        dValue = (int)(1000.0*st.getRow(_Vc,k)/st.getRow(_Vs,k));
        dValue = dValue/1000.0;
        if(st.getRow(_Vc,k) != st.dNull && st.getRow(_Vs,k) != st.dNull && st.getRow(_Vs,k) != 0.0) oData[r][5] = new String(""+dValue);
        else oData[r][5] = new String("");
        // Velocity VP
        oData[r][6] = new String("");
        oData[r][7] = new String("");
        oData[r][8] = new String("");
        oData[r][9] = new String("");
        oData[r][10] = new String("");
        dValue = st.getRow(_Vc,k);
        // Each value cell stays empty when the stored value equals st.dNull.
        if(dValue != st.dNull) oData[r][7] = new String(""+dValue);
        dValue = st.getRow(_Vs,k);
        if(dValue != st.dNull) oData[r][8] = new String(""+dValue);
        dValue = st.getRow(_Vsf,k);
        if(dValue != st.dNull) oData[r][9] = new String(""+dValue);
        dValue = st.getRow(_Vss,k);
        if(dValue != st.dNull) oData[r][10] = new String(""+dValue);
        // Time VP
        oData[r][11] = new String("");
        oData[r][12] = new String("");
        oData[r][13] = new String("");
        oData[r][14] = new String("");
        oData[r][15] = new String("");
        dValue = st.getRow(_Tc,k);
        if(dValue != st.dNull) oData[r][12] = new String(""+dValue);
        dValue = st.getRow(_Ts,k);
        if(dValue != st.dNull) oData[r][13] = new String(""+dValue);
        dValue = st.getRow(_Tsf,k);
        if(dValue != st.dNull) oData[r][14] = new String(""+dValue);
        dValue = st.getRow(_Tss,k);
        if(dValue != st.dNull) oData[r][15] = new String(""+dValue);
        // Delta SP
        oData[r][16] = new String("");
        oData[r][17] = new String("");
        oData[r][18] = new String("");
        oData[r][19] = new String("");
        dValue = st.getRow(_TSP,k);
        if(dValue != st.dNull) oData[r][17] = new String(""+dValue);
        dValue = st.getRow(_TSPf,k);
        if(dValue != st.dNull) oData[r][18] = new String(""+dValue);
        dValue = st.getRow(_TSPs,k);
        if(dValue != st.dNull) oData[r][19] = new String(""+dValue);
        // Velocity Avg
        oData[r][20] = new String("");
        oData[r][21] = new String("");
        oData[r][22] = new String("");
        dValue = st.getRow(_VAc,k);
        if(dValue != st.dNull) oData[r][21] = new String(""+dValue);
        dValue = st.getRow(_VAs,k);
        if(dValue != st.dNull) oData[r][22] = new String(""+dValue);
        r++;
      }
      iRows = r;
    }
    return;
  }
  
  public void setData(eventFileDataStruct stData) {
    st = stData;
    populateList();
    pTable.reload(iRows,oData);
    // reload has already received iRows 1 and the blank row for a null stData; zeroing iRows
    // afterwards makes getTotalRows report no events while the placeholder stays on screen.
    if(iChange == 0) iRows = 0;
    return;
  }
  
  public int getTotalRows() { return iRows; }
  
  /**
   * Index of the row selected in guiTable, as its getSelectedRow reports it.
   */
  public int getRow() { return pTable.getSelectedRow(); }
  
  public JScrollPane getScrollPane() { return pTable.getScrollPane(); }
  
}
