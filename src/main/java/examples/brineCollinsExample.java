package examples;

import brine.gui.brineCollinsPlotFrame;
import brine.plot.brinePlotStruct;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Example: the Collins bar diagram of a typical oil-field brine (sodium chloride water of about
 * 104,000 mg/L), whose analysis balances, so the cation and anion bars are equally tall.
 */
public class brineCollinsExample
{
  public static void main(String[] args)
  {
    brinePlotStruct st = new brinePlotStruct();

    // mg/L; chloride is set so cations and anions balance (1798 meq/L each)
    st.dNa   = 35000.0;
    st.dK    =   400.0;
    st.dCa   =  4000.0;
    st.dMg   =   800.0;
    st.dCl   = 63204.0;
    st.dSO4  =   500.0;
    st.dHCO3 =   300.0;
    st.dCO3  =     0.0;

    final brineCollinsPlotFrame frame = new brineCollinsPlotFrame(st);

    // the frame only hides itself on closing; the example ends there
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        frame.close();
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }
}
