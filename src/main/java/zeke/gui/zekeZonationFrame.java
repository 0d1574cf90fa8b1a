/*
 * Lets the user choose a zone count, runs zekeClusterUtility.zonation on the held LAS data when
 * Compute is pressed, and lists the resulting {top, base} rows in a two-column table. The
 * constructor builds and shows the window in one step. The rows live in sZones, which compute
 * writes and which getData and the Transfer button read. Transfer sends "Transfer Cluster
 * Analysis" through the notifier so a listener can fetch the rows with getData. close, reached
 * from the Close button or the window's close box, clears every reference and disposes the frame.
 */
package zeke.gui;

import cmn.cmnString;

import gui.guiTable;

import las.lasFileDataStruct;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

import zeke.zekeClusterUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Window that groups the depth samples of the loaded logs into a chosen number of zones by
 * cluster analysis, lists the zones (top, base) and hands them back with the message
 * "Transfer Cluster Analysis".
 */
public class zekeZonationFrame extends JFrame implements ActionListener
{
  /**
   * The Transfer message goes through this notifier; close sets it to null, so a later Transfer
   * sends nothing.
   */
  private Observable notifier = null;
  private veltemexStruct stStruct = null;
  private veltemexHeadersStruct stHeader = null;
  /**
   * The log data handed to the clustering each time Compute is pressed.
   */
  private lasFileDataStruct stLAS = null;
  /**
   * Latest result rows; null until a compute returns rows, and Transfer is skipped while it is
   * null.
   */
  private String[][] sZones = null;

  private String[] sColumn = { "Top [ft]", "Base [ft]" };
  private boolean[] bColumn = { false, false };
  private guiTable pTable = null;

  /**
   * Starts with "10" (set in jbInit) and is read again on every Compute.
   */
  private JTextField txtZones = new JTextField();
  private JButton btnCompute = new JButton();
  private JButton btnTransfer = new JButton();
  private JButton btnClose = new JButton();

  /** zekeZonationFrame Constructor
   * @param notifier - observer of "Transfer Cluster Analysis"
   * @param st - global data
   * @param header - well header
   * @param las - merged LAS log data
   * @param iValue - kept for the caller (always 1)
   */
  public zekeZonationFrame(Observable notifier, veltemexStruct st,
                           veltemexHeadersStruct header, lasFileDataStruct las, int iValue)
  {
    try
    {
      this.notifier = notifier;
      this.stStruct = st;
      this.stHeader = header;
      this.stLAS = las;

      jbInit();
      // Closing from the title bar goes through close(), so references are cleared just as with
      // the Close button.
      addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e) { close(); }
      });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /** Method to Initialize Components
   */
  private void jbInit() throws Exception
  {
    JPanel pnlTop = new JPanel();
    JPanel pnlTable = new JPanel();
    JPanel pnlButtons = new JPanel();
    JLabel lblZones = new JLabel();
    TitledBorder borderTable = new TitledBorder(new EtchedBorder(
                                      EtchedBorder.RAISED, Color.white,
                                      new Color(165, 163, 151)),
                                      "Zones:");
    borderTable.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

    this.setTitle("Zonation by Cluster Analysis");
    // The well name is appended only when the header has a non-empty name.
    if ((stHeader != null) && (stHeader.sName != null) && (stHeader.sName.length() > 0))
      this.setTitle("Zonation by Cluster Analysis - " + stHeader.sName);
    this.getContentPane().setLayout(new BorderLayout());

    pnlTop.setBorder(BorderFactory.createEtchedBorder());
    lblZones.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    lblZones.setText("Number of Zones:");
    txtZones.setText("10");
    txtZones.setColumns(5);
    txtZones.setHorizontalAlignment(SwingConstants.TRAILING);
    btnCompute.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnCompute.setPreferredSize(new Dimension(100, 25));
    btnCompute.setText("Compute");
    btnCompute.addActionListener(this);

    pnlTable.setLayout(new BorderLayout());
    pnlTable.setBorder(borderTable);
    // The table starts with no rows and is filled by compute through reload.
    pTable = new guiTable(bColumn, 0, 2, sColumn);
    pTable.resizeColumn(0, 10);
    pTable.resizeColumn(1, 10);

    pnlButtons.setBorder(BorderFactory.createEtchedBorder());
    btnTransfer.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnTransfer.setPreferredSize(new Dimension(90, 25));
    btnTransfer.setText("Transfer");
    btnTransfer.addActionListener(this);
    btnClose.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnClose.setPreferredSize(new Dimension(90, 25));
    btnClose.setText("Close");
    btnClose.addActionListener(this);

    this.getContentPane().add(pnlTop, BorderLayout.NORTH);
    pnlTop.add(lblZones, null);
    pnlTop.add(txtZones, null);
    pnlTop.add(btnCompute, null);
    this.getContentPane().add(pnlTable, BorderLayout.CENTER);
    pnlTable.add(pTable.getScrollPane(), BorderLayout.CENTER);
    this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
    pnlButtons.add(btnTransfer, null);
    pnlButtons.add(btnClose, null);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.setSize(new Dimension(350, 500));
    // Centred horizontally and placed 10 pixels below the top of the screen.
    this.setLocation((screenSize.width - this.getSize().width) / 2, 10);
    this.setResizable(true);
    // The window is shown from within the constructor, so a caller needs no further step to
    // display it.
    this.setVisible(true);
  }

  /** getData
   * @return rows of {top, base}; null before the analysis runs
   */
  public String[][] getData() { return (sZones); }

  /** compute - runs the cluster analysis when the zone count is a whole number above 0
   */
  private void compute()
  {
    String sText = txtZones.getText();
    double dZones = cmnString.stringToDouble(sText);

    // Non-numeric text gets this message before the whole-number check runs, so "abc" never
    // reaches the range test.
    if (!cmnString.isNumeric(sText))
    {
      JOptionPane.showMessageDialog(null, "Number of Zones is a Numeric Field", "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }
    // For example, "0" fails the lower bound and "2.5" fails the rint test, while "3" passes and
    // is cast to 3.
    if ((dZones < 1) || (dZones != Math.rint(dZones)))
    {
      JOptionPane.showMessageDialog(null, "Number of Zones is a Whole Number above 0", "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }

    // When zonation returns null (no rows, no curve with data), sZones becomes null and the table
    // is not reloaded.
    sZones = zekeClusterUtility.zonation(stLAS, (int) dZones);
    if (sZones != null) pTable.reload(sZones.length, sZones);
  }

  /** close - drops references and disposes the window
   */
  public void close()
  {
    // Once the buttons are null, no event source can equal them in actionPerformed.
    notifier = null;
    stStruct = null;
    stHeader = null;
    stLAS = null;
    sZones = null;
    sColumn = null;
    bColumn = null;
    pTable = null;
    txtZones = null;
    btnCompute = null;
    btnTransfer = null;
    btnClose = null;
    this.dispose();
  }

  public void actionPerformed(ActionEvent evt)
  {
    // The three checks are separate ifs, and each compares against a different button, so at most
    // one of them acts on an event.
    if (evt.getSource() == btnCompute) compute();

    // Transfer needs both a computed result and a notifier that close has not cleared.
    if ((evt.getSource() == btnTransfer) && (sZones != null) && (notifier != null))
      notifier.notifyObservers(new String("Transfer Cluster Analysis"));

    if (evt.getSource() == btnClose) close();
  }
}
