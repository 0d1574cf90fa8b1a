/*
 * Lets a user search a remote well list and load one well's LAS log data or formation tops. The
 * constructor builds and shows the window. Search, by button or by Enter in the text field, fills
 * sWells from a comma delimited server answer and copies chosen fields into the table. LAS File
 * and Tops both go through getSelectedWell and getHeader, keep their result in fields, then call
 * notifyObservers on the shared Observable so the owner can pull it through getWellHeader,
 * getLASData or getTops. Both loads need a prior search and a selected row.
 */
package kgs.gui;

import cmn.cmnString;

import gui.guiTable;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import las.lasFileDataStruct;

import las3.io.las3Read;
import las3.las3LoadWellHeader;
import las3.las3Parse;

import util.utilFileIO;

import veltemex.veltemexHeadersStruct;
import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Window that searches the KGS well database by API number or well name and loads the picked
 * well's LAS file or formation tops from the KGS server, telling observers when each arrives.
 */
public class kgsSearchKGSFrame extends JFrame implements ActionListener
{
  /** KGS server requests: the well search, the LAS file folder and the tops file. */
  private static final String URL_SEARCH = "http://data.example/kgs/wells?search=";
  /**
   * A folder, not a file: loadLAS passes it to las3Read.read with the file name, the API number
   * plus ".las", as a separate argument.
   */
  private static final String URL_LAS    = "http://data.example/kgs/data/las";
  /**
   * One file for all wells: loadTops reads it whole and keeps only the rows whose first field
   * equals the picked API number.
   */
  private static final String URL_TOPS   = "http://data.example/kgs/data/tops.csv";

  /** Columns of the wells file and of a search answer. */
  private static final int _API       = 0;
  private static final int _NAME      = 1;
  private static final int _LOCATION  = 2;
  private static final int _LATITUDE  = 3;
  private static final int _LONGITUDE = 4;
  private static final int _DEPTH     = 5;
  private static final int _GL        = 6;
  private static final int _KB        = 7;
  private static final int _DF        = 8;
  private static final int _STATUS    = 9;
  /**
   * The field count a search row needs before getHeader may read it, since getHeader indexes up to
   * _STATUS (9).
   */
  private static final int COLUMNS    = 10;

  /** Columns of the tops file. */
  private static final int _TOP_API  = 0;
  private static final int _TOP_NAME = 1;
  private static final int _TOP      = 2;
  /**
   * The highest index loadTops reads, so tops rows with fewer than four fields are skipped.
   */
  private static final int _BASE     = 3;

  private Observable    notifier = null;
  private veltemexStruct stStruct = null;

  private String[][] sWells = null;  // wells of the last search, one row a well

  private veltemexHeadersStruct stHeader = null;  // header of the well last loaded
  private lasFileDataStruct     stLAS    = null;  // its LAS file data
  private stratListStruct       stTops   = null;  // its formation tops

  private String[] sColumn  = {"API Number", "Well Name", "Location", "Total Depth", "Status"};
  /**
   * sColumn, iColumn, iLength and bEdit run in parallel, one entry per table column; iColumn maps
   * a table column to its field in a search row, so table column 3 shows field _DEPTH (5),
   * skipping latitude, longitude and the elevations.
   */
  private int[]    iColumn  = {_API, _NAME, _LOCATION, _DEPTH, _STATUS};
  private int[]    iLength  = {16, 24, 12, 10, 8};
  private boolean[] bEdit   = {false, false, false, false, false};

  private guiTable   pTable    = null;
  private JTextField txtSearch = new JTextField();
  private JButton    btnSearch = new JButton();
  private JButton    btnLAS    = new JButton();
  private JButton    btnTops   = new JButton();
  private JButton    btnClose  = new JButton();

  public kgsSearchKGSFrame(veltemexStruct stStruct, Observable notifier)
  {
    try
    {
      // If jbInit throws, the exception is only printed and the frame may be partly built; the two
      // references are set first so they exist either way.
      this.stStruct = stStruct;
      this.notifier = notifier;

      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    JPanel pnlSearch  = new JPanel();
    JPanel pnlWells   = new JPanel();
    JPanel pnlButtons = new JPanel();
    TitledBorder borderSearch = new TitledBorder(BorderFactory.createEtchedBorder(
                                  Color.white, new Color(165, 163, 151)),
                                  "Search by API Number or Well Name:");
    TitledBorder borderWells  = new TitledBorder(BorderFactory.createEtchedBorder(
                                  Color.white, new Color(165, 163, 151)),
                                  "Wells Found:");
    borderSearch.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    borderWells.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

    this.setTitle("Search KGS Database for Well Data");
    this.getContentPane().setLayout(new BorderLayout());

    pnlSearch.setLayout(new BorderLayout());
    pnlSearch.setBorder(borderSearch);
    txtSearch.addActionListener(this);
    btnSearch.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnSearch.setText("Search");
    btnSearch.addActionListener(this);

    pnlWells.setLayout(new BorderLayout());
    pnlWells.setBorder(borderWells);
    // The table starts with zero rows; search() reloads it with one row per well found.
    pTable = new guiTable(bEdit, 0, sColumn.length, sColumn);
    for (int i = 0; i < sColumn.length; i++)
      pTable.resizeColumn(i, iLength[i]);
    pTable.showHorScroll(true);

    pnlButtons.setBorder(BorderFactory.createEtchedBorder());
    btnLAS.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnLAS.setPreferredSize(new Dimension(90, 25));
    btnLAS.setText("LAS File");
    btnLAS.addActionListener(this);
    btnTops.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnTops.setPreferredSize(new Dimension(90, 25));
    btnTops.setText("Tops");
    btnTops.addActionListener(this);
    btnClose.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnClose.setPreferredSize(new Dimension(90, 25));
    btnClose.setText("Close");
    btnClose.addActionListener(this);

    this.getContentPane().add(pnlSearch, BorderLayout.NORTH);
    pnlSearch.add(txtSearch, BorderLayout.CENTER);
    pnlSearch.add(btnSearch, BorderLayout.EAST);
    this.getContentPane().add(pnlWells, BorderLayout.CENTER);
    pnlWells.add(pTable.getScrollPane(), BorderLayout.CENTER);
    this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
    pnlButtons.add(btnLAS, null);
    pnlButtons.add(btnTops, null);
    pnlButtons.add(btnClose, null);

    // Centres the frame: on a 1920 x 1080 screen the 640 x 360 frame goes to (640, 360).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.setSize(new Dimension(640, 360));
    this.setLocation((screenSize.width - this.getSize().width) / 2,
                     (screenSize.height - this.getSize().height) / 2);
    // The title-bar close disposes the frame without running close(), so its fields keep their
    // references.
    this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    this.setResizable(true);
    this.setVisible(true);
  }

  /**
   * Each getter returns the last loaded result, or null before any load, after closeLASFile or
   * closeTops, or after close().
   */
  public veltemexHeadersStruct getWellHeader() { return (stHeader); }
  public lasFileDataStruct getLASData() { return (stLAS); }
  public stratListStruct getTops() { return (stTops); }

  /** closeLASFile - drops the LAS data once the caller has its copy */
  public void closeLASFile() { stLAS = null; }

  /** closeTops - drops the tops once the caller has its copy */
  public void closeTops() { stTops = null; }

  /** readCSV - the lines of a comma delimited URL after its header line, split into fields */
  private String[][] readCSV(String sURL)
  {
    ArrayList<String[]> rows = new ArrayList<String[]>();
    utilFileIO pFile = new utilFileIO();

    pFile.Open(utilFileIO.URL_FILE, utilFileIO.READ, sURL, "");
    // An error id of -1 means the URL could not be opened; search() turns the null into an empty
    // list and loadTops into the no-tops warning.
    if (pFile.getErrorID() == -1) return (null);

    // The first Next() consumes the header line; the loop then reads until "EOF", skipping blank
    // lines, so an answer with only a header gives an empty array rather than null.
    pFile.Next();
    while (!pFile.Next().equals("EOF"))
    {
      if (pFile.getString().trim().length() > 0)
        rows.add(las3Parse.splitDataLine(pFile.getString(), ","));
    }
    pFile.delete();

    return (rows.toArray(new String[0][]));
  }

  /** search - lists the wells whose API number or name holds the search text */
  private void search()
  {
    String sText = txtSearch.getText().trim();
    Object[][] oData = null;

    // With empty text the table and sWells keep the previous search.
    if (sText.length() == 0)
    {
      JOptionPane.showMessageDialog(this, "Please enter an API number or a well name.",
                                    "Search KGS", JOptionPane.WARNING_MESSAGE);
      return;
    }

    try
    {
      // The text is URL-encoded as UTF-8 so spaces and symbols in a well name survive in the
      // query; any exception leaves an empty list.
      sWells = readCSV(URL_SEARCH + URLEncoder.encode(sText, "UTF-8"));
    }
    catch (Exception e) { sWells = null; }
    // An empty array, not null, so the reload below clears the table and later row checks see zero
    // wells.
    if (sWells == null) sWells = new String[0][];

    oData = new Object[sWells.length][sColumn.length];
    for (int i = 0; i < sWells.length; i++)
    {
      for (int j = 0; j < sColumn.length; j++)
        oData[i][j] = (iColumn[j] < sWells[i].length) ? sWells[i][iColumn[j]] : "";
    }
    pTable.reload(sWells.length, oData);
  }

  /** getSelectedWell - the picked well's row, or null after telling the user to pick one */
  private String[] getSelectedWell()
  {
    int iRow = pTable.getSelectedRow();

    // A row with fewer than COLUMNS fields is refused here because getHeader would index past its
    // end.
    if ((sWells == null) || (iRow < 0) || (iRow >= sWells.length) ||
        (sWells[iRow].length < COLUMNS))
    {
      JOptionPane.showMessageDialog(this, "Please select a well from the list.",
                                    "Search KGS", JOptionPane.WARNING_MESSAGE);
      return (null);
    }

    return (sWells[iRow]);
  }

  /** getHeader - a well header from a row of the wells file */
  private veltemexHeadersStruct getHeader(String[] sWell)
  {
    veltemexHeadersStruct st = new veltemexHeadersStruct();

    st.sAPI       = new String(sWell[_API].trim());
    st.sName      = new String(sWell[_NAME].trim());
    st.status     = new String(sWell[_STATUS].trim());
    // Numbers are trimmed and then converted by cmnString.stringToDouble.
    st.dLatitude  = cmnString.stringToDouble(sWell[_LATITUDE].trim());
    st.dLongitude = cmnString.stringToDouble(sWell[_LONGITUDE].trim());
    st.depth      = cmnString.stringToDouble(sWell[_DEPTH].trim());
    st.dGL        = cmnString.stringToDouble(sWell[_GL].trim());
    st.dKB        = cmnString.stringToDouble(sWell[_KB].trim());
    st.dDF        = cmnString.stringToDouble(sWell[_DF].trim());
    // The location text goes to las3LoadWellHeader.parseSTR along with the header being built.
    las3LoadWellHeader.parseSTR(sWell[_LOCATION].trim(), st);

    return (st);
  }

  /** loadLAS - reads the picked well's LAS file and tells observers */
  private void loadLAS()
  {
    String[] sWell = getSelectedWell();
    las3Read p = null;

    if (sWell == null) return;

    p = new las3Read(null, stStruct);
    p.read(0, URL_LAS, sWell[_API].trim() + ".las");
    stLAS = p.getLASData();
    p.delete();

    // On failure stLAS is null but stHeader still holds the previous well's header.
    if (stLAS == null)
    {
      JOptionPane.showMessageDialog(this, "The LAS file of well " + sWell[_API] +
                                    " could not be read.", "Search KGS",
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }

    // The header is set before notifying so observers that call getWellHeader see the well whose
    // data just arrived.
    stHeader = getHeader(sWell);
    notifier.notifyObservers(new String("KGS LAS File Loaded"));
  }

  /** loadTops - reads the picked well's formation tops and tells observers */
  private void loadTops()
  {
    String[] sWell = getSelectedWell();
    String[][] sTops = null;
    stratStruct st = null;

    if (sWell == null) return;

    // Cleared first so a failed lookup leaves null rather than the previous well's tops.
    stTops = null;
    sTops  = readCSV(URL_TOPS);
    // A null sTops, an unreadable file, skips the loop and ends in the no-tops warning.
    for (int i = 0; (sTops != null) && (i < sTops.length); i++)
    {
      if ((sTops[i].length > _BASE) && sTops[i][_TOP_API].trim().equals(sWell[_API].trim()))
      {
        st = new stratStruct();
        st.sName      = new String(sTops[i][_TOP_NAME].trim());
        st.depthStart = cmnString.stringToDouble(sTops[i][_TOP].trim());
        st.depthEnd   = cmnString.stringToDouble(sTops[i][_BASE].trim());
        // stratUtility.add gets the list built so far, null for the first match, and its result
        // replaces stTops.
        stTops = stratUtility.add(st, stTops);
      }
    }

    if (stTops == null)
    {
      JOptionPane.showMessageDialog(this, "No tops were found for well " + sWell[_API] + ".",
                                    "Search KGS", JOptionPane.WARNING_MESSAGE);
      return;
    }

    stHeader = getHeader(sWell);
    // The message string differs from the one sent by loadLAS, letting observers tell a tops load
    // from a LAS load.
    notifier.notifyObservers(new String("KGS Source Selected"));
  }

  /** close - drops references and disposes the window */
  public void close()
  {
    // After close every getter returns null and the frame is disposed.
    notifier = null;
    stStruct = null;
    sWells   = null;
    stHeader = null;
    stLAS    = null;
    stTops   = null;

    pTable    = null;
    txtSearch = null;
    btnSearch = null;
    btnLAS    = null;
    btnTops   = null;
    btnClose  = null;

    this.dispose();
  }

  public void actionPerformed(ActionEvent event)
  {
    // A JTextField fires an action event on Enter, so pressing Enter searches just as the button
    // does.
    if ((event.getSource() == btnSearch) || (event.getSource() == txtSearch)) search();
    if (event.getSource() == btnLAS)   loadLAS();
    if (event.getSource() == btnTops)  loadTops();
    if (event.getSource() == btnClose) close();
  }
}
