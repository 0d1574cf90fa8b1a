/*
 * Builds a two-zone LAS data set from zonation values and a one-box rock column, and shows them in
 * an eventControlPlotFrame whose eventPlot is painted into an image so pixel colours can be
 * checked at known depths. New start and end depths are then typed and committed with focus-lost
 * events, and the plot must follow the narrower range. A non-numeric start depth must raise an
 * error dialog and leave the old depth in place. Running code on the EDT, reading private fields
 * and finding the dialog all use the static helpers of eventZonationCSVTest.
 */
package event.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import event.eventFileDataStruct;
import event.eventFileDataUtility;
import event.eventMapToLAS;
import event.plot.eventPlot;

import lith.rock.rockColumnListStruct;
import lith.rock.rockColumnStruct;

import veltemex.veltemexControlStruct;
import veltemex.veltemexHeadersStruct;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The profile plot draws at the control's depths, redraws a typed depth range and
 * refuses a non-numeric depth.
 */
public class eventControlPlotFrameTest
{
  /**
   * Disposes every open window on the EDT so a frame or dialog left by a failed assertion does not
   * carry into the next test.
   */
  @After public void tearDown() throws Exception
  {
    eventZonationCSVTest.onEDT(new Runnable() { public void run() {
      for (Window w : Window.getWindows()) w.dispose();
    }});
  }

  @Test public void newDepthRangeRedrawsAndBadDepthShowsError() throws Exception
  {
    // two zones as eventFrame hands them on: zonation data made into LAS curves
    eventFileDataStruct z = eventFileDataUtility.initData(2);
    z.iTOP = 1; z.iBASE = 1; z.iGR = 1; z.iDTC = 1;
    // The two zones are contiguous, 1000 to 1050 and 1050 to 1100 ft, so together they cover
    // exactly the control's depth range.
    z.dTop  = new double[] { 1000, 1050 };
    z.dBase = new double[] { 1050, 1100 };
    z.dGR   = new double[] { 40, 90 };
    z.dDTC  = new double[] { 55, 70 };
    final las.lasFileDataStruct las = eventMapToLAS.mapZekeToLAS(eventFileDataUtility.computeSeismicMath(z));

    final rockColumnListStruct col = new rockColumnListStruct();
    col.stItem = new rockColumnStruct[] { new rockColumnStruct() };
    col.iCount = 1;
    col.stItem[0].depthStart = 1050;
    col.stItem[0].depthEnd = 1100;
    // 200 is 0xC8, so any pixel inside this box must read 0xC80000.
    col.stItem[0].iRGB = new int[] { 200, 0, 0 };

    final veltemexControlStruct ctl = new veltemexControlStruct();
    ctl.depthStart = 1000;
    ctl.depthEnd = 1100;
    ctl.iScale = 4;                                    // 50 ft per 100 pixels

    // A one-element array lets the anonymous Runnable hand the frame back, since locals it
    // captures must be final.
    final eventControlPlotFrame f[] = { null };
    eventZonationCSVTest.onEDT(new Runnable() { public void run() {
      f[0] = new eventControlPlotFrame(eventZonationCSVTest.struct(), 6);
      f[0].setData(ctl, new veltemexHeadersStruct(), las, null, col, null, null, null, null, null);
    }});
    final eventPlot p = (eventPlot) eventZonationCSVTest.get(f[0], "plot");
    // The 200 term is the 100 ft range at 50 ft per 100 pixels; the 100 and 10 terms stay the same
    // when the range changes, as the later check shows.
    assertEquals(100 + 200 + 10, p.getPlotHeight());

    // the rock box stands from 1050 to 1100 ft: pixel rows 200 to 300 of its track (x 390)
    BufferedImage im = new BufferedImage(p.getPlotWidth(), p.getPlotHeight(), BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics g = im.getGraphics();
    g.setColor(java.awt.Color.white);
    // A white fill first makes every pixel the plot leaves unpainted read 0xFFFFFF.
    g.fillRect(0, 0, im.getWidth(), im.getHeight());
    p.draw(g);
    // Row 250 lies 150 pixels below the 100-pixel top band, which is 75 ft or 1075 ft, inside the
    // box; row 150 is 1025 ft, above it. The mask drops the alpha byte that getRGB returns.
    assertEquals(0xC80000, im.getRGB(390, 250) & 0xFFFFFF);
    assertEquals(0xFFFFFF, im.getRGB(390, 150) & 0xFFFFFF);

    final JTextField txtStart = (JTextField) eventZonationCSVTest.get(f[0], "txtStart");
    final JTextField txtEnd   = (JTextField) eventZonationCSVTest.get(f[0], "txtEnd");
    eventZonationCSVTest.onEDT(new Runnable() { public void run() {
      txtStart.setText("1040");
      // focusLost is called directly rather than by moving keyboard focus, which would need a
      // focused window; the start is committed before the end.
      f[0].focusLost(new FocusEvent(txtStart, FocusEvent.FOCUS_LOST));
      txtEnd.setText("1090");
      f[0].focusLost(new FocusEvent(txtEnd, FocusEvent.FOCUS_LOST));
    }});
    assertEquals(1040.0, eventZonationCSVTest.get(p, "depthStart"));
    assertEquals(1090.0, eventZonationCSVTest.get(p, "depthEnd"));
    // The 50 ft range from 1040 to 1090 now takes 100 pixels.
    assertEquals(100 + 100 + 10, p.getPlotHeight());

    // invokeLater keeps the test thread free, because the modal dialog blocks the EDT task until
    // it is disposed.
    SwingUtilities.invokeLater(new Runnable() { public void run() {
      txtStart.setText("abc");
      f[0].focusLost(new FocusEvent(txtStart, FocusEvent.FOCUS_LOST));
    }});
    JDialog d = eventZonationCSVTest.dialog();
    assertNotNull("no error dialog", d);
    JOptionPane o = (JOptionPane) d.getContentPane().getComponent(0);
    assertEquals(JOptionPane.ERROR_MESSAGE, o.getMessageType());
    assertEquals("Starting Depth is a Numeric Field", o.getMessage());
    d.dispose();
    // The field is reset on the EDT only after the modal dialog returns, so this polls for up to
    // about five seconds before checking.
    for (int i = 0; (i < 50) && !"1040.0".equals(txtStart.getText()); i++) Thread.sleep(100);
    assertEquals(1040.0, eventZonationCSVTest.get(p, "depthStart"));
    assertEquals("1040.0", txtStart.getText());
  }
}
