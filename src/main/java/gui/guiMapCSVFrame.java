/*
 * Builds a Swing window that shows the first two lines of a comma-delimited file and maps each
 * field to a 1-based file column. The constructor runs jbInit, which lays out the window, reads
 * the two lines and fills the label and text-field rows, then scans both lines with mapColumns,
 * which asks the subclass's isName which field each header word names. The user may edit the start
 * row and the column numbers; focusLost, reached through guiMapCSVFrameFocusAdapter, checks each
 * edit and copies it into iRow or iColumn. Load Data rereads the file, keeps the rows from iRow
 * on, hands them to the subclass's loadRows and passes its message to the notifier.
 */
package gui;

import cmn.cmnString;

import event.io.eventCSVFile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import las3.las3Parse;

import util.utilFileIO;

/**
 * Window that shows the first two lines of a comma-delimited file, guesses which file column holds
 * each field from the header words, lets the user edit the guesses, then reads the rows from the
 * start row on and tells observers. Subclasses name the fields, match the header words and turn
 * the rows into their lists.
 */
public abstract class guiMapCSVFrame extends JFrame implements ActionListener
{
    /**
     * Receives the message returned by loadRows through notifyObservers when the user loads the
     * data.
     */
    private Observable notifier = null;
    /**
     * Compared with "URL" in getFileID to choose between reading a URL and reading a local file.
     */
    private String sReadMethod = null;
    private String sDirectory = null;
    private String sFilename = null;

    /** First data row, 1-based; the default must match the "2" put in txtStart. */
    protected int iRow = 2;
    /** File column for each field, 1-based, with 0 meaning not mapped. */
    protected int[] iColumn = null;
    /** Holds the first two lines after jbInit, e.g. for its well header. */
    protected eventCSVFile pFILE = new eventCSVFile();

    /**
     * Filled in jbInit and read by the constructor's mapColumns calls, so both lines are known
     * before any guessing starts.
     */
    protected String sLine1 = "";
    protected String sLine2 = "";

    private JButton btnLoad = new JButton();
    private JButton btnCancel = new JButton();
    protected JTextField txtStart = new JTextField();

    /**
     * Parallel arrays with one entry per label, so index j here is also the index of iColumn[j]
     * and of the subclass's field constants.
     */
    private JPanel[] pnl = null;
    private JLabel[] lbl = null;
    private JTextField[] txt = null;

  /**
   * @param sData   what the columns hold, e.g. "Formation Tops Data", used in the titles
   * @param sLabels label of each field, one text field per label
   * @param iHeight window height
   * @param bCenter true to centre the window on the screen, else 5 pixels from the top
   */
  protected guiMapCSVFrame(Observable notifier, String sReadMethod, String sDirectory,
                           String sFilename, String sData, String[] sLabels, int iHeight,
                           boolean bCenter)
  {
      // Any exception from building the window, reading the two lines or mapping is printed and
      // not rethrown, so the constructor always returns.
      try
      {
          this.notifier = notifier;
          this.sReadMethod = sReadMethod;
          this.sDirectory = sDirectory;
          this.sFilename = sFilename;
          // Sized to the label count so that mapColumns can write iColumn[j] for every text field
          // txt[j].
          this.iColumn = new int[sLabels.length];

          jbInit(sData, sLabels, iHeight, bCenter);
          mapColumns(sLine1);
          mapColumns(sLine2);
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
  }

  //Component initialization
  private void jbInit(String sData, String[] sLabels, int iHeight, boolean bCenter)
      throws Exception
  {
      JPanel pnlTop = new JPanel();
      JPanel pnlButtons = new JPanel();
      JPanel pnlMain = new JPanel();
      JPanel pnlLine1 = new JPanel();
      JPanel pnlLine2 = new JPanel();
      JPanel pnlStartRow = new JPanel();
      JPanel pnlColumns = new JPanel();
      JPanel pnlStartLabel = new JPanel();
      JPanel pnlHeader = new JPanel();
      JPanel pnlGrid = new JPanel();
      JLabel lblStart = new JLabel();
      JLabel lblAssume = new JLabel();
      JLabel lblNameHeader = new JLabel();
      JLabel lblNumberHeader = new JLabel();
      JTextArea areaLine1 = new JTextArea();
      JTextArea areaLine2 = new JTextArea();
      JScrollPane scrollLine1 = new JScrollPane();
      JScrollPane scrollLine2 = new JScrollPane();
      JScrollPane scrollColumns = new JScrollPane();
      TitledBorder borderLine1 = new TitledBorder(BorderFactory.createEtchedBorder(
                                        Color.white,new Color(165, 163, 151)),
                                        "1st Line of Comma Delimited File:");
      TitledBorder borderLine2 = new TitledBorder(BorderFactory.createEtchedBorder(
                                        Color.white,new Color(165, 163, 151)),
                                        "2nd Line of Comma Delimited File:");
      TitledBorder borderColumns = new TitledBorder(new EtchedBorder(
                                        EtchedBorder.RAISED,Color.white,
                                        new Color(165, 163, 151)),
                                        sData + " Columns:");
      borderLine1.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      borderLine2.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      borderColumns.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      this.setTitle("Map File Column Number to " + sData + " Column");
      this.getContentPane().setLayout(new BorderLayout());
      pnlButtons.setBorder(BorderFactory.createEtchedBorder());
      btnLoad.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      btnLoad.setPreferredSize(new Dimension(90, 25));
      btnLoad.setText("Load Data");
      btnLoad.addActionListener(this);
      btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      btnCancel.setPreferredSize(new Dimension(90, 25));
      btnCancel.setText("Cancel");
      btnCancel.addActionListener(this);
      pnlTop.setLayout(new GridLayout(2, 1));
      pnlLine1.setBorder(borderLine1);
      pnlLine1.setLayout(new BorderLayout());
      areaLine1.setEditable(false);
      areaLine1.setLineWrap(true);
      areaLine1.setText("");
      areaLine1.setRows(3);
      areaLine1.setWrapStyleWord(true);
      pnlLine2.setBorder(borderLine2);
      pnlLine2.setLayout(new BorderLayout());
      areaLine2.setEditable(false);
      areaLine2.setLineWrap(true);
      areaLine2.setText("");
      areaLine2.setRows(3);
      areaLine2.setWrapStyleWord(true);
      pnlMain.setLayout(new BorderLayout());
      pnlMain.setBorder(borderColumns);
      pnlStartRow.setLayout(new BorderLayout());
      lblStart.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      lblStart.setText("Start Reading Data at Row");
      txtStart.setText("2");
      txtStart.setColumns(4);
      txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
      txtStart.addFocusListener(new guiMapCSVFrameFocusAdapter(this));
      lblAssume.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      lblAssume.setText("Assume Row & Column Count is 1,2,3 ...");
      pnlColumns.setLayout(new BorderLayout());
      // One grid row more than there are labels, because the header panel takes the first row.
      pnlGrid.setLayout(new GridLayout(sLabels.length+1,1));
      pnlHeader.setLayout(new BorderLayout());
      lblNameHeader.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      lblNameHeader.setText(sData + " Column Name");
      lblNumberHeader.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      lblNumberHeader.setText("File Column Number");
      pnlGrid.add(pnlHeader, null);
      pnlHeader.add(lblNameHeader, BorderLayout.WEST);
      pnlHeader.add(lblNumberHeader, BorderLayout.EAST);

      pnl = new JPanel[sLabels.length];
      lbl = new JLabel[sLabels.length];
      txt = new JTextField[sLabels.length];

      for ( int i = 0; i < sLabels.length; i++ )
      {
          pnl[i] = new JPanel();
          pnl[i].setLayout(new BorderLayout());
          pnl[i].setBorder(BorderFactory.createEtchedBorder());

          lbl[i] = new JLabel();
          lbl[i].setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
          lbl[i].setText("  " + sLabels[i]);
          txt[i] = new JTextField();
          // "0" means not mapped; mapColumns tests for exactly this text when it works out
          // bMapped.
          txt[i].setText("0");
          txt[i].setColumns(4);
          txt[i].setHorizontalAlignment(SwingConstants.TRAILING);
          // Every text field gets its own adapter, and all of them forward to this frame's
          // focusLost.
          txt[i].addFocusListener(new guiMapCSVFrameFocusAdapter(this));

          pnlGrid.add(pnl[i], null);
          pnl[i].add(lbl[i], BorderLayout.CENTER);
          pnl[i].add(txt[i], BorderLayout.EAST);
      }

      // The file is opened here only to grab its first two lines.
      pFILE.Open(getFileID(),sDirectory,sFilename);
      pFILE.get2Rows();
      pFILE.Close();

      // These copies feed both the two read-only text areas and the constructor's column guessing.
      sLine1 = new String(pFILE.getLine1());
      sLine2 = new String(pFILE.getLine2());

      areaLine1.setText(sLine1);
      areaLine2.setText(sLine2);

      this.getContentPane().add(pnlTop, BorderLayout.NORTH);
      pnlTop.add(pnlLine1, null);
      pnlLine1.add(scrollLine1, BorderLayout.CENTER);
      scrollLine1.getViewport().add(areaLine1, null);
      pnlTop.add(pnlLine2, null);
      pnlLine2.add(scrollLine2, BorderLayout.CENTER);
      scrollLine2.getViewport().add(areaLine2, null);
      this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
      pnlButtons.add(btnLoad, null);
      pnlButtons.add(btnCancel, null);
      this.getContentPane().add(pnlMain, BorderLayout.CENTER);
      pnlMain.add(pnlStartRow, BorderLayout.NORTH);
      pnlStartRow.add(pnlStartLabel, BorderLayout.WEST);
      pnlStartLabel.add(lblStart, null);
      pnlStartLabel.add(txtStart, null);
      pnlStartRow.add(lblAssume, BorderLayout.EAST);
      pnlMain.add(pnlColumns, BorderLayout.CENTER);
      pnlColumns.add(scrollColumns, BorderLayout.CENTER);
      scrollColumns.getViewport().add(pnlGrid, null);

      //form behavior
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      this.setSize(new Dimension(550, iHeight));
      // The window is always centred across the screen. Vertically it is centred only when bCenter
      // is set; e.g. a 1080-pixel screen with height 420 gives y = 330, and otherwise y is 5.
      this.setLocation((screenSize.width - this.getSize().width)/2,
                       bCenter ? (screenSize.height - this.getSize().height)/2 : 5);
      this.setResizable(true);
      this.setVisible(true);
  }

  /** utilFileIO file id: URL_FILE when sReadMethod is "URL", else LOCAL_FILE. */
  private int getFileID()
  {
      // The match is case-sensitive, and a null read method gives LOCAL_FILE because equals is
      // called on the literal.
      return ( "URL".equals(sReadMethod) ) ? utilFileIO.URL_FILE : utilFileIO.LOCAL_FILE;
  }

  /**
   * True when header sHeader (upper case, trimmed) maps field j; bMapped tells whether field j
   * has a column.
   */
  protected abstract boolean isName(String sHeader, int j, boolean bMapped);

  /** Builds the subclass's lists from the data rows; returns the message for the observers. */
  protected abstract String loadRows(ArrayList<String[]> rows);

  /** Sets a field's column number from the headers of this line that name it. */
  private void mapColumns(String line)
  {
      // Tabs are turned into spaces before the line is split at commas, so headers padded with
      // tabs still trim down to their words.
      String[] sDataLine = las3Parse.splitDataLine(line.replace('\t',' '), ",");
      String sHeader = null;

      for (int i = 0; i < sDataLine.length; i++)
      {
          // Headers reach isName upper-cased and trimmed, so subclasses compare them only against
          // upper-case words.
          sHeader = sDataLine[i].toUpperCase().trim();

          for (int j = 0; j < txt.length; j++)
          {
              // bMapped is read from the text field on every test. A field set by an earlier
              // column of the same line therefore counts as mapped for the later columns, and a
              // match stores the column as i + 1, which is 1-based.
              if (isName(sHeader, j, !txt[j].getText().equals("0")))
                  txt[j].setText("" + (i + 1));
          }
      }

      // Every field's column is recomputed from its text after each line, which keeps iColumn in
      // step with what the window shows.
      for (int j = 0; j < txt.length; ++j)
          iColumn[j] = cmnString.stringToInt(txt[j].getText());
  }

  /** The trimmed text of a 1-based column, "" when not mapped or missing. */
  protected static String field(String[] sDataLine, int iCol)
  {
      // With three fields, iCol 0 or 4 gives "" and iCol 2 gives the trimmed sDataLine[1]. A
      // column left unmapped therefore reads as an empty field and does not throw.
      if ( (sDataLine == null) || (iCol < 1) || (iCol > sDataLine.length) )
          return "";
      return sDataLine[iCol-1].trim();
  }

  /** Rereads the file and passes the rows from iRow on, split at commas, to loadRows. */
  private void load()
  {
      ArrayList<String[]> rows = new ArrayList<String[]>();
      utilFileIO pIO = new utilFileIO();
      int i = 0;

      pIO.Open(getFileID(), utilFileIO.READ, sDirectory, sFilename);
      // Reads the file again from its start, so edits to iRow or iColumn made after the window
      // opened are used here.
      while (!pIO.Next().equals("EOF"))
      {
          i++;
          // An iRow of 1 or less keeps every line, the header included.
          if (i >= iRow)
              rows.add(las3Parse.splitDataLine(pIO.getString().replace('\t',' '), ","));
      }
      pIO.delete();

      // Rows are split the same way mapColumns split the headers, so the column numbers line up
      // with the fields of each row.
      notifier.notifyObservers(new String(loadRows(rows)));
  }

   /**
    * Drops references and disposes the window; observers are not notified.
    */
   public void close()
   {
       // Clears references and deletes pFILE. The txt, pnl and lbl arrays are kept, and only their
       // entries are set to null.
       notifier = null;
       sReadMethod = null;
       sDirectory = null;
       sFilename = null;
       iColumn = null;
       sLine1 = null;
       sLine2 = null;
       if (pFILE != null)
           pFILE.delete();
       pFILE = null;

       btnLoad = null;
       btnCancel = null;
       txtStart = null;
       for(int i=0; i < txt.length; i++)
       {
           pnl[i] = null;
           lbl[i] = null;
           txt[i] = null;
       }
       this.dispose();
   }

   /**
    * A source matches at most one of the two buttons, so each click either loads or closes.
    */
   public void actionPerformed(ActionEvent evt)
   {
       if ( evt.getSource() == btnLoad )
           load();

       if ( evt.getSource() == btnCancel )
           close();
   }

/**
 * Public so that guiMapCSVFrameFocusAdapter can call it. It checks only the start-row field and
 * the column fields, and ignores focus events from any other source.
 */
public void focusLost(FocusEvent evt)
{
   int i = 0;
   int ok = 0;
   String sTitle = new String("");
   String sText = new String("");

   if ( evt.getSource() == txtStart )
   {
      // ok marks that the event came from one of the fields checked here, so other sources never
      // bring up the error dialog.
      ok = 1;
      sText = txtStart.getText();
      sTitle = new String("Starting Row Number is a Numeric Field");
   }

   // The loop does not stop at a match, but each field is a separate object, so at most one of
   // them is the source.
   for(i=0; i < txt.length; ++i)
   {
      if ( evt.getSource() == txt[i]  )
      {
          ok = 1;
          sText = txt[i].getText();
          sTitle = new String("Column Number is a Numeric Field");
      }
   }

   if ( ok == 1 )
   {
       // On non-numeric text only the dialog is shown. iRow or iColumn keeps its earlier value
       // while the field still shows the bad text.
       if ( cmnString.isNumeric(sText) == false )
       {
           JOptionPane.showMessageDialog(null, sTitle,  "ERROR",
                                         JOptionPane.ERROR_MESSAGE);
       }
       else
       {
          if ( evt.getSource() == txtStart )
              iRow = cmnString.stringToInt(txtStart.getText());

          for(i=0; i < txt.length; ++i)
              if ( evt.getSource() == txt[i]  )
                  iColumn[i] = cmnString.stringToInt(txt[i].getText());
       }
   }
}

}
