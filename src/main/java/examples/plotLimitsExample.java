package examples;

import calrivo.calrivoStandardTools;
import calrivo.plot.calrivoPlotLimitsFrame;

import cmn.cmnString;

import java.util.Observable;
import java.util.Observer;

import las.lasPlotLimitsUtility;

/**
 * Example: the LAS & CalriVo plot limits editor for a typical log suite. Type 250 as a maximum of
 * RT, RWA or RO (log scaled) and it snaps to 1000; the buttons at the right reset a row and its
 * group; a non-numeric entry shows an error dialog.
 */
public class plotLimitsExample
{
  private static calrivoPlotLimitsFrame frame = null;

  public static void main(String[] args)
  {
    // LAS limits of a file holding a typical log suite
    double[][] orig_las = lasPlotLimitsUtility.initialize(null);
    int        iSuite[] = { lasPlotLimitsUtility._GR,   lasPlotLimitsUtility._SP,
                            lasPlotLimitsUtility._CAL,  lasPlotLimitsUtility._PE,
                            lasPlotLimitsUtility._RHOB, lasPlotLimitsUtility._DRHO,
                            lasPlotLimitsUtility._DPHI, lasPlotLimitsUtility._NPHI,
                            lasPlotLimitsUtility._DT,   lasPlotLimitsUtility._ILD,
                            lasPlotLimitsUtility._ILM,  lasPlotLimitsUtility._SFLU,
                            lasPlotLimitsUtility._MSFL };
    for (int i = 0; i < iSuite.length; i++)
      orig_las[iSuite[i]][lasPlotLimitsUtility.LAS] = 1.0;

    // CalriVo limits: defaults of the curve table, related curves grouped (porosities 0,
    // resistivities RT and RO 3, ...), the curves of a water saturation run shown (1)
    double[][] orig_pf = new double[calrivoStandardTools.CURVES.length][4];
    double     dGroup[] = { 0, 0, -1, 3, 4, 4, 0, 0, -1, 3, -1,
                            -1, -1, -1, 14, 14, 14, -1, -1, 19, 19 };
    double     dShown[] = { 1, 1, 1, 1, 1, -1, 1, -1, 1, 1, -1,
                            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
    for (int i = 0; i < orig_pf.length; i++)
    {
      orig_pf[i][0] = cmnString.stringToDouble(calrivoStandardTools.CURVES[i][4]);
      orig_pf[i][1] = cmnString.stringToDouble(calrivoStandardTools.CURVES[i][5]);
      orig_pf[i][2] = dGroup[i];
      orig_pf[i][3] = dShown[i];
    }

    double[][] data_pf = new double[orig_pf.length][];
    for (int i = 0; i < orig_pf.length; i++)
      data_pf[i] = orig_pf[i].clone();

    Observable notifier = new Observable()
    {
      public void notifyObservers(Object arg)
      {
        setChanged();
        super.notifyObservers(arg);
      }
    };
    notifier.addObserver(new Observer()
    {
      public void update(Observable o, Object arg)
      {
        System.out.println(arg);
        if ("Close Profile Plot Limits".equals(arg))
        {
          frame.close();
          System.exit(0);
        }
      }
    });

    frame = new calrivoPlotLimitsFrame(notifier, orig_las,
                                       lasPlotLimitsUtility.copy(orig_las), orig_pf, data_pf);
  }
}
