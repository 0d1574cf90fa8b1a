package veltemex.gui;

import cmn.cmnString;

import gui.guiMapCSVFrame;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkStruct;
import veltemex.veltemexRemarkUtility;
import veltemex.veltemexStruct;

import java.util.ArrayList;
import java.util.Observable;

import las3.las3Parse;

/**
 * Window that shows the first two lines of a geologist's report (a comma-delimited file), guesses
 * the columns of top, base, formation name and remarks, lets the user edit the guesses, then reads
 * each row into a remark and each run of rows naming the same formation into a top, and notifies
 * "CSV - Comments".
 */
public class veltemexNotesCSVFrame extends guiMapCSVFrame
{
    public static final int TOTAL = 4;
    public static final int _TOP = 0;
    public static final int _BASE = 1;
    public static final int _NAME = 2;
    public static final int _REMARKS = 3;

    private static final String[] LABELS = { "Top Depth", "Base Depth", "Formation Name", "Remarks" };
    /**
     * Header words for each column; the first always maps its column, the others only while the
     * column is still "0".
     */
    private static final String[][] NAMES = {
        { "TOP", "START", "BEGIN", "DEPTH", "TOP DEPTH", "STARTING DEPTH", "BEGIN DEPTH" },
        { "BASE", "END", "BOTTOM", "BASE DEPTH", "ENDING DEPTH", "END DEPTH" },
        { "FORMATION", "FORMATION NAME", "NAME", "UNIT" },
        { "REMARKS", "REMARK", "COMMENTS", "COMMENT", "DESCRIPTION", "NOTES", "TEXT" } };

    private veltemexStruct stStruct = null;
    private veltemexHeadersStruct stHeader = null;

    private stratListStruct stTops = null;
    private veltemexRemarkListStruct stRemarks = null;

  public veltemexNotesCSVFrame(Observable notifier, String sReadMethod, String sDirectory,
                               String sFilename, veltemexStruct stStruct,
                               veltemexHeadersStruct stHeader)
  {
      super(notifier, sReadMethod, sDirectory, sFilename, "Geologist Report", LABELS, 450, true);

      this.stStruct = stStruct;
      this.stHeader = stHeader;

      // A "WELL=...; API=...;" first line holds the well header.
      if ( sLine1.contains("WELL=") || sLine1.contains("API=") )
          this.stHeader = pFILE.getHeader();

      // data starts after the leading lines whose top is not a number
      iRow = 1;
      if ( !isData(sLine1) )
          iRow = isData(sLine2) ? 2 : 3;
      txtStart.setText("" + iRow);
  }

  /** The well header of a "WELL=...; API=...;" first line, else the header given. */
  public veltemexHeadersStruct getHeader() { return stHeader; }
  public stratListStruct getTops() { return stTops; }
  public veltemexRemarkListStruct getRemarks() { return stRemarks; }

  /** True when sHeader is one of field j's NAMES: its first always, the others while unmapped. */
  protected boolean isName(String sHeader, int j, boolean bMapped)
  {
      for (int k = 0; k < NAMES[j].length; k++)
      {
          if ( sHeader.equals(NAMES[j][k]) && ( (k == 0) || !bMapped ) )
              return true;
      }
      return false;
  }

  /** True when the line's top depth column (the first column if none is set) is a number. */
  private boolean isData(String line)
  {
      return cmnString.isNumeric(field(las3Parse.splitDataLine(line, ","),
                                       (iColumn[_TOP] > 0) ? iColumn[_TOP] : 1));
  }

  /**
   * Each row with a numeric top becomes a remark (base = top when the base is not numeric), and
   * each run of rows naming the same formation one top.
   */
  protected String loadRows(ArrayList<String[]> rows)
  {
      ArrayList<stratStruct> tops = new ArrayList<stratStruct>();
      stratStruct stTop = null;
      String sLast = "";

      stTops = null;
      stRemarks = null;

      for (String[] sDataLine : rows)
      {
          String sTop = field(sDataLine, iColumn[_TOP]);
          String sBase = field(sDataLine, iColumn[_BASE]);
          String sName = field(sDataLine, iColumn[_NAME]);
          String sText = field(sDataLine, iColumn[_REMARKS]);

          if ( !cmnString.isNumeric(sTop) )
              continue;

          // an unquoted remark with commas runs to the end of the line when it is the last column
          if ( (iColumn[_REMARKS] > 0) && (iColumn[_REMARKS] < sDataLine.length) &&
               (iColumn[_REMARKS] > Math.max(iColumn[_TOP],
                                     Math.max(iColumn[_BASE], iColumn[_NAME]))) )
          {
              StringBuilder sb = new StringBuilder(sDataLine[iColumn[_REMARKS]-1]);
              for ( int j = iColumn[_REMARKS]; j < sDataLine.length; j++ )
                  sb.append(",").append(sDataLine[j]);
              sText = sb.toString().replaceAll("[,\\s]+$", "").trim();
          }

          veltemexRemarkStruct stRemark = new veltemexRemarkStruct();
          stRemark.depthStart = cmnString.stringToDouble(sTop);
          stRemark.depthEnd = cmnString.isNumeric(sBase) ?
                                  cmnString.stringToDouble(sBase) : stRemark.depthStart;
          stRemark.sText = sText;
          if ( sText.length() > 0 )
              stRemarks = veltemexRemarkUtility.add(stRemark, stRemarks);

          if ( (sName.length() > 0) && (stTop != null) && sName.equalsIgnoreCase(sLast) )
          {
              stTop.depthEnd = Math.max(stTop.depthEnd, stRemark.depthEnd);
          }
          else if ( sName.length() > 0 )
          {
              stTop = new stratStruct();
              stTop.sName = sName;
              stTop.depthStart = stRemark.depthStart;
              stTop.depthEnd = stRemark.depthEnd;
              tops.add(stTop);
          }
          sLast = sName;
      }

      for ( int j = 0; j < tops.size(); j++ )
          stTops = stratUtility.add(tops.get(j), stTops);

      if ( stTops != null )
      {
          if ( stStruct != null )
          {
              stTops = stratUtility.addICSArray(stTops, stStruct.stICS);
              stTops = stratUtility.addAges(stTops, stStruct.stICS);
          }
          stTops.sTOPS = new String("Comma Delimited File");
          stTops.sTOPDR = new String("Log Depth");
          stTops.iSource = 2;
      }

      return "CSV - Comments";
  }

   /**
    * Drops references and disposes the window.
    */
   public void close()
   {
       stStruct = null;
       stHeader = null;
       stTops = null;
       stRemarks = null;
       super.close();
   }
}
