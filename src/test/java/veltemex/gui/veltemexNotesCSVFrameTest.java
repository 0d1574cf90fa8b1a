/*
 * Loads a geologist's CSV report through veltemexNotesCSVFrame and checks what the load produces.
 * reference() reads the XML lists that the report parse needs, and parseUtilityTest reuses it. The
 * first test plugs a notes frame into a real eventStartFrame by reflection, then checks the start
 * frame's status table, remarks, tops and every parsed list. The other two use the notes frame
 * alone with a plain Observable, checking the WELL= header line, skipped rows and the start-row
 * error dialog. Fields are read by reflection, and every window is disposed after each test.
 */
package veltemex.gui;

import static org.junit.Assert.*;

import event.eventPlotLoad;
import event.gui.eventStartFrame;

import horizon.bio.io.ReadBioStratUnitsXMLFile;
import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratListStruct;

import lith.lithology.io.ReadLithologySymbolsXMLFile;
import lith.lithology.lithologyListStruct;
import lith.rock.rockColumnListStruct;
import lith.texture.textureListStruct;

import parse.io.*;
import parse.parseTextureUtility;

import rock.color.io.ReadColorChartXML;
import rock.color.rockColorListStruct;
import rock.fossil.fossilListStruct;
import rock.phi.phiListStruct;
import rock.sedimentary.sedimentaryListStruct;

import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexStruct;

import gui.guiMapCSVFrame;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A geologist's report loads through eventStartFrame into remarks, tops and the parsed lists. */
public class veltemexNotesCSVFrameTest
{
  /**
   * Each test writes its report to a new file in this folder.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @After public void disposeAll()
  {
    // Load and error paths can leave windows open; disposing them all keeps them from piling up
    // across tests.
    for (Window w : Window.getWindows()) w.dispose();
  }

  private static String url(String sName) throws Exception
  {
    // The path is relative, so it resolves against the working directory; tests must run from the
    // folder that contains stubs.
    return new File("stubs/web/software/gemini/data/" + sName).toURI().toURL().toString();
  }

  /** The reference lists the report parse needs, read from the stand-in's files. */
  public static veltemexStruct reference() throws Exception
  {
    // Order matters: setRhomaaUmaa needs stMinerals, and both bio lists take stParseFossils and
    // stICS, so those are read first.
    veltemexStruct st = new veltemexStruct();
    st.stICS          = new ReadStratUnitsXMLFile(1).Process(url("ISC.xml"));
    st.stSymbols      = new ReadLithologySymbolsXMLFile(1).Process(url("lithology.xml"));
    st.stMinerals     = new ReadParseMineralsXMLFile(1).Process(url("minerals.xml"));
    st.stParseTexture = parseTextureUtility.setRhomaaUmaa(st.stMinerals,
                          new ReadParseTextureXMLFile(1).Process(url("textures.xml")));
    st.stParsePorosity  = new ReadParsePHIXMLFile(1).Process(url("porosity.xml"));
    st.stParseFossils   = new ReadParseFossilXMLFile(1).Process(url("fossils_th.xml"));
    st.stParseSedStruct = new ReadParseSedStructXMLFile(1).Process(url("sed_structures.xml"));
    st.stParseColors    = new ReadParseColorXMLFile(1).Process(url("colors.xml"));
    st.stParseRock      = new ReadRockColumnSymbolsXMLFile(1).Process(url("rock_lithology.xml"));
    st.stBio   = new ReadBioStratUnitsXMLFile(1).Process(url("fossils_bio.xml"), st.stParseFossils, st.stICS);
    st.stKSBio = new ReadBioStratUnitsXMLFile(1).Process(url("kansas_bio.xml"), st.stParseFossils, st.stICS);
    st.stRockColor = new ReadColorChartXML(1).Process(url("rock_color_catalog.xml"));
    st.stSoilColor = new ReadColorChartXML(1).Process(url("soil_color_catalog.xml"));
    return st;
  }

  /**
   * Only a guiMapCSVFrame subclass is looked up on guiMapCSVFrame itself; a field declared on the
   * subclass would then not be found. Any other object uses its own class.
   */
  private static Object get(Object o, String sName) throws Exception
  {
    // the window's fields are declared in its base class
    Class<?> c = (o instanceof guiMapCSVFrame) ? guiMapCSVFrame.class : o.getClass();
    Field f = c.getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(o);
  }

  /**
   * Writes sText as UTF-8 to a new file and opens a notes frame on it; the directory is passed
   * with a trailing separator.
   */
  private veltemexNotesCSVFrame frame(Observable notifier, String sText, veltemexStruct st)
      throws Exception
  {
    File f = tmp.newFile();
    Files.write(f.toPath(), sText.getBytes("UTF-8"));
    return new veltemexNotesCSVFrame(notifier, "FILE", f.getParent() + File.separator,
                                     f.getName(), st, null);
  }

  @Test public void reportLoadsIntoLoadData() throws Exception
  {
    veltemexStruct st = reference();
    eventStartFrame start = new eventStartFrame(st);
    // The notes frame gets the start frame's own notifier, so a load through btnLoad reaches the
    // start frame.
    veltemexNotesCSVFrame notes = frame((Observable) get(start, "notifier"),
        "Top,Base,Formation,Remarks\n"
        + "4100,4110,Lansing,Limestone light gray oolitic grainstone with fusulinids, vuggy porosity, cross bedded\n"
        + "4110,4125,Lansing,SHALE dark gray with Delocrinus\n"
        + "4125,4140,Kansas City,\"Dolomite tan, sucrosic, intercrystalline porosity, Triticites, laminated\"\n", st);
    // Puts the notes frame into the start frame's pNotesFile field, where the start frame holds
    // its report window.
    Field p = eventStartFrame.class.getDeclaredField("pNotesFile");
    p.setAccessible(true);
    p.set(start, notes);

    ((JButton) get(notes, "btnLoad")).doClick();

    String[][] table = (String[][]) get(start, "ARRAY_TEXT");
    assertEquals("YES ", table[2][4]);  // Tops, CSV
    assertEquals("YES ", table[5][4]);  // Geologist Report, CSV
    assertFalse(notes.isDisplayable());

    veltemexRemarkListStruct remarks = (veltemexRemarkListStruct) get(start, "stRemarks");
    assertEquals(3, remarks.iCount);
    assertEquals("Limestone light gray oolitic grainstone with fusulinids, vuggy porosity, cross bedded",
                 remarks.stItem[0].sText);
    // The third row's remark is quoted, so its commas stay inside one field; depthStart and
    // depthEnd come from Top and Base.
    assertEquals(4125, remarks.stItem[2].depthStart, 0);
    assertEquals(4140, remarks.stItem[2].depthEnd, 0);

    stratListStruct tops = (stratListStruct) get(start, "stStrat");
    assertEquals(2, tops.iCount);
    assertEquals("Lansing", tops.stItem[0].sName);
    // Lansing's two rows, 4100 to 4110 and 4110 to 4125, merge into one top ending at 4125, where
    // Kansas City begins.
    assertEquals(4125, tops.stItem[0].depthEnd, 0);
    assertEquals("Kansas City", tops.stItem[1].sName);

    rockColumnListStruct column = (rockColumnListStruct) get(start, "stColumn");
    assertEquals(3, column.iCount);
    assertEquals("Limestone", column.stItem[0].sName);
    assertEquals("Shale", column.stItem[1].sName);
    assertArrayEquals(new int[] {128, 0, 255}, column.stItem[2].iRGB);

    fossilListStruct fossils = (fossilListStruct) get(start, "stFossil");
    // One item per row: fusulinids has a name but an empty species, while Delocrinus and
    // Triticites are matched as species.
    assertEquals(3, fossils.iCount);
    assertEquals("Fusulinids", fossils.stItem[0].sName[0]);
    assertEquals("", fossils.stItem[0].sSpecies[0]);
    assertEquals("Delocrinus", fossils.stItem[1].sSpecies[0]);
    assertEquals(4, fossils.stItem[1].iSymbol[0]);               // Crinoids
    assertEquals(315.2, fossils.stItem[1].dAgeStart[0], 1e-9);   // Moscovian base
    assertEquals(298.9, fossils.stItem[1].dAgeEnd[0], 1e-9);     // Gzhelian top
    assertEquals("Triticites", fossils.stItem[2].sSpecies[0]);

    sedimentaryListStruct sed = (sedimentaryListStruct) get(start, "stSedimentary");
    // Only two rows name a structure, cross bedded in the first and laminated in the third, so the
    // shale row adds no item.
    assertEquals(2, sed.iCount);
    assertEquals("XBED", sed.stItem[0].sAbbrev[0]);
    assertEquals("Laminations", sed.stItem[1].sName[0]);
    assertEquals(4125, sed.stItem[1].depthStart, 0);

    rockColorListStruct colors = (rockColorListStruct) get(start, "stRockColor");
    // One colour item per row: light gray, dark gray and tan.
    assertEquals(3, colors.iCount);
    assertEquals("N7", colors.stItem[0].sCode[0]);
    assertEquals(1, colors.stItem[0].iTotal);                     // light gray is not also gray
    assertEquals("N3", colors.stItem[1].sCode[0]);
    assertArrayEquals(new int[] {222, 203, 172}, colors.stItem[2].iRGB[0]);

    phiListStruct phi = (phiListStruct) get(start, "stPHI");
    // Vuggy in the first row and intercrystalline in the third; the shale row names no porosity.
    assertEquals(2, phi.iCount);
    assertEquals("VUG", phi.stItem[0].sAbbrev[0]);
    assertEquals(3, phi.stItem[1].iSymbol[0]);                    // Intercrystalline

    // Lithology and texture are computed straight from the remarks and reference lists, not read
    // from the start frame.
    lithologyListStruct litho = eventPlotLoad.getLithology(st, remarks);
    assertEquals("Limestone", litho.stItem[0].sName);
    assertEquals(2.71, litho.stItem[0].dRhomaa, 1e-9);
    textureListStruct texture = eventPlotLoad.getTexture(st, remarks);
    assertEquals(2, texture.iCount);
    assertEquals("Grainstone", texture.stItem[0].sName);
    assertEquals("Limestone", texture.stItem[0].sSymbol);
    assertEquals(13.8, texture.stItem[0].dUmaa, 1e-9);
  }

  /** A WELL= line gives the header; a row whose top is not numeric is skipped. */
  @Test public void headerLineAndNonNumericTop() throws Exception
  {
    // With a null struct only header, remarks and tops are read; the title names differ from Top
    // and Base.
    veltemexNotesCSVFrame notes = frame(new Observable(),
        "WELL=Jones 1; API=15-001-00001;\nDepth,Bottom,Unit,Description\n"
        + "3000,3010,Topeka,Limestone\nn/a,3020,Topeka,Shale\n3020,,Topeka,Sandstone\n", null);
    // 3 because the WELL= line and the title line come before the data.
    assertEquals("3", ((JTextField) get(notes, "txtStart")).getText());
    assertEquals("Jones 1", notes.getHeader().sName);
    assertEquals("15-001-00001", notes.getHeader().sAPI);

    ((JButton) get(notes, "btnLoad")).doClick();
    veltemexRemarkListStruct remarks = notes.getRemarks();
    // Three data rows, one skipped: the n/a row has a non-numeric top, so the 3000 and 3020 rows
    // remain.
    assertEquals(2, remarks.iCount);
    assertEquals("Sandstone", remarks.stItem[1].sText);
    assertEquals(3020, remarks.stItem[1].depthEnd, 0);  // no base: the top
    assertEquals(1, notes.getTops().iCount);
    // All three rows are Topeka, so there is one top, from 3000 to the last row's 3020.
    assertEquals(3020, notes.getTops().stItem[0].depthEnd, 0);
  }

  @Test public void nonNumericStartRowShowsError() throws Exception
  {
    final veltemexNotesCSVFrame notes = frame(new Observable(), "Top,Base,Remarks\n1,2,Shale\n", null);
    final JTextField txt = (JTextField) get(notes, "txtStart");
    txt.setText("x");
    // focusLost runs later on the event thread because the modal error dialog would otherwise
    // block; the test thread polls for the dialog.
    SwingUtilities.invokeLater(() -> notes.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST)));

    JDialog dialog = null;
    // Up to 100 polls 50 ms apart, about 5 seconds.
    for (int i = 0; (i < 100) && (dialog == null); i++)
    {
      Thread.sleep(50);
      for (Window w : Window.getWindows())
        if ((w instanceof JDialog) && w.isVisible()) dialog = (JDialog) w;
    }
    assertNotNull(dialog);
    assertEquals("ERROR", dialog.getTitle());
    JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
    assertEquals("Starting Row Number is a Numeric Field", pane.getMessage());
    dialog.dispose();
    // The rejected entry leaves iRow at 2, the value set when the file opened: title on row 1,
    // data from row 2.
    assertEquals(2, get(notes, "iRow"));
  }
}
