package horizon.gui;

import cmn.cmnString;

import gui.guiMapCSVFrame;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import java.util.ArrayList;
import java.util.Observable;

/**
 * Window that shows the first two lines of a comma-delimited formation tops file, guesses which
 * file column holds the top's name, top depth and base depth, lets the user edit the guesses,
 * then reads the tops and tells observers "TOPS File Loaded".
 */
public class regionsMapCSVFrame extends guiMapCSVFrame
{
    public static final int TOTAL = 3;
    public static final int _NAME = 0;
    public static final int _TOP = 1;
    public static final int _BASE = 2;
    private static final String LABELS[] = { "Formation Name", "Top Depth", "Base Depth" };

    private stratListStruct stTops = null;

    //Constructor
  public regionsMapCSVFrame(Observable notifier, String sReadMethod, String sDirectory,
                            String sFilename)
  {
      super(notifier, sReadMethod, sDirectory, sFilename, "Formation Tops Data", LABELS,
            420, false);
  }

  public stratListStruct getTops() { return stTops; }

  /**
   * Guesses the columns from header words, ignoring case: a field with the word BASE is the base
   * column, else one with TOP or DEPTH the top column, else one with NAME or FORMATION the name
   * column. A field already mapped keeps its first guess.
   */
  protected boolean isName(String sHeader, int j, boolean bMapped)
  {
      int k = -1;

      sHeader = " " + sHeader + " ";
      if (sHeader.contains(" BASE "))
          k = _BASE;
      else if (sHeader.contains(" TOP ") || sHeader.contains(" DEPTH "))
          k = _TOP;
      else if (sHeader.contains(" NAME ") || sHeader.contains(" FORMATION "))
          k = _NAME;

      return (k == j) && !bMapped;
  }

  /**
   * Reads the tops in file order; a row without a numeric top is skipped. A top without a base
   * takes the next top's depth as its base, and the last top its own.
   */
  protected String loadRows(ArrayList<String[]> rows)
  {
      stratListStruct stRead = null;
      stratStruct st = null;

      for (String[] sDataLine : rows)
      {
          if (!cmnString.isNumeric(field(sDataLine, iColumn[_TOP]))) continue;

          st = new stratStruct();
          st.sName = field(sDataLine, iColumn[_NAME]);
          st.depthStart = cmnString.stringToDouble(field(sDataLine, iColumn[_TOP]));
          st.depthEnd = cmnString.isNumeric(field(sDataLine, iColumn[_BASE])) ?
                        cmnString.stringToDouble(field(sDataLine, iColumn[_BASE])) : Double.NaN;
          stRead = stratUtility.add(st, stRead);
      }

      // Bases are filled before the tops are added, so the list's depth range comes out right.
      stTops = null;
      for (int i = 0; (stRead != null) && (i < stRead.iCount); i++)
      {
          st = stRead.stItem[i];
          if (Double.isNaN(st.depthEnd))
              st.depthEnd = (i < stRead.iCount - 1) ? stRead.stItem[i+1].depthStart : st.depthStart;
          stTops = stratUtility.add(st, stTops);
      }

      return "TOPS File Loaded";
  }

   /**
    * Drops references and disposes the window; observers are not notified.
    */
   public void close()
   {
       stTops = null;
       super.close();
   }
}
