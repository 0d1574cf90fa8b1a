/*
 * Edits a copy of a well header in a Swing window that the constructor builds and shows at once.
 * The text fields and combo boxes are filled from the copy. Leaving a numeric field checks its
 * text: bad text brings back the copy's value with an error dialog, and good text notifies
 * observers. Pressing Modify writes the fields and the status into the copy, then sends "Change
 * Header Information", and choosing a status sends "Status Selected". Callers read the result
 * through getWellHeader, and close drops every reference. Focus events reach the frame through a
 * small adapter class that forwards them.
 */
package veltemex.gui;

import cmn.cmnString;
import cmn.cmnStruct;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexHeadersUtility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Form to modify the well header: name, API, status, location, total depth, elevations and
 * township-range-section. Messages: "Status Selected", "Well Header Information Data Selected",
 * "Change Header Information".
 */
public class veltemexHeadersFrame extends JFrame implements ActionListener
{
  // Well status choices
  public static final String STATUS[] = {
    "", "Oil", "Gas", "Oil & Gas", "Dry Hole", "Injection", "Salt Water Disposal", "Other" };

  private cmnStruct             stCMN    = null;  // common settings
  private Observable            notifier = null;  // tells the caller of changes
  /**
   * Edits go into this copy, so the caller's header stays unchanged until it is read back through
   * getWellHeader.
   */
  private veltemexHeadersStruct stHeader = null;  // the header being edited (a copy)

  private JTextField txtName     = new JTextField();  // well name
  private JTextField txtAPI      = new JTextField();  // API number
  private JComboBox  cbStatus    = new JComboBox();   // well status
  private JTextField txtLat      = new JTextField();  // latitude
  private JTextField txtLong     = new JTextField();  // longitude
  private JTextField txtDepth    = new JTextField();  // total depth
  private JTextField txtGL       = new JTextField();  // ground level
  private JTextField txtKB       = new JTextField();  // kelly bushing
  private JTextField txtDF       = new JTextField();  // derrick floor
  private JTextField txtTownship = new JTextField();  // township
  private JComboBox  cbTownship  = new JComboBox(new String[] { "S", "N" });
  private JTextField txtRange    = new JTextField();  // range
  private JComboBox  cbRange     = new JComboBox(new String[] { "W", "E" });
  private JTextField txtSection  = new JTextField();  // section
  private JButton    btnModify   = new JButton();     // Modify

  public veltemexHeadersFrame(cmnStruct stCMN, Observable notifier,
                              veltemexHeadersStruct stHeader)
  {
    try
    {
      this.stCMN    = stCMN;
      this.notifier = notifier;
      // Copying a null header gives null, so the next line puts a blank header in its place; every
      // handler reads stHeader's fields while the window is open.
      this.stHeader = veltemexHeadersUtility.copy(stHeader);
      if (this.stHeader == null) this.stHeader = new veltemexHeadersStruct();

      jbInit();
    }
    catch (Exception e)
    {
      // A failure while building the form is only printed, so the window may be left partly built.
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    JPanel pnlFields  = new JPanel();
    JPanel pnlButtons = new JPanel();
    JPanel pnlTown    = new JPanel();
    JPanel pnlRange   = new JPanel();
    veltemexHeadersFrameFocusAdapter focus = new veltemexHeadersFrameFocusAdapter(this);

    this.setTitle("Modify Well Header Information");
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    if ((stCMN != null) && (stCMN.pIcon != null)) this.setIconImage(stCMN.pIcon);
    this.getContentPane().setLayout(new BorderLayout());

    // Status list; a status the list lacks is added at its top
    for (int i = 0; i < STATUS.length; i++) cbStatus.addItem(STATUS[i]);
    // A null status would make the equals test below throw, so it becomes the empty string, which
    // matches the list's first item.
    if (stHeader.status == null) stHeader.status = "";
    // On a non-editable JComboBox, an item that is not in the list leaves the selection unchanged,
    // so the test below finds the mismatch; for example, a status of "Abandoned" is inserted at
    // index 0 and selected.
    cbStatus.setSelectedItem(stHeader.status);
    if (!stHeader.status.equals(cbStatus.getSelectedItem()))
    {
      cbStatus.insertItemAt(stHeader.status, 0);
      cbStatus.setSelectedIndex(0);
    }
    // The listener is added only after the first selection, so setting up the form does not send
    // "Status Selected".
    cbStatus.addActionListener(this);

    // The combos start on "S" and "W", so any value other than "N" or "E" shows as S or W, and
    // getData writes that choice back after Modify.
    if ("N".equals(stHeader.sTownship)) cbTownship.setSelectedItem("N");
    if ("E".equals(stHeader.sRange)) cbRange.setSelectedItem("E");

    // Numbers are shown by string concatenation; for example, a depth of 0.0 shows "0.0" and a
    // township of 0 shows "0".
    setFields();

    JTextField txt[] = { txtName, txtAPI, txtLat, txtLong, txtDepth, txtGL, txtKB, txtDF,
                         txtTownship, txtRange, txtSection };
    for (int i = 0; i < txt.length; i++)
    {
      txt[i].setColumns(20);
      txt[i].addFocusListener(focus);
    }

    pnlTown.setLayout(new BorderLayout());
    pnlTown.add(txtTownship, BorderLayout.CENTER);
    pnlTown.add(cbTownship, BorderLayout.EAST);
    pnlRange.setLayout(new BorderLayout());
    pnlRange.add(txtRange, BorderLayout.CENTER);
    pnlRange.add(cbRange, BorderLayout.EAST);

    // The grid holds the 12 label and field pairs added below; with 12 rows, a 13th pair (26
    // components) would make GridLayout spread them over 3 columns.
    pnlFields.setLayout(new GridLayout(12, 2));
    pnlFields.setBorder(BorderFactory.createEtchedBorder());
    pnlFields.add(new JLabel(" Name: "));
    pnlFields.add(txtName);
    pnlFields.add(new JLabel(" API-Number: "));
    pnlFields.add(txtAPI);
    pnlFields.add(new JLabel(" Status: "));
    pnlFields.add(cbStatus);
    pnlFields.add(new JLabel(" Latitude: "));
    pnlFields.add(txtLat);
    pnlFields.add(new JLabel(" Longitude: "));
    pnlFields.add(txtLong);
    pnlFields.add(new JLabel(" Total Depth: "));
    pnlFields.add(txtDepth);
    pnlFields.add(new JLabel(" Elevation (GL): "));
    pnlFields.add(txtGL);
    pnlFields.add(new JLabel(" Elevation (KB): "));
    pnlFields.add(txtKB);
    pnlFields.add(new JLabel(" Elevation (DF): "));
    pnlFields.add(txtDF);
    pnlFields.add(new JLabel(" Township: "));
    pnlFields.add(pnlTown);
    pnlFields.add(new JLabel(" Range: "));
    pnlFields.add(pnlRange);
    pnlFields.add(new JLabel(" Section: "));
    pnlFields.add(txtSection);

    btnModify.setText("Modify");
    btnModify.addActionListener(this);
    pnlButtons.setBorder(BorderFactory.createEtchedBorder());
    pnlButtons.add(btnModify, null);

    this.getContentPane().add(pnlFields, BorderLayout.CENTER);
    this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);

    this.setSize(new Dimension(400, 400));
    // Centers the window; for example, on a 1920 by 1080 screen the 400 by 400 frame is placed at
    // (760, 340).
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation((d.width - this.getSize().width) / 2,
                     (d.height - this.getSize().height) / 2);
    this.setResizable(true);
    // The constructor shows the window, so callers need no separate call to show it.
    this.setVisible(true);
  }

  /** setFields - shows the header in the text fields */
  private void setFields()
  {
    txtName.setText(stHeader.sName);
    txtAPI.setText(stHeader.sAPI);
    txtLat.setText("" + stHeader.dLatitude);
    txtLong.setText("" + stHeader.dLongitude);
    txtDepth.setText("" + stHeader.depth);
    txtGL.setText("" + stHeader.dGL);
    txtKB.setText("" + stHeader.dKB);
    txtDF.setText("" + stHeader.dDF);
    txtTownship.setText("" + stHeader.iTownship);
    txtRange.setText("" + stHeader.iRange);
    txtSection.setText("" + stHeader.iSection);
  }

  /** getData - takes the fields into the header; a non-numeric number keeps its old value */
  public void getData()
  {
    // After close, stHeader is null and nothing is written.
    if (stHeader == null) return;

    stHeader.sName     = txtName.getText().trim();
    stHeader.sAPI      = txtAPI.getText().trim();
    // The directions always come from the combos, never from the header's earlier text.
    stHeader.sTownship = (String) cbTownship.getSelectedItem();
    stHeader.sRange    = (String) cbRange.getSelectedItem();

    // A numeric field whose text is not a number keeps its old value; for example, "abc" in Total
    // Depth leaves depth unchanged.
    if (cmnString.isNumeric(txtLat.getText()))
      stHeader.dLatitude = cmnString.stringToDouble(txtLat.getText());
    if (cmnString.isNumeric(txtLong.getText()))
      stHeader.dLongitude = cmnString.stringToDouble(txtLong.getText());
    if (cmnString.isNumeric(txtDepth.getText()))
      stHeader.depth = cmnString.stringToDouble(txtDepth.getText());
    if (cmnString.isNumeric(txtGL.getText()))
      stHeader.dGL = cmnString.stringToDouble(txtGL.getText());
    if (cmnString.isNumeric(txtKB.getText()))
      stHeader.dKB = cmnString.stringToDouble(txtKB.getText());
    if (cmnString.isNumeric(txtDF.getText()))
      stHeader.dDF = cmnString.stringToDouble(txtDF.getText());
    if (cmnString.isNumeric(txtTownship.getText()))
      stHeader.iTownship = cmnString.stringToInt(txtTownship.getText());
    if (cmnString.isNumeric(txtRange.getText()))
      stHeader.iRange = cmnString.stringToInt(txtRange.getText());
    if (cmnString.isNumeric(txtSection.getText()))
      stHeader.iSection = cmnString.stringToInt(txtSection.getText());
  }

  /** getStatus - takes the selected status into the header */
  public void getStatus()
  {
    // The status is stored only on Modify; choosing a status alone only notifies.
    if ((stHeader == null) || (cbStatus.getSelectedItem() == null)) return;

    stHeader.status = (String) cbStatus.getSelectedItem();
  }

  /** getWellHeader - the edited header */
  public veltemexHeadersStruct getWellHeader() { return (stHeader); }

  public void close()
  {
    // After this, actionPerformed and focusLost return early and getWellHeader returns null.
    stCMN    = null;
    notifier = null;
    stHeader = null;
    dispose();
  }

  public void actionPerformed(ActionEvent e)
  {
    // Once close has run, the notifier is gone and every action is ignored.
    if (notifier == null) return;

    if (e.getSource() == cbStatus)
      notifier.notifyObservers(new String("Status Selected"));

    if (e.getSource() == btnModify)
    {
      // The fields and the status go into the copy before the notification, so observers that call
      // getWellHeader see the new values.
      getData();
      getStatus();
      notifier.notifyObservers(new String("Change Header Information"));
    }
  }

  /**
   * focusLost - a field left with a valid value notifies "Well Header Information Data Selected";
   * a non-numeric number shows an error and the field gets its old value back.
   */
  protected void focusLost(FocusEvent e)
  {
    String sTitle = null;
    String sOld   = null;
    Object o      = e.getSource();

    if (stHeader == null) return;

    // Only numeric fields get a title; name and API leave sTitle null, so they skip the check and
    // only notify.
    if (o == txtLat)
    {
      sTitle = "Latitude";
      sOld   = "" + stHeader.dLatitude;
    }
    else if (o == txtLong)
    {
      sTitle = "Longitude";
      sOld   = "" + stHeader.dLongitude;
    }
    else if (o == txtDepth)
    {
      sTitle = "Total Depth";
      sOld   = "" + stHeader.depth;
    }
    else if (o == txtGL)
    {
      sTitle = "Ground Level Elevation";
      sOld   = "" + stHeader.dGL;
    }
    else if (o == txtKB)
    {
      sTitle = "Kelly Bushing Elevation";
      sOld   = "" + stHeader.dKB;
    }
    else if (o == txtDF)
    {
      sTitle = "Derrick Floor Elevation";
      sOld   = "" + stHeader.dDF;
    }
    else if (o == txtTownship)
    {
      sTitle = "Township";
      sOld   = "" + stHeader.iTownship;
    }
    else if (o == txtRange)
    {
      sTitle = "Range";
      sOld   = "" + stHeader.iRange;
    }
    else if (o == txtSection)
    {
      sTitle = "Section";
      sOld   = "" + stHeader.iSection;
    }

    // The restored value is the header's stored value, not the last valid text; for example, if
    // 3500.0 is stored and the user types 4000, then "x", the field goes back to "3500.0".
    if ((sTitle != null) && !cmnString.isNumeric(((JTextField) o).getText()))
    {
      ((JTextField) o).setText(sOld);
      // With no parent window, the dialog is not tied to this frame.
      JOptionPane.showMessageDialog(null, sTitle + " is a Numeric Field", "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
    }
    else if (notifier != null)
    {
      notifier.notifyObservers(new String("Well Header Information Data Selected"));
    }
  }
}

/**
 * Passes focus-lost events from the text fields to the frame.
 */
class veltemexHeadersFrameFocusAdapter extends FocusAdapter
{
  /**
   * The frame that receives the forwarded events.
   */
  veltemexHeadersFrame adaptee;

  veltemexHeadersFrameFocusAdapter(veltemexHeadersFrame adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e)
  {
    // The frame's focusLost is protected, and this class can call it because it is in the same
    // package.
    adaptee.focusLost(e);
  }
}
