/*
 * Shows a well's profile plot under two depth fields and keeps the plot's depth range in step with
 * those fields. setData loads the plot's lists and takes the scale and range from the control.
 * When either field holds a valid edit, focusLost stores it and announces it through the frame's
 * own notifier, and update redraws on that message. close releases the plot and the header and
 * disposes the window.
 */
package event.gui;

import cmn.cmnString;

import event.plot.eventPlot;

import horizon.strat.stratListStruct;

import las.lasFileDataStruct;

import lith.rock.rockColumnListStruct;

import rock.color.rockColorListStruct;
import rock.fossil.fossilListStruct;
import rock.phi.phiListStruct;
import rock.sedimentary.sedimentaryListStruct;

import veltemex.veltemexControlStruct;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Profile plot window of the well: start and end depth fields above a scrolling depth plot of the
 * logs, tops, rock column, symbols, colours and remarks.
 */
public class eventControlPlotFrame extends JFrame implements Observer
{
  /**
   * Handed to eventPlot when the window is built; close only drops the reference.
   */
  private veltemexStruct        stStruct  = null;
  /**
   * Set by setData and deleted by close, so the frame owns it from then on.
   */
  private veltemexHeadersStruct stHeader  = null;

  private Observable notifier = null;
  private eventPlot  plot     = null;
  private int        iScale   = 6;
  /**
   * Shown in the fields from the start, and replaced by setData or by a valid edit.
   */
  private double     depthStart = 0.0;
  private double     depthEnd   = 100.0;

  private JTextField txtStart = new JTextField();
  private JTextField txtEnd   = new JTextField();

  public eventControlPlotFrame(veltemexStruct stStruct, int iScale)
  {
    try
    {
      // Both are set before jbInit, which passes them to the new eventPlot.
      this.stStruct = stStruct;
      this.iScale   = iScale;
      jbInit();
      addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) { close(); }
      });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    JPanel pnlTop = new JPanel();

    notifier = new eventControlPlotFrameObservable();
    // The frame is the only observer added, so update is the sole handler of the messages
    // focusLost sends.
    notifier.addObserver(this);

    setTitle("Profile Plot");
    getContentPane().setLayout(new BorderLayout());
    pnlTop.setLayout(new FlowLayout(FlowLayout.LEFT));
    pnlTop.setBorder(BorderFactory.createEtchedBorder());

    txtStart.setColumns(8);
    txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
    // Both fields use the same handler type, and focusLost tells them apart by the event source.
    txtStart.addFocusListener(new eventControlPlotFrameFocusAdapter(this));
    txtEnd.setColumns(8);
    txtEnd.setHorizontalAlignment(SwingConstants.TRAILING);
    txtEnd.addFocusListener(new eventControlPlotFrameFocusAdapter(this));
    setDepthText();

    plot = new eventPlot(stStruct, iScale);

    pnlTop.add(new JLabel("Starting Depth:"), null);
    pnlTop.add(txtStart, null);
    pnlTop.add(new JLabel("  Ending Depth:"), null);
    pnlTop.add(txtEnd, null);
    getContentPane().add(pnlTop, BorderLayout.NORTH);
    getContentPane().add(new JScrollPane(plot), BorderLayout.CENTER);

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // The width is the plot width plus 40, capped at the screen width; a 900-pixel plot on a
    // 1280-pixel screen gives 940. The height is the screen height less 50.
    setSize(new Dimension(Math.min(plot.getPlotWidth() + 40, d.width), d.height - 50));
    setLocation(1, 1);
    setResizable(true);
    setVisible(true);
  }

  /** setData - the data to plot; the control gives the depth range and scale */
  public void setData(veltemexControlStruct stControl, veltemexHeadersStruct stHeader,
                      lasFileDataStruct stLAS, stratListStruct stStrat,
                      rockColumnListStruct stColumn, phiListStruct stPHI,
                      fossilListStruct stFossil, sedimentaryListStruct stSed,
                      rockColorListStruct stColor, veltemexRemarkListStruct stRemarks)
  {
    this.stHeader  = stHeader;

    if (stHeader != null) setTitle("Profile Plot - " + stHeader.sName);
    // Without a control, the previous scale and depth range stay.
    if (stControl != null)
    {
      iScale     = stControl.iScale;
      depthStart = stControl.depthStart;
      depthEnd   = stControl.depthEnd;
    }

    // The plot gets its data before redraw, so the new scale and range apply to that data.
    plot.setData(stLAS, stStrat, stColumn, stPHI, stFossil, stSed, stColor, stRemarks);
    redraw();
  }

  // puts the depth range in the fields and redraws the plot
  private void redraw()
  {
    setDepthText();
    plot.setScale(iScale, depthStart, depthEnd);
    // The plot width is read again after setScale, and the window height is kept.
    setSize(new Dimension(Math.min(plot.getPlotWidth() + 40,
                          Toolkit.getDefaultToolkit().getScreenSize().width), getHeight()));
    validate();
  }

  private void setDepthText()
  {
    txtStart.setText("" + depthStart);
    txtEnd.setText("" + depthEnd);
  }

  public void setFront() { toFront(); }

  public void close()
  {
    stStruct  = null;
    if (stHeader  != null) stHeader.delete();
    stHeader  = null;
    // The plot is closed before its reference is dropped; once plot is null, focusLost returns
    // early.
    if (plot      != null) plot.close();
    plot      = null;
    notifier  = null;
    dispose();
  }

  /**
   * Checks the depth field that lost focus: a number becomes the new start or end depth and the
   * plot is redrawn; anything else shows an error dialog and the old depth is kept.
   */
  protected void focusLost(FocusEvent e)
  {
    String sTitle = null;
    JTextField txt = null;

    if (e.getSource() == txtStart) { txt = txtStart; sTitle = "Starting Depth is a Numeric Field"; }
    if (e.getSource() == txtEnd)   { txt = txtEnd;   sTitle = "Ending Depth is a Numeric Field"; }
    if ((txt == null) || (plot == null)) return;

    if (!cmnString.isNumeric(txt.getText()))
    {
      // The fields are reset to the last accepted depths before the dialog, so the bad text is
      // gone.
      setDepthText();
      JOptionPane.showMessageDialog(null, sTitle, "ERROR", JOptionPane.ERROR_MESSAGE);
    }
    else
    {
      // stringToDouble trims the text, so " 1500 " is stored as 1500.0.
      if (txt == txtStart) depthStart = cmnString.stringToDouble(txt.getText());
      else                 depthEnd   = cmnString.stringToDouble(txt.getText());
      // This text must match the one update tests for, or no redraw follows.
      notifier.notifyObservers(new String("Depth Range Changed"));
    }
  }

  /** implements Observer: redraws on a new depth range */
  public void update(Observable o, Object arg)
  {
    if ("Depth Range Changed".equals(arg)) redraw();
  }
}
