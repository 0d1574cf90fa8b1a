/*
 * Starts a local data server as a separate java process and points the JVM's HTTP proxy properties
 * at it, so the search window's HTTP requests reach it. The first test opens the search window
 * from eventStartFrame, runs searches, and loads one well's LAS data and tops into the Load Data
 * window. It then carries that log through the zonation window into the results window. The second
 * test checks the prompts for an empty search and for loading with no row picked. Buttons are
 * clicked on the EDT with invokeAndWait, or with invokeLater where a modal message would block.
 */
package kgs.gui;

import static org.junit.Assert.*;

import event.gui.eventStartFrame;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The KGS search window driven from the Load Data window, against the stubs/DataServer stand-in.
 */
public class kgsSearchKGSFrameTest
{
  private static Process server = null;

  @BeforeClass
  public static void startServer() throws Exception
  {
    // Port 0 asks the system for a free port, which is closed again so the server process can bind
    // it.
    ServerSocket s = new ServerSocket(0);
    int iPort = s.getLocalPort();
    s.close();

    // The java launcher runs the .java source file directly, with the port as its argument; its
    // output is merged and inherited so server messages show in the test log.
    ProcessBuilder pb = new ProcessBuilder(
      new File(System.getProperty("java.home"), "bin/java").getPath(),
      "stubs/DataServer.java", "" + iPort);
    pb.redirectErrorStream(true);
    pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
    server = pb.start();

    // Tries to connect every 100 ms and rethrows the connection error once more than 300 tries,
    // about 30 seconds, have failed.
    for (int i = 0; ; i++)
    {
      try { new Socket("127.0.0.1", iPort).close(); break; }
      catch (Exception e) { if (i > 300) throw e; Thread.sleep(100); }
    }
    // These properties apply to the whole JVM and are set only after the server accepts
    // connections.
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", "" + iPort);
  }

  @AfterClass
  public static void stopServer() { if (server != null) server.destroy(); }

  /**
   * Walks up the superclass chain, so fields declared in a base class are found too.
   */
  private static Object get(Object o, String sName) throws Exception
  {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(sName);
        f.setAccessible(true);
        return f.get(o);
      }
      catch (NoSuchFieldException e) { }
    }
    throw new NoSuchFieldException(sName);
  }

  private static void click(Object o, String sButton) throws Exception
  {
    AbstractButton b = (AbstractButton) get(o, sButton);
    SwingUtilities.invokeAndWait(() -> b.doClick());
  }

  /**
   * The search text is set, Search is clicked on the EDT, and the JTable is taken from the
   * guiTable's scroll-pane viewport.
   */
  private static JTable search(kgsSearchKGSFrame p, String sText) throws Exception
  {
    ((JTextField) get(p, "txtSearch")).setText(sText);
    click(p, "btnSearch");
    return (JTable) ((gui.guiTable) get(p, "pTable")).getScrollPane().getViewport().getView();
  }

  /** Waits for a shown dialog, returns its message and closes it. */
  private static String dialogMessage() throws Exception
  {
    for (int i = 0; i < 100; i++)
    {
      for (Window w : Window.getWindows())
      {
        if (w instanceof JDialog && w.isVisible())
        {
          JOptionPane op = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
          String s = "" + op.getMessage();
          SwingUtilities.invokeAndWait(() -> w.dispose());
          return s;
        }
      }
      Thread.sleep(100);
    }
    return null;
  }

  @Test
  public void wellDataSearchLoadsLASAndTopsIntoLoadData() throws Exception
  {
    veltemexStruct st = new veltemexStruct();
    st.stSymbols = new lith.lithology.lithologySymbolsListStruct();
    eventStartFrame[] f = new eventStartFrame[1];
    SwingUtilities.invokeAndWait(() -> f[0] = new eventStartFrame(st));
    click(f[0], "btnKGS1");
    kgsSearchKGSFrame p = (kgsSearchKGSFrame) get(f[0], "pKGS");
    assertNotNull(p);

    // A search matches part of an API number, 051-260, or part of a name in a different case,
    // klein, and an unknown name gives no rows.
    JTable t = search(p, "051-260");
    assertEquals(1, t.getRowCount());
    assertEquals("15-051-26001", t.getValueAt(0, 0));
    assertEquals(0, search(p, "no such well").getRowCount());
    t = search(p, "klein");
    assertEquals(1, t.getRowCount());
    assertEquals("KLEIN TRUST 3", t.getValueAt(0, 1));

    t = search(p, "26001");
    // A row must be selected before LAS File loads anything.
    t.setRowSelectionInterval(0, 0);
    click(p, "btnLAS");
    String[][] sText  = (String[][]) get(f[0], "ARRAY_TEXT");
    String[][] sCurve = (String[][]) get(f[0], "ARRAY_TEXT2");
    assertEquals("YES ", sText[1][5]);
    assertEquals("15-051-26001.las", ((JTextField) get(f[0], "txtLAS1")).getText());
    for (int iRow : new int[] {2, 3, 7, 8, 9, 10, 11})  // DTc DTs Lith GR NPHI RHOB PE
      assertEquals(sCurve[iRow][0], "YES ", sCurve[iRow][2]);
    // After handing its data over, the search window holds no LAS data.
    assertNull(p.getLASData());

    veltemexHeadersStruct h = (veltemexHeadersStruct) get(f[0], "stHeader");
    assertEquals("SCHMIDT 1-12", h.sName);
    assertEquals(2018.0, h.dKB, 0.0);
    assertEquals(12, h.iTownship);
    assertEquals("W", h.sRange);

    click(p, "btnTops");
    assertEquals("YES ", sText[2][5]);
    assertEquals(5, ((horizon.strat.stratListStruct) get(f[0], "stStrat")).iCount);

    // Continue opens the zonation window on that log.
    click(f[0], "btnContinue");
    assertNotNull(get(f[0], "pZeke"));
    // The zonation window works on the loaded log, which starts at 3150 ft.
    assertEquals(3150.0, ((las.lasFileDataStruct) get(f[0], "stLAS")).depthStart, 0.0);

    // Its zones go on to the results window, which shows that well's header.
    Object z = get(f[0], "pZeke");
    ((JTextField) get(z, "txtZones")).setText("3");
    click(z, "btnCompute");
    click(z, "btnTransfer");
    Object r = get(f[0], "pFrame");
    assertNotNull(r);
    assertEquals("15-051-26001", ((veltemexHeadersStruct) get(r, "stHeader")).sAPI);

    SwingUtilities.invokeAndWait(() -> f[0].close());
  }

  @Test
  public void emptySearchAsksAndQueriesNothing() throws Exception
  {
    kgsSearchKGSFrame[] p = new kgsSearchKGSFrame[1];
    SwingUtilities.invokeAndWait(() -> p[0] = new kgsSearchKGSFrame(new veltemexStruct(), null));
    ((JTextField) get(p[0], "txtSearch")).setText("   ");
    AbstractButton b = (AbstractButton) get(p[0], "btnSearch");
    SwingUtilities.invokeLater(() -> b.doClick());
    String s = dialogMessage();
    assertNotNull(s);
    assertTrue(s, s.contains("API number or a well name"));
    assertNull(get(p[0], "sWells"));

    // Nothing picked: LAS File asks for a well and loads nothing.
    search(p[0], "15-");
    AbstractButton l = (AbstractButton) get(p[0], "btnLAS");
    SwingUtilities.invokeLater(() -> l.doClick());
    s = dialogMessage();
    assertTrue(s, s.contains("select a well"));
    assertNull(p[0].getLASData());
    SwingUtilities.invokeAndWait(() -> p[0].close());
  }
}
