/*
 * Drives zonation end to end on the Swing event thread: a synthetic LAS log with three constant
 * intervals is planted in the start frame by reflection, Continue opens the zonation frame,
 * Compute fills its table, and Transfer hands the rows to the results window. Private fields and
 * methods are reached by name through getDeclaredField and getDeclaredMethod, so renaming them
 * breaks these tests. The last test calls the clustering utility directly, with no window.
 */
package zeke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import event.eventFileDataStruct;
import event.gui.eventFrame;
import event.gui.eventStartFrame;

import las.lasFileDataStruct;

import lith.lithology.lithologySymbolsListStruct;

import veltemex.veltemexStruct;

import zeke.gui.zekeZonationFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Zonation by cluster analysis: from "Continue" in Load Data through "Transfer" to the results
 * window, the zone-count error dialog, and the clustering rules.
 */
public class zekeZonationFrameTest
{
  /**
   * Written into dNull and into samples that the clustering must leave out.
   */
  private static final double NUL = -999.25;

  @After
  public void tearDown() throws Exception
  {
    // Runs on the event thread and waits, so each test starts with no windows; dialogText scans
    // every window, and a leftover dialog would be picked up there.
    SwingUtilities.invokeAndWait(() -> {
      for (Window w : Window.getWindows()) w.dispose();
    });
  }

  /** LAS data 1000-1300 ft at 0.5 ft; each curve {id, value above 1100, 1100-1200, below 1200} */
  private static lasFileDataStruct las(double[][] curves)
  {
    lasFileDataStruct st = new lasFileDataStruct();
    // 601 rows is (1300 - 1000) / 0.5 = 600 steps plus the end sample.
    st.iRows = 601;
    st.depthStart = 1000.0;
    st.depthEnd = 1300.0;
    st.depthStep = 0.5;
    st.dNull = NUL;
    st.depths = new double[st.iRows];
    for (int i = 0; i < st.iRows; i++) st.depths[i] = 1000.0 + 0.5 * i;
    for (int c = 0; c < curves.length; c++)
    {
      double[] d = new double[st.iRows];
      for (int i = 0; i < st.iRows; i++)
        d[i] = (st.depths[i] < 1100) ? curves[c][1] : (st.depths[i] < 1200) ? curves[c][2] : curves[c][3];
      st.setData((int) curves[c][0], d);
      st.setData((int) curves[c][0], c + 2);
    }
    return st;
  }

  /**
   * Looks only at fields declared on the object's own class, so an inherited field throws
   * NoSuchFieldException.
   */
  private static Object get(Object o, String name) throws Exception
  {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  private static void set(Object o, String name, Object v) throws Exception
  {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    f.set(o, v);
  }

  /** eventStartFrame after a LAS load (GR, NPHI, RHOB, DT); Continue opens the zonation frame */
  private static eventStartFrame[] pStart = new eventStartFrame[1];

  private static zekeZonationFrame openZonation() throws Exception
  {
    // The two middle curves are constant, so only the steps of the first and last curves at 1100
    // and 1200 can separate zones.
    final lasFileDataStruct st = las(new double[][] {
      { 0, 20, 100, 40 }, { 8, 0.1, 0.1, 0.1 }, { 5, 2.5, 2.5, 2.5 }, { 10, 50, 90, 60 } });
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        veltemexStruct stStruct = new veltemexStruct();
        stStruct.stSymbols = new lithologySymbolsListStruct();
        eventStartFrame p = new eventStartFrame(stStruct);
        ((lasFileDataStruct[]) get(p, "stLog"))[0] = st;
        set(p, "iLog", 1);
        // checkLogData and then setButtons are invoked in the order a real load would reach them,
        // and Continue must be enabled before it is clicked.
        Method m = eventStartFrame.class.getDeclaredMethod("checkLogData", lasFileDataStruct.class);
        m.setAccessible(true);
        m.invoke(p, st);
        m = eventStartFrame.class.getDeclaredMethod("setButtons");
        m.setAccessible(true);
        m.invoke(p);
        JButton btn = (JButton) get(p, "btnContinue");
        assertTrue("Continue enabled", btn.isEnabled());
        btn.doClick();
        // A one-element array because the lambda can't assign an outer local; it is read after
        // invokeAndWait returns.
        pStart[0] = p;
      }
      catch (Exception e) { throw new RuntimeException(e); }
    });
    zekeZonationFrame pZeke = (zekeZonationFrame) get(pStart[0], "pZeke");
    assertNotNull("Continue opens the zonation frame", pZeke);
    return pZeke;
  }

  private static void click(final Object frame, final String button) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      try { ((JButton) get(frame, button)).doClick(); }
      catch (Exception e) { throw new RuntimeException(e); }
    });
  }

  @Test
  public void threeIntervalsGiveThreeZonesAndTransferOpensResults() throws Exception
  {
    zekeZonationFrame pZeke = openZonation();
    ((JTextField) get(pZeke, "txtZones")).setText("3");
    // click waits on invokeAndWait, so the computation has finished before getData reads the
    // table.
    click(pZeke, "btnCompute");

    // Each row is {top, base} as text; a zone's top equals the base of the zone above it.
    String[][] s = pZeke.getData();
    assertEquals(3, s.length);
    assertEquals(1000.0, Double.parseDouble(s[0][0]), 1e-9);
    assertEquals(1100.0, Double.parseDouble(s[1][0]), 1e-9);
    assertEquals(1100.0, Double.parseDouble(s[0][1]), 1e-9);
    assertEquals(1200.0, Double.parseDouble(s[2][0]), 1e-9);
    assertEquals(1200.0, Double.parseDouble(s[1][1]), 1e-9);

    click(pZeke, "btnTransfer");
    assertNull("eventStartFrame closes the zonation frame", get(pStart[0], "pZeke"));
    eventFrame pFrame = (eventFrame) get(pStart[0], "pFrame");
    assertNotNull("results window", pFrame);
    eventFileDataStruct st = (eventFileDataStruct) get(pFrame, "stData");
    assertEquals(3, st.iRows);
    // These are the last curve's three interval values; column 24 must hold 1,000,000 / dt, for
    // example 1000000 / 50 = 20000.
    double[] dt = { 50, 90, 60 };
    for (int k = 0; k < 3; k++)
      assertEquals(1000000.0 / dt[k], st.getRow(24, k), 0.01);   // eventTable._Vc
  }

  /** text of the visible error dialog, which is then closed */
  private static String dialogText() throws Exception
  {
    // Polls up to 100 times at 50 ms, about five seconds, for the dialog to appear.
    for (int t = 0; t < 100; t++)
    {
      for (Window w : Window.getWindows())
      {
        if ((w instanceof JDialog) && w.isVisible())
        {
          JOptionPane op = find((Container) w);
          String s = ((JDialog) w).getTitle() + ": " + op.getMessage();
          // Disposing the modal dialog lets the doClick it was blocking return.
          SwingUtilities.invokeAndWait(() -> w.dispose());
          return s;
        }
      }
      Thread.sleep(50);
    }
    return null;
  }

  /**
   * Depth-first search through nested containers for the option pane.
   */
  private static JOptionPane find(Container c)
  {
    for (Component k : c.getComponents())
    {
      if (k instanceof JOptionPane) return (JOptionPane) k;
      if (k instanceof Container)
      {
        JOptionPane op = find((Container) k);
        if (op != null) return op;
      }
    }
    return null;
  }

  @Test
  public void zoneCountNotWholeNumberAboveZeroShowsErrorAndRunsNothing() throws Exception
  {
    final zekeZonationFrame pZeke = openZonation();
    // Not a number, not a whole number, and not above zero.
    for (String sText : new String[] { "x", "2.5", "0" })
    {
      ((JTextField) get(pZeke, "txtZones")).setText(sText);
      // invokeLater rather than invokeAndWait, because the modal dialog blocks doClick until
      // dialogText disposes it, so waiting here would hang.
      SwingUtilities.invokeLater(() -> {
        try { ((JButton) get(pZeke, "btnCompute")).doClick(); }
        catch (Exception e) { throw new RuntimeException(e); }
      });
      String s = dialogText();
      assertNotNull("error dialog for " + sText, s);
      assertTrue(s, s.startsWith("ERROR: Number of Zones is a "));
      // An empty task flushes the event queue, so the click handler has returned before getData is
      // checked.
      SwingUtilities.invokeAndWait(() -> { });
      // A null table shows that no zonation ran.
      assertNull(pZeke.getData());
    }
  }

  @Test
  public void curvesStandardizedAndNullSamplesLeftOut()
  {
    // Unscaled, GR's 20/100/40 would join 1100-1300; standardized, RHOB's step at 1200 outweighs
    // GR's smaller one there. Nulls in GR (1130-1140) and in both curves (above 1010) count for
    // nothing.
    lasFileDataStruct st = las(new double[][] { { 0, 20, 100, 40 }, { 5, 2.3, 2.3, 2.7 } });
    for (int i = 0; i < st.iRows; i++)
    {
      // Above 1010 both curves are null, so the first zone's top becomes 1010.
      if (st.depths[i] < 1010) { st.setRow(0, i, NUL); st.setRow(5, i, NUL); }
      if ((st.depths[i] >= 1130) && (st.depths[i] < 1140)) st.setRow(0, i, NUL);
    }

    // Rows are {top, base} as strings, and the split falls at RHOB's step at 1200.
    String[][] s = zekeClusterUtility.zonation(st, 2);
    assertEquals(2, s.length);
    assertEquals("1010.0", s[0][0]);
    assertEquals("1200.0", s[0][1]);
    assertEquals("1200.0", s[1][0]);
    assertEquals("1300.0", s[1][1]);
  }
}
