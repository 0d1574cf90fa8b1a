/*
 * Writes small tops CSV files and reads them through regionsMapCSVFrame in three ways. Wired into
 * eventStartFrame with an ICS chart read from XML, the test checks the status table, the tops list
 * and each top's ICS placement and ages. Alone with a recording Observable, it checks column
 * guesses from header words, skipped rows and filled-in bases. It also checks the numeric-field
 * error dialogs. Unlike the event tests, frames here are built and clicked on the test thread
 * itself.
 */
package horizon.gui;

import static org.junit.Assert.*;

import event.gui.eventStartFrame;

import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import veltemex.veltemexStruct;

import gui.guiMapCSVFrame;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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

/** Formation tops from a comma-delimited file, through regionsMapCSVFrame. */
public class regionsMapCSVFrameTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @After public void disposeAll()
  {
    for (Window w : Window.getWindows()) w.dispose();
  }

  /**
   * Any other object is searched on its own class only, without walking its superclasses.
   */
  private static Object get(Object o, String sName) throws Exception
  {
    // the window's fields are declared in its base class
    Class<?> c = (o instanceof guiMapCSVFrame) ? guiMapCSVFrame.class : o.getClass();
    Field f = c.getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(o);
  }

  private File csv(String sText) throws Exception
  {
    // newFile fails if tops.csv already exists in the folder, so each test may call csv only once.
    File f = tmp.newFile("tops.csv");
    Files.write(f.toPath(), sText.getBytes("UTF-8"));
    return f;
  }

  /** An Observable that passes on every message and records it. */
  private static Observable recorder(final List<Object> msgs)
  {
    // Observable.notifyObservers does nothing unless setChanged was called, so the override sets
    // it on every call; the observer appends each message to msgs in order.
    Observable n = new Observable()
    {
      public void notifyObservers(Object o) { setChanged(); super.notifyObservers(o); }
    };
    n.addObserver((o, arg) -> msgs.add(arg));
    return n;
  }

  @Test public void topsLoadIntoLoadDataWithICSPlacement() throws Exception
  {
    File f = csv("Name,Top,Base\nLansing Group,3500,3720\nPennsylvanian,3720,4150\nViola,4150,4300\n");
    veltemexStruct st = new veltemexStruct();
    // The chart is read from a path relative to the working directory, so the test must run from
    // the project root.
    st.stICS = new ReadStratUnitsXMLFile(1).Process(
        new File("stubs/web/software/gemini/data/ISC.xml").toURI().toURL().toString());
    eventStartFrame start = new eventStartFrame(st);

    // Here the directory carries a trailing separator, while the other tests pass getParent
    // without one.
    regionsMapCSVFrame map = new regionsMapCSVFrame((Observable) get(start, "notifier"), "FILE",
                                                    f.getParent() + File.separator, f.getName());
    // Storing the map frame in pMapRegions lets the start frame take the tops when the notifier
    // fires.
    Field p = eventStartFrame.class.getDeclaredField("pMapRegions");
    p.setAccessible(true);
    p.set(start, map);

    ((JButton) get(map, "btnLoad")).doClick();

    String[][] table = (String[][]) get(start, "ARRAY_TEXT");
    // Row 2 of the status table is the tops row, its label padded with spaces to a fixed width;
    // column 4 is the CSV column.
    assertEquals("Tops Data               ", table[2][0]);
    assertEquals("CSV ", table[0][4]);
    assertEquals("YES ", table[2][4]);
    assertEquals("....", table[2][1]);
    assertFalse(map.isDisplayable());  // getTops closed the frame

    stratListStruct tops = (stratListStruct) get(start, "stStrat");
    assertEquals(3, tops.iCount);
    String[] sNames = { "Lansing Group", "Pennsylvanian", "Viola" };
    double[][] depths = { {3500, 3720}, {3720, 4150}, {4150, 4300} };
    for (int i = 0; i < 3; i++)
    {
      assertEquals(sNames[i], tops.stItem[i].sName);
      assertEquals(depths[i][0], tops.stItem[i].depthStart, 0.0);
      assertEquals(depths[i][1], tops.stItem[i].depthEnd, 0.0);
    }

    // Pennsylvanian matches an ICS series by name, so era, system and series are filled, stage
    // stays empty, and the ages run from 323.4 down to 298.9.
    stratStruct penn = tops.stItem[1];
    assertEquals("Paleozoic", penn.sEra);
    assertEquals("Carboniferous", penn.sSystem);
    assertEquals("Pennsylvanian", penn.sSeries);
    assertEquals("", penn.sStage);
    assertEquals(323.4, penn.dAgeStart, 1e-9);
    assertEquals(298.9, penn.dAgeEnd, 1e-9);
    assertEquals("", tops.stItem[2].sSystem);  // no ICS unit named Viola
    assertEquals(0.0, tops.stItem[2].dAgeStart, 0.0);
  }

  /** Header words pick the columns; with no base column a top's base is the next top. */
  @Test public void guessesColumnsAndFillsMissingBases() throws Exception
  {
    // The first line is a title and the second holds the names, so the data starts on row 3. Top
    // Depth gives top column 1, Formation Name gives name column 2, and with no base word the base
    // column is 0.
    File f = csv("Well 1-23 tops\nTop Depth,Formation Name\n2210.5,Heebner Shale\n"
                 + "bad row,Toronto\n2238,Lansing Group\n2560,Marmaton Group\n");
    List<Object> msgs = new ArrayList<Object>();
    regionsMapCSVFrame map = new regionsMapCSVFrame(recorder(msgs), "FILE",
                                                    f.getParent(), f.getName());
    JTextField[] txt = (JTextField[]) get(map, "txt");
    assertEquals("2", txt[regionsMapCSVFrame._NAME].getText());
    assertEquals("1", txt[regionsMapCSVFrame._TOP].getText());
    assertEquals("0", txt[regionsMapCSVFrame._BASE].getText());

    JTextField txtStart = (JTextField) get(map, "txtStart");
    // Setting the starting row to 3 and committing it with focusLost skips the title and the
    // header line.
    txtStart.setText("3");
    map.focusLost(new FocusEvent(txtStart, FocusEvent.FOCUS_LOST));
    ((JButton) get(map, "btnLoad")).doClick();

    assertEquals("TOPS File Loaded", msgs.get(0));
    stratListStruct tops = map.getTops();
    assertEquals(3, tops.iCount);  // the row without a numeric top is skipped
    assertEquals("Heebner Shale", tops.stItem[0].sName);
    // Missing bases come from the next kept top: Heebner Shale 2210.5 ends at 2238 and Lansing
    // Group at 2560; Toronto was skipped, so it takes no part.
    assertEquals(2238.0, tops.stItem[0].depthEnd, 0.0);
    assertEquals(2560.0, tops.stItem[1].depthEnd, 0.0);
    assertEquals(2560.0, tops.stItem[2].depthEnd, 0.0);  // last top's base is its own top
    // The list's own depth range runs from the first top to the last base.
    assertEquals(2210.5, tops.depthStart, 0.0);
    assertEquals(2560.0, tops.depthEnd, 0.0);
  }

  /** A non-numeric entry shows eventMapCSVFrame's error dialog and keeps the old value. */
  @Test public void nonNumericEntryShowsErrorAndKeepsValue() throws Exception
  {
    File f = csv("Name,Top,Base\nLansing Group,3500,3720\n");
    final regionsMapCSVFrame map = new regionsMapCSVFrame(new Observable(), "FILE",
                                                          f.getParent(), f.getName());
    final JTextField txtStart = (JTextField) get(map, "txtStart");
    final JTextField txtTop = ((JTextField[]) get(map, "txt"))[regionsMapCSVFrame._TOP];

    checkError(map, txtStart, "Starting Row Number is a Numeric Field");
    // Name,Top,Base gives a starting row of 2 and puts Top in column 2, and both values must
    // survive the rejected entries.
    assertEquals(2, get(map, "iRow"));
    checkError(map, txtTop, "Column Number is a Numeric Field");
    assertEquals(2, ((int[]) get(map, "iColumn"))[regionsMapCSVFrame._TOP]);
  }

  private void checkError(final regionsMapCSVFrame map, final JTextField txt, String sMsg)
      throws Exception
  {
    // Every focus listener on the field is fired, not the frame's focusLost directly, from an
    // invokeLater task so the modal dialog does not block the test thread. Polling runs up to 100
    // times at 50 ms.
    SwingUtilities.invokeLater(() -> {
      txt.setText("abc");
      for (java.awt.event.FocusListener l : txt.getFocusListeners())
        l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
    });

    JDialog dialog = null;
    for (int k = 0; (k < 100) && (dialog == null); k++)
    {
      Thread.sleep(50);
      for (Window w : Window.getWindows())
        if ((w instanceof JDialog) && w.isVisible()) dialog = (JDialog) w;
    }
    assertNotNull("no error dialog", dialog);
    assertEquals("ERROR", dialog.getTitle());
    JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
    assertEquals(sMsg, pane.getMessage());
    assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
    dialog.dispose();
    // The empty invokeAndWait waits until the EDT has finished the listener code that runs after
    // the dialog closes, so the caller's field checks see its result.
    SwingUtilities.invokeAndWait(() -> { });
  }
}
