/*
 * Builds a centered Swing window for choosing a folder and a file name; the extension is shown as
 * a fixed label. Browse opens a folder-only chooser and writes the chosen path back into the
 * folder field. OK only passes "Directory Path Selected" to the given Observable, and getPath and
 * getFile then return the trimmed field values. Cancel calls close, which drops references and
 * disposes the window without notifying anyone.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Window to choose the folder and the name of a file to save; OK notifies
 * "Directory Path Selected".
 */
public class guiSearchDirectoryFrame extends JFrame implements ActionListener
{
  private Observable notifier = null;  // tells the caller a path was chosen
  private String     sExt     = "";    // file extension, e.g. ".csv"

  private JTextField txtPath   = new JTextField();  // folder
  private JTextField txtFile   = new JTextField();  // file name
  private JButton    btnBrowse = new JButton();     // pick a folder
  private JButton    btnOK     = new JButton();     // OK
  private JButton    btnCancel = new JButton();     // Cancel

  public guiSearchDirectoryFrame(Observable notifier, String sDirectory,
                                 String sName, String sExt)
  {
    try
    {
      this.notifier = notifier;
      // A null extension becomes "", so the label and getFile's length and endsWith checks never
      // see null.
      this.sExt     = (sExt == null) ? "" : sExt;

      txtPath.setText((sDirectory == null) ? "" : sDirectory);
      txtFile.setText((sName == null) ? "" : sName);

      // Runs after the fields are set, because jbInit reads sExt for the extension label and makes
      // the window visible.
      jbInit();
    }
    catch (Exception e)
    {
      // A failure while building the layout is only printed, so the caller still gets a frame that
      // may be incomplete or hidden.
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    JPanel pnlCenter  = new JPanel();
    JPanel pnlPath    = new JPanel();
    JPanel pnlFile    = new JPanel();
    JPanel pnlButtons = new JPanel();
    JLabel lblPath    = new JLabel("Directory: ");
    JLabel lblFile    = new JLabel("File Name: ");
    JLabel lblExt     = new JLabel(" " + sExt);

    this.setTitle("Save File: Select Directory and File Name");
    this.getContentPane().setLayout(new BorderLayout());

    pnlCenter.setLayout(new GridLayout(2, 1));
    pnlCenter.setBorder(BorderFactory.createEtchedBorder());

    pnlPath.setLayout(new BorderLayout());
    txtPath.setColumns(30);
    btnBrowse.setText("Browse");
    btnBrowse.addActionListener(this);
    pnlPath.add(lblPath, BorderLayout.WEST);
    pnlPath.add(txtPath, BorderLayout.CENTER);
    pnlPath.add(btnBrowse, BorderLayout.EAST);

    pnlFile.setLayout(new BorderLayout());
    txtFile.setColumns(20);
    pnlFile.add(lblFile, BorderLayout.WEST);
    pnlFile.add(txtFile, BorderLayout.CENTER);
    pnlFile.add(lblExt, BorderLayout.EAST);

    pnlCenter.add(pnlPath, null);
    pnlCenter.add(pnlFile, null);

    btnOK.setText("OK");
    btnOK.addActionListener(this);
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(this);
    pnlButtons.setBorder(BorderFactory.createEtchedBorder());
    pnlButtons.add(btnOK, null);
    pnlButtons.add(btnCancel, null);

    this.getContentPane().add(pnlCenter, BorderLayout.CENTER);
    this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);

    this.setSize(new Dimension(550, 130));
    // Centers the 550 by 130 window on screen; on a 1920 by 1080 screen it is placed at x = (1920
    // - 550) / 2 = 685 and y = (1080 - 130) / 2 = 475.
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation((d.width - this.getSize().width) / 2,
                     (d.height - this.getSize().height) / 2);
    this.setResizable(true);
    this.setVisible(true);
  }

  /** getPath - the chosen folder */
  public String getPath() { return (txtPath.getText().trim()); }

  /** getFile - the file name without the extension */
  public String getFile()
  {
    String s = txtFile.getText().trim();

    // Removes one trailing extension regardless of case: with sExt ".csv", "wells.CSV" becomes
    // "wells". With an empty sExt the name is returned unchanged.
    if ((sExt.length() > 0) && s.toLowerCase().endsWith(sExt.toLowerCase()))
      s = s.substring(0, s.length() - sExt.length());

    return (s);
  }

  /** browse - lets the user pick a folder */
  private void browse()
  {
    // The chooser opens at whatever folder is currently typed in the path field.
    JFileChooser chooser = new JFileChooser(new File(getPath()));

    chooser.setDialogTitle("Select Directory");
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    // Only an approved choice replaces the path; cancelling the chooser leaves the typed text as
    // it was.
    if (chooser.showDialog(this, "Select") == JFileChooser.APPROVE_OPTION)
      txtPath.setText(chooser.getSelectedFile().getPath());
  }

  public void close()
  {
    // After close, the nulled buttons no longer match any event source, and a null notifier means
    // no further notification can be sent.
    notifier  = null;
    btnBrowse = null;
    btnOK     = null;
    btnCancel = null;
    dispose();
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == btnBrowse) browse();

    if (e.getSource() == btnOK)
    {
      // OK does not dispose the window; it only sends the notification when a notifier was given.
      if (notifier != null) notifier.notifyObservers(new String("Directory Path Selected"));
    }

    if (e.getSource() == btnCancel) close();
  }
}
