/*
 * Opens calrivoPlotLimitsFrame on the Swing event thread with LAS limits and 21 profile rows, in
 * which only RT and RO share a group. Each test types into the frame's text fields and fires its
 * focus adapter. The tests check that maxima and minima snap to powers of ten, that edits and the
 * reset button act on the whole group, and that a non-numeric entry brings up an error dialog and
 * leaves the value at 0.0. Every notifier message is captured in messages for the assertions.
 */
package calrivo.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import calrivo.calrivoStandardTools;

import cmn.cmnString;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import las.lasPlotLimitsUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The LAS & CalriVo plot limits frame: log snapping, group resets and the error dialog.
 */
public class calrivoPlotLimitsFrameTest
{
  /**
   * Row indices into the 21 profile rows used by the tests.
   */
  private static final int RT = 3, RO = 9, VSH = 2, PHIE = 1;

  private calrivoPlotLimitsFrame frame    = null;
  /**
   * The anonymous Observable overrides notifyObservers to record each argument, so no setChanged
   * call is needed.
   */
  private final List<Object>     messages = new ArrayList<Object>();

  @Before
  public void setUp() throws Exception
  {
    final double[][] las = lasPlotLimitsUtility.initialize(null);
    // Sets the LAS column of the ILD and ILM rows to 1.0; the first test expects the ILD maximum
    // to snap like RT's.
    las[lasPlotLimitsUtility._ILD][lasPlotLimitsUtility.LAS] = 1.0;
    las[lasPlotLimitsUtility._ILM][lasPlotLimitsUtility.LAS] = 1.0;

    // RT and RO share group 3; the rest have none
    final double[][] pf = new double[21][4];
    for (int i = 0; i < 21; i++)
    {
      // Columns 0 and 1 are the minimum and maximum parsed from text columns 4 and 5 of CURVES.
      pf[i][0] = cmnString.stringToDouble(calrivoStandardTools.CURVES[i][4]);
      pf[i][1] = cmnString.stringToDouble(calrivoStandardTools.CURVES[i][5]);
      // Group id 3 links RT and RO; -1 puts a row in no group.
      pf[i][2] = (i == RT || i == RO) ? 3.0 : -1.0;
      pf[i][3] = 1.0;
    }
    // Each row is cloned, so edits the frame makes to pf leave pfData unchanged.
    final double[][] pfData = new double[21][];
    for (int i = 0; i < 21; i++) pfData[i] = pf[i].clone();

    final Observable notifier = new Observable()
    {
      public void notifyObservers(Object arg) { messages.add(arg); }
    };

    // The frame is built on the event thread, and the test waits until construction finishes.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        frame = new calrivoPlotLimitsFrame(notifier, las, lasPlotLimitsUtility.copy(las),
                                           pf, pfData);
      }
    });
  }

  @After
  public void tearDown() throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run() { frame.close(); }
    });
  }

  private Object get(String sName) throws Exception
  {
    Field f = calrivoPlotLimitsFrame.class.getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(frame);
  }

  /** types the text and leaves the field, through the frame's focus adapter */
  private void type(final JTextField txt, String sText, boolean bWait) throws Exception
  {
    // Only the frame's own focus adapter is called, not Swing's internal focus listeners, which
    // fakes leaving the field after typing.
    txt.setText(sText);
    Runnable r = new Runnable()
    {
      public void run()
      {
        for (FocusListener l : txt.getFocusListeners())
          if (l instanceof calrivoPlotLimitsFrameFocusAdapter)
            l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
      }
    };
    // Passing false is needed when the adapter opens a modal dialog: that call blocks on the event
    // thread, and invokeAndWait would never return.
    if (bWait) SwingUtilities.invokeAndWait(r);
    else       SwingUtilities.invokeLater(r);
  }

  @Test
  public void logScaledMaximumSnapsToPowerOfTen() throws Exception
  {
    JTextField[][] txtPF  = (JTextField[][]) get("txtPF");
    JTextField[][] txtLAS = (JTextField[][]) get("txtLAS");

    // Worked case: a maximum of 250 on the RT row becomes 1000, the next power of ten up, and a
    // minimum of 3 becomes 1, the power of ten below.
    type(txtPF[RT][1], "250", true);
    type(txtPF[RT][0], "3", true);
    assertEquals(1000.0, frame.getPFLimits()[RT][1], 0.0);
    assertEquals(1.0,    frame.getPFLimits()[RT][0], 0.0);
    assertEquals("1000.0", txtPF[RT][1].getText());
    // the group follows
    assertEquals(1.0, frame.getPFLimits()[RO][0], 0.0);

    // a linear row keeps what was typed
    type(txtPF[VSH][1], "0.8", true);
    assertEquals(0.8, frame.getPFLimits()[VSH][1], 0.0);

    // a LAS resistivity row too
    type(txtLAS[lasPlotLimitsUtility._ILD][1], "250", true);
    assertEquals(1000.0, frame.getLASLimits()[lasPlotLimitsUtility._ILD][1], 0.0);
    // Only the last message is checked, and it must be the limits-changed notice.
    assertEquals("Profile Plot Limits Changed", messages.get(messages.size() - 1));
  }

  @Test
  public void resetRestoresRowAndGroup() throws Exception
  {
    JTextField[][] txtPF = (JTextField[][]) get("txtPF");
    final JButton[] btnPF = (JButton[]) get("btnPF");
    JButton[] btnXPF = (JButton[]) get("btnXPF");

    // RO and RT share a group, so the 5 typed for RO snaps to 10 and also lands in RT's maximum.
    type(txtPF[RO][1], "5", true);
    type(txtPF[VSH][1], "0.5", true);
    assertEquals(10.0, frame.getPFLimits()[RT][1], 0.0);
    // After an edit, RT's reset button is no longer light gray.
    assertTrue(!Color.lightGray.equals(btnXPF[RT].getBackground()));

    // Clicking RO's reset button restores both group rows to 0.1 and 1000 and turns RT's button
    // light gray again, while VSH keeps its 0.5.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run() { btnPF[RO].doClick(); }
    });

    double[][] pf = frame.getPFLimits();
    assertEquals(1000.0, pf[RO][1], 0.0);
    assertEquals(1000.0, pf[RT][1], 0.0);
    assertEquals(0.1,    pf[RT][0], 0.0);
    assertEquals("1000.0", txtPF[RT][1].getText());
    assertEquals(Color.lightGray, btnXPF[RT].getBackground());
    assertEquals(0.5, pf[VSH][1], 0.0);  // not in the group
  }

  @Test
  public void nonNumericEntryShowsErrorDialog() throws Exception
  {
    JTextField[][] txtPF = (JTextField[][]) get("txtPF");

    type(txtPF[PHIE][0], "abc", false);

    JDialog dialog = null;
    // Polls for a visible JDialog every 100 ms, for up to about 10 seconds.
    for (int i = 0; i < 100 && dialog == null; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isVisible()) dialog = (JDialog) w;
    }
    assertNotNull(dialog);
    // The message is read from the JOptionPane, which is the first component of the dialog's
    // content pane.
    JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
    assertEquals("The Minimum PHIE is a Numeric Field", pane.getMessage());
    dialog.dispose();

    // After the error, the field and the stored limit both read 0.0, and no notification was sent.
    assertEquals("0.0", txtPF[PHIE][0].getText());
    assertEquals(0.0, frame.getPFLimits()[PHIE][0], 0.0);
    assertTrue(messages.isEmpty());
  }
}
