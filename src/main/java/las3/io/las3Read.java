package las3.io;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import las.lasFileDataStruct;
import las.lasStandardTools;

import las3.las3LoadLogData;
import las3.las3Parse;
import las3.las3Struct;

import util.utilFileIO;

import veltemex.veltemexControlStruct;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkStruct;
import veltemex.veltemexRemarkUtility;
import veltemex.veltemexStruct;

import java.awt.FileDialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.JOptionPane;

/**
 * Reads a LAS 2.0 or 3.0 log file from this PC (getPath, a file dialog) or from a URL (read):
 * the well header, the log curves that map to a LAS_TOOLS id, and for LAS 3.0 the tops and
 * remarks. It notifies "LAS 3 - Loading Data" and then "LAS 3 - Curves Selected" once the curves
 * are mapped; the notifier may be null.
 */
public class las3Read
{
  private Observable notifier = null;
  private veltemexStruct stStruct = null;

  private lasFileDataStruct stLAS = null;
  private veltemexHeadersStruct stHeader = null;
  private stratListStruct stTops = null;
  private veltemexRemarkListStruct stRemarks = null;
  private String sError = "";

  // Curve aliases by LAS_TOOLS id; column 1 of LAS_TOOLS is tried first
  private static final String ALIAS[][] = {
    {"0",  "GRGC", "GRC", "SGR", "HSGR", "GAPI"},
    {"1",  "HCGR"},
    {"4",  "PEF", "PEFZ", "PDPE"},
    {"5",  "RHOZ", "DEN", "ZDEN", "DENS"},
    {"7",  "DPHZ", "DPOR", "PORD"},
    {"8",  "NPOR", "TNPH", "CNC", "CNCF"},
    {"9",  "SPOR"},
    {"10", "DTC", "AC", "DTCO", "DTP"},
    {"11", "DTSM", "DTSH"},
    {"37", "THOR", "HTHO"},
    {"38", "URAN", "HURA"},
    {"39", "POTA", "HFK"},
  };

  // sections
  private static final int _NONE = 0;
  private static final int _VERSION = 1;
  private static final int _WELL = 2;
  private static final int _CURVE = 3;
  private static final int _PARAMETER = 4;
  private static final int _DATA = 5;
  private static final int _TOPS = 6;
  private static final int _REMARKS = 7;

  public las3Read(Observable notifier, veltemexStruct stStruct)
  {
    this.notifier = notifier;
    this.stStruct = stStruct;
  }

  /**
   * Lets the user pick a LAS file on this PC and reads it; cancel changes nothing. A file that
   * can't be read shows an error dialog.
   */
  public void getPath()
  {
    Frame frmParent = new Frame();
    FileDialog fdDialog = new FileDialog(frmParent, "Select LAS 2.0 or 3.0 File from your PC.");
    fdDialog.setVisible(true);

    if (fdDialog.getDirectory() != null && fdDialog.getFile() != null)
    {
      if (!read(utilFileIO.LOCAL_FILE, fdDialog.getDirectory(), fdDialog.getFile()))
        JOptionPane.showMessageDialog(null, sError, "LAS File Error", JOptionPane.ERROR_MESSAGE);
    }

    fdDialog.dispose();
    frmParent.dispose();
  }

  /**
   * Reads a LAS file with no dialog. iFileID 0 = URL (sDirectory + "/" + sFilename, or the whole
   * URL in sFilename with sDirectory ""), 1 = file on this PC. On success the data are kept and
   * the two messages sent, and true is returned; on failure getLASData() is null, nothing is sent
   * and false is returned. The messages' receiver may delete this reader, so the result is the
   * only sign of success after a read.
   */
  public boolean read(int iFileID, String sDirectory, String sFilename)
  {
    ArrayList<String> lines = new ArrayList<String>();
    utilFileIO pFile = new utilFileIO();

    clear();
    pFile.Open(iFileID, utilFileIO.READ, sDirectory, sFilename);
    if (pFile.getErrorID() == 0)
    {
      while (!pFile.Next().equals("EOF"))
        lines.add(pFile.getString());
    }
    if (pFile.getErrorID() != 0)
    {
      sError = pFile.getError();
      pFile.delete();
      return false;
    }
    pFile.delete();

    parse(lines);

    if (stLAS == null)
    {
      clear();
      sError = "No log data found in " + sFilename;
      System.err.println("las3Read: " + sError);
      return false;
    }

    stLAS.sReadMethod = (iFileID == utilFileIO.URL_FILE) ? "URL" : "FILE";
    stLAS.sDirectory = (sDirectory == null) ? "" : sDirectory;
    stLAS.sFilename = (sFilename == null) ? "" : sFilename;

    notify("LAS 3 - Loading Data");
    notify("LAS 3 - Curves Selected");
    return true;
  }

  private void notify(String sMessage)
  {
    if (notifier != null) notifier.notifyObservers(new String(sMessage));
  }

  private void clear()
  {
    stLAS = null;
    stHeader = null;
    stTops = null;
    stRemarks = null;
    sError = "";
  }

  // parses the lines of the file
  private void parse(ArrayList<String> lines)
  {
    int iSection = _NONE;
    String sVersion = "";
    String sDelimiter = " ";
    boolean bWrap = false;
    double dStep = 0.0, dNull = -999.25, dTD = 0.0;
    ArrayList<String[]> curves = new ArrayList<String[]>();
    ArrayList<double[]> rows = new ArrayList<double[]>();
    ArrayList<String> wrapped = new ArrayList<String>();

    stHeader = new veltemexHeadersStruct();

    for (int n = 0; n < lines.size(); n++)
    {
      String sLine = lines.get(n);
      String sTrim = sLine.trim();

      if (sTrim.length() == 0 || sTrim.startsWith("#")) continue;

      if (sTrim.startsWith("~"))
      {
        iSection = section(sTrim);
        continue;
      }

      if (iSection == _VERSION || iSection == _WELL || iSection == _PARAMETER)
      {
        String[] s = header(sTrim);
        if (s == null) continue;
        String sKey = s[0].toUpperCase();
        String sValue = s[2];

        if (iSection == _VERSION)
        {
          if (sKey.equals("VERS")) sVersion = sValue;
          if (sKey.equals("WRAP")) bWrap = sValue.toUpperCase().startsWith("Y");
          if (sKey.equals("DLM"))
          {
            String sD = sValue.toUpperCase();
            if (sD.equals("COMMA")) sDelimiter = ",";
            else if (sD.equals("TAB")) sDelimiter = "\t";
            else sDelimiter = " ";
          }
          continue;
        }

        if (sKey.equals("STEP") && cmnString.isNumeric(sValue)) dStep = cmnString.stringToDouble(sValue);
        if (sKey.equals("NULL") && cmnString.isNumeric(sValue)) dNull = cmnString.stringToDouble(sValue);
        if (sKey.equals("WELL")) stHeader.sName = sValue;
        if ((sKey.equals("UWI") || sKey.equals("API")) && sValue.length() > 0) stHeader.sAPI = sValue;
        if (sKey.equals("STAT")) stHeader.status = sValue;
        if ((sKey.equals("LATI") || sKey.equals("LAT")) && cmnString.isNumeric(sValue))
          stHeader.dLatitude = cmnString.stringToDouble(sValue);
        if ((sKey.equals("LONG") || sKey.equals("LON")) && cmnString.isNumeric(sValue))
          stHeader.dLongitude = cmnString.stringToDouble(sValue);
        if ((sKey.equals("EGL") || sKey.equals("GL")) && cmnString.isNumeric(sValue))
          stHeader.dGL = cmnString.stringToDouble(sValue);
        if ((sKey.equals("EKB") || sKey.equals("KB")) && cmnString.isNumeric(sValue))
          stHeader.dKB = cmnString.stringToDouble(sValue);
        if ((sKey.equals("EDF") || sKey.equals("DF")) && cmnString.isNumeric(sValue))
          stHeader.dDF = cmnString.stringToDouble(sValue);
        if ((sKey.equals("TD") || sKey.equals("TDD") || sKey.equals("TDL")) && cmnString.isNumeric(sValue))
          dTD = cmnString.stringToDouble(sValue);
      }
      else if (iSection == _CURVE)
      {
        String[] s = header(sTrim);
        if (s != null) curves.add(s);
      }
      else if (iSection == _DATA)
      {
        String[] sField = split(sLine, sDelimiter);
        if (bWrap)
        {
          for (int j = 0; j < sField.length; j++) wrapped.add(sField[j]);
          if (wrapped.size() < curves.size()) continue;
          sField = wrapped.toArray(new String[wrapped.size()]);
          wrapped.clear();
        }
        if (sField.length == 0 || !cmnString.isNumeric(sField[0])) continue;

        double[] dRow = new double[Math.max(curves.size(), 1)];
        for (int j = 0; j < dRow.length; j++)
        {
          dRow[j] = dNull;
          if (j < sField.length && cmnString.isNumeric(sField[j]))
            dRow[j] = cmnString.stringToDouble(sField[j]);
        }
        rows.add(dRow);
      }
      else if (iSection == _TOPS)
      {
        String[] sField = split(sLine, sDelimiter);
        if (sField.length < 2 || !cmnString.isNumeric(sField[1])) continue;

        stratStruct st = new stratStruct();
        st.sName = sField[0];
        st.depthStart = cmnString.stringToDouble(sField[1]);
        st.depthEnd = st.depthStart;
        if (sField.length > 2 && cmnString.isNumeric(sField[2]))
          st.depthEnd = cmnString.stringToDouble(sField[2]);
        stTops = stratUtility.add(st, stTops);
      }
      else if (iSection == _REMARKS)
      {
        String[] sField = split(sLine, sDelimiter);
        if (sField.length < 3 || !cmnString.isNumeric(sField[0])) continue;

        veltemexRemarkStruct st = new veltemexRemarkStruct();
        st.depthStart = cmnString.stringToDouble(sField[0]);
        st.depthEnd = st.depthStart;
        if (cmnString.isNumeric(sField[1])) st.depthEnd = cmnString.stringToDouble(sField[1]);
        StringBuilder sText = new StringBuilder(sField[2]);
        for (int j = 3; j < sField.length; j++)
          sText.append(sDelimiter.equals(" ") ? " " : sDelimiter).append(sField[j]);
        st.sText = sText.toString();
        stRemarks = veltemexRemarkUtility.add(st, stRemarks);
      }
    }

    if (stTops != null)
    {
      stTops.sTOPS = "LAS " + sVersion + " File";
      stTops.sTOPDR = "Log Depth";
      if (stStruct != null)
      {
        stTops = stratUtility.addICSArray(stTops, stStruct.stICS);
        stTops = stratUtility.addAges(stTops, stStruct.stICS);
      }
    }

    if (curves.size() < 2 || rows.size() == 0) return;

    loadLogData(curves, rows, sVersion, dStep, dNull);
    stHeader.depth = (dTD > 0.0) ? dTD : stLAS.depthEnd;
  }

  // builds the log data struct on a regular grid from the data rows
  private void loadLogData(ArrayList<String[]> curves, ArrayList<double[]> rows, String sVersion,
                           double dStep, double dNull)
  {
    double dMin = rows.get(0)[0];
    double dMax = dMin;
    las3Struct st3 = new las3Struct();

    for (int i = 1; i < rows.size(); i++)
    {
      dMin = Math.min(dMin, rows.get(i)[0]);
      dMax = Math.max(dMax, rows.get(i)[0]);
    }

    dStep = Math.abs(dStep);
    if (dStep == 0.0 && rows.size() > 1) dStep = Math.abs(rows.get(1)[0] - rows.get(0)[0]);
    if (dStep == 0.0) dStep = 1.0;

    stLAS = new lasFileDataStruct();
    stLAS.sVersion = sVersion;
    stLAS.dNull = dNull;
    stLAS.depthStart = dMin;
    stLAS.depthEnd = dMax;
    stLAS.depthStep = dStep;
    stLAS = las3LoadLogData.initData((int) Math.round((dMax - dMin) / dStep) + 1, stLAS);

    // curve definitions and their ids; the first curve is the depth
    st3.sName = "Log";
    st3.iCount = curves.size();
    st3.sMnemonic = new String[st3.iCount];
    st3.sUnit = new String[st3.iCount];
    st3.sDescription = new String[st3.iCount];
    st3.iTool = new int[st3.iCount];
    for (int j = 0; j < st3.iCount; j++)
    {
      String[] s = curves.get(j);
      st3.sMnemonic[j] = s[0];
      st3.sUnit[j] = s[1];
      st3.sDescription[j] = s[3];
      st3.iTool[j] = -1;
      if (j > 0)
      {
        int id = getID(s[0]);
        if (id > -1 && !stLAS.checkData(id))
        {
          st3.iTool[j] = id;
          stLAS.setData(id, j);
        }
      }
    }
    stLAS.iLogs = 1;
    stLAS.stLAS3 = new las3Struct[] {st3};

    for (int i = 0; i < rows.size(); i++)
    {
      double[] dRow = rows.get(i);
      int iRow = (int) Math.round((dRow[0] - dMin) / dStep);
      for (int j = 1; j < dRow.length; j++)
      {
        if (st3.iTool[j] > -1 && dRow[j] != dNull) stLAS.setRow(st3.iTool[j], iRow, dRow[j]);
      }
    }
  }

  // the LAS_TOOLS id of a curve mnemonic, -1 when it maps to none this program keeps
  private static int getID(String sMnemonic)
  {
    String s = sMnemonic.trim().toUpperCase();

    for (int i = 0; i < lasFileDataStruct.IDS.length; i++)
    {
      int id = lasFileDataStruct.IDS[i];
      if (id < 40 && s.equals(lasStandardTools.LAS_TOOLS[id][1])) return id;
    }
    for (int i = 0; i < ALIAS.length; i++)
      for (int j = 1; j < ALIAS[i].length; j++)
        if (s.equals(ALIAS[i][j])) return Integer.parseInt(ALIAS[i][0]);

    return -1;
  }

  // the section a "~" line starts
  private static int section(String sLine)
  {
    String s = sLine.toUpperCase();
    int k = 0;
    while (k < s.length() && s.charAt(k) != ' ' && s.charAt(k) != '\t' && s.charAt(k) != '|') k++;
    s = s.substring(0, k);

    if (s.equals("~V") || s.equals("~VERSION")) return _VERSION;
    if (s.equals("~W") || s.equals("~WELL")) return _WELL;
    if (s.equals("~C") || s.equals("~CURVE") || s.equals("~LOG_DEFINITION")) return _CURVE;
    if (s.equals("~P") || s.equals("~PARAMETER") || s.equals("~LOG_PARAMETER")) return _PARAMETER;
    if (s.startsWith("~A") || s.equals("~LOG_DATA")) return _DATA;
    if (s.equals("~TOPS_DATA") || s.equals("~TOPS")) return _TOPS;
    if (s.equals("~REMARKS_DATA") || s.equals("~REMARKS")) return _REMARKS;
    return _NONE;
  }

  /**
   * Splits a header line "MNEM.UNIT  VALUE : DESCRIPTION" (LAS 3.0 may add "{format}" and
   * "| association") into {mnemonic, unit, value, description}; null when it has no '.'.
   */
  private static String[] header(String sLine)
  {
    int iDot = sLine.indexOf('.');
    if (iDot < 0) return null;

    String sMnem = sLine.substring(0, iDot).trim();
    String sRest = sLine.substring(iDot + 1);
    String sUnit = "";
    int k = 0;
    while (k < sRest.length() && !Character.isWhitespace(sRest.charAt(k)) && sRest.charAt(k) != ':') k++;
    sUnit = sRest.substring(0, k);
    sRest = sRest.substring(k);

    String sValue = sRest;
    String sDesc = "";
    int iColon = sRest.lastIndexOf(':');
    if (iColon > -1)
    {
      sValue = sRest.substring(0, iColon);
      sDesc = sRest.substring(iColon + 1);
    }
    int iBar = sDesc.indexOf('|');
    if (iBar > -1) sDesc = sDesc.substring(0, iBar);
    int iBrace = sDesc.indexOf('{');
    if (iBrace > -1) sDesc = sDesc.substring(0, iBrace);

    return new String[] {sMnem, sUnit, sValue.trim(), sDesc.trim()};
  }

  // the trimmed fields of a data line; a space delimiter takes any run of blanks
  private static String[] split(String sLine, String sDelimiter)
  {
    ArrayList<String> list = new ArrayList<String>();
    boolean bSpace = sDelimiter.equals(" ");
    String[] s = las3Parse.splitDataLine(bSpace ? sLine.replace('\t', ' ').trim() : sLine, sDelimiter);

    for (int i = 0; i < s.length; i++)
    {
      String sField = s[i].trim();
      if (bSpace && sField.length() == 0) continue;
      list.add(sField);
    }
    return list.toArray(new String[list.size()]);
  }

  /** the well header (null when nothing was read) */
  public veltemexHeadersStruct getWellData() { return stHeader; }

  /** the log curves (null when nothing was read) */
  public lasFileDataStruct getLASData() { return stLAS; }

  /** the formation tops (null when the file has none) */
  public stratListStruct getTops() { return stTops; }

  /** the remarks (null when the file has none) */
  public veltemexRemarkListStruct getRemarks() { return stRemarks; }

  /** the file's depth range as control data (null when the file has none) */
  public veltemexControlStruct getControlData()
  {
    veltemexControlStruct st = null;

    if (stLAS != null && stLAS.depthEnd > stLAS.depthStart)
    {
      st = new veltemexControlStruct();
      st.depthStart = stLAS.depthStart;
      st.depthEnd = stLAS.depthEnd;
    }
    return st;
  }

  public void delete()
  {
    // the data handed out by the get methods stay whole
    notifier = null;
    stStruct = null;
    clear();
    sError = null;
  }
}
