/*
 * Writes a four-zone CSV file to a temporary folder and drives it through the real windows:
 * eventMapCSVFrame reads it and notifies eventStartFrame, and Continue opens eventFrame, whose
 * computed velocities, times and table cells are checked against values worked out from the file.
 * Further tests check eventTable's blank cells and the numeric-field error in the column mapping
 * window. The package-level helpers struct, get, onEDT and dialog are also used by
 * eventControlPlotFrameTest. They build a veltemexStruct with three lithology symbols, read
 * private fields by reflection, run code synchronously on the EDT and poll for a visible dialog.
 */
package event.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cmn.cmnStruct;

import event.eventFileDataStruct;

import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologySymbolsStruct;

import veltemex.veltemexStruct;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Through the real windows: a zonation CSV read by eventMapCSVFrame, sent to
 * eventStartFrame, then Continue opens eventFrame with the seismic results.
 */
public class eventZonationCSVTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Per-zone slowness values are written into the file and reused to compute the expected results;
   * a negative DTS entry is written as an empty field.
   */
  private static final double DTC[] = { 55, 60, 50, 65 };
  private static final double DTS[] = { 100, -1, 90, 110 };   // -1: blank in the file

  @After public void tearDown() throws Exception
  {
    onEDT(new Runnable() { public void run() {
      for (Window w : Window.getWindows()) w.dispose();
    }});
  }

  @Test public void zonationCSVToResultsWindow() throws Exception
  {
    final veltemexStruct st = struct();
    final eventMapCSVFrame map[] = { null };
    final eventStartFrame start[] = { null };
    final String sDir = csv();

    onEDT(new Runnable() { public void run() {
      start[0] = new eventStartFrame(st);
      // The map frame gets the start frame's private notifier, so its Load button messages reach
      // eventStartFrame; storing it in pZekeFile hands the start frame this frame as its zonation
      // file window.
      map[0] = new eventMapCSVFrame((Observable) get(start[0], "notifier"), "FILE", sDir, "zones.csv");
      map[0].setStruct(st);
      set(start[0], "pZekeFile", map[0]);
      // columns guessed from the names line
      assertEquals(8, ((int[]) get(map[0], "iColumn"))[10]);   // DTC
      // DTC is the eighth and DTS the ninth name in the header line, so these column numbers count
      // from 1.
      assertEquals(9, ((int[]) get(map[0], "iColumn"))[11]);   // DTS
      ((JButton) get(map[0], "btnLoad")).doClick();            // "Zonation CSV File Loaded"
      String[][] a = (String[][]) get(start[0], "ARRAY_TEXT");
      // Status cells are four characters wide, so YES carries a trailing space.
      assertEquals("YES ", a[4][4]);
      assertEquals("YES ", ((String[][]) get(start[0], "ARRAY_TEXT2"))[3][3]);
      ((JButton) get(start[0], "btnContinue")).doClick();
    }});

    // Continue has already run inside invokeAndWait, so the start frame's pFrame already holds the
    // results window.
    eventFrame f = (eventFrame) get(start[0], "pFrame");
    assertNotNull(f);
    assertEquals("Name: Test 1", ((JLabel) get(f, "lblName")).getText());

    eventFileDataStruct d = (eventFileDataStruct) get(f, "stData");
    assertEquals(4, d.iRows);
    // Zone 1's empty DTS is expected to take 100 from zone 0.
    double dTS[] = { 100, 100, 90, 110 };          // the blank zone takes the zone above
    for (int i = 0; i < 4; i++)
    {
      // Each zone is 50 ft thick. For DTC 55 microseconds per foot, Vc is 1000000 / 55, about
      // 18181.8, and Tc is 50 * 55 / 1000 = 2.75; DTSP is Ts minus Tc.
      assertEquals(1000000.0 / DTC[i], d.dVc[i], 1e-9);
      assertEquals(1000000.0 / dTS[i], d.dVs[i], 1e-9);
      assertEquals(50.0 * DTC[i] / 1000.0, d.dTc[i], 1e-9);
      assertEquals(50.0 * dTS[i] / 1000.0, d.dTs[i], 1e-9);
      assertEquals(d.dTs[i] - d.dTc[i], d.dDTSP[i], 1e-9);
    }
    // shown in the table, with the lithology's name
    Object o[][] = (Object[][]) get(get(get(f, "panel"), "pTable"), "oData");
    // The table holds the values as strings made by string concatenation, so the text must match
    // Double.toString exactly; columns 7, 8 and 17 hold Vc, Vs and DTSP, and column 3 holds the
    // lithology name.
    assertEquals("" + d.dVc[1], o[1][7]);
    assertEquals("" + d.dVs[1], o[1][8]);
    assertEquals("" + d.dDTSP[3], o[3][17]);
    assertEquals("Limestone", o[0][3]);
    assertEquals("Dolomite", o[2][3]);
  }

  /** A zone whose lithology matches no symbol shows no name, and a zero Vs shows no Vp/Vs. */
  @Test public void tableLeavesUnmatchedLithologyAndZeroVsBlank()
  {
    eventFileDataStruct d = event.eventFileDataUtility.initData(2);
    // Lithology 2 matches the Limestone symbol's id, while 9 matches none of the ids 1 to 3.
    d.dLITH = new double[] { 2, 9 };
    d.dVc   = new double[] { 12000, 12000 };
    d.dVs   = new double[] { 7000, 0 };
    Object o[][] = (Object[][]) get(new eventTable(struct(), d), "oData");
    assertEquals("Limestone", o[0][3]);
    // 12000 / 7000 is 1.7142..., shown to three decimals; the zone with zero Vs gets an empty cell
    // rather than a division by zero.
    assertEquals("1.714", o[0][5]);
    assertEquals("", o[1][3]);
    assertEquals("", o[1][5]);
    // Even with null data the table keeps one empty row.
    assertEquals(1, new eventTable(struct(), null).getTotalRows());   // its one blank row
  }

  @Test public void nonNumericColumnNumberShowsError() throws Exception
  {
    final String sDir = csv();
    final eventMapCSVFrame map[] = { null };
    onEDT(new Runnable() { public void run() {
      map[0] = new eventMapCSVFrame(new Observable(), "FILE", sDir, "zones.csv");
    }});
    // Entry 3 is the GR column, which the header line puts fourth.
    final JTextField t = ((JTextField[]) get(map[0], "txt"))[3];
    // invokeLater is needed because the modal error dialog would block invokeAndWait until it
    // closed.
    SwingUtilities.invokeLater(new Runnable() { public void run() {
      t.setText("x");
      map[0].focusLost(new FocusEvent(t, FocusEvent.FOCUS_LOST));
    }});

    JDialog dlg = dialog();
    assertNotNull("no error dialog", dlg);
    JOptionPane p = (JOptionPane) dlg.getContentPane().getComponent(0);
    assertEquals(JOptionPane.ERROR_MESSAGE, p.getMessageType());
    assertEquals("Column Number is a Numeric Field", p.getMessage());
    dlg.dispose();
    // The rejected entry leaves GR mapped to its guessed column 4.
    assertEquals(4, ((int[]) get(map[0], "iColumn"))[3]);     // GR keeps its column
  }

  // --- helpers

  static JDialog dialog() throws InterruptedException
  {
    // Polls up to 100 times at 100 ms, about ten seconds, for any visible JDialog and returns null
    // if none shows; the sleep comes first so the queued EDT task can run.
    for (int i = 0; i < 100; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if ((w instanceof JDialog) && w.isVisible()) return (JDialog) w;
    }
    return null;
  }

  /**
   * The first line holds the well name, API and location and the second the column names; each
   * zone is 50 ft thick starting at 1000, so zone 0 is written as 1000,1050,Zone
   * 0,45,0.10,2.60,5.0,55.0,100.0. The directory comes back with a trailing separator because the
   * frames take the directory and file name apart.
   */
  private String csv() throws Exception
  {
    File f = new File(tmp.getRoot(), "zones.csv");
    FileWriter w = new FileWriter(f);
    w.write("WELL=Test 1; API=15-001-00001; LAT=38.5;LNG=-98.7;\n"
          + "TOP,BASE,NAME,GR,NPHI,RHOB,PE,DTC,DTS\n");
    String sRows[] = { "45,0.10,2.60,5.0", "60,0.15,2.55,3.5", "30,0.02,2.84,3.3", "80,0.20,2.50,3.0" };
    for (int i = 0; i < 4; i++)
      w.write((1000 + 50 * i) + "," + (1050 + 50 * i) + ",Zone " + i + "," + sRows[i] + ","
              + DTC[i] + "," + ((DTS[i] < 0) ? "" : "" + DTS[i]) + "\n");
    w.close();
    return tmp.getRoot().getPath() + File.separator;
  }

  /**
   * The three symbols have ids 1 to 3, which the zones' lithology values are matched against to
   * show a name.
   */
  static veltemexStruct struct()
  {
    veltemexStruct st = new veltemexStruct();
    st.stCMN = new cmnStruct();
    st.stSymbols = new lithologySymbolsListStruct();
    st.stSymbols.stItem = new lithologySymbolsStruct[] { symbol(1, "Sandstone", 2.65, 4.8),
                                                         symbol(2, "Limestone", 2.71, 13.8),
                                                         symbol(3, "Dolomite", 2.87, 9.0) };
    st.stSymbols.iCount = 3;
    return st;
  }

  private static lithologySymbolsStruct symbol(int id, String sName, double dRho, double dU)
  {
    lithologySymbolsStruct s = new lithologySymbolsStruct();
    s.id = id;
    s.sName = sName;
    s.dRhomaa = dRho;
    s.dUmaa = dU;
    return s;
  }

  /**
   * Looks only at fields declared on the object's own class, not inherited ones, and wraps
   * reflection errors unchecked so it can be called inside Runnable.run.
   */
  static Object get(Object o, String sField)
  {
    try
    {
      Field f = o.getClass().getDeclaredField(sField);
      f.setAccessible(true);
      return f.get(o);
    }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  private static void set(Object o, String sField, Object v)
  {
    try
    {
      Field f = o.getClass().getDeclaredField(sField);
      f.setAccessible(true);
      f.set(o, v);
    }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  /**
   * invokeAndWait blocks the caller until r finishes and rethrows its exception wrapped in
   * InvocationTargetException; it throws an Error if called from the EDT itself.
   */
  static void onEDT(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }
}
