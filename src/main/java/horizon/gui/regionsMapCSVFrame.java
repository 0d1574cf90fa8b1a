package horizon.gui;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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

import util.utilFileIO;

/**
 * Window that shows the first two lines of a comma-delimited formation tops file, guesses which
 * file column holds the top's name, top depth and base depth, lets the user edit the guesses,
 * then reads the tops and tells observers "TOPS File Loaded".
 */
public class regionsMapCSVFrame extends JFrame implements ActionListener
{
    public static final int TOTAL = 3;
    public static final int _NAME = 0;
    public static final int _TOP = 1;
    public static final int _BASE = 2;
    private static final String LABELS[] = { "Formation Name", "Top Depth", "Base Depth" };

    private Observable notifier = null;
    private String sReadMethod = null;
    private String sDirectory = null;
    private String sFilename = null;

    /** First data row, 1-based; the default must match the "2" put in txtStart. */
    private int iRow = 2;
    /** File column for each field, 1-based, with 0 meaning not mapped. */
    private int[] iColumn = {0,0,0};
    private stratListStruct stTops = null;

    private String sLine1 = "";
    private String sLine2 = "";

    private JButton btnLoad = new JButton();
    private JButton btnCancel = new JButton();
    private JTextField txtStart = new JTextField();

    private JPanel[] pnl = null;
    private JLabel[] lbl = null;
    private JTextField[] txt = null;

    //Constructor
  public regionsMapCSVFrame(Observable notifier, String sReadMethod, String sDirectory,
                            String sFilename)
  {
      try
      {
          this.notifier = notifier;
          this.sReadMethod = sReadMethod;
          this.sDirectory = sDirectory;
          this.sFilename = sFilename;

          // jbInit reads the two sample lines, so it must run before mapColumns.
          jbInit();
          mapColumns(sLine1);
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
                                        "Formation Tops Data Columns:");
      borderLine1.setTitleFont(new java.awt.Font("Dialog", 1, 11));
      borderLine2.setTitleFont(new java.awt.Font("Dialog", 1, 11));
      borderColumns.setTitleFont(new java.awt.Font("Dialog", 1, 11));
      this.setTitle("Map File Column Number to Formation Tops Data Column");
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
      txtStart.addFocusListener(new regionsMapCSVFrameFocusAdapter(this));
      lblAssume.setFont(new java.awt.Font("Dialog", 1, 11));
      lblAssume.setText("Assume Row & Column Count is 1,2,3 ...");
      pnlColumns.setLayout(new BorderLayout());
      // One header row plus one row per field.
      pnlGrid.setLayout(new GridLayout(TOTAL+1,1));
      pnlHeader.setLayout(new BorderLayout());
      lblNameHeader.setFont(new java.awt.Font("Dialog", 1, 11));
      lblNameHeader.setText("Formation Tops Data Column Name");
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
          txt[i].addFocusListener(new regionsMapCSVFrameFocusAdapter(this));

          pnlGrid.add(pnl[i], null);
          pnl[i].add(lbl[i], BorderLayout.CENTER);
          pnl[i].add(txt[i], BorderLayout.EAST);
      }

      // The file is opened here only to grab its first two lines for display and column guessing.
      utilFileIO pFILE = open();
      if (!pFILE.Next().equals("EOF")) sLine1 = pFILE.getString();
      if (!pFILE.Next().equals("EOF")) sLine2 = pFILE.getString();
      pFILE.delete();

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
      this.setSize(new Dimension(550, 420));
      this.setLocation((screenSize.width - this.getSize().width)/2,5);
      this.setResizable(true);
      this.setVisible(true);
  }

  public stratListStruct getTops() { return stTops; }

  /** Opens the file for reading, from a URL when sReadMethod is "URL", else from this PC. */
  private utilFileIO open()
  {
      utilFileIO pFILE = new utilFileIO();
      pFILE.Open("URL".equals(sReadMethod) ? utilFileIO.URL_FILE : utilFileIO.LOCAL_FILE,
                 utilFileIO.READ, sDirectory, sFilename);
      return pFILE;
  }

  /**
   * Guesses the columns from header words in this line, ignoring case: a field with the word
   * BASE is the base column, else one with TOP or DEPTH the top column, else one with NAME or
   * FORMATION the name column. A field already mapped keeps its first guess.
   */
  private void mapColumns(String line)
  {
      String[] q = las3Parse.splitDataLine(line.replace('\t',' '), ",");
      String v = null;
      int j = 0;

      for (int i = 0; i < q.length; i++)
      {
          v = " " + q[i].toUpperCase().trim() + " ";
          j = -1;

          if (v.contains(" BASE "))
              j = _BASE;
          else if (v.contains(" TOP ") || v.contains(" DEPTH "))
              j = _TOP;
          else if (v.contains(" NAME ") || v.contains(" FORMATION "))
              j = _NAME;

          if ((j > -1) && txt[j].getText().equals("0"))
              txt[j].setText("" + (i + 1));
      }

      for (j = 0; j < TOTAL; ++j)
          iColumn[j] = cmnString.stringToInt(txt[j].getText());
  }

  /**
   * Reads the tops from row iRow on, in file order; a row without a numeric top is skipped.
   * A top without a base takes the next top's depth as its base, and the last top its own.
   */
  private void load()
  {
      utilFileIO pFILE = open();
      stratListStruct stRead = null;
      stratStruct st = null;
      String[] q = null;
      int i = 0;

      while (!pFILE.Next().equals("EOF"))
      {
          i++;
          if (i < iRow) continue;

          q = las3Parse.splitDataLine(pFILE.getString().replace('\t',' '), ",");
          if (!cmnString.isNumeric(field(q, _TOP))) continue;

          st = new stratStruct();
          st.sName = field(q, _NAME);
          st.depthStart = cmnString.stringToDouble(field(q, _TOP));
          st.depthEnd = cmnString.isNumeric(field(q, _BASE)) ?
                        cmnString.stringToDouble(field(q, _BASE)) : Double.NaN;
          stRead = stratUtility.add(st, stRead);
      }
      pFILE.delete();

      // Bases are filled before the tops are added, so the list's depth range comes out right.
      stTops = null;
      for (i = 0; (stRead != null) && (i < stRead.iCount); i++)
      {
          st = stRead.stItem[i];
          if (Double.isNaN(st.depthEnd))
              st.depthEnd = (i < stRead.iCount - 1) ? stRead.stItem[i+1].depthStart : st.depthStart;
          stTops = stratUtility.add(st, stTops);
      }

      notifier.notifyObservers(new String("TOPS File Loaded"));
  }

  /** The trimmed text of field j's file column in this row, "" when not mapped or missing. */
  private String field(String[] q, int j)
  {
      if ((iColumn[j] < 1) || (iColumn[j] > q.length)) return "";
      return q[iColumn[j] - 1].trim();
  }

   /**
    * Drops references and disposes the window; observers are not notified.
    */
   public void close()
   {
       notifier = null;
       sReadMethod = null;
       sDirectory = null;
       sFilename = null;
       iColumn = null;
       sLine1 = null;
       sLine2 = null;
       stTops = null;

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
 * Checks the start-row or column field that just lost focus. Non-numeric text only raises an error
 * dialog; iRow or iColumn keeps its previous value while the bad text stays in the field.
 */
protected void focusLost(FocusEvent evt)
{
   int i = 0;
   int ok = 0;
   String sTitle = new String("");
   String t = new String("");

   if ( evt.getSource() == txtStart )
   {
      ok = 1;
      t = txtStart.getText();
      sTitle = new String("Starting Row Number is a Numeric Field");
   }

   for(i=0; i < TOTAL; ++i)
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

          for(i=0; i < TOTAL; ++i)
              if ( evt.getSource() == txt[i]  )
                  iColumn[i] = cmnString.stringToInt(txt[i].getText());
       }
   }
}

}
