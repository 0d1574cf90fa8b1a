package veltemex.gui;

import cmn.cmnString;

import event.io.eventCSVFile;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkStruct;
import veltemex.veltemexRemarkUtility;
import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
 * Window that shows the first two lines of a geologist's report (a comma-delimited file), guesses
 * the columns of top, base, formation name and remarks, lets the user edit the guesses, then reads
 * each row into a remark and each run of rows naming the same formation into a top, and notifies
 * "CSV - Comments".
 */
public class veltemexNotesCSVFrame extends JFrame implements ActionListener
{
    public static final int TOTAL = 4;
    public static final int _TOP = 0;
    public static final int _BASE = 1;
    public static final int _NAME = 2;
    public static final int _REMARKS = 3;

    private static final String[] LABELS = { "Top Depth", "Base Depth", "Formation Name", "Remarks" };
    /**
     * Header words for each column; the first always maps its column, the others only while the
     * column is still "0".
     */
    private static final String[][] NAMES = {
        { "TOP", "START", "BEGIN", "DEPTH", "TOP DEPTH", "STARTING DEPTH", "BEGIN DEPTH" },
        { "BASE", "END", "BOTTOM", "BASE DEPTH", "ENDING DEPTH", "END DEPTH" },
        { "FORMATION", "FORMATION NAME", "NAME", "UNIT" },
        { "REMARKS", "REMARK", "COMMENTS", "COMMENT", "DESCRIPTION", "NOTES", "TEXT" } };

    private Observable notifier = null;
    private String sReadMethod = null;
    private String sDirectory = null;
    private String sFilename = null;
    private veltemexStruct stStruct = null;
    private veltemexHeadersStruct stHeader = null;

    /** First data row, 1-based; guessed from the first two lines. */
    private int iRow = 2;
    /** File column of each field, 1-based, 0 not mapped. */
    private int[] iColumn = {0,0,0,0};
    private eventCSVFile pFILE = new eventCSVFile();
    private stratListStruct stTops = null;
    private veltemexRemarkListStruct stRemarks = null;

    private String sLine1 = "";
    private String sLine2 = "";

    private JButton btnLoad = new JButton();
    private JButton btnCancel = new JButton();
    private JTextField txtStart = new JTextField();

    private JPanel[] pnl = null;
    private JLabel[] lbl = null;
    private JTextField[] txt = null;

  public veltemexNotesCSVFrame(Observable notifier, String sReadMethod, String sDirectory,
                               String sFilename, veltemexStruct stStruct,
                               veltemexHeadersStruct stHeader)
  {
      try
      {
          this.notifier = notifier;
          this.sReadMethod = sReadMethod;
          this.sDirectory = sDirectory;
          this.sFilename = sFilename;
          this.stStruct = stStruct;
          this.stHeader = stHeader;

          jbInit();
          if ( sLine1 != null )
              mapColumns(sLine1);
          if ( sLine2 != null )
              mapColumns(sLine2);

          // data starts after the leading lines whose top is not a number
          iRow = 1;
          if ( !isData(sLine1) )
              iRow = isData(sLine2) ? 2 : 3;
          txtStart.setText("" + iRow);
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
                                        "Geologist Report Columns:");
      borderLine1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
      borderLine2.setTitleFont(new java.awt.Font("Dialog", 1, 11));
      borderColumns.setTitleFont(new java.awt.Font("Dialog", 1, 11));
      this.setTitle("Map File Column Number to Geologist Report Column");
      this.getContentPane().setLayout(new BorderLayout());
      pnlButtons.setBorder(BorderFactory.createEtchedBorder());
      btnLoad.setFont(new java.awt.Font("Dialog", 1, 11));
      btnLoad.setPreferredSize(new Dimension(90, 25));
      btnLoad.setText("Load Data");
      btnLoad.addActionListener(this);
      btnCancel.setFont(new java.awt.Font("Dialog", 1, 11));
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
      lblStart.setFont(new java.awt.Font("Dialog", 1, 11));
      lblStart.setText("Start Reading Data at Row");
      txtStart.setText("2");
      txtStart.setColumns(4);
      txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
      txtStart.addFocusListener(new veltemexNotesCSVFrameFocusAdapter(this));
      lblAssume.setFont(new java.awt.Font("Dialog", 1, 11));
      lblAssume.setText("Assume Row & Column Count is 1,2,3 ...");
      pnlColumns.setLayout(new BorderLayout());
      pnlGrid.setLayout(new GridLayout(TOTAL+1,1));
      pnlHeader.setLayout(new BorderLayout());
      lblNameHeader.setFont(new java.awt.Font("Dialog", 1, 11));
      lblNameHeader.setText("Geologist Report Column Name");
      lblNumberHeader.setFont(new java.awt.Font("Dialog", 1, 11));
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
          lbl[i].setFont(new java.awt.Font("Dialog", 1, 11));
          lbl[i].setText("  " + LABELS[i]);
          txt[i] = new JTextField();
          txt[i].setText("0");
          txt[i].setColumns(4);
          txt[i].setHorizontalAlignment(SwingConstants.TRAILING);
          txt[i].addFocusListener(new veltemexNotesCSVFrameFocusAdapter(this));

          pnlGrid.add(pnl[i], null);
          pnl[i].add(lbl[i], BorderLayout.CENTER);
          pnl[i].add(txt[i], BorderLayout.EAST);
      }

      // The file is opened here only to grab its first two lines (and a header line).
      pFILE.Open(getFileID(),sDirectory,sFilename);
      pFILE.get2Rows();
      pFILE.Close();

      sLine1 = new String(pFILE.getLine1());
      sLine2 = new String(pFILE.getLine2());

      // A "WELL=...; API=...;" first line holds the well header.
      if ( sLine1.contains("WELL=") || sLine1.contains("API=") )
          stHeader = pFILE.getHeader();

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
      this.setSize(new Dimension(550, 450));
      this.setLocation((screenSize.width - this.getSize().width)/2,
                       (screenSize.height - this.getSize().height)/2);
      this.setResizable(true);
      this.setVisible(true);
  }

  /** The well header of a "WELL=...; API=...;" first line, else the header given. */
  public veltemexHeadersStruct getHeader() { return stHeader; }
  public stratListStruct getTops() { return stTops; }
  public veltemexRemarkListStruct getRemarks() { return stRemarks; }

  /** utilFileIO file id: 0 URL, 1 file on this PC. */
  private int getFileID()
  {
      return ( "URL".equals(sReadMethod) ) ? 0 : 1;
  }

  /**
   * Sets a field's column number when a header in this line matches one of its names, ignoring
   * case and surrounding spaces.
   */
  private void mapColumns(String line)
  {
      String v;
      String[] q = las3Parse.splitDataLine(line.replace('\t',' '),",");
      int z = (q == null) ? 0 : q.length;

      for(int i=0; i < z; ++i)
      {
          v = q[i].toUpperCase().trim();

          for(int j = 0; j < TOTAL; ++j)
          {
              for(int k = 0; k < NAMES[j].length; k++ )
              {
                  if ( v.equals(NAMES[j][k]) &&
                       ( (k == 0) || (txt[j].getText()).equals("0") ) )
                      txt[j].setText(""+(i + 1));
              }
          }
      }

      for( int j = 0; j < TOTAL; ++j)
          iColumn[j] = cmnString.stringToInt(txt[j].getText());
  }

  /** True when the line's top depth column (the first column if none is set) is a number. */
  private boolean isData(String line)
  {
      return cmnString.isNumeric(field(las3Parse.splitDataLine(line, ","),
                                       (iColumn[_TOP] > 0) ? iColumn[_TOP] : 1));
  }

  /** The trimmed text of a 1-based column, "" when absent. */
  private String field(String[] q, int iCol)
  {
      if ( (q == null) || (iCol < 1) || (iCol > q.length) )
          return "";
      return q[iCol-1].trim();
  }

  /**
   * Rereads the file from iRow: each row with a numeric top becomes a remark (base = top when the
   * base is not numeric), and each run of rows naming the same formation one top.
   */
  private void load()
  {
      utilFileIO pIO = new utilFileIO();
      ArrayList<stratStruct> tops = new ArrayList<stratStruct>();
      stratStruct stTop = null;
      String sLast = "";
      int i = 1;

      stTops = null;
      stRemarks = null;

      pIO.Open(getFileID(), 0, sDirectory, sFilename);
      while ( pIO.getErrorID() == 0 && !pIO.Next().equals("EOF") )
      {
          if ( i++ < iRow )
              continue;

          String[] q = las3Parse.splitDataLine(pIO.getString().replace('\t',' '), ",");
          String sTop = field(q, iColumn[_TOP]);
          String sBase = field(q, iColumn[_BASE]);
          String sName = field(q, iColumn[_NAME]);
          String sText = field(q, iColumn[_REMARKS]);

          if ( !cmnString.isNumeric(sTop) )
              continue;

          // an unquoted remark with commas runs to the end of the line when it is the last column
          if ( (iColumn[_REMARKS] > 0) && (iColumn[_REMARKS] < q.length) &&
               (iColumn[_REMARKS] > Math.max(iColumn[_TOP],
                                     Math.max(iColumn[_BASE], iColumn[_NAME]))) )
          {
              StringBuilder sb = new StringBuilder(q[iColumn[_REMARKS]-1]);
              for ( int j = iColumn[_REMARKS]; j < q.length; j++ )
                  sb.append(",").append(q[j]);
              sText = sb.toString().replaceAll("[,\\s]+$", "").trim();
          }

          veltemexRemarkStruct stRemark = new veltemexRemarkStruct();
          stRemark.depthStart = cmnString.stringToDouble(sTop);
          stRemark.depthEnd = cmnString.isNumeric(sBase) ?
                                  cmnString.stringToDouble(sBase) : stRemark.depthStart;
          stRemark.sText = sText;
          if ( sText.length() > 0 )
              stRemarks = veltemexRemarkUtility.add(stRemark, stRemarks);

          if ( (sName.length() > 0) && (stTop != null) && sName.equalsIgnoreCase(sLast) )
          {
              stTop.depthEnd = Math.max(stTop.depthEnd, stRemark.depthEnd);
          }
          else if ( sName.length() > 0 )
          {
              stTop = new stratStruct();
              stTop.sName = sName;
              stTop.depthStart = stRemark.depthStart;
              stTop.depthEnd = stRemark.depthEnd;
              tops.add(stTop);
          }
          sLast = sName;
      }
      pIO.Close();
      pIO.delete();

      for ( int j = 0; j < tops.size(); j++ )
          stTops = stratUtility.add(tops.get(j), stTops);

      if ( stTops != null )
      {
          if ( stStruct != null )
          {
              stTops = stratUtility.addICSArray(stTops, stStruct.stICS);
              stTops = stratUtility.addAges(stTops, stStruct.stICS);
          }
          stTops.sTOPS = new String("Comma Delimited File");
          stTops.sTOPDR = new String("Log Depth");
          stTops.iSource = 2;
      }

      notifier.notifyObservers(new String("CSV - Comments"));
  }

   /**
    * Drops references and disposes the window.
    */
   public void close()
   {
       notifier = null;
       sReadMethod = null;
       sDirectory = null;
       sFilename = null;
       stStruct = null;
       stHeader = null;
       iColumn = null;
       sLine1 = null;
       sLine2 = null;
       if (pFILE != null)
           pFILE.delete();
       pFILE = null;
       stTops = null;
       stRemarks = null;

       btnLoad = null;
       btnCancel = null;
       txtStart = null;
       for(int i=0; i < TOTAL; i++)
       {
           pnl[i] = null;
           lbl[i] = null;
           txt[i] = null;
       }
       this.dispose();
   }

   public void actionPerformed(ActionEvent evt)
   {
       if ( evt.getSource() == btnLoad )
           load();

       if ( evt.getSource() == btnCancel )
           close();
   }

/**
 * Checks the start-row or column field that just lost focus: non-numeric text raises an error
 * dialog and keeps the previous value.
 */
protected void focusLost(FocusEvent evt)
{
   int ok = 0;
   String sTitle = "";
   String t = "";

   if ( evt.getSource() == txtStart )
   {
      ok = 1;
      t = txtStart.getText();
      sTitle = new String("Starting Row Number is a Numeric Field");
   }

   for(int i=0; i < TOTAL; ++i)
   {
      if ( evt.getSource() == txt[i]  )
      {
          ok = 1;
          t = txt[i].getText();
          sTitle = new String("Column Number is a Numeric Field");
      }
   }

   if ( ok == 1 )
   {
       if ( cmnString.isNumeric(t) == false )
       {
           JOptionPane.showMessageDialog(null, sTitle,  "ERROR",
                                         JOptionPane.ERROR_MESSAGE);
       }
       else
       {
          if ( evt.getSource() == txtStart )
              iRow = cmnString.stringToInt(txtStart.getText());

          for(int i=0; i < TOTAL; ++i)
              if ( evt.getSource() == txt[i]  )
                  iColumn[i] = cmnString.stringToInt(txt[i].getText());
       }
   }
}

}
