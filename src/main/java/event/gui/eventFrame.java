package event.gui;

import event.eventFileDataStruct;
import event.eventFileDataUtility;
import event.eventMapToLAS;
import event.io.WriteCSVFile;

import gui.guiSearchDirectoryFrame;

import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import veltemex.gui.veltemexHeadersFrame;
import veltemex.veltemexControlStruct;
import veltemex.veltemexControlUtility;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexHeadersUtility;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkUtility;
import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import kgs.io.kgsIOUser;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

import lith.rock.rockColumnListStruct;
import lith.rock.rockColumnUtility;

import rock.color.rockColorListStruct;
import rock.color.rockColorUtility;
import rock.fossil.fossilListStruct;
import rock.fossil.fossilUtility;
import rock.phi.phiListStruct;
import rock.phi.phiUtility;
import rock.sedimentary.sedimentaryListStruct;
import rock.sedimentary.sedimentaryUtility;

/**
 * <p>Description: creation and display of the eventFrame. </p>
 * <p>Contents: eventFrame panel.</p>
 */
public class eventFrame
    extends JFrame
    implements ActionListener, Observer {
  // Data
  private veltemexStruct            stStruct   = null;   // AAPG formation structure
  private eventFileDataStruct      stData     = null;   // EVENT file data structure
  private veltemexControlStruct     stControl  = new veltemexControlStruct();   // Control structure - window locations and dimensions
  private veltemexHeadersStruct     stHeader   = null;   // Well Header data structure
  private lasFileDataStruct        stLAS      = null;   // LAS file data structure
  private stratListStruct          stStrat    = null;   // Information for Description Columns
  private rockColumnListStruct     stColumn   = null;   // Lithologies for Description Columns
  private phiListStruct            stPHI      = null;   // Porosity types for Description Columns
  private fossilListStruct         stFossil   = null;
  private sedimentaryListStruct    stSedimentary = null;   // Sedimentary structures for Description Columns
  private rockColorListStruct      stRockColor = null;  // Rock colors for Description Columns
  private veltemexRemarkListStruct  stRemarks  = null;     // Remarks for Description Columns

  private Observable notifier                    = null;  // Observable alerting JFrame that control is complete
  private eventPanel                panel        = null;  // JPanel to plot Seismic Curves
  private eventTable                pTable       = null;  // JPanel to table Seismic Sample data
  private veltemexHeadersFrame    pHeaders     = null;  // JFrame for Modify Well Header Information
  private eventControlPlotFrame  pControl     = null;  // JFrame for Plot Chart window
  private guiSearchDirectoryFrame pSearch        = null;  // JFrame for Searching Directory for CSV file
  private String                 sMnemonic    = "";        // Mnemonic from las files
  private String                 sDescription = "";        // Description from las files

  private JButton btnCSV     = null;     // Create CSV file from data
  private JButton btnClose   = null;     // Close Data     
  private JButton btnProfile = null;     // Profile Plot     
  private JButton btnModify  = null;     // Modify Header Values     
      
  private JLabel lblName     = new JLabel();   // Name
  private JLabel lblAPI      = new JLabel();   // API
  private JLabel lblStatus   = new JLabel();   // Status
  private JLabel lblLat      = new JLabel();   // Latitude
  private JLabel lblLong     = new JLabel();   // Longitude
  private JLabel lblTD       = new JLabel();   // Total Depth
  private JLabel lblElev     = new JLabel();   // Elevation GL, KB, DF
  private JTabbedPane tabbedPane = new JTabbedPane(); // Tab Panel

  public eventFrame(veltemexStruct        stStruct,  // AAPG Formation Structure
                      veltemexControlStruct stControl, // Control Structure - window locations and dimensions
                      veltemexHeadersStruct stHeader,  // Well Header data structure
                      eventFileDataStruct  st1,       // Composite Log Curve file structure
                      stratListStruct      stStrat,   // Formation Tops (Chronostratigraphy Tops)
                      rockColumnListStruct stColumn,  // Column of Lithology symbol codes and display colors
                      phiListStruct        stPHI,     // Column of Porosity symbol codes and display colors
                      fossilListStruct        stFossil,
                      sedimentaryListStruct   stSedimentary,
                      rockColorListStruct     stRockColor,
                      veltemexRemarkListStruct stRemark   // Remarks Plot Panel Tops/Symbols/Text
                      ) {
    // The steps run in order, each taking the previous result. Tops are mapped before the first
    // seismic math. The math runs again after backFill because backFill supplies values the first
    // pass left null. computeMath and computeLithology then work on the filled data. If any step
    // throws, jbInit is never reached, no window is built, and the error is only printed.
    try {
       eventFileDataStruct st10 = null;
       eventFileDataStruct st2  = null;
       eventFileDataStruct st3  = null;
       eventFileDataStruct st4  = null;
       eventFileDataStruct st5  = null;

      this.stStruct = stStruct;

               // Format Tops, then compute seismic math
      st10 = eventFileDataUtility.computeSeismicMath(
                 eventFileDataUtility.mapTops(st1, stStrat));

               // Fill in curve values that were previously null
      st2 = eventFileDataUtility.backFill(st10);             //----- Derived Values

               // Recompute seismic math on the filled data
      st3 = eventFileDataUtility.computeSeismicMath(st2);

               // Compute miscellaneous curves
      st4 = eventFileDataUtility.computeMath(st3, 0);

               // Compute Lithology
      st5 = eventFileDataUtility.computeLithology(st4, stStruct.stSymbols, 0);

      // Built from the final st5, so stLAS carries the same derived curves as stData.
      stLAS = eventMapToLAS.mapZekeToLAS(st5); // convert data to las file structure
      stLAS = lasFileDataUtility.computeMath(stLAS); //--- Compute various tables
                                           
      // The fields take ownership of the caller's structures; close() calls delete() on each of
      // them.
      this.stControl     = stControl;
      this.stHeader      = stHeader;
      stData             = st5;
      this.stStrat       = stStrat;        
      this.stColumn      = stColumn;       
      this.stPHI         = stPHI;          
      this.stFossil      = stFossil;       
      this.stSedimentary = stSedimentary;  
      this.stRockColor   = stRockColor;    
      this.stRemarks     = stRemark;      

               // Create GUI Interface
      jbInit();
      // Must run after jbInit, because buildHeaderPanel writes placeholder text into the same
      // labels and would overwrite the header values.
      setWellHeaderLabels();
               // Catch MS Window Shutdown Event
      addWindowListener(new eventFrame_WindowListener());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
/**
 * Build Composite Log Plot GUI Interface
 */
  private void jbInit() throws Exception {
    JPanel    panel1  = new JPanel();
    JPanel    panel2  = new JPanel();
    JPanel    panel3  = new JPanel();
    JButton btnSpace1 = new JButton();
    JButton btnSpace2 = new JButton();
    JButton btnSpace3 = new JButton();

    // The notifier is created before any child frame. Every child frame receives it, and their
    // messages return to update() because this frame is its own observer.
    notifier = new eventFrameObservable();
    notifier.addObserver(this);

      // Build Main GUI Items
    setTitle("Zonation Data from LAS Log Curves");
    getContentPane().setLayout(new BorderLayout());
    panel1.setLayout(new BorderLayout());
    panel2.setBorder(BorderFactory.createEtchedBorder());

    // createImageIcon returns null when the image resource is missing, which leaves the button
    // without an icon.
    btnCSV = new JButton(createImageIcon("/images/save_csv.png"));
    btnCSV.setPreferredSize(new Dimension(27, 27));
    btnCSV.setToolTipText("Save Data as CSV");
    btnCSV.addActionListener(this);

    btnClose = new JButton(createImageIcon("/images/close.png"));
    btnClose.setPreferredSize(new Dimension(27, 27));
    btnClose.setToolTipText("Close Data");
    btnClose.addActionListener(this);

    // These buttons are only 4-pixel-wide spacers between button groups and have no listener.
    btnSpace1.setPreferredSize(new Dimension(4, 35));
    btnSpace1.setText("");
    btnSpace2.setPreferredSize(new Dimension(4, 35));
    btnSpace2.setText("");
    btnSpace3.setPreferredSize(new Dimension(4, 35));
    btnSpace3.setText("");

    btnProfile = new JButton(createImageIcon("/images/depth.png"));
    btnProfile.setPreferredSize(new Dimension(27, 27));
    btnProfile.setToolTipText("Profile Plot");
    btnProfile.addActionListener(this);

    btnModify = new JButton(createImageIcon("/images/modify.png"));
    btnModify.setPreferredSize(new Dimension(27, 27));
    btnModify.setToolTipText("Modify Well Header Information");
    btnModify.addActionListener(this);

      // Panel for Well Header Information
    panel3.setLayout(new BorderLayout());

      // Build Well Header Information Panel
    JPanel hPanel = buildHeaderPanel();

      // Plot Panel Construction
    panel = new eventPanel(stStruct, stData);

      // Lay Out The Window
    getContentPane().add(panel1,  BorderLayout.NORTH);
    panel1.add(panel2,  BorderLayout.WEST);
    panel2.add(btnSpace1, null);
    panel2.add(btnCSV, null);
    panel2.add(btnClose, null);
    panel2.add(btnSpace2, null);
    panel2.add(btnProfile, null);
    panel2.add(btnSpace3, null);
    panel2.add(btnModify, null);
    panel1.add(panel3,  BorderLayout.CENTER);
    panel3.add(hPanel,  BorderLayout.WEST);
    getContentPane().add(panel,            BorderLayout.CENTER);

      // Set Frame Size and Make Visible
    setSize(new Dimension(800, 650));
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(d.width - 5, d.height - 50));
    setLocation(1, 1);
    setResizable(true);
    // The window becomes visible here, before the constructor fills in the header labels.
    setVisible(true);
  }
/**
 * Build Well Header Information Panel
 */
  private JPanel buildHeaderPanel() {
    JPanel hPanel   = new JPanel();

      // panels for row of panels: west is name/API row, center holds
      // location, depth and status panels
    JPanel panel1  = new JPanel();
    JPanel panel2  = new JPanel();
    JPanel panel3  = new JPanel();
    JPanel panel4  = new JPanel();
    JPanel panel5  = new JPanel();
    JPanel panel6  = new JPanel();
    JPanel panel7  = new JPanel();
    JPanel panel8  = new JPanel();
    JPanel panel9  = new JPanel();
    JPanel panel10 = new JPanel();
    JPanel panel11 = new JPanel();

    TitledBorder border  = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(165, 163, 151)), "Header Information:");
        border.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    hPanel.setLayout(new BorderLayout());
    hPanel.setBorder(border);
      // Component panels for central panel
    panel1.setLayout(new BorderLayout());
    panel5.setLayout(new BorderLayout());
    panel6.setLayout(new BorderLayout());
    panel7.setLayout(new BorderLayout());
    panel8.setLayout(new BorderLayout());
      // Labels in panel
    panel9.setLayout(new BorderLayout());
    lblName.setText("Name: ");
    panel10.setLayout(new BorderLayout());
    lblAPI.setText(" API-Number: ");
    panel11.setLayout(new BorderLayout());
    lblStatus.setText(" Status:");

    panel2.setLayout(new GridLayout());
    panel3.setLayout(new GridLayout());
    lblLat.setText(" Latitude: ");
    lblLong.setText("Longitude: ");
    panel4.setLayout(new GridLayout());
    lblTD.setText("Depth: ");
    lblElev.setText("Elev (GL): ");

    // West holds the name and API row. Center holds latitude/longitude, depth/elevation and the
    // status panel.
    hPanel.add(panel1, BorderLayout.WEST);
    panel1.add(panel9,  BorderLayout.CENTER);
    panel9.add(lblName,  BorderLayout.CENTER);
    panel1.add(panel10, BorderLayout.EAST);
    panel10.add(lblAPI,  BorderLayout.CENTER);

    hPanel.add(panel5, BorderLayout.CENTER);
    panel5.add(panel2, BorderLayout.WEST);
    panel2.add(panel3, null);
    panel3.add(lblLat, null);
    panel3.add(lblLong, null);
    panel2.add(panel4, null);
    panel4.add(lblTD, null);
    panel4.add(lblElev, null);
    panel5.add(panel6, BorderLayout.CENTER);
    panel6.add(panel11, BorderLayout.WEST);
    panel11.add(lblStatus, BorderLayout.CENTER);

    return hPanel;
  }
     // Designates Image file with specified path
  protected ImageIcon createImageIcon(String path) {
    // The leading slash resolves the path from the classpath root rather than from this class's
    // package.
    URL imgURL = getClass().getResource(path);
    ImageIcon icon = null;
    if (imgURL != null)
      icon = new ImageIcon(imgURL);
    else {
      System.err.println("Couldn't find file: " + path);
    }
    return icon;
  }
/**
 * Catches MS Window Shutdown event
 */
  public class eventFrame_WindowListener extends WindowAdapter  {
    public void windowClosing(WindowEvent e) {                  // called from MS Windows Shutdown
      // Closing the window runs the same cleanup as the Close button, including dispose().
      close();                                                  // shut down
    }
  }
/**
 * close - Done to Remove Memory
*/
  public void close() {
         // Input Data
      stStruct      = null;     // AAPG Formation Structure
      // Structures handed in by the constructor are deleted here as well, so the caller must not
      // use them after the frame closes.
      stControl     = null;     // Control Structure - window locations and dimensions
      if (stHeader      != null) stHeader.delete();        // Well Header data structure
      stHeader      = null;     // Well Header data structure
      if (stData        != null) stData.delete();           // INPUT Well Log Data Structure
      stData        = null;  
      if (stLAS         != null) stLAS.delete();            // LAS Well Log Data Structure
      stLAS         = null;
      if (stStrat       != null) stStrat.delete();                                                                                        
      stStrat       = null;
      if (stColumn      != null) stColumn.delete();
      stColumn      = null;
      if (stPHI         != null) stPHI.delete();
      stPHI         = null;
      if (stFossil      != null) stFossil.delete();
      stFossil      = null;
      if (stSedimentary != null) stSedimentary.delete();
      stSedimentary = null;
      if (stRockColor   != null) stRockColor.delete();
      stRockColor   = null;
      if (stRemarks     != null) stRemarks.delete();
      stRemarks     = null;
      // Child frames are closed with this one. After close every field is null, so no later action
      // or update event may reach this frame.
      if (panel         != null) panel.close();
      panel         = null;  
      if (pHeaders      != null) pHeaders.close();          // Data associated with Panel
      pHeaders      = null;   
      if (pControl      != null) pControl.close();          // Data on Chart Display 
      pControl      = null;  
      if (pSearch       != null) pSearch.close();           // Directory Search Panel
      pSearch       = null;
            // Objects and Frames to be Deleted
      notifier      = null;
      pTable        = null;
      sMnemonic     = null;
      sDescription  = null;
            // Object Buttons
      btnCSV        = null;
      btnClose      = null;
      btnProfile    = null;
      btnModify     = null;
            // Object Labels
      lblName       = null;
      lblAPI        = null;
      lblStatus     = null;
      lblLat        = null;
      lblLong       = null;
      lblTD         = null;
      lblElev       = null;
            // Well Header Panel
      tabbedPane    = null;

      dispose();
  }

/**
 * Retrieve Mnemonic
*/
  public String getMnemonic() { return sMnemonic; }
/**
 * Retrieve Description
*/
  public String getDescription() { return sDescription; }
/**
 * Sets Depth or Time Scale to use
 */
  private void setDepthScale() {
    double range = 0.0;  

      // Remarks depths are set first and LAS depths overwrite them when both exist. With neither,
      // whatever range stControl already holds is used.
      if (stControl == null) stControl  = new veltemexControlStruct();
      if (stRemarks != null) {
          stControl.depthStart  = stRemarks.depthStart;
          stControl.depthEnd    = stRemarks.depthEnd;
      }
      if (stLAS != null) {
          stControl.depthStart  = stLAS.depthStart;
          stControl.depthEnd    = stLAS.depthEnd;
      }

      range = stControl.depthEnd - stControl.depthStart;

      // The scale index grows with the depth range; a range of 150 gives iScale 4, and 500 or more
      // gives 6.
      if (range < 10) stControl.iScale = 0;
      else if (range < 20) stControl.iScale = 1;
      else if (range < 50) stControl.iScale = 2;
      else if (range < 100) stControl.iScale = 3;
      else if (range < 200) stControl.iScale = 4;
      else if (range < 500) stControl.iScale = 5;
      else stControl.iScale = 6;
  }
/**
 * Sets Header Data Labels
 */
  private void setWellHeaderLabels() {
    if (stHeader != null) {
      lblName.setText("Name: " + stHeader.sName);                  // Name
      lblAPI.setText(" API-Number: " + stHeader.sAPI + " ");       // API number
      lblStatus.setText(" Status: " + stHeader.status);             // Status
      lblLat.setText(" Latitude: " + stHeader.dLatitude);           // Latitude
      lblLong.setText(" Longitude: " + stHeader.dLongitude);        // Longitude
      lblTD.setText(" Total Depth: " + stHeader.depth);             // Total Depth
      lblElev.setText(" Elevation: "); 
          // Elevation preference is GL, then KB, then DF, taking the first positive value. If all
          // are zero or negative, the label stays " Elevation: ".
          if (stHeader.dGL > 0) lblElev.setText("Elevation (GL): " + stHeader.dGL);
      else if (stHeader.dKB > 0) lblElev.setText("Elevation (KB): " + stHeader.dKB);
      else if (stHeader.dDF > 0) lblElev.setText("Elevation (DF): " + stHeader.dDF);
    }
    else {
      lblName.setText("Name: ");                                  // Name
      lblAPI.setText(" API-Number: ");                            // API number
      lblStatus.setText(" Status: ");                             // Status
      lblLat.setText(" Latitude: ");                              // Latitude
      lblLong.setText(" Longitude: ");                            // Longitude
      lblTD.setText(" Total Depth: ");                            // Total Depth
      lblElev.setText(" Elevation: ");                            // Elevation
    }
  }
/**
 * Displays Chart Control Panel for plot window
 */
  private void plot() {
      // Only one control plot frame is kept; the previous one is closed before a new one opens.
      if (pControl != null) pControl.close();
      pControl = null;
      // Runs before setData so the control structure passed on carries the current depth range and
      // scale.
      setDepthScale();
      pControl = new eventControlPlotFrame(stStruct, 6);
      if (pControl != null) pControl.setData( veltemexControlUtility.copy(stControl),   // Control structure - window locations and dimensions
                                          veltemexHeadersUtility.copy(stHeader),        // Well Header data structure
                                          lasFileDataUtility.copy(stLAS),              // Digital Curve File data structure
                                          stratUtility.copyList(stStrat),              // Information for Description Columns
                                          rockColumnUtility.copyList(stColumn),        // Control Structure Codes for Lithology display
                                          phiUtility.copyList(stPHI),                  // Control Structure Codes for Porosity display
                                          fossilUtility.copyList(stFossil),               
                                          sedimentaryUtility.copyList(stSedimentary),  // Sedimentary structures for Columns
                                          rockColorUtility.copyList(stRockColor),       // Rock colors for Columns
                                          veltemexRemarkUtility.copyList(stRemarks));    // Remarks for Description Columns
  }
/**
 * Extracts data for CSV export
 */
   private void createCSV() {
     String sCSV    = "";

          // Build CSV
          // .csv file is written to stStruct.sDirectory / stStruct.sName
      sCSV = WriteCSVFile.buildCSV(stHeader, stData);

          // Output .csv file
      WriteCSVFile.write(stStruct.sDirectory, stStruct.sName + ".csv", sCSV);

      // Cleared after writing so a later save starts from the defaults set by the CSV button.
      stStruct.sDirectory = new String("");
      stStruct.sName      = new String("");
   }

/**
 * Control Event Handler
 */
  public void actionPerformed(ActionEvent e) {

      if (e.getSource() == btnCSV) {                 // CSV File Save
          // Saving takes two steps. This only sets defaults and opens the directory search. The
          // file is written when the search frame reports "Directory Path Selected".
          String sHomeDir = kgsIOUser.getHomeDir();
          stStruct.sDirectory = new String(sHomeDir);
          stStruct.sName       = new String("PSWave");
           /* Obtain destination directory name from string */
          if (pSearch != null) pSearch.close();
          pSearch = new guiSearchDirectoryFrame(notifier, sHomeDir, "PSWave", ".csv");
      }

      if (e.getSource() == btnProfile) {             // Profile Plot                 
            plot();   // create combo plot and show Control Plot Panel
      }

      if (e.getSource() == btnModify) {
          if (pHeaders != null) pHeaders.close();
          pHeaders = null;
          // Edited headers come back through the notifier as "Change Header Information".
          pHeaders = new veltemexHeadersFrame(stStruct.stCMN, notifier, stHeader);
      }

      // Any button press brings an open plot control frame to the front. On Close this runs before
      // close() shuts that frame.
      if (pControl != null) pControl.setFront();

      // Checked last, since close() nulls the fields the earlier branches use.
      if (e.getSource() == btnClose) {
          close();
      }
  }
/**
 * implements Observer method
 */
  public void update(Observable o, Object arg) {
    // arg must be a non-null String. Messages are matched by exact text, which must equal what the
    // child frames send.
    String sLocalID = new String((String)arg);
         // Well Header Information Data Selected
    if (sLocalID.equals("Well Header Information Data Selected")) {
      if (pHeaders != null) pHeaders.getData();
    }
         // Status Selected
    if (sLocalID.equals("Status Selected")) {
      if (pHeaders != null) pHeaders.getStatus();
    }
         // Change Header Information
    if (sLocalID.equals("Change Header Information")) {
          // Takes a copy of the edited header, then closes the header frame. This message is only
          // expected while pHeaders is open.
          stHeader = veltemexHeadersUtility.copy(pHeaders.getWellHeader());
          setWellHeaderLabels();
          pHeaders.close();
          pHeaders = null;
    }
         // Directory Path Selected
    if (sLocalID.equals("Directory Path Selected")) {
        if (pSearch != null) {
            stStruct.sDirectory = new String(pSearch.getPath());
            stStruct.sName      = new String(pSearch.getFile());
            // createCSV must run before the search frame is closed and released.
            createCSV();
            pSearch.close();
            pSearch = null;
        }
    }
  }
}
