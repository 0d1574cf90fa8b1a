/*
 * Shows the first two lines of a comma-delimited file and lets the user map file column numbers
 * onto the TOTAL zonation data columns before loading the file. The constructor builds the form,
 * and jbInit reads those two lines through pFILE; mapColumns then guesses column numbers by
 * matching header text, and focusLost validates later edits and copies them into iRow and iColumn.
 * Load rereads the file from iRow using iColumn, derives seismic, math and lithology values, and
 * notifies the shared Observable. setStruct has to be called before Load, because the lithology
 * step reads stStruct.stSymbols.
 */
package event.gui;

import cmn.cmnString;

import event.eventFileDataStruct;
import event.eventFileDataUtility;
import event.eventStandardTools;
import event.io.eventCSVFile;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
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

public class eventMapCSVFrame extends JFrame implements ActionListener
{
    /**
     * Count of mappable zonation columns; index j of iColumn, pnl, lbl and txt pairs with row j of
     * eventStandardTools.CURVES.
     */
    public static final int TOTAL = 17;
    /**
     * Indices of the top and base depth rows, matching the j == 0 and j == 1 alias cases in
     * mapColumns.
     */
    public static final int _TOP = 0;
    public static final int _BASE = 1;

    private Observable notifier = null;
    private String sReadMethod = null;
    private String sDirectory = null;
    private String sFilename = null;
    private veltemexStruct stStruct = null;

    /**
     * 1-based file row where data reading starts; the default of 3 matches txtStart's initial
     * text, and only a numeric entry in focusLost changes it.
     */
    private int iRow = 3;
    /**
     * 1-based file column for each zonation column, where 0 means unmapped; mapColumns and
     * focusLost fill it, and load passes it to pFILE.getData, so it needs TOTAL entries.
     */
    private int[] iColumn = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * The same reader is opened twice: once in jbInit to fetch two preview rows and again in load
     * for the data.
     */
    private eventCSVFile pFILE = new eventCSVFile();
    private eventFileDataStruct stData = null;
    private veltemexHeadersStruct stHead = null;

    /**
     * Raw first and second file lines, set in jbInit and parsed by the constructor for header
     * names.
     */
    private String sLine1 = "";
    private String sLine2 = "";

    private JButton btnLoad = new JButton();
    private JButton btnCancel = new JButton();
    private JButton btnHelp = new JButton();
    private JTextField txtStart = new JTextField();

    /**
     * Parallel per-column arrays of row panel, label and number field, created in jbInit.
     */
    private JPanel[] pnl = null;
    private JLabel[] lbl = null;
    private JTextField[] txt = null;

    //Constructor
  public eventMapCSVFrame(Observable notifier,String sReadMethod,String sDirectory,
                          String sFilename )
  {
      // jbInit has to run first, because it fills sLine1 and sLine2 and creates the txt fields
      // that mapColumns writes; any exception is only printed, which can leave a partly built
      // frame.
      try
      {
          this.notifier = notifier;
          this.sReadMethod = sReadMethod;
          this.sDirectory = sDirectory;
          this.sFilename = sFilename;

          jbInit();
          if ( sLine1 != null )
              mapColumns(sLine1);
          if ( sLine2 != null )
              mapColumns(sLine2);
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
  }

  //Component initialization
  private void jbInit() throws Exception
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
                                        "Zonation Data Columns:");
      borderLine1.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      borderLine2.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      borderColumns.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      this.setTitle("Map File Column Number to Zonation Data Column");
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
      btnHelp.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      btnHelp.setPreferredSize(new Dimension(90, 25));
      btnHelp.setText("Help");
      btnHelp.addActionListener(this);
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
      txtStart.setText("3");
      txtStart.setColumns(4);
      txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
      txtStart.addFocusListener(new eventMapCSVFrameFocusAdapter(this));
      lblAssume.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      lblAssume.setText("Assume Row & Column Count is 1,2,3 ...");
      pnlColumns.setLayout(new BorderLayout());
      // One grid row for the header plus one row per zonation column, giving 18 rows for TOTAL =
      // 17.
      pnlGrid.setLayout(new GridLayout(TOTAL+1,1));
      pnlHeader.setLayout(new BorderLayout());
      lblNameHeader.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      lblNameHeader.setText("Zonation Data Column Name");
      lblNumberHeader.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
      lblNumberHeader.setText("File Column Number");
      pnlGrid.add(pnlHeader, null);
      pnlHeader.add(lblNameHeader, BorderLayout.WEST);
      pnlHeader.add(lblNumberHeader, BorderLayout.EAST);

      pnl = new JPanel[TOTAL];
      lbl = new JLabel[TOTAL];
      txt = new JTextField[TOTAL];

      for ( int i = 0; i < TOTAL; i++ )
      {
          pnl[i] = new JPanel();
          pnl[i].setLayout(new BorderLayout());
          pnl[i].setBorder(BorderFactory.createEtchedBorder());

          lbl[i] = new JLabel();
          lbl[i].setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
          // The visible row label comes from column 2 of the matching CURVES entry; the name
          // matched against headers is column 1.
          lbl[i].setText("  " + eventStandardTools.CURVES[i][2]);
          txt[i] = new JTextField();
          // "0" marks an unmapped column, and the top and base aliases in mapColumns only fill a
          // field that still reads "0".
          txt[i].setText("0");
          txt[i].setColumns(4);
          txt[i].setHorizontalAlignment(SwingConstants.TRAILING);
          // Every column field shares the same kind of adapter, so focusLost must find which field
          // fired by comparing the event source.
          txt[i].addFocusListener(new eventMapCSVFrameFocusAdapter(this));

          pnlGrid.add(pnl[i], null);
          pnl[i].add(lbl[i], BorderLayout.CENTER);
          pnl[i].add(txt[i], BorderLayout.EAST);
      }

      // Only the first two rows are read here for preview, and the file is closed again before
      // layout; load reopens it for the data.
      pFILE.Open(1,sDirectory,sFilename);
      pFILE.get2Rows();
      pFILE.Close();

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
      pnlButtons.add(btnHelp, null);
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
      // The frame is 550 pixels wide and 50 pixels shorter than the screen, centred horizontally
      // with its top at y = 5.
      this.setSize(new Dimension(550, screenSize.height - 50));
      this.setLocation((screenSize.width - this.getSize().width)/2,5);
      this.setResizable(true);
      // The frame becomes visible inside jbInit, before the constructor's mapColumns calls fill in
      // the column numbers.
      this.setVisible(true);
  }

  /**
   * Both getters return null until load has run.
   */
  public eventFileDataStruct getData(){ return stData; }
  public veltemexHeadersStruct getHeaderData(){ return stHead; }


  /**
   * Must be set before Load is pressed, since load passes stStruct.stSymbols to computeLithology.
   */
  public void setStruct(veltemexStruct stStruct)
  {
      this.stStruct = stStruct;
  }

  /**
   * Replaces tabs with spaces, splits the line on commas, and compares each trimmed, upper-cased
   * field with the upper-cased name in CURVES[j][1]; a match puts the 1-based field position into
   * txt[j]. For example, with the line "Well,Begin Depth,End" and no exact name match, field 2
   * "BEGIN DEPTH" sets the top column to 2 and field 3 "END" sets the base column to 3.
   */
  private void mapColumns(String line)
  {
      String sUpper;
      String sHeader;
      String sString = null;
      String[] sDataLine = null;
      int iCount = 0;

      sString = new String(line.replace('\t',' '));
      sDataLine = las3Parse.splitDataLine(sString,",");
      iCount = 0;

      // how many fields in this record?
      if (sDataLine != null)
          iCount = sDataLine.length;

      for(int i=0; i < iCount; ++i)
      {
          sString = sDataLine[i];
          sUpper = new String(sString.toUpperCase());
          sHeader = new String(sUpper.trim());

          for(int j = 0; j < TOTAL; ++j)
          {
              // This loop runs only once, with k = 1, so only the name in column 1 of CURVES is
              // compared.
              for(int k = 1; k < 2; k++ )
              {
                  sString = new String(eventStandardTools.CURVES[j][k]);

                  if ( (sHeader.equals(new String(sString.toUpperCase()))) )
                      txt[j].setText(""+(i + 1));

                  // Find top and base depth columns by common names
                  if ( (j == 0) &&  (txt[j].getText()).equals("0") )
                  {
                      if ( (sHeader.equals("START")) || (sHeader.equals("BEGIN")) ||
                           (sHeader.equals("TOP")) || (sHeader.equals("DEPTH")) ||
                           (sHeader.equals("STARTING DEPTH")) || (sHeader.equals("BEGIN DEPTH")) )
                          txt[j].setText("" + (i + 1));
                  }

                  else if ( (j == 1) && (txt[j].getText()).equals("0") )
                  {
                      if ( (sHeader.equals("END")) || (sHeader.equals("BASE")) ||
                           (sHeader.equals("ENDING DEPTH")) || (sHeader.equals("END DEPTH")) )
                          txt[j].setText("" + (i + 1));
                  }
              }
          }
      }

      // Copies every field's text into iColumn, so the guessed mapping takes effect even if the
      // user never changes focus.
      for( int j = 0; j < TOTAL; ++j)
          iColumn[j] = cmnString.stringToInt(txt[j].getText());
  }

  /**
   * Reads the data rows starting at iRow with the iColumn mapping, then takes the header and data
   * from the reader.
   */
  private void load()
  {
      pFILE.Open(1,sDirectory,sFilename);
      pFILE.getData(iRow, iColumn);
      pFILE.Close();

      stHead = pFILE.getHeader();
      stData = pFILE.getData();

      // Seismic math, general math and lithology run in this order, each taking the previous
      // result; the 0 arguments are passed unchanged.
      stData = eventFileDataUtility.computeSeismicMath(stData);
      stData = eventFileDataUtility.computeMath(stData, 0);
      stData = eventFileDataUtility.computeLithology(stData,
                                                     stStruct.stSymbols,
                                                     0);

      // Observers receive this message string; the frame stays open after loading.
      notifier.notifyObservers(new String("Zonation CSV File Loaded"));
  }

   /**
    * Releases the held references, lets pFILE free its resources through delete, clears the
    * per-row widgets and disposes the window.
    */
   public void close()
   {
       notifier = null;
       sReadMethod = null;
       sDirectory = null;
       sFilename = null;
       stStruct = null;
       iColumn = null;
       sLine1 = null;
       sLine2 = null;
       if (pFILE != null)
           pFILE.delete();
       pFILE = null;
       stData = null;

       btnLoad = null;
       btnCancel = null;
       btnHelp = null;
       txtStart = null;
       for(int i=0; i < TOTAL; i++)
       {
           pnl[i] = null;
           lbl[i] = null;
           txt[i] = null;
       }
       this.dispose();
   }

   /**
    * Load leaves the frame open so the result can be fetched through getData and getHeaderData;
    * Cancel runs close.
    */
   public void actionPerformed(ActionEvent evt)
   {
       if ( evt.getSource() == btnLoad )
           load();

       if ( evt.getSource() == btnHelp )
       {
       }

       if ( evt.getSource() == btnCancel )
           close();
   }

/**
 * Called through the focus adapter. ok becomes 1 only when the source is txtStart or one of the
 * column fields. Non-numeric text shows an error dialog and leaves the text as typed, while iRow
 * or iColumn keeps its previous value. For example, typing "abc" in column field 3 leaves
 * iColumn[3] unchanged, and load keeps using the old number.
 */
protected void focusLost(FocusEvent evt)
{
   int i = 0;
   int ok = 0;
   String sTitle = new String("");
   String sText = new String("");

   if ( evt.getSource() == txtStart )
   {
      ok = 1;
      sText = txtStart.getText();
      sTitle = new String("Starting Row Number is a Numeric Field");
   }

   for(i=0; i < TOTAL; ++i)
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
       if ( cmnString.isNumeric(sText) == false )
       {
           JOptionPane.showMessageDialog(null, sTitle,  "ERROR",
                                         JOptionPane.ERROR_MESSAGE);
       }
       else
       {
          if ( evt.getSource() == txtStart )
              iRow = cmnString.stringToInt(txtStart.getText());

          for(i=0; i < TOTAL; ++i)
              if ( evt.getSource() == txt[i]  )
                  iColumn[i] = cmnString.stringToInt(txt[i].getText());
       }
   }
}

}
