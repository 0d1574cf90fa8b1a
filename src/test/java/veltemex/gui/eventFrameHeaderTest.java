/*
 * Drives a real eventFrame on the Swing event thread, built from a two-row zonation table, a well
 * header and a two-symbol lithology list, and checks what its buttons do. The save path goes
 * btnCSV, then the directory dialog's OK, and the written file is read back both line by line and
 * through eventCSVFile. The header dialog's edits must change the frame's labels and the next
 * save, while a non-numeric latitude raises an error dialog and keeps the old value. setUp points
 * user.home at a temporary folder and tearDown restores it and disposes every window, so tests do
 * not leak state into each other.
 */
package veltemex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cmn.cmnStruct;

import event.eventFileDataStruct;
import event.eventFileDataUtility;
import event.gui.eventFrame;
import event.io.eventCSVFile;

import gui.guiSearchDirectoryFrame;

import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologySymbolsStruct;

import veltemex.veltemexControlStruct;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Through the real eventFrame: save as CSV, modify the header, a bad latitude, close.
 */
public class eventFrameHeaderTest
{
  /**
   * A fresh folder per test, deleted afterwards; because user.home points here, every CSV the
   * frame saves lands in it.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private eventFrame frame = null;
  /**
   * Keeps the user.home value that setUp replaces, so tearDown can put it back; without this,
   * later tests in the same JVM would still see the deleted temporary folder.
   */
  private String     sHome = null;

  @Before public void setUp() throws Exception
  {
    sHome = System.getProperty("user.home");
    // Set before any save, so the directory dialog opened by btnCSV starts in the temporary
    // folder, which save() asserts.
    System.setProperty("user.home", tmp.getRoot().getPath());

    // as eventStartFrame hands it over after a zonation CSV was loaded
    final veltemexStruct st = new veltemexStruct();
    st.stCMN = new cmnStruct();
    st.stSymbols = new lithologySymbolsListStruct();
    st.stSymbols.stItem = new lithologySymbolsStruct[] { symbol(1, "Sandstone", 2.65, 4.8),
                                                         symbol(2, "Limestone", 2.71, 13.8) };
    st.stSymbols.iCount = 2;

    // initData(2) sizes the arrays for two rows; the four flags are set to 1 for exactly the four
    // columns filled below.
    final eventFileDataStruct data = eventFileDataUtility.initData(2);
    data.iTOP = 1;
    data.iBASE = 1;
    data.iDTC = 1;
    data.iRHOB = 1;
    // Each row is top, base, DTC, RHOB; the second interval, 1010 to 1030, is the one read back
    // and checked after saving.
    double[][] rows = { { 1000, 1010, 55.0, 2.65 }, { 1010, 1030, 50.0, 2.70 } };
    for (int i = 0; i < 2; i++)
    {
      data.dTop[i]  = rows[i][0];
      data.dBase[i] = rows[i][1];
      data.dDTC[i]  = rows[i][2];
      data.dRHOB[i] = rows[i][3];
    }
    data.sName[0] = "Lansing";
    data.sName[1] = "Kansas City";
    // iRows counts the filled rows; the save test expects exactly four lines: header, column
    // titles and these two rows.
    data.iRows = 2;

    final veltemexHeadersStruct head = new veltemexHeadersStruct();
    head.sName = "Test 1";
    // 38.5 is the value the bad-latitude test expects to survive, and name, latitude and longitude
    // all appear in the saved WELL= line.
    head.dLatitude = 38.5;
    head.dLongitude = -98.2;
    head.depth = 3000;

    // The frame is built on the event thread, and invokeAndWait blocks until it exists, so every
    // test sees a non-null frame.
    SwingUtilities.invokeAndWait(new Runnable() { public void run() {
      frame = new eventFrame(st, new veltemexControlStruct(), head, data,
                             null, null, null, null, null, null, null);
    }});
  }

  @After public void tearDown() throws Exception
  {
    System.setProperty("user.home", sHome);
    // Disposes the frame, the header and directory dialogs and any error dialog still open, so no
    // window carries into the next test.
    for (Window w : Window.getWindows()) w.dispose();
  }

  @Test public void saveWritesNameDotCsvWithTheHeaderFirst() throws Exception
  {
    // Saving as well1 creates well1.csv in the temporary folder.
    List<String> lines = save("well1");
    assertTrue(lines.get(0), lines.get(0).startsWith("WELL=Test 1; LAT=38.5;LNG=-98.2;"));
    assertTrue(lines.get(1), lines.get(1).startsWith("Top, Base, Name, "));
    assertTrue(lines.get(2), lines.get(2).startsWith("1000.0, 1010.0, Lansing, "));
    assertEquals(4, lines.size());
    // Once OK is pressed the frame no longer holds the directory dialog.
    assertNull(get(frame, "pSearch"));

    // read back as "Zonation CSV" does: columns Top, Base, Name from row 3
    eventCSVFile f = new eventCSVFile();
    String sDir = tmp.getRoot().getPath();
    f.Open(1, sDir, "well1.csv");
    // Two passes, each on its own Open and Close; in getData the 3 is the first data row, after
    // the WELL= line and the title line.
    f.get2Rows();
    f.Close();
    f.Open(1, sDir, "well1.csv");
    f.getData(3, new int[] { 1, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
    f.Close();
    eventFileDataStruct d = f.getData();
    assertEquals("Test 1", f.getHeader().sName);
    assertEquals(2, d.iRows);
    assertEquals(1010.0, d.dTop[1], 0.0);
    assertEquals(1030.0, d.dBase[1], 0.0);
    assertEquals("Kansas City", d.sName[1]);
  }

  @Test public void modifyChangesTheLabelsAndTheNextSave() throws Exception
  {
    final veltemexHeadersFrame p = openModify();
    onEDT(new Runnable() { public void run() {
      text(p, "txtName").setText("Renamed 2");
      // Setting the text alone does not update the header; the dialog's getWellHeader reflects an
      // edit only after the field's focus-lost handlers run.
      leave(text(p, "txtName"));
      ((JComboBox) get(p, "cbStatus")).setSelectedItem("Gas");   // "Status Selected"
      assertEquals("Gas", p.getWellHeader().status);
      text(p, "txtGL").setText("1234.5");
      leave(text(p, "txtGL"));        // "Well Header Information Data Selected"
      assertEquals(1234.5, p.getWellHeader().dGL, 0.0);
      assertEquals("Renamed 2", p.getWellHeader().sName);
      ((JButton) get(p, "btnModify")).doClick();
    }});

    // Modify clears the frame's pHeaders reference, disposes the dialog and rewrites the frame's
    // labels, including their leading spaces.
    assertNull(get(frame, "pHeaders"));
    assertFalse(p.isDisplayable());
    assertEquals("Name: Renamed 2", label("lblName"));
    assertEquals(" Status: Gas", label("lblStatus"));
    assertEquals("Elevation (GL): 1234.5", label("lblElev"));

    String s = save("well2").get(0);
    assertTrue(s, s.startsWith("WELL=Renamed 2; "));
    assertTrue(s, s.contains("GL=1234.5;"));
  }

  @Test public void nonNumericLatitudeShowsErrorAndKeepsOldValue() throws Exception
  {
    final veltemexHeadersFrame p = openModify();
    // invokeLater rather than invokeAndWait: the error dialog is modal and would block an
    // invokeAndWait call until closed, so the test thread polls for the dialog instead.
    SwingUtilities.invokeLater(new Runnable() { public void run() {
      text(p, "txtLat").setText("abc");
      leave(text(p, "txtLat"));
    }});

    JDialog d = null;
    // Up to 100 polls 100 ms apart, about 10 seconds, before giving up.
    for (int i = 0; (i < 100) && (d == null); i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if ((w instanceof JDialog) && w.isVisible()) d = (JDialog) w;
    }
    assertNotNull("no error dialog", d);
    // The dialog's content pane holds the JOptionPane as its first component.
    JOptionPane o = (JOptionPane) d.getContentPane().getComponent(0);
    assertEquals(JOptionPane.ERROR_MESSAGE, o.getMessageType());
    assertTrue("" + o.getMessage(), ("" + o.getMessage()).contains("Latitude"));
    d.dispose();

    // Modify after the rejected entry: the field shows 38.5 again and the frame's label keeps the
    // original latitude.
    onEDT(new Runnable() { public void run() {
      ((JButton) get(p, "btnModify")).doClick();
    }});
    assertEquals("38.5", text(p, "txtLat").getText());
    assertEquals(" Latitude: 38.5", label("lblLat"));
  }

  @Test public void closeClosesTheWindowsItOpened() throws Exception
  {
    final veltemexHeadersFrame p = openModify();
    // Opens the directory dialog without choosing a file, so three windows are open when Close is
    // pressed.
    onEDT(new Runnable() { public void run() {
      ((JButton) get(frame, "btnCSV")).doClick();
    }});
    final guiSearchDirectoryFrame s = (guiSearchDirectoryFrame) get(frame, "pSearch");
    onEDT(new Runnable() { public void run() {
      ((JButton) get(frame, "btnClose")).doClick();
    }});
    assertFalse(frame.isDisplayable());
    assertFalse(p.isDisplayable());
    assertFalse(s.isDisplayable());
  }

  // --- helpers

  private List<String> save(final String sName) throws Exception
  {
    // Button press, file name and OK all run in one event-thread task; the file is read only after
    // the task returns, so it must be written by then.
    onEDT(new Runnable() { public void run() {
      ((JButton) get(frame, "btnCSV")).doClick();
      guiSearchDirectoryFrame s = (guiSearchDirectoryFrame) get(frame, "pSearch");
      // the folder offered is the home folder
      assertEquals(tmp.getRoot().getPath(), s.getPath());
      text(s, "txtFile").setText(sName + ".csv");
      ((JButton) get(s, "btnOK")).doClick();    // "Directory Path Selected"
    }});
    List<String> lines = new ArrayList<String>();
    BufferedReader r = new BufferedReader(new FileReader(new File(tmp.getRoot(), sName + ".csv")));
    for (String s = r.readLine(); s != null; s = r.readLine()) lines.add(s);
    r.close();
    return lines;
  }

  private veltemexHeadersFrame openModify() throws Exception
  {
    onEDT(new Runnable() { public void run() {
      ((JButton) get(frame, "btnModify")).doClick();
    }});
    return (veltemexHeadersFrame) get(frame, "pHeaders");
  }

  private String label(String sField) { return ((JLabel) get(frame, sField)).getText(); }

  /**
   * Calls each focus listener's focusLost directly, so the effect does not depend on real keyboard
   * focus, which a test window may never receive.
   */
  private static void leave(JTextField t)
  {
    FocusEvent e = new FocusEvent(t, FocusEvent.FOCUS_LOST);
    for (FocusListener l : t.getFocusListeners()) l.focusLost(e);
  }

  private static JTextField text(Object o, String sField) { return (JTextField) get(o, sField); }

  /**
   * getDeclaredField sees only fields declared on the object's own class, private ones included;
   * an inherited field is not found and ends in a RuntimeException wrapping NoSuchFieldException.
   */
  private static Object get(Object o, String sField)
  {
    try
    {
      Field f = o.getClass().getDeclaredField(sField);
      f.setAccessible(true);
      return f.get(o);
    }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  /**
   * Runs r on the event thread and waits; an exception or failed assertion inside r comes back as
   * an InvocationTargetException, so the test still fails.
   */
  private static void onEDT(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  /**
   * Only id, sName, dRhomaa and dUmaa are set; other fields keep their defaults.
   */
  private static lithologySymbolsStruct symbol(int id, String sName, double dRho, double dU)
  {
    lithologySymbolsStruct s = new lithologySymbolsStruct();
    s.id = id;
    s.sName = sName;
    s.dRhomaa = dRho;
    s.dUmaa = dU;
    return s;
  }
}
