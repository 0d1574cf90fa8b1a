/*
 * Reads a LAS 2.0 and a LAS 3.0 file through las3Read, which is given eventStartFrame's private
 * notifier the way the frame's own button wires it. The checks cover the frame's status tables,
 * header, tops and remarks, and the grid returned by getLAS. Further tests cover a file with no
 * data rows, merging two files onto one depth grid, and the parse helpers for delimited lines and
 * township-range-section text. A fresh frame is built on the EDT before each test and closed after
 * it.
 */
package las3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cmn.cmnStruct;

import event.gui.eventStartFrame;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

import las3.io.las3Read;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Through the real eventStartFrame: a LAS file is read by las3Read, which notifies the
 * frame's own notifier as "Ver 2.0 & 3.0" does, and the frame's status tables and getLAS() are
 * checked.
 */
public class las3ReadTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private eventStartFrame frame = null;
  private veltemexStruct stStruct = null;

  /**
   * Five rows from 1000 to 1002 at a 0.5 ft step: the 1000.5 row is all NULL, DT alone is NULL at
   * 1001.0, and EKB gives the Kelly bushing height.
   */
  private static final String LAS2 =
      "~Version Information\n"
    + " VERS.   2.0 : CWLS LOG ASCII STANDARD - VERSION 2.0\n"
    + " WRAP.   NO  : ONE LINE PER DEPTH STEP\n"
    + "~Well Information\n"
    + " STRT.F  1000.0 : START DEPTH\n STOP.F 1002.0 : STOP DEPTH\n STEP.F 0.5 : STEP\n"
    + " NULL.   -999.25 : NULL VALUE\n WELL.   Test #1 : WELL\n UWI .  15-001-00001 : UWI\n"
    + "~Curve Information\n"
    + " DEPT.F : Depth\n GR.GAPI : Gamma\n NPHI.V/V : Neutron\n RHOB.G/C3 : Density\n"
    + " PEF.B/E : PE\n DT.US/F : Sonic\n DTS.US/F : Shear\n"
    + "~Parameter\n EKB.F 1510.0 : Kelly bushing\n"
    + "~A  DEPT GR NPHI RHOB PEF DT DTS\n"
    + "1000.0  40.0  0.20  2.45  3.1  70.0  130.0\n"
    + "1000.5  -999.25 -999.25 -999.25 -999.25 -999.25 -999.25\n"
    + "1001.0  50.0  0.18  2.50  3.2  -999.25  128.0\n"
    + "1001.5  60.0  0.16  2.55  3.3  66.0  126.0\n"
    + "1002.0  70.0  0.14  2.60  3.4  64.0  124.0\n";

  /**
   * Comma-delimited with NULL -9999, plus tops and remarks sections whose quoted fields hold
   * commas.
   */
  private static final String LAS3 =
      "~Version\n VERS. 3.0 : CWLS LOG ASCII STANDARD - VERSION 3.0\n WRAP. NO : \n DLM . COMMA : \n"
    + "~Well\n STRT.F 2000.0 : \n STOP.F 2002.0 : \n STEP.F 1.0 : \n NULL. -9999 : \n WELL. Three : \n"
    + "~Log_Definition\n DEPT.F : Depth {F}\n GR.GAPI : Gamma {F}\n DTCO.US/F : Sonic {F}\n"
    + "~Log_Data | Log_Definition\n2000.0,30.0,60.0\n2001.0,-9999,61.0\n2002.0,35.0,62.0\n"
    + "~Tops_Definition\n TOPN. : Name\n TOPT.F : Top\n TOPB.F : Base\n"
    + "~Tops_Data | Tops_Definition\n\"Lansing, upper\",2000.0,2001.0\nKansas City,2001.0,2002.0\n"
    + "~Remarks_Definition\n TOP.F : \n BASE.F : \n TEXT. : \n"
    + "~Remarks_Data | Remarks_Definition\n2000.0,2001.0,\"Limestone, gray, oolitic\"\n";

  @Before public void setUp() throws Exception
  {
    stStruct = new veltemexStruct();
    stStruct.stCMN = new cmnStruct();
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() { frame = new eventStartFrame(stStruct); } });
  }

  @After public void tearDown() throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() { frame.close(); } });
  }

  private File write(String sName, String sText) throws Exception
  {
    File f = tmp.newFile(sName);
    FileWriter w = new FileWriter(f);
    w.write(sText);
    w.close();
    return f;
  }

  /**
   * Reads a field declared on eventStartFrame from the current frame.
   */
  private Object get(String sField) throws Exception
  {
    Field f = eventStartFrame.class.getDeclaredField(sField);
    f.setAccessible(true);
    return f.get(frame);
  }

  // what the "Ver 2.0 & 3.0" button does once the file is picked: p3 reads it with the
  // frame's notifier; getPath shows its error dialog only when read says it failed
  private void load(final File f) throws Exception
  {
    final Field fP3 = eventStartFrame.class.getDeclaredField("p3");
    fP3.setAccessible(true);
    // las3Read is stored in p3 before reading, so the frame can take its data when notified.
    final las3Read p3 = new las3Read((Observable) get("notifier"), stStruct);
    fP3.set(frame, p3);
    final boolean[] ok = new boolean[1];
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() { ok[0] = p3.read(1, f.getParent() + File.separator, f.getName()); } });
    assertTrue("a good file reads with no error dialog", ok[0]);
    assertNull("the frame deletes p3 after taking its data", fP3.get(frame));
  }

  @Test public void las2FileMarksLogDataAndCurves() throws Exception
  {
    load(write("well2.las", LAS2));

    assertEquals("well2.las", ((JTextField) get("txtLAS1")).getText());
    String[][] table = (String[][]) get("ARRAY_TEXT");
    assertEquals("YES ", table[1][3]);        // Log Data under "LAS "
    assertEquals("....", table[1][2]);
    assertEquals("....", table[2][2]);        // no tops in a LAS 2.0 file
    String[][] curves = (String[][]) get("ARRAY_TEXT2");
    for (int iRow : new int[] {1, 2, 3, 7, 8, 9, 10, 11})   // sonic, DTc, DTs, lith, GR..PE
      assertEquals(curves[iRow][0], "YES ", curves[iRow][2]);
    assertEquals(" NO ", curves[4][1]);       // no DTsf

    lasFileDataStruct las = frame.getLAS();
    // Columns count from DEPT at 0 in file order, so GR is 1 and DTS is 6.
    assertEquals(5, las.iRows);
    assertEquals("2.0", las.sVersion);
    assertEquals(1, las.iGR);
    assertEquals(6, las.iDTS);
    // the NULL row holds no data, and a single NULL value stays no value
    for (int id : lasFileDataStruct.IDS)
      assertEquals(las.dNull, las.getRow(id, 1), 0.0);
    // Id 10 reads DT: NULL at row 2 (1001.0) and 64.0 at row 4 (1002.0); id 4 reads PEF, 3.2 at
    // row 2.
    assertEquals(las.dNull, las.getRow(10, 2), 0.0);
    assertEquals(3.2, las.getRow(4, 2), 1e-9);
    assertEquals(64.0, las.getRow(10, 4), 1e-9);
    // computed apparent matrix density from NPHI and RHOB
    lasFileDataStruct math = lasFileDataUtility.computeMath(lasFileDataUtility.copy(las));
    // Neutron 0.20 and density porosity (2.71 - 2.45) / 1.71 = 0.152 average to 0.176, so the
    // apparent matrix density is (2.45 - 0.176) / (1 - 0.176), about 2.760.
    double dPHIA = (0.20 + (2.71 - 2.45) / 1.71) / 2.0;
    assertEquals((2.45 - dPHIA) / (1.0 - dPHIA), math.getRow(74, 0), 1e-9);
    // The NULL row stays NULL after computeMath.
    assertEquals(math.dNull, math.getRow(74, 1), 0.0);

    veltemexHeadersStruct header = (veltemexHeadersStruct) get("stHeader");
    assertEquals("Test #1", header.sName);
    assertEquals("15-001-00001", header.sAPI);
    assertEquals(1510.0, header.dKB, 0.0);

    // Continue, with no zonation yet, opens the zonation window on these curves
    final JButton btn = (JButton) get("btnContinue");
    assertTrue(btn.isEnabled());
    SwingUtilities.invokeAndWait(new Runnable() { public void run() { btn.doClick(); } });
    assertNotNull(get("pZeke"));
  }

  @Test public void las3FileMarksTopsAndGeologistReport() throws Exception
  {
    load(write("well3.las", LAS3));

    String[][] table = (String[][]) get("ARRAY_TEXT");
    assertEquals("YES ", table[1][2]);        // Log Data under "3.0 "
    assertEquals("YES ", table[2][2]);        // Tops
    assertEquals("YES ", table[5][2]);        // Geologist Report
    String[][] curves = (String[][]) get("ARRAY_TEXT2");
    assertEquals("YES ", curves[8][2]);       // GR
    assertEquals("YES ", curves[2][2]);       // DTCO as DTc

    horizon.strat.stratListStruct tops = (horizon.strat.stratListStruct) get("stStrat");
    // The quoted tops name keeps its comma.
    assertEquals(2, tops.iCount);
    assertEquals("Lansing, upper", tops.stItem[0].sName);
    assertEquals(2001.0, tops.stItem[0].depthEnd, 0.0);
    veltemex.veltemexRemarkListStruct remarks = (veltemex.veltemexRemarkListStruct) get("stRemarks");
    assertEquals("Limestone, gray, oolitic", remarks.stItem[0].sText);

    // a geologist's report loaded afterwards adds its remarks to the file's
    File r = write("report.csv", "Top,Base,Remarks\n2001,2002,Shale dark gray\n");
    // The notes window shares the frame's notifier and is stored in pNotesFile; its btnLoad is
    // declared in guiMapCSVFrame, so the field is looked up there.
    final gui.guiMapCSVFrame notes = new veltemex.gui.veltemexNotesCSVFrame((Observable) get("notifier"),
        "FILE", r.getParent() + File.separator, r.getName(), stStruct, null);
    Field f = eventStartFrame.class.getDeclaredField("pNotesFile");
    f.setAccessible(true);
    f.set(frame, notes);
    f = gui.guiMapCSVFrame.class.getDeclaredField("btnLoad");
    f.setAccessible(true);
    final JButton btnLoad = (JButton) f.get(notes);
    SwingUtilities.invokeAndWait(new Runnable() { public void run() { btnLoad.doClick(); } });
    remarks = (veltemex.veltemexRemarkListStruct) get("stRemarks");
    // The report's remark is added after the file's remark instead of replacing it.
    assertEquals(2, remarks.iCount);
    assertEquals("Shale dark gray", remarks.stItem[1].sText);

    lasFileDataStruct las = frame.getLAS();
    // dNull comes from the file's NULL line, -9999, and id 10 reads DTCO.
    assertEquals(-9999.0, las.dNull, 0.0);
    assertEquals(las.dNull, las.getRow(0, 1), 0.0);
    assertEquals(61.0, las.getRow(10, 1), 0.0);
  }

  @Test public void fileWithNoLogDataFailsWithItsMessage() throws Exception
  {
    // The file defines only DEPT and has no data rows.
    File f = write("empty.las", "~Version\n VERS. 2.0 : \n~Curve\n DEPT.F : Depth\n~A  DEPT\n");
    las3Read p3 = new las3Read((Observable) get("notifier"), stStruct);
    assertFalse(p3.read(1, f.getParent() + File.separator, f.getName()));
    Field fError = las3Read.class.getDeclaredField("sError");
    fError.setAccessible(true);
    assertEquals("No log data found in empty.las", fError.get(p3));
  }

  @Test public void twoFilesMergeIntoOneGrid() throws Exception
  {
    // The first file covers 1000 to 1002 at 0.5 ft and the second 2000 to 2002 at 1.0 ft; the
    // second file's name goes to txtLAS2.
    load(write("a.las", LAS2));
    load(write("b.las", LAS3));
    assertEquals("b.las", ((JTextField) get("txtLAS2")).getText());

    lasFileDataStruct las = frame.getLAS();
    // 1000 to 2003 at the finer input step of 0.5
    assertEquals(1000.0, las.depthStart, 0.0);
    assertEquals(2003.0, las.depthEnd, 0.0);
    assertEquals(0.5, las.depthStep, 0.0);
    // (2003 - 1000) / 0.5 + 1 = 2007 rows; row 2000 is 1000 + 2000 * 0.5 = 2000 ft, and row 2002
    // is 2001 ft, where the second file's GR is NULL.
    assertEquals(2007, las.iRows);
    assertTrue(las.iGR > 0 && las.iDT > 0 && las.iDTS > 0);
    assertEquals(2, las.iLogs);
    assertEquals(40.0, las.getRow(0, 0), 0.0);     // 1000 from the first file
    assertEquals(las.dNull, las.getRow(0, 1), 0.0);  // its NULL row
    assertEquals(30.0, las.getRow(0, 2000), 0.0);  // 2000 from the second file
    assertEquals(60.0, las.getRow(10, 2000), 0.0);
    assertEquals(las.dNull, las.getRow(0, 2002), 0.0);  // the second file's NULL (-9999)
    assertEquals(las.dNull, las.getRow(0, 20), 0.0);    // 1010: more than half a step from both
  }

  @Test public void splitDataLineKeepsEmptyFieldsAndGroupsQuotes()
  {
    // Empty and trailing fields are kept, quotes group a field holding the delimiter and are
    // removed, and spaces outside quotes stay.
    assertArrayEquals(new String[] {"a", "", "b", ""}, las3Parse.splitDataLine("a,,b,", ","));
    assertArrayEquals(new String[] {"x, y", " 2"}, las3Parse.splitDataLine("\"x, y\", 2", ","));
    assertArrayEquals(new String[] {"WELL", "Test 1"}, las3Parse.splitDataLine("WELL=Test 1", "="));
  }

  @Test public void parseSTRReadsTownshipRangeSection()
  {
    veltemexHeadersStruct st = las3LoadWellHeader.parseSTR("12S-34W-5", new veltemexHeadersStruct());
    assertEquals(12, st.iTownship);
    assertEquals("S", st.sTownship);
    assertEquals(34, st.iRange);
    assertEquals("W", st.sRange);
    assertEquals(5, st.iSection);
    // Text that does not parse leaves the earlier township untouched.
    st = las3LoadWellHeader.parseSTR("near the river", st);
    assertEquals(12, st.iTownship);
  }
}
