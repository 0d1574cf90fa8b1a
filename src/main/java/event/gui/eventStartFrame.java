/*
 * Runs the Load Data window, which gathers one well's inputs before an event display opens: up to
 * three LAS log files (from the PC or from KGS), a formation tops CSV, a zonation CSV and a
 * geologist report. Each icon opens a reader frame that shares this frame's Observable. When a
 * reader posts a string message, update pulls the parsed data through getData and eventPlotLoad,
 * marks what arrived in the ARRAY_TEXT and ARRAY_TEXT2 status grids, and redraws the tables and
 * buttons. Continue is enabled only once a sonic row shows YES; loadData then merges the logs in
 * getLAS. If zonation data exists it opens an eventFrame with every loaded list and clears the
 * window; otherwise it opens a zonation frame, whose cluster result returns through update and
 * addGroup to the same path.
 */
package event.gui;

import brine.brineListStruct;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;
import cmn.cmnString;

import event.eventFileDataStruct;
import event.eventFileDataUtility;
import event.eventMapToLAS;
import event.eventPlotLoad;

import horizon.bio.bioStratListStruct;
import horizon.env.envListStruct;
import horizon.gui.regionsMapCSVFrame;
import horizon.regions.regionsListStruct;
import horizon.seq.seqListStruct;
import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import veltemex.gui.veltemexNotesCSVFrame;
import veltemex.veltemexControlStruct;
import veltemex.veltemexControlUtility;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexHeadersUtility;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkUtility;
import veltemex.veltemexShaleListStruct;
import veltemex.veltemexShaleUtility;
import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import kgs.gui.kgsSearchKGSFrame;

import las.gui.lasControlPlotFrame;
import las.lasFileDataStruct;
import las.lasFileDataUtility;

import las3.io.las3Read;
import las3.las3ListStruct;
import las3.las3LoadLogData;
import las3.las3Struct;
import las3.las3Utility;

import lith.lithology.lithologyListStruct;
import lith.lithology.lithologyUtility;
import lith.rock.rockColumnListStruct;
import lith.rock.rockColumnUtility;
import lith.texture.textureListStruct;
import lith.texture.textureUtility;

import rock.color.rockColorListStruct;
import rock.color.rockColorUtility;
import rock.fossil.fossilListStruct;
import rock.fossil.fossilUtility;
import rock.gui.rockMapCSVFrame;
import rock.phi.phiListStruct;
import rock.phi.phiUtility;
import rock.rockDataListStruct;
import rock.rockImagesListStruct;
import rock.sedimentary.sedimentaryListStruct;
import rock.sedimentary.sedimentaryUtility;

import zeke.gui.zekeZonationFrame;

/**
 * Serves as both the listener for its own buttons and the Observer of its own notifier. Every
 * click and every reader-frame message therefore ends in setButtons, which keeps the Continue
 * button and the prompt in line with the status grids.
 */
public class eventStartFrame extends JFrame implements ActionListener, Observer
{
	/**
	 * Shared settings object passed unchanged to readers, the zonation frame and eventFrame; close
	 * drops it.
	 */
	private veltemexStruct stStruct = null;
	/**
	 * Created in jbInit with this frame as its only registered observer. It is handed to each
	 * reader and child frame so that their string messages reach update.
	 */
	private Observable notifier = null;
	/**
	 * Forward-action code taken from the _PC to _ROCK_DATA set. setButtons reassigns it from the
	 * mix of logs, core and remarks that is loaded, and clear and the zonation load reset it to
	 * _TOPS_ENTRY.
	 */
	private int iAction = _TOPS_ENTRY;
	/**
	 * Set to 1 while a geologist report or LAS 3.0 load is in progress. While it is 1, setButtons
	 * neither writes the prompt nor blanks lblWait, so the wait message stays visible until the
	 * handler resets it to 0.
	 */
	private int iWait = 0;
	/**
	 * Source codes, passed as iWhere to getData and on to eventPlotLoad. They are separate from
	 * the data codes below, which travel in iWhat, so equal values such as _PC and _HEADERS (both
	 * 0) or _ROCK_DATA and _FOSSILS (both 12) do not collide.
	 */
	public static final int _PC = 0;
	public static final int _KGS = 1;
	public static final int _NOTES = 2;
	public static final int _STRAT_UNIT = 3;
	public static final int _LAS_3_FILE = 4;
	public static final int _ROCK_ENTRY = 5;
	public static final int _TOPS_ENTRY = 6;
	public static final int _CONVERT = 7;
	public static final int _MEAS_SECT = 8;
	public static final int _GEO_REPORT = 9;
	public static final int _ROCK_DATA = 12;
	/**
	 * Child frames, each created on demand when its icon is used and closed before being replaced.
	 * close releases any that are still open.
	 */
	private regionsMapCSVFrame pMapRegions = null;
	private rockMapCSVFrame pMapRockData = null;
	private veltemexNotesCSVFrame pNotesFile = null;
	private eventMapCSVFrame pZekeFile = null;
	private kgsSearchKGSFrame pKGS = null;
	private las3Read p3 = null;
	private lasControlPlotFrame pControl = null;
	private eventFrame pFrame = null;
	private zekeZonationFrame pZeke = null;
	/**
	 * Data codes, passed as iWhat to getData to choose which field is filled; the values are not
	 * consecutive and need not be.
	 */
	public static final int _HEADERS = 0;
	public static final int _ZEKE = 31;
	public static final int _LAS3 = 1;
	public static final int _LAS = 2;
	public static final int _ROCK = 3;
	public static final int _ROCK_IMAGES = 4;
	public static final int _TOPS = 5;
	public static final int _SEQ_STRAT = 6;
	public static final int _PERFORATION = 7;
	public static final int _DEP_ENV = 19;
	public static final int _BIO_STRAT = 18;
	public static final int _BRINE = 17;
	public static final int _ROCK_COLUMN = 20;
	public static final int _LITHOLOGY = 8;
	public static final int _TEXTURE = 9;
	public static final int _ROCK_PHI = 10;
	public static final int _SED_STRUCT = 11;
	public static final int _FOSSILS = 12;
	public static final int _ROCK_COLOR = 13;
	public static final int _REMARKS = 14;
	public static final int _CALRIVO = 15;
	public static final int _SHALE = 16;
	/**
	 * Display control handed to eventFrame as a copy. It is replaced from the LAS 3.0 reader's
	 * control data, and setDepthScale writes its depth range and scale.
	 */
	private veltemexControlStruct stControl = new veltemexControlStruct();
	private veltemexHeadersStruct stHeader = null;
	/**
	 * Zonation intervals, either read from a zonation CSV or built by addGroup from cluster
	 * output. In loadData, whether this is null decides between opening the event frame and
	 * opening the zonation frame.
	 */
	private eventFileDataStruct stZeke = null;
	/**
	 * Log data rebuilt from stZeke with computed math; getLAS returns a copy of it whenever stLAS
	 * ends up null.
	 */
	private lasFileDataStruct stLASZeke = null;
	/**
	 * Number of LAS slots. stLog and stFiles.stItem each hold MAX_LOG entries, filled from index 0
	 * upward, and iLog counts the filled ones.
	 */
	private int MAX_LOG = 3;
	private int iLog = 0;
	private lasFileDataStruct[] stLog = null;
	private cmnLASFileListStruct stFiles = null;
	/**
	 * Merged log result built by getLAS; it is also what zonation shows to the zonation frame.
	 */
	private lasFileDataStruct stLAS = null;
	private veltemexShaleListStruct stShale = null;
	private stratListStruct stStrat = null;
	private seqListStruct stSequence = null;
	private regionsListStruct stOther = null;
	private envListStruct stDepEnv = null;
	private bioStratListStruct stBio = null;
	private brineListStruct stBrine = null;
	private rockDataListStruct stCore = null;
	private rockImagesListStruct stImages = null;
	private lithologyListStruct stLithology = null;
	private textureListStruct stTexture = null;
	private phiListStruct stPHI = null;
	private fossilListStruct stFossil = null;
	private sedimentaryListStruct stSedimentary = null;
	private rockColorListStruct stRockColor = null;
	private veltemexRemarkListStruct stRemarks = null;
	private rockColumnListStruct stColumn = null;
	private JButton btnKGS = null;
	private JButton btnKGS1 = null;
	private JButton btnKGS2 = null;
	private JButton btnPC = null;
	private JButton btnPC1 = null;
	private JButton btnPC2 = null;
	private JButton btnPC3 = null;
	private JButton btnPC4 = null;
	private JLabel lblLASFile1 = new JLabel();
	private JLabel lblLASFile2 = new JLabel();
	private JLabel lblLASFile3 = new JLabel();
	private JTextField txtLAS1 = new JTextField();
	private JTextField txtLAS2 = new JTextField();
	private JTextField txtLAS3 = new JTextField();
	private JTextField txtASCII1 = new JTextField();
	private JTextField txtASCII2 = new JTextField();
	private JTextField txtASCII3 = new JTextField();
	/**
	 * Row indices into ARRAY_TEXT. _LABEL and _LABEL2 are heading rows, which setButtons and clear
	 * skip and whose text setTable does not rewrite. _ROCK_R indexes the row labelled Zonation
	 * Data.
	 */
	private static final int _LABEL = 0;
	private static final int _LAS_R = 1;
	private static final int _TOPS_R = 2;
	private static final int _LABEL2 = 3;
	private static final int _ROCK_R = 4;
	private static final int _GEO_R = 5;
	/**
	 * Column indices into ARRAY_TEXT; _NO_C is also used for ARRAY_TEXT2. Column 1 holds " NO "
	 * until any source fills the row and then becomes "....", while columns 2 to 5 get YES for the
	 * source that supplied the data.
	 */
	private static final int _NO_C = 1;
	private static final int _LAS_3C = 2;
	private static final int _LAS_C = 3;
	private static final int _CSV_C = 4;
	private static final int _KGS_C = 5;
	/**
	 * The status strings are compared with equals, so each one must keep its exact text, trailing
	 * spaces included.
	 */
	private static final String EMPTY = "....";
	private static final String NO = " NO ";
	private static final String YES = "YES ";
	/**
	 * _TOTAL rows by _COLS columns; the first _TABLE_ROW rows form the left table and the rest
	 * form the right one.
	 */
	private static final int _TOTAL = 6;
	private static final int _COLS = 6;
	private static final int _TABLE_ROW = 3;
	/**
	 * Status grid behind lbl, mapped cell for cell, so lbl[i][j] always shows ARRAY_TEXT[i][j]
	 * after setTable. clear restores the initial " NO " and "...." values.
	 */
	private String[][] ARRAY_TEXT = {
		{"Data Type               ", "    ", "3.0 ", "LAS ", "CSV ", "KGS "}, 
		{"Log Data                ", " NO ", EMPTY, EMPTY, EMPTY, EMPTY}, 
		{"Tops Data               ", " NO ", EMPTY, EMPTY, EMPTY, EMPTY}, 
		{"Data Type               ", "    ", "3.0 ", "LAS ", "CSV ", "KGS "}, 
		{"Zonation Data           ", " NO ", EMPTY, EMPTY, EMPTY, EMPTY}, 
		{"Geologist Report        ", " NO ", EMPTY, EMPTY, EMPTY, EMPTY}};
	/**
	 * Row indices into ARRAY_TEXT2: the sonic block occupies rows 0 to 5 and the lithology block
	 * rows 6 to 11, and each block starts with a heading row.
	 */
	private static final int _LABEL_A = 0;
	private static final int _SONIC = 1;
	private static final int _DTp = 2;
	private static final int _DTs = 3;
	private static final int _DTsf = 4;
	private static final int _DTss = 5;
	private static final int _LABEL_A2 = 6;
	private static final int _LITH = 7;
	private static final int _GR = 8;
	private static final int _NPHI = 9;
	private static final int _RHOB = 10;
	private static final int _PE = 11;
	/**
	 * _LOG_C marks curves found in LAS files (written by checkLogData) and _ZEKE_C marks curves
	 * found in zonation data (written by checkZekeData).
	 */
	private static final int _LOG_C = 2;
	private static final int _ZEKE_C = 3;
	private static final int _TOTAL2 = 12;
	private static final int _COLS2 = 4;
	private static final int _TABLE_ROW2 = 6;
	/**
	 * Status grid behind lbl2. setButtons reads its sonic row to decide whether Continue is
	 * enabled.
	 */
	private String[][] ARRAY_TEXT2 = {
		{"Log Curves / Files     ", "    ", "LAS ", "Zeke"}, 
		{"Sonic Curves           ", " NO ", EMPTY, EMPTY}, 
		{"-- P-Wave (DTc)        ", " NO ", EMPTY, EMPTY}, 
		{"-- S-Wave (DTs)        ", " NO ", EMPTY, EMPTY}, 
		{"-- S-Wave fast (DTsf)  ", " NO ", EMPTY, EMPTY}, 
		{"-- S-Wave slow (DTss)  ", " NO ", EMPTY, EMPTY}, 
		{"Log Curves / Files     ", "    ", "LAS ", "Zeke"}, 
		{"Lithology Curves       ", " NO ", EMPTY, EMPTY}, 
		{"--Gamma Ray (GR)       ", " NO ", EMPTY, EMPTY}, 
		{"--Neutron (NPHI)       ", " NO ", EMPTY, EMPTY}, 
		{"--Bulk Density (RHOB)  ", " NO ", EMPTY, EMPTY}, 
		{"--Photoelectric Factor ", " NO ", EMPTY, EMPTY}};
	private JLabel lblWait = new JLabel();
	/**
	 * Label grids mirroring ARRAY_TEXT and ARRAY_TEXT2 index for index; buildFileTablePanel and
	 * buildDataTablePanel allocate them.
	 */
	private JLabel[][] lbl = null;
	private JLabel[][] lbl2 = null;
	private JButton btnContinue = new JButton();
	private JButton btnClear = new JButton();
	private JButton btnExit = new JButton();

	/** eventStartFrame Constructor
	 * @param struct
	 */
	public eventStartFrame(veltemexStruct struct)
	{
		super();
		try
		{
			stStruct = struct;

	        // The empty LAS slots are allocated before jbInit, so getData can write stLog[iLog]
	        // and stFiles.stItem[iLog] on the first load without a null check.
	        stFiles = new cmnLASFileListStruct();
	        stFiles.stItem = new cmnLASFileStruct[MAX_LOG];
	        stLog = new lasFileDataStruct[MAX_LOG];
	        for (int i = 0; i < MAX_LOG; i++)
	        {
	        	stFiles.stItem[i] = new cmnLASFileStruct();
	        	stLog[i] = new lasFileDataStruct();
	        }

			// Builds and shows the whole window. The window listener is added after it, so closing
			// the frame runs close instead of only hiding it.
			jbInit();
			addWindowListener(
				new eventStartFrame_WindowListener());
		}
		catch (Exception e)
		{
			// Any failure while building the window is printed, and the frame is left in whatever
			// state it reached.
			e.printStackTrace();
		}
	}

	/** Method to Initialize Components
	 */
	private void jbInit()
		throws Exception
	{
		JPanel pnlData = new JPanel();
		JPanel pnlDataLeft = new JPanel();
		JPanel pnlBottom = new JPanel();
		JPanel pnlMessage = new JPanel();
		JPanel pnlButtons = new JPanel();
		TitledBorder titledBorder1 =
			new TitledBorder(
				new EtchedBorder(
					EtchedBorder.RAISED, 
					Color.white, 
					new Color(165, 163, 151)),
					"Data Loaded");
		titledBorder1.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 14));
		TitledBorder titledBorder2 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white, 
					new Color(165, 163, 151)),
				"Data Source Filenames:");
		titledBorder2.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

		// The notifier must exist before any reader frame is created, since every search method
		// passes it on. Registering this frame routes their messages into update.
		notifier = new eventStartFrameObservable();
		notifier.addObserver(this);

		this.setTitle("Load Data");
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().setBackground(Color.white);

		JPanel pnlButtonsRow = this.buildButtonsPanel();

		pnlData.setBorder(titledBorder1);
		pnlData.setLayout(new BorderLayout());
		pnlData.setBackground(Color.white);
		pnlDataLeft.setBorder(titledBorder2);
		pnlDataLeft.setBackground(Color.white);
		pnlDataLeft.setLayout(new GridLayout(2, 1));
		JPanel pnlLASRow = this.buildLASFilePanel();
		JPanel pnlASCIIRow = this.buildASCIIFilePanel();
		// These two calls also allocate lbl and lbl2, which setTable, setTableA and close index
		// directly.
		JPanel pnlRightMain = this.buildFileTablePanel();
		JPanel pnlDataTableSub = this.buildDataTablePanel();
		pnlBottom.setLayout(new BorderLayout());
		pnlBottom.setBackground(Color.white);
		pnlMessage.setBackground(Color.white);
		lblWait.setHorizontalAlignment(SwingConstants.LEFT);
		lblWait.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
		lblWait.setBackground(Color.white);
		lblWait.setForeground(Color.red);
		lblWait.setText("");
		pnlButtons.setBackground(Color.white);
		btnContinue.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnContinue.setPreferredSize(new Dimension(120, 25));
		btnContinue.setText("Continue");
		btnContinue.addActionListener(this);

		btnClear.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnClear.setPreferredSize(new Dimension(120, 25));
		btnClear.setText("Clear");
		btnClear.addActionListener(this);

		btnExit.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnExit.setPreferredSize(new Dimension(120, 25));
		btnExit.setText("Exit");
		btnExit.addActionListener(this);

		this.getContentPane().add(pnlButtonsRow, BorderLayout.NORTH);
		this.getContentPane().add(pnlData, BorderLayout.CENTER);
		pnlData.add(pnlDataLeft, BorderLayout.NORTH);
		pnlDataLeft.add(pnlLASRow, null);
		pnlDataLeft.add(pnlASCIIRow, null);
		pnlData.add(pnlRightMain, BorderLayout.CENTER);
		pnlData.add(pnlDataTableSub, BorderLayout.SOUTH);
		this.getContentPane().add(pnlBottom, BorderLayout.SOUTH);
		pnlBottom.add(pnlMessage, BorderLayout.NORTH);
		pnlMessage.add(lblWait, BorderLayout.CENTER);
		pnlBottom.add(pnlButtons, BorderLayout.SOUTH);
		pnlButtons.add(btnContinue, null);
		pnlButtons.add(btnClear, null);
		pnlButtons.add(btnExit, null);
		// With nothing loaded, k ends at 0 and iWait is 0, so Continue starts disabled and the
		// prompt to pick an icon appears.
		this.setButtons();

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(new Dimension(700, 700));
		// Places the window 10 pixels from the left and centres it vertically; on a screen 1080
		// pixels high, y = (1080 - 700) / 2 = 190.
		this.setLocation(10, (screenSize.height - getSize().height) / 2);
		this.setResizable(true);
		this.setVisible(true);
	}

	/** buildButtonsPanel
	 * @return JPanel pnlRoot
	 */
	private JPanel buildButtonsPanel()
	{
		/* build panel */
		JPanel pnlRoot = new JPanel();
		JPanel pnlMinderNorth = new JPanel();
		JPanel pnlRow1KGS = new JPanel();
		JPanel pnlRowKGS = new JPanel();
		JPanel pnlRow1PC = new JPanel();
		JPanel pnlRow1PCSubetc = new JPanel();
		JPanel pnlPC1 = new JPanel();
		JPanel pnlPC2 = new JPanel();
		JPanel pnlPC3 = new JPanel();
		JPanel pnlPC4 = new JPanel();
		TitledBorder titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, 
			Color.white, new Color(165, 163, 151)), "Data Source");
		titledBorder1.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 14));
		TitledBorder titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			new Color(165, 163, 151)), "KGS (Database & Server)");
		titledBorder2.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorder3 = new TitledBorder(BorderFactory.createEmptyBorder(),
			"KGS Data");
		titledBorder3.setTitleJustification(TitledBorder.CENTER);
		titledBorder3.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorderWell = new TitledBorder(BorderFactory.createEmptyBorder(),
			"Well Data");
		titledBorderWell.setTitleJustification(TitledBorder.CENTER);
		titledBorderWell.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			new Color(165, 163, 151)), "PC (ASCII Data Files)");
		titledBorder5.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorder6 = new TitledBorder(BorderFactory.createEmptyBorder(),
			"PC Data");
		titledBorder6.setTitleJustification(TitledBorder.CENTER);
		titledBorder6.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorderVer = new TitledBorder(BorderFactory.createEmptyBorder(),
			"Ver 2.0 & 3.0");
		titledBorderVer.setTitleJustification(TitledBorder.CENTER);
		titledBorderVer.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorderTops = new TitledBorder(BorderFactory.createEmptyBorder(),
			"Tops CSV");
		titledBorderTops.setTitleJustification(TitledBorder.CENTER);
		titledBorderTops.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorderZeke = new TitledBorder(BorderFactory.createEmptyBorder(),
			"Zonation CSV");
		titledBorderZeke.setTitleJustification(TitledBorder.CENTER);
		titledBorderZeke.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorderReport = new TitledBorder(BorderFactory.createEmptyBorder(),
			"Geologist Report");
		titledBorderReport.setTitleJustification(TitledBorder.CENTER);
		titledBorderReport.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

		/* set border */
		pnlRoot.setBorder(titledBorder1);

		/* set layout and background */
		pnlRoot.setLayout(new BorderLayout());
		pnlRoot.setBackground(Color.white);
		pnlMinderNorth.setBackground(Color.white);
		pnlMinderNorth.setLayout(new BorderLayout());
		pnlMinderNorth.setPreferredSize(new Dimension(180, 100));
		pnlRow1KGS.setBackground(Color.white);
		pnlRow1KGS.setBorder(titledBorderWell);
		// createImageIcon returns null when the image resource is missing, in which case the
		// button is built with no icon but still works. actionPerformed identifies each button by
		// reference, not by its text.
		btnKGS1 = new JButton(createImageIcon("/images/WellData.png"));
		btnKGS1.setBackground(Color.white);
		btnKGS1.setPreferredSize(new Dimension(64, 64));
		btnKGS1.addActionListener(this);
		pnlRowKGS.setBackground(Color.white);
		pnlRowKGS.setBorder(titledBorder2);
		pnlRowKGS.setLayout(new GridLayout());
		pnlRow1PC.setBackground(Color.white);
		pnlRow1PC.setLayout(new BorderLayout());
		pnlRow1PCSubetc.setBackground(Color.white);
		pnlRow1PCSubetc.setBorder(titledBorder5);
		pnlRow1PCSubetc.setLayout(new GridLayout());
		pnlPC1.setBackground(Color.white);
		pnlPC1.setBorder(titledBorderVer);
		btnPC1 = new JButton(createImageIcon("/images/las-file.png"));
		btnPC1.setBackground(Color.white);
		btnPC1.setPreferredSize(new Dimension(64, 64));
		btnPC1.addActionListener(this);
		pnlPC2.setBackground(Color.white);
		pnlPC2.setBorder(titledBorderTops);
		btnPC2 = new JButton(createImageIcon("/images/tops.png"));
		btnPC2.setBackground(Color.white);
		btnPC2.setPreferredSize(new Dimension(64, 64));
		btnPC2.addActionListener(this);
		pnlPC3.setBackground(Color.white);
		pnlPC3.setBorder(titledBorderZeke);
		btnPC3 = new JButton(createImageIcon("/images/Cluster.png"));
		btnPC3.setBackground(Color.white);
		btnPC3.setPreferredSize(new Dimension(64, 64));
		btnPC3.addActionListener(this);
		pnlPC4.setBackground(Color.white);
		pnlPC4.setBorder(titledBorderReport);
		btnPC4 = new JButton(createImageIcon("/images/profile.png"));
		btnPC4.setBackground(Color.white);
		btnPC4.setPreferredSize(new Dimension(64, 64));
		btnPC4.addActionListener(this);

		/* add panel objects to the root */
		pnlRoot.add(pnlMinderNorth, BorderLayout.WEST);
		// The KGS group is pinned to the west at a preferred width of 180 pixels, and the PC group
		// takes the remaining width. Its four icon panels share equal cells of a one-row
		// GridLayout.
		pnlMinderNorth.add(pnlRowKGS, BorderLayout.CENTER);
		pnlRowKGS.add(pnlRow1KGS, null);
		pnlRow1KGS.add(btnKGS1, null);
		pnlRoot.add(pnlRow1PC, BorderLayout.CENTER);
		pnlRow1PC.add(pnlRow1PCSubetc, BorderLayout.CENTER);
		pnlRow1PCSubetc.add(pnlPC1, null);
		pnlPC1.add(btnPC1, null);
		pnlRow1PCSubetc.add(pnlPC2, null);
		pnlPC2.add(btnPC2, null);
		pnlRow1PCSubetc.add(pnlPC3, null);
		pnlPC3.add(btnPC3, null);
		pnlRow1PCSubetc.add(pnlPC4, null);
		pnlPC4.add(btnPC4, null);

		return pnlRoot;
	}

	/** buildLASFilePanel
	 * @return JPanel pnlRoot
	 */
	private JPanel buildLASFilePanel()
	{
		/* build panel */
		JPanel pnlRoot = new JPanel();
		JPanel pnlMinderLAS = new JPanel();
		JPanel pnlLASSubPanel = new JPanel();
		JPanel pnlLASSub1 = new JPanel();
		JPanel pnlLASSub2 = new JPanel();
		JPanel pnlLASSub3 = new JPanel();
		JLabel lblLASFiles = new JLabel();
		TitledBorder titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			new Color(165, 163, 151)), "Log ASCII Standard (LAS) Files:");
		titledBorder2.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

		/* set layout and background */
		pnlRoot.setLayout(new BorderLayout());
		pnlRoot.setBackground(Color.white);
		pnlMinderLAS.setBackground(Color.white);
		lblLASFiles.setHorizontalAlignment(SwingConstants.LEFT);
		lblLASFiles.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		lblLASFiles.setBackground(Color.white);
		lblLASFiles.setText("LAS:   ");
		pnlLASSubPanel.setBorder(titledBorder2);
		// One row per LAS slot. update writes the nth loaded filename into the nth field, choosing
		// the field from iLog after the load.
		pnlLASSubPanel.setLayout(new GridLayout(3, 1));
		pnlLASSubPanel.setBackground(Color.white);
		pnlLASSub1.setLayout(new BorderLayout());
		pnlLASSub1.setBackground(Color.white);
		lblLASFile1.setHorizontalAlignment(SwingConstants.LEFT);
		lblLASFile1.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		lblLASFile1.setBackground(Color.white);
		lblLASFile1.setText("1: ");
		txtLAS1.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		// Display only: the fields show the names of files that have been chosen and are cleared
		// by clear.
		txtLAS1.setEditable(false);
		txtLAS1.setForeground(Color.blue);
		txtLAS1.setBackground(Color.white);
		txtLAS1.setText("");

		pnlLASSub2.setLayout(new BorderLayout());
		pnlLASSub2.setBackground(Color.white);
		lblLASFile2.setHorizontalAlignment(SwingConstants.LEFT);
		lblLASFile2.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		lblLASFile2.setBackground(Color.white);
		lblLASFile2.setText("2: ");
		txtLAS2.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		txtLAS2.setEditable(false);
		txtLAS2.setForeground(Color.blue);
		txtLAS2.setBackground(Color.white);
		txtLAS2.setText("");

		pnlLASSub3.setLayout(new BorderLayout());
		pnlLASSub3.setBackground(Color.white);
		lblLASFile3.setHorizontalAlignment(SwingConstants.LEFT);
		lblLASFile3.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		lblLASFile3.setBackground(Color.white);
		lblLASFile3.setText("3: ");
		txtLAS3.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		txtLAS3.setEditable(false);
		txtLAS3.setForeground(Color.blue);
		txtLAS3.setBackground(Color.white);
		txtLAS3.setText("");

		/* add panel objects to the root */
		pnlRoot.add(pnlLASSubPanel, BorderLayout.CENTER);
		pnlLASSubPanel.add(pnlLASSub1, null);
		pnlLASSub1.add(lblLASFile1, BorderLayout.WEST);
		pnlLASSub1.add(txtLAS1, BorderLayout.CENTER);
		pnlLASSubPanel.add(pnlLASSub2, null);
		pnlLASSub2.add(lblLASFile2, BorderLayout.WEST);
		pnlLASSub2.add(txtLAS2, BorderLayout.CENTER);

		pnlLASSubPanel.add(pnlLASSub3, null);
		pnlLASSub3.add(lblLASFile3, BorderLayout.WEST);
		pnlLASSub3.add(txtLAS3, BorderLayout.CENTER);

		return pnlRoot;
	}

	/** buildASCIIFilePanel
	 * @return JPanel pnlRoot
	 */
	private JPanel buildASCIIFilePanel()
	{
		/* build panel */
		JPanel pnlRoot = new JPanel();
		JPanel pnlMinderASCII = new JPanel();
		JPanel pnlASCIISubPanel = new JPanel();
		JPanel pnlASCIISub1 = new JPanel();
		JPanel pnlASCIISub2 = new JPanel();
		JPanel pnlASCIISub3 = new JPanel();
		JLabel lblASCIIFiles = new JLabel();
		JLabel lblASCIILabel1 = new JLabel();
		JLabel lblASCIILabel2 = new JLabel();
		JLabel lblASCIILabel3 = new JLabel();
		TitledBorder titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			new Color(165, 163, 151)), "PC ASCII Files:");
		titledBorder1.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

		/* set layout and background */
		pnlRoot.setLayout(new BorderLayout());
		pnlRoot.setBackground(Color.white);
		pnlMinderASCII.setBackground(Color.white);
		lblASCIIFiles.setHorizontalAlignment(SwingConstants.LEFT);
		lblASCIIFiles.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		lblASCIIFiles.setBackground(Color.white);
		lblASCIIFiles.setText("ASCII: ");
		pnlASCIISubPanel.setBorder(titledBorder1);
		// GridLayout gives priority to the nonzero row count, so the three sub-panels stack in a
		// single column: tops, zonation, then geologist report.
		pnlASCIISubPanel.setLayout(new GridLayout(3, 2));
		pnlASCIISubPanel.setBackground(Color.white);
		pnlASCIISub1.setLayout(new BorderLayout());
		pnlASCIISub1.setBackground(Color.white);
		lblASCIILabel1.setHorizontalAlignment(SwingConstants.LEFT);
		lblASCIILabel1.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		lblASCIILabel1.setBackground(Color.white);
		lblASCIILabel1.setText("Tops CSV:    ");
		txtASCII1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
		txtASCII1.setEditable(false);
		txtASCII1.setBackground(Color.white);
		txtASCII1.setText("");
		pnlASCIISub2.setLayout(new BorderLayout());
		pnlASCIISub2.setBackground(Color.white);
		lblASCIILabel2.setHorizontalAlignment(SwingConstants.LEFT);
		lblASCIILabel2.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		lblASCIILabel2.setBackground(Color.white);
		lblASCIILabel2.setText("Zonation CSV:");
		txtASCII2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
		txtASCII2.setEditable(false);
		txtASCII2.setBackground(Color.white);
		txtASCII2.setText("");
		pnlASCIISub3.setLayout(new BorderLayout());
		pnlASCIISub3.setBackground(Color.white);
		lblASCIILabel3.setHorizontalAlignment(SwingConstants.LEFT);
		lblASCIILabel3.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		lblASCIILabel3.setBackground(Color.white);
		lblASCIILabel3.setText("Geo-Report:  ");
		txtASCII3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
		txtASCII3.setEditable(false);
		txtASCII3.setBackground(Color.white);
		txtASCII3.setText("");

		/* add panel objects to the root */
		pnlRoot.add(pnlASCIISubPanel, BorderLayout.CENTER);
		pnlASCIISubPanel.add(pnlASCIISub1, null);
		pnlASCIISub1.add(lblASCIILabel1, BorderLayout.WEST);
		pnlASCIISub1.add(txtASCII1, BorderLayout.CENTER);
		pnlASCIISubPanel.add(pnlASCIISub2, null);
		pnlASCIISub2.add(lblASCIILabel2, BorderLayout.WEST);
		pnlASCIISub2.add(txtASCII2, BorderLayout.CENTER);
		pnlASCIISubPanel.add(pnlASCIISub3, null);
		pnlASCIISub3.add(lblASCIILabel3, BorderLayout.WEST);
		pnlASCIISub3.add(txtASCII3, BorderLayout.CENTER);

		return pnlRoot;
	}

	/** buildFileTablePanel
	 * @return JPanel pnlRoot
	 */
	private JPanel buildFileTablePanel()
	{
		/* build panel */
		JPanel pnlRoot = new JPanel();
		JPanel pnlGrid = new JPanel();
		JPanel pnlTable1 = new JPanel();
		JPanel pnlTable2 = new JPanel();
		JPanel[] jpRow = null;
		JPanel[] jpLabel = null;
		JPanel[] jpValue = null;
		jpRow = new JPanel[_TOTAL];
		jpLabel = new JPanel[_TOTAL];
		jpValue = new JPanel[_TOTAL];
		// Allocates lbl here, so this method must run before setTable or close touches the label
		// grid.
		lbl = new JLabel[_TOTAL][_COLS];

		/* set layout and background */
		pnlRoot.setLayout(new BorderLayout());
		pnlRoot.setBackground(Color.white);
		pnlGrid.setLayout(new GridLayout());
		pnlGrid.setBackground(Color.white);
		pnlTable1.setLayout(new GridLayout(_TABLE_ROW, 1));
		pnlTable1.setBackground(Color.white);
		pnlTable2.setLayout(new GridLayout(_TABLE_ROW, 1));
		pnlTable2.setBackground(Color.white);
		for (int i = 0; i < _TOTAL; i++)
		{
			jpRow[i] = new JPanel();
			jpRow[i].setLayout(new BorderLayout());
			jpRow[i].setBackground(Color.white);

			jpLabel[i] = new JPanel();
			jpLabel[i].setBackground(Color.white);

			jpValue[i] = new JPanel();
			jpValue[i].setLayout(new GridLayout());
			jpValue[i].setBackground(Color.white);

			for (int j = 0; j < _COLS; j++)
			{
				lbl[i][j] = new JLabel();
				lbl[i][j].setHorizontalAlignment(SwingConstants.LEFT);
				lbl[i][j].setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
				lbl[i][j].setBackground(Color.white);
				lbl[i][j].setText(ARRAY_TEXT[i][j]);

				// Column 0 (the row caption) goes into its own west panel, keeping its natural
				// width, and columns 1 onward share equal cells of the value grid.
				if (j > 0)
				{
					jpValue[i].add(lbl[i][j], null);
				}
				else
				{
					jpLabel[i].add(lbl[i][j], null);
				}
			}

			jpRow[i].add(jpLabel[i], BorderLayout.WEST);
			jpRow[i].add(jpValue[i], BorderLayout.CENTER);

			// With _TABLE_ROW = 3, the heading, log and tops rows form the left table, and the
			// second heading, zonation and geologist report rows form the right one.
			if (i < _TABLE_ROW)
			{
				pnlTable1.add(jpRow[i], null);
			}
			else pnlTable2.add(jpRow[i], null);
		}

		/* add panel objects to the root */
		pnlRoot.add(pnlGrid, BorderLayout.NORTH);
		// GridLayout ignores the constraint argument, so the two tables sit side by side in the
		// order they are added.
		pnlGrid.add(pnlTable1, BorderLayout.CENTER);
		pnlGrid.add(pnlTable2, BorderLayout.CENTER);

		return pnlRoot;
	}

	/** buildDataTablePanel
	 * @return JPanel pnlRoot
	 */
	private JPanel buildDataTablePanel()
	{
		/* build panel */
		JPanel pnlRoot = new JPanel();
		JPanel pnlGrid = new JPanel();
		JPanel pnlTable1 = new JPanel();
		JPanel pnlTable2 = new JPanel();
		JPanel[] jpRow = null;
		JPanel[] jpLabel = null;
		JPanel[] jpValue = null;
		jpRow = new JPanel[_TOTAL2];
		jpLabel = new JPanel[_TOTAL2];
		jpValue = new JPanel[_TOTAL2];
		// Allocates lbl2 here; setTableA and close depend on it.
		lbl2 = new JLabel[_TOTAL2][_COLS2];

		/* set layout and background */
		pnlRoot.setLayout(new BorderLayout());
		pnlRoot.setBackground(Color.white);
		pnlGrid.setLayout(new GridLayout());
		pnlGrid.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		pnlGrid.setBackground(Color.white);
		pnlTable1.setLayout(new GridLayout(_TABLE_ROW2, 1));
		pnlTable1.setBackground(Color.white);
		pnlTable2.setLayout(new GridLayout(_TABLE_ROW2, 1));
		pnlTable2.setBackground(Color.white);
		for (int i = 0; i < _TOTAL2; i++)
		{
			jpRow[i] = new JPanel();
			jpRow[i].setLayout(new BorderLayout());
			jpRow[i].setBackground(Color.white);

			jpLabel[i] = new JPanel();
			jpLabel[i].setBackground(Color.white);

			jpValue[i] = new JPanel();
			jpValue[i].setLayout(new GridLayout());
			jpValue[i].setBackground(Color.white);

			for (int j = 0; j < _COLS2; j++)
			{
				lbl2[i][j] = new JLabel();
				lbl2[i][j].setHorizontalAlignment(SwingConstants.LEFT);
				lbl2[i][j].setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
				lbl2[i][j].setBackground(Color.white);
				lbl2[i][j].setText(ARRAY_TEXT2[i][j]);

				if (j > 0)
				{
					jpValue[i].add(lbl2[i][j], null);
				}
				else jpLabel[i].add(lbl2[i][j], null);
			}

			jpRow[i].add(jpLabel[i], BorderLayout.WEST);
			jpRow[i].add(jpValue[i], BorderLayout.CENTER);

			// With _TABLE_ROW2 = 6, the sonic block (rows 0 to 5) sits in the left table and the
			// lithology block (rows 6 to 11) in the right one.
			if (i < _TABLE_ROW2)
			{
				pnlTable1.add(jpRow[i], null);
			}
			else pnlTable2.add(jpRow[i], null);
		}

		/* add panel objects to the root */
		pnlRoot.add(pnlGrid, BorderLayout.SOUTH);
		pnlGrid.add(pnlTable1, null);
		pnlGrid.add(pnlTable2, null);

		return pnlRoot;
	}

	/** createImageIcon
	 * @param path
	 * @return ImageIcon icon
	 */
	protected ImageIcon createImageIcon(String path)
	{
		// The leading slash makes getResource resolve the path from the classpath root. When the
		// image is missing the method prints the path and returns null.
		URL imgURL = getClass().getResource(path);

		ImageIcon icon = null;
		if (imgURL != null)
		{
			icon = new ImageIcon(imgURL);
		}
		else System.err.println("Couldn't find file: " + path);

		return icon;
	}

	/** WindowListener for Frame */
	public class eventStartFrame_WindowListener extends WindowAdapter
	{
		public void windowClosing(WindowEvent e)
		{
			// Closing the window by its frame control follows the same path as Exit: child frames
			// are closed and all data is released.
			close();
		}
	}

	/** closeData
	 */
	private void closeData()
	{
		// Deletes and nulls only the slots that were filled, up to iLog, then resets the count.
		// Slots past iLog are left as they are.
		if (iLog > 0)
		{
			for (int i = 0; i < iLog; i++)
			{
				if (stLog[i] != null) stLog[i].delete();
				stLog[i] = null;
			}

			iLog = 0;
		}

		// stFiles is nulled here, which is why the _LAS case in getData and clear both rebuild the
		// slot arrays.
		if (stFiles != null) stFiles.delete();
		stFiles = null;

		if (stHeader != null) stHeader.delete();
		stHeader = null;

		if (stZeke != null) stZeke.delete();
		stZeke = null;

		if (stLASZeke != null) stLASZeke.delete();
		stLASZeke = null;

		if (stLAS != null) stLAS.delete();
		stLAS = null;

		if (stShale != null) stShale.delete();
		stShale = null;

		if (stStrat != null) stStrat.delete();
		stStrat = null;

		if (stSequence != null) stSequence.delete();
		stSequence = null;

		if (stOther != null) stOther.delete();
		stOther = null;

		if (stDepEnv != null) stDepEnv.delete();
		stDepEnv = null;

		if (stBio != null) stBio.delete();
		stBio = null;

		if (stBrine != null) stBrine.delete();
		stBrine = null;

		if (stCore != null) stCore.delete();
		stCore = null;

		if (stImages != null) stImages.delete();
		stImages = null;

		if (stLithology != null) stLithology.delete();
		stLithology = null;

		if (stTexture != null) stTexture.delete();
		stTexture = null;

		if (stPHI != null) stPHI.delete();
		stPHI = null;

		if (stFossil != null) stFossil.delete();
		stFossil = null;

		if (stSedimentary != null) stSedimentary.delete();
		stSedimentary = null;

		if (stRockColor != null) stRockColor.delete();
		stRockColor = null;

		if (stRemarks != null) stRemarks.delete();
		stRemarks = null;

		if (stColumn != null) stColumn.delete();
		stColumn = null;
	}

	/** closeOBSData - Only OBS
	 */
	public void closeOBSData()
	{
		// Releases only the lists derived from the geologist report, together with the remarks
		// themselves. Logs, tops, header and zonation data are kept.
		if (stTexture != null) stTexture.delete();
		stTexture = null;

		if (stPHI != null) stPHI.delete();
		stPHI = null;

		if (stFossil != null) stFossil.delete();
		stFossil = null;

		if (stBio != null) stBio.delete();
		stBio = null;

		if (stSedimentary != null) stSedimentary.delete();
		stSedimentary = null;

		if (stRockColor != null) stRockColor.delete();
		stRockColor = null;

		if (stRemarks != null) stRemarks.delete();
		stRemarks = null;

		if (stColumn != null) stColumn.delete();
		stColumn = null;
	}

	/** close
	 */
	public void close()
	{
		stStruct = null;
		notifier = null;

		// Child frames are closed before the data is deleted and before the UI references are
		// dropped.
		if (p3 != null) p3.delete();
		p3 = null;

		if (pMapRegions != null) pMapRegions.close();
		pMapRegions = null;

		if (pMapRockData != null) pMapRockData.close();
		pMapRockData = null;

		if (pNotesFile != null) pNotesFile.close();
		pNotesFile = null;

		if (pZekeFile != null) pZekeFile.close();
		pZekeFile = null;

		if (pKGS != null) pKGS.close();
		pKGS = null;

		if (pZeke != null) pZeke.close();
		pZeke = null;

		if (pControl != null) pControl.close();
		pControl = null;

		if (pFrame != null) pFrame.close();
		pFrame = null;

		this.closeData();
		btnKGS = null;
		btnKGS1 = null;
		btnKGS2 = null;
		btnPC = null;
		btnPC1 = null;
		btnPC2 = null;
		btnPC3 = null;
		btnPC4 = null;
		lblLASFile1 = null;
		lblLASFile2 = null;
		lblLASFile3 = null;
		txtLAS1 = null;
		txtLAS2 = null;
		txtLAS3 = null;
		txtASCII1 = null;
		txtASCII2 = null;
		txtASCII3 = null;
		ARRAY_TEXT = null;
		ARRAY_TEXT2 = null;
		lblWait = null;

		// Clears every cell of both label grids, so lbl and lbl2 must already have been allocated
		// by the build methods.
		for (int i = 0; i < _TOTAL; i++)
		{
			for (int j = 0; j < _COLS; j++)
			{
				lbl[i][j] = null;
			}
		}

		for (int i = 0; i < _TOTAL2; i++)
		{
			for (int j = 0; j < _COLS2; j++)
			{
				lbl2[i][j] = null;
			}
		}

		btnContinue = null;
		btnClear = null;
		btnExit = null;

		// Releases the window's native resources once all references have been dropped.
		this.dispose();
	}

	/** getLAS
	 * @return lasFileDataStruct stLAS
	 */
	public lasFileDataStruct getLAS()
	{
		int i = 0;
		double dTopDepth = 0.0;
		double dBaseDepth = 0.0;
		double dStepDepth = 0.0;
		int iPosition = 0;
		las3ListStruct stLog3 = null;

		// With no LAS file loaded, stLAS keeps whatever it already held, and only the shale,
		// zonation and fallback steps below apply.
		if (iLog > 0)
		{
			//* if only 1 las file *//
			if (iLog == 1)
			{
				// A single file is copied rather than shared, so later changes to stLAS leave
				// stLog[0] untouched.
				stLAS = lasFileDataUtility.copy(stLog[0]);
			}
			else //* merge multiple las files *//
			{
				stLAS = new lasFileDataStruct();
				// First pass: gathers every curve description (stLAS3) from every file into one
				// list, stLog3. Only this merge branch fills stLog3.
				for (i = 0; i < iLog; i++)
				{
					dStepDepth = stLog[i].depthStep;
					if (dStepDepth > stLog[i].depthStep)
						dStepDepth = stLog[i].depthStep;

					if (stLog[i].iLogs > 0)
					{
						for (int j = 0; j < stLog[i].iLogs; j++)
						{
							stLog3 = las3Utility.add(stLog[i].stLAS3[j], stLog3);
						}
					}
				}


				// Second pass: takes the header from the first file and widens the depth span to
				// cover all files, while keeping the finest step found.
				for (i = 0; i < iLog; i++)
				{
					if (i == 0)
					{
						dTopDepth = stLog[i].depthStart;
						dBaseDepth = stLog[i].depthEnd;
						dStepDepth = stLog[i].depthStep;
						stLAS = lasFileDataUtility.copyHeader(stLog[i], stLAS);
					}
					if (dTopDepth > stLog[i].depthStart)
						dTopDepth = stLog[i].depthStart;
					if (dBaseDepth < stLog[i].depthEnd)
						dBaseDepth = stLog[i].depthEnd;
					if (dStepDepth > stLog[i].depthStep)
						dStepDepth = stLog[i].depthStep;
				}

				//* merge logs *//
				dTopDepth = (int)dTopDepth;
				// The top is truncated to a whole unit and the base is set one above its whole
				// part. For example, files spanning 1000.5 to 1500.25 and 1200.0 to 1800.7 give a
				// top of 1000 and a base of 1801.
				dBaseDepth = 1 + (int)dBaseDepth;

				/* merged step chosen from the finest input step */
				double dStep = 0.5;
				// Examples: a finest input step of 0.5 or more gives 0.5, 0.25 gives 0.25 because
				// it is not below 0.25, and 0.125 gives 0.1.
				if (dStepDepth < 0.5) dStep = 0.25;
				if (dStepDepth < 0.25) dStep = 0.1;
				dStepDepth = dStep;
				// Number of depth samples, both ends included. For a top of 1000, a base of 1801
				// and a step of 0.25: 801 / 0.25 = 3204, plus 1, gives 3205.
				iPosition =
					(int)(Math.abs(dBaseDepth - dTopDepth) / dStepDepth) + 1;
				stLAS.depthStart = dTopDepth;
				stLAS.depthEnd = dBaseDepth;
				stLAS.depthStep = dStepDepth;
				// The data arrays are sized to iPosition before each file's samples are merged
				// onto the common depth grid.
				stLAS = las3LoadLogData.initData(iPosition, stLAS);
				for (i = 0; i < iLog; i++)
				{
					stLAS = las3LoadLogData.mergeLogData(stLog[i], stLAS);
				}
			}
		}

		// Both the single-file and the merged result receive a copy of the shale list.
		if (stLAS != null) stLAS.stList = veltemexShaleUtility.copyList(stShale);


		// stLog3 is non-null only after a merge, so a single copied file keeps its own curve list.
		if (stLog3 != null)
		{
    		if (stLog3.iCount > 0)
    		{
    			if (stLAS != null)
    			{
    				// Replaces the curve list on the merged result with copies of all curves
    				// gathered in the first pass.
    				stLAS.stLAS3 = new las3Struct[stLog3.iCount];
    				stLAS.iLogs = stLog3.iCount;

    				for (i = 0; i < stLog3.iCount; i++)
    				{
    					stLAS.stLAS3[i] = new las3Struct();
    					stLAS.stLAS3[i] = las3Utility.copy(stLog3.stItem[i]);
    				}
    			}
    		}
		}

		/* merge zonation log */
		if (stLAS != null && stZeke != null)
		{
			// When zonation data exists, the logs are mapped into it, the zonation is mapped back
			// to log form with math computed, and the merged stLAS is deleted. The value returned
			// is then a copy of stLASZeke.
			stZeke = eventMapToLAS.mapLASToZeke(stLAS, stZeke, stStruct);
			stLASZeke = eventMapToLAS.mapZekeToLAS(stZeke);
			stLASZeke = lasFileDataUtility.computeMath(stLASZeke);

			stLAS.delete();
			stLAS = null;
		}

		// Also covers the case of zonation data with no LAS file loaded, where stLAS is still null
		// at this point.
		if (stLAS == null) stLAS = lasFileDataUtility.copy(stLASZeke);

		return stLAS;
	}

	/** getData - Load Data
	 * @param iWhere - KGS File or PC File
	 * @param iWhat - Which Data
	 */
	private void getData(int iWhere, int iWhat)
	{
		int i = 0;
		stratListStruct stTops = null;
		veltemexRemarkListStruct stNotes = null;

		// iWhat picks which field is filled, and iWhere tells eventPlotLoad which reader frame or
		// source to read from.
		switch (iWhat)
		{
			////////////////
			//* Headers *//
			////////////////
			case _HEADERS:
				// Replaces any earlier header with a copy taken from the source that iWhere
				// selects.
				stHeader = veltemexHeadersUtility.copy
					(eventPlotLoad.getHeader(iWhere, pKGS, pNotesFile, pZekeFile, p3));
			break;

			///////////////////
			//* Tops Data *//
			///////////////////
			case _TOPS:
				stTops = null;
				// The tops are appended one by one onto stStrat, so a second tops source adds to
				// the first list instead of replacing it.
				stTops = stratUtility.copyList
					(eventPlotLoad.getTops(iWhere, stStruct, pMapRegions, pKGS, pNotesFile, p3));

				if (stTops != null)
				{
					for (i = 0; i < stTops.iCount; i++)
					{
						stStrat = stratUtility.add(stTops.stItem[i], stStrat);
					}
				}
			break;

			///////////////////
			//* Remarks *//
			///////////////////
			case _REMARKS:
				stNotes = null;
				// Remarks are appended in the same way; the derived rock lists below are built
				// from the accumulated stRemarks.
				stNotes = veltemexRemarkUtility.copyList
					(eventPlotLoad.getRemarks(iWhere, pKGS, pNotesFile, p3));

				if (stNotes != null)
				{
					for (i = 0; i < stNotes.iCount; i++)
					{
						stRemarks = veltemexRemarkUtility.add(stNotes.stItem[i], stRemarks);
					}
				}
			break;

			/////////////////
			//* LAS Data *//
			////////////////
			case _LAS:
				// The slots are rebuilt when closeData has nulled stFiles.
				if (stFiles == null)
				{
			        stFiles = new cmnLASFileListStruct();
			        stFiles.stItem = new cmnLASFileStruct[MAX_LOG];
			        stLog = new lasFileDataStruct[MAX_LOG];
			        for (i = 0; i < MAX_LOG; i++)
			        {
			        	stFiles.stItem[i] = new cmnLASFileStruct();
			        	stLog[i] = new lasFileDataStruct();
			        }
				}
				// Only the first MAX_LOG files are stored; once three are loaded, a further load
				// leaves every slot and count unchanged.
				if (iLog < MAX_LOG)
				{
					stLog[iLog] = lasFileDataUtility.copy
						(eventPlotLoad.getLAS(iWhere, pKGS, p3));
					// Marks the curves of this file in the log grid before the slot is counted.
					checkLogData(stLog[iLog]);

					// iType is 0 for a file read by the "URL" method and 1 otherwise; sReadMethod
					// must be non-null for the equals call.
					stFiles.stItem[iLog].iType = 1;
					if (stLog[iLog].sReadMethod.equals("URL"))
					{
						stFiles.stItem[iLog].iType = 0;
					}
					stFiles.stItem[iLog].sDirectory = new String(stLog[iLog].sDirectory);
					stFiles.stItem[iLog].sFilename = new String(stLog[iLog].sFilename);
					stFiles.stItem[iLog].sVersion = new String(stLog[iLog].sVersion);
					stFiles.stItem[iLog].dNull = stLog[iLog].dNull;
					stFiles.stItem[iLog].depthStart = stLog[iLog].depthStart;
					stFiles.stItem[iLog].depthEnd = stLog[iLog].depthEnd;
					stFiles.stItem[iLog].depthStep = stLog[iLog].depthStep;

					// iLog advances only after the slot is completely filled, and stFiles.iCount
					// mirrors it.
					iLog++;
					stFiles.iCount = iLog;
				}
			break;

			///////////////
			//* Zeke *//
			///////////////
			case _ZEKE:
				// A new zonation load replaces the previous one. Its log form is computed at once,
				// so getLAS has a fallback even without LAS files.
				stZeke = eventFileDataUtility.transfer
					(eventPlotLoad.getZEKE(pZekeFile));
				stLASZeke = eventMapToLAS.mapZekeToLAS(stZeke);
				stLASZeke = lasFileDataUtility.computeMath(stLASZeke);
				checkZekeData(stZeke);

				iAction = _TOPS_ENTRY;
			break;

			/////////////////////////////
			//* Lithology Curve Data *//
			////////////////////////////
			case _LITHOLOGY:
				// These cases read only stStruct and the current stRemarks, so they must run after
				// the remarks are loaded; iWhere plays no part in them.
				stLithology = lithologyUtility.copyList(eventPlotLoad.getLithology(stStruct, stRemarks));
			break;

			////////////////////
			//* Texture Data *//
			////////////////////
			case _TEXTURE:
				stTexture = textureUtility.copyList(eventPlotLoad.getTexture(stStruct, stRemarks));
			break;

			/////////////////////////
			//* Porosity Data *//
			/////////////////////////
			case _ROCK_PHI:
				stPHI = phiUtility.copyList(eventPlotLoad.getPorosity(stStruct, stRemarks));
			break;

			///////////////////////////
			//* Sedimentary Structs *//
			///////////////////////////
			case _SED_STRUCT:
				stSedimentary = sedimentaryUtility.copyList(eventPlotLoad.getSedStruct(stStruct, stRemarks));
			break;

			////////////////////
			//* Fossils Data *//
			////////////////////
			case _FOSSILS:
				stFossil = fossilUtility.copyList(eventPlotLoad.getFossils(stStruct, stRemarks));
			break;

			/////////////////////
			//* Rock Colors Data *//
			/////////////////////
			case _ROCK_COLOR:
				stRockColor = rockColorUtility.copyList(eventPlotLoad.getColor(stStruct, stRemarks));
			break;

			////////////////////////
			//* Rock Column Data *//
			////////////////////////
			case _ROCK_COLUMN:
				stColumn = rockColumnUtility.copyList(eventPlotLoad.getRockColumn(stStruct, stRemarks));
			break;
		}
	}

	/** getGeoReport
	 */
	private void getGeoReport()
	{
		// The derived lists are dropped so they are rebuilt from the newly appended remarks; the
		// remarks already loaded are kept.
		veltemexRemarkListStruct stKept = stRemarks;
		stRemarks = null;
		closeOBSData();
		stRemarks = stKept;

		// Tops are read from the notes file only when none are loaded yet or the loaded list is
		// empty.
		if (stStrat == null)
		{
			getData(_NOTES, _TOPS);
		}
		else if (stStrat.iCount == 0) getData(_NOTES, _TOPS);

		getData(_NOTES, _REMARKS);
		// Every derived list was dropped above, so each one is rebuilt from the full remark list.
		this.getGeoReportData();

		// The reader is closed once its data has been copied out, so the next report opens a fresh
		// one.
		if (pNotesFile != null) pNotesFile.close();
		pNotesFile = null;
	}

	/** getGeoReportData - OBS
	 */
	private void getGeoReportData()
	{
		// Only lists that are still null are filled, so existing ones are kept; nothing is derived
		// when no remarks are loaded.
		if (stRemarks != null)
		{
			if (stColumn == null) getData(_GEO_REPORT, _ROCK_COLUMN);
			if (stFossil == null) getData(_GEO_REPORT, _FOSSILS);
			if (stBio == null) getData(_GEO_REPORT, _BIO_STRAT);
			if (stSedimentary == null) getData(_GEO_REPORT, _SED_STRUCT);
			if (stRockColor == null) getData(_GEO_REPORT, _ROCK_COLOR);
			if (stPHI == null) getData(_GEO_REPORT, _ROCK_PHI);
		}
	}

	/** checkLogData
	 */
	private void checkLogData(lasFileDataStruct stLogStruct)
	{
		// Cells are only ever switched toward found and never back to " NO ", so the marks build
		// up across files until clear.
		if (stLogStruct != null)
		{
			////////////////
			//* Log Curves *//
			////////////////
			if (stLogStruct.iGR > 0)
			{
				ARRAY_TEXT2[_GR][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_GR][_LOG_C] = new String(YES);
			}
			if (stLogStruct.iPE > 0)
			{
				ARRAY_TEXT2[_PE][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_PE][_LOG_C] = new String(YES);
			}
			if (stLogStruct.iNPHI > 0)
			{
				ARRAY_TEXT2[_NPHI][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_NPHI][_LOG_C] = new String(YES);
			}
			// The density row counts as present with either a density-porosity curve or a
			// bulk-density curve.
			if (stLogStruct.iDPHI > 0 || stLogStruct.iRHOB > 0)
			{
				ARRAY_TEXT2[_RHOB][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_RHOB][_LOG_C] = new String(YES);
			}
			// The lithology row needs GR, NPHI and RHOB together; a DPHI curve in place of RHOB is
			// not enough here.
			if (stLogStruct.iGR > 0 && stLogStruct.iNPHI > 0 && stLogStruct.iRHOB > 0)
			{
				ARRAY_TEXT2[_LITH][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_LITH][_LOG_C] = new String(YES);
			}
			/////////////////
			//* Sonic Logs *//
			/////////////////
			if (stLogStruct.iDT > 0)
			{
				ARRAY_TEXT2[_DTp][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_DTp][_LOG_C] = new String(YES);
			}
			if (stLogStruct.iDTS > 0)
			{
				ARRAY_TEXT2[_DTs][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_DTs][_LOG_C] = new String(YES);
			}
			if (stLogStruct.iDTSF > 0)
			{
				ARRAY_TEXT2[_DTsf][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_DTsf][_LOG_C] = new String(YES);
			}
			if (stLogStruct.iDTSS > 0)
			{
				ARRAY_TEXT2[_DTss][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_DTss][_LOG_C] = new String(YES);
			}
			// The sonic row gets YES in the LAS column when DT is present and the lithology row
			// already shows YES, which an earlier file can supply, or when DT comes with any shear
			// curve. For example, a file with DT, GR, NPHI and RHOB marks both rows.
			if (stLogStruct.iDT > 0 && ARRAY_TEXT2[_LITH][_LOG_C].equals(YES))
			{
				ARRAY_TEXT2[_SONIC][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_SONIC][_LOG_C] = new String(YES);
			}
			if (stLogStruct.iDT > 0 && (stLogStruct.iDTS > 0 || stLogStruct.iDTSF > 0 || stLogStruct.iDTSS > 0))
			{
				ARRAY_TEXT2[_SONIC][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_SONIC][_LOG_C] = new String(YES);
			}
		}
	}

	/** checkZekeData
	 */
	private void checkZekeData(eventFileDataStruct stZekeStruct)
	{
		// Applies the same rules to the zonation column.
		if (stZekeStruct != null)
		{
			////////////////
			//* Log Curves *//
			////////////////
			if (stZekeStruct.iGR > 0)
			{
				ARRAY_TEXT2[_GR][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_GR][_ZEKE_C] = new String(YES);
			}
			if (stZekeStruct.iPE > 0)
			{
				ARRAY_TEXT2[_PE][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_PE][_ZEKE_C] = new String(YES);
			}
			if (stZekeStruct.iNPHI > 0)
			{
				ARRAY_TEXT2[_NPHI][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_NPHI][_ZEKE_C] = new String(YES);
			}
			if (stZekeStruct.iDPHI > 0 || stZekeStruct.iRHOB > 0)
			{
				ARRAY_TEXT2[_RHOB][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_RHOB][_ZEKE_C] = new String(YES);
			}
			if (stZekeStruct.iGR > 0 && stZekeStruct.iNPHI > 0 && stZekeStruct.iRHOB > 0)
			{
				ARRAY_TEXT2[_LITH][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_LITH][_ZEKE_C] = new String(YES);
			}
			/////////////////
			//* Sonic Logs *//
			/////////////////
			if (stZekeStruct.iDTC > 0)
			{
				ARRAY_TEXT2[_DTp][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_DTp][_ZEKE_C] = new String(YES);
			}
			if (stZekeStruct.iDTS > 0)
			{
				ARRAY_TEXT2[_DTs][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_DTs][_ZEKE_C] = new String(YES);
			}
			if (stZekeStruct.iDTSF > 0)
			{
				ARRAY_TEXT2[_DTsf][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_DTsf][_ZEKE_C] = new String(YES);
			}
			if (stZekeStruct.iDTSS > 0)
			{
				ARRAY_TEXT2[_DTss][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_DTss][_ZEKE_C] = new String(YES);
			}
			// Unlike checkLogData, the sonic test here uses the zonation data's own iLITH flag
			// instead of the lithology row of the grid.
			if (stZekeStruct.iDTC > 0 && stZekeStruct.iLITH > 0)
			{
				ARRAY_TEXT2[_SONIC][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_SONIC][_ZEKE_C] = new String(YES);
			}
			if (stZekeStruct.iDTC > 0 && (stZekeStruct.iDTS > 0 || stZekeStruct.iDTSF > 0 || stZekeStruct.iDTSS > 0))
			{
				ARRAY_TEXT2[_SONIC][_NO_C] = new String(EMPTY);
				ARRAY_TEXT2[_SONIC][_ZEKE_C] = new String(YES);
			}
		}
	}

	/** setButtons
	 */
	private void setButtons()
	{
		// The action tests below run in order and later matches override earlier ones; for
		// example, logs plus remarks end with _TOPS_ENTRY. j = 1 selects the " NO " / "...."
		// column.
		int i = 0, j = 1, k = 0;

		/* set forward action */
		if (iLog > 0 && stCore == null && stRemarks == null)
		{
			iAction = _NOTES;
		}
		if (iLog == 0 && stStrat != null && stCore == null && stRemarks == null)
		{
			iAction = _STRAT_UNIT;
		}
		if (iLog == 0 && stRemarks != null)
		{
			iAction = _ROCK_ENTRY;
		}
		if (iLog == 0 && (stCore != null || stCore != null && stRemarks != null))
		{
			iAction = _LAS_3_FILE;
		}
		if (iLog > 0 && (stCore != null || stRemarks != null))
		{
			iAction = _TOPS_ENTRY;
		}

		/* disable Continue Button */
		if (btnContinue != null) btnContinue.setEnabled(false);

		// k becomes 1 when any data row's column 1 reads "....", meaning some source has filled
		// that row.
		for (i = 0; i < _TOTAL; i++)
		{
			if (i != _LABEL && i != _LABEL2)
			{
				/* Enable Continue Flag */
				if (ARRAY_TEXT[i][j].equals(EMPTY)) k = 1;
			}
		}

		// This result is then replaced: k becomes 1 exactly when the sonic row shows YES in the
		// LAS or zonation column, so while ARRAY_TEXT2 exists that test alone decides whether
		// Continue is enabled.
		if (ARRAY_TEXT2 != null)
		{
			/* Enable Continue Flag */
			if (ARRAY_TEXT2[_SONIC][j + 1].equals(YES) || ARRAY_TEXT2[_SONIC][j + 2].equals(YES))
			{
				k = 1;
			}
			else k = 0;
		}

		/* Enable/Disable and Set Message */
		if (k == 1)
		{
			// The prompt is written only when no load is pending; while iWait is 1 the wait
			// message stays.
			btnContinue.setEnabled(true);
		}
		else if (iWait == 0 && k == 0)
		{
			lblWait.setText("Please select an ICON above to enter Data.");
		}

		// Clears the prompt once Continue is available and no load is pending.
		if (iWait == 0 && k == 1)
		{
			lblWait.setText("");
		}
	}

	/** setTable
	 */
	private void setTable()
	{
		// Column 0 is never touched. The heading rows keep their built text but are still
		// recoloured, with YES shown in blue and everything else in black.
		for (int i = 0; i < _TOTAL; i++)
		{
			for (int j = 1; j < _COLS; j++)
			{
				if (i != _LABEL && i != _LABEL2) lbl[i][j].setText(ARRAY_TEXT[i][j]);
				if (ARRAY_TEXT[i][j].equals(YES))
				{
					lbl[i][j].setForeground(Color.blue);
				}
				else lbl[i][j].setForeground(Color.black);
			}
		}
	}

	/** setTableA
	 */
	private void setTableA()
	{
		// The heading rows keep their text, but their colours are recomputed like every other row.
		for (int i = 0; i < _TOTAL2; i++)
		{
			for (int j = 1; j < _COLS2; j++)
			{
				if (i != _LABEL_A && i != _LABEL_A2) lbl2[i][j].setText(ARRAY_TEXT2[i][j]);
				if (i != _SONIC && i != _LITH)
				{
					if (ARRAY_TEXT2[i][j].equals(YES))
					{
						lbl2[i][j].setForeground(Color.blue);
					}
					else lbl2[i][j].setForeground(Color.black);
				}
				else
				{
					// In the sonic and lithology rows, YES is green, "...." is black and anything
					// else, such as " NO ", is red. Before any load, the sonic row therefore shows
					// a red " NO " next to black "...." cells.
					if (ARRAY_TEXT2[i][j].equals(YES))
					{
						lbl2[i][j].setForeground(Color.green);
					}
					else if (ARRAY_TEXT2[i][j].equals(EMPTY))
					{
						lbl2[i][j].setForeground(Color.black);
					}
					else lbl2[i][j].setForeground(Color.red);
				}
			}
		}
	}

	/** setDepthScale
	 */
	private void setDepthScale()
	{
		double dRange = 0.0;

		// The later checks override the earlier ones, so the range comes from the LAS data if
		// present, otherwise from core, then remarks, then brine.
		if (stControl == null) stControl = new veltemexControlStruct();

		if (stBrine != null)
		{
			stControl.depthStart = stBrine.depthStart;
			stControl.depthEnd = stBrine.depthEnd;
		}
		if (stRemarks != null)
		{
			stControl.depthStart = stRemarks.depthStart;
			stControl.depthEnd = stRemarks.depthEnd;
		}
		if (stCore != null)
		{
			stControl.depthStart = stCore.depthStart;
			stControl.depthEnd = stCore.depthEnd;
		}
		if (stLAS != null)
		{
			stControl.depthStart = stLAS.depthStart;
			stControl.depthEnd = stLAS.depthEnd;
		}

		// If no source is loaded, the range comes from whatever stControl already holds.
		dRange = stControl.depthEnd - stControl.depthStart;

		// Buckets the range into scale codes 0 to 6: for example, 9.5 gives 0, 150 gives 4 and 500
		// gives 6.
		if (dRange < 10) stControl.iScale = 0;
		else if (dRange < 20) stControl.iScale = 1;
		else if (dRange < 50) stControl.iScale = 2;
		else if (dRange < 100) stControl.iScale = 3;
		else if (dRange < 200) stControl.iScale = 4;
		else if (dRange < 500) stControl.iScale = 5;
		else stControl.iScale = 6;
	}

	/** clear
	 */
	private void clear()
	{
		int i = 0, j = 1;

		// All loaded data is released, and then the empty LAS slots are rebuilt so the next load
		// can write straight into index 0.
		closeData();

        stFiles = new cmnLASFileListStruct();
        stFiles.stItem = new cmnLASFileStruct[MAX_LOG];
        stLog = new lasFileDataStruct[MAX_LOG];
        for (i = 0; i < MAX_LOG; i++)
        {
        	stFiles.stItem[i] = new cmnLASFileStruct();
        	stLog[i] = new lasFileDataStruct();
        }

		txtLAS1.setText("");
		txtLAS2.setText("");
		txtLAS3.setText("");
		txtASCII1.setText("");
		txtASCII2.setText("");
		txtASCII3.setText("");
		// Resets the data rows, setting column 1 to " NO " and the others to "....". The heading
		// rows keep their titles.
		for (i = 0; i < _TOTAL; i++)
		{
			for (j = 1; j < _COLS; j++)
			{
				if (i != _LABEL && i != _LABEL2)
				{
					if (j == _NO_C)
					{
						ARRAY_TEXT[i][_NO_C] = new String(NO);
					}
					else ARRAY_TEXT[i][j] = new String(EMPTY);
				}
			}
		}
		for (i = 0; i < _TOTAL2; i++)
		{
			for (j = 1; j < _COLS2; j++)
			{
				if (i != _LABEL_A && i != _LABEL_A2)
				{
					if (j == _NO_C)
					{
						ARRAY_TEXT2[i][_NO_C] = new String(NO);
					}
					else ARRAY_TEXT2[i][j] = new String(EMPTY);
				}
			}
		}
		// The same starting action the field holds.
		iAction = _TOPS_ENTRY;
		// Redraws both grids. The caller, actionPerformed or update, runs setButtons afterward to
		// update Continue.
		setTable();
		setTableA();
	}

	/** search_ZEKE
	 */
	private void search_ZEKE()
	{
		String sFileCommand = null;
		Frame frmParent = null;
		String sDirectory = null;
		String sFileName = null;
		FileDialog fdDialog = null;

		// FileDialog is modal, so setVisible(true) blocks until the user picks a file or cancels.
		frmParent = new Frame();
		fdDialog = new FileDialog(
			frmParent, "Select Zonation Comma Delimited File from your PC.");
		fdDialog.setVisible(true);
		frmParent.setVisible(true);

		// On cancel, getFile returns null and the current reader and the field text stay
		// unchanged.
		if (fdDialog.getDirectory() != null && fdDialog.getFile() != null)
		{
			sFileCommand = new String("FILE");
			sDirectory = new String(fdDialog.getDirectory());
			sFileName = new String(fdDialog.getFile());
			txtASCII2.setText(sFileName);

			// Any earlier zonation reader is closed before a new one is created; the new reader
			// reports back through notifier to update.
			if (pZekeFile != null) pZekeFile.close();
			pZekeFile = null;
			pZekeFile = new eventMapCSVFrame(notifier, sFileCommand, sDirectory, sFileName);
			pZekeFile.setStruct(stStruct);
		}

		frmParent.dispose();
		frmParent = null;
		fdDialog.dispose();
		fdDialog = null;
	}

	/** search_TOPS
	 */
	private void search_TOPS()
	{
		String sFileCommand = null;
		Frame frmParent = null;
		String sDirectory = null;
		String sFileName = null;
		FileDialog fdDialog = null;

		frmParent = new Frame();
		fdDialog = new FileDialog(
			frmParent, "Select Formation Tops Comma Delimited File from your PC.");
		fdDialog.setVisible(true);
		frmParent.setVisible(true);

		if (fdDialog.getDirectory() != null && fdDialog.getFile() != null)
		{
			sFileCommand = new String("FILE");
			sDirectory = new String(fdDialog.getDirectory());
			sFileName = new String(fdDialog.getFile());
			txtASCII1.setText(sFileName);

			// Any earlier tops reader is replaced; its load message reaches update, which appends
			// the tops through getData.
			if (pMapRegions != null) pMapRegions.close();
			pMapRegions = null;
			pMapRegions = new regionsMapCSVFrame(notifier, sFileCommand, sDirectory, sFileName);
		}

		frmParent.dispose();
		frmParent = null;
		fdDialog.dispose();
		fdDialog = null;
	}

	/** search_ROCK_DATA
	 */
	private void search_ROCK_DATA()
	{
		String sFileCommand = null;
		Frame frmParent = null;
		String sDirectory = null;
		String sFileName = null;
		FileDialog fdDialog = null;

		frmParent = new Frame();
		fdDialog = new FileDialog(
			frmParent, "Select Rock Data Comma Delimited File from your PC.");
		fdDialog.setVisible(true);
		frmParent.setVisible(true);

		if (fdDialog.getDirectory() != null && fdDialog.getFile() != null)
		{
			sFileCommand = new String("FILE");
			sDirectory = new String(fdDialog.getDirectory());
			sFileName = new String(fdDialog.getFile());
			// Writes the chosen name into txtASCII2, the field labelled Zonation CSV.
			txtASCII2.setText(sFileName);

			if (pMapRockData != null) pMapRockData.close();
			pMapRockData = null;
			pMapRockData = new rockMapCSVFrame(notifier, sFileCommand, sDirectory, sFileName);
		}

		frmParent.dispose();
		frmParent = null;
		fdDialog.dispose();
		fdDialog = null;
	}

	/** searchNotes
	 */
	private void searchNotes()
	{
		String sFileCommand = null;
		Frame frmParent = null;
		String sDirectory = null;
		String sFileName = null;
		FileDialog fdDialog = null;

		frmParent = new Frame();
		fdDialog = new FileDialog(
			frmParent, "Select Geologist Report Delimited File from your PC.");
		fdDialog.setVisible(true);
		frmParent.setVisible(true);

		if (fdDialog.getDirectory() != null && fdDialog.getFile() != null)
		{
			// iWait is set before the reader starts, so setButtons keeps this message until the
			// "CSV - Comments" handler sets iWait back to 0.
			iWait = 1;
			lblWait.setText("*** Please Wait -- Loading Geo-Report File Data ***");
			sFileCommand = new String("FILE");
			sDirectory = new String(fdDialog.getDirectory());
			sFileName = new String(fdDialog.getFile());
			txtASCII3.setText(sFileName);

			if (pNotesFile != null) pNotesFile.close();
			pNotesFile = null;
			// The current header is passed along with the shared settings when the report reader
			// is created.
			pNotesFile =
				new veltemexNotesCSVFrame(
					notifier, sFileCommand, sDirectory, sFileName, stStruct, stHeader);
		}

		frmParent.dispose();
		frmParent = null;
		fdDialog.dispose();
		fdDialog = null;
	}

	/** searchKGS
	 */
	private void searchKGS()
	{
		if (pKGS != null) pKGS.close();
		pKGS = null;

		// Replaces any open KGS search with a new one that shares the notifier.
		pKGS = new kgsSearchKGSFrame(stStruct, notifier);
	}

	/** zonation
	 */
	public void zonation()
	{
		if (pZeke != null) pZeke.close();
		pZeke = null;

		// Shows stLAS, which loadData has just rebuilt through getLAS before calling this method.
		pZeke = new zekeZonationFrame(notifier, stStruct, stHeader, stLAS, 1);
	}

	/** addGroup
	 * @param sGroup
	 */
	private void addGroup(String[][] sGroup)
	{
		int i = 0;

		// Each row holds a top and a base as strings. A cell that is not numeric leaves the value
		// initData gave that entry, and the flags record that at least one valid top or base was
		// read.
		if (sGroup != null && sGroup.length > 0)
		{
			stZeke = eventFileDataUtility.initData(sGroup.length);
			for (i = 0; i < sGroup.length; i++)
			{
				if (cmnString.isNumeric(sGroup[i][0]))
				{
					stZeke.dTop[i] = cmnString.stringToDouble(sGroup[i][0]);
					stZeke.iTOP = 1;
				}
				if (cmnString.isNumeric(sGroup[i][1]))
				{
					stZeke.dBase[i] = cmnString.stringToDouble(sGroup[i][1]);
					stZeke.iBASE = 1;
					// Closes gaps between intervals by extending the previous base down to the
					// current top. For example, rows (100, 110) and (115, 120) give a first base
					// of 115.
					if (i > 0)
					{
						if (stZeke.dBase[i - 1] < stZeke.dTop[i])
						{
							stZeke.dBase[i - 1] = stZeke.dTop[i];
						}
					}
				}
			}
		}

		// Runs whenever stZeke is non-null, including when sGroup is empty and stZeke remains from
		// an earlier load.
		if (stZeke != null) loadData();
	}

	/** loadData
	 */
	private void loadData()
	{
		// Rebuilds the merged logs first; with zonation loaded, this also refreshes stZeke from
		// the logs before the choice below.
		getLAS();

		if (stZeke != null)
		{
			if (pFrame != null) pFrame.close();
			pFrame = null;
			// The control settings are copied, and every loaded list is passed into the new event
			// frame.
			pFrame =
				new eventFrame(
					stStruct,
					veltemexControlUtility.copy(stControl),
					veltemexHeadersUtility.transfer(stHeader),
					eventFileDataUtility.transfer(stZeke),
					stratUtility.transfer(stStrat),
					rockColumnUtility.transfer(stColumn),
					phiUtility.transfer(stPHI),
					fossilUtility.transfer(stFossil),
					sedimentaryUtility.transfer(stSedimentary),
					rockColorUtility.transfer(stRockColor),
					veltemexRemarkUtility.transfer(stRemarks));

			// Resets this window so it is ready for another well.
			clear();
		}
		else
		{
			// Without zonation data the zonation frame opens, and its cluster result returns
			// through update and addGroup.
			zonation();
		}
	}

	/* Event Listeners */
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == btnPC1)
		{
			// A fresh LAS reader is made for each click, and getPath starts the file choice.
			// Progress and results arrive later as the "LAS 3 -" messages in update.
			if (p3 != null) p3.delete();
			p3 = null;
			p3 = new las3Read(notifier, stStruct);
			p3.getPath();
		}
		if (ae.getSource() == btnPC2) search_TOPS();
		if (ae.getSource() == btnPC3) search_ZEKE();
		if (ae.getSource() == btnPC4) searchNotes();

		if (ae.getSource() == btnKGS1) searchKGS();

		if (ae.getSource() == btnContinue) loadData();

		if (ae.getSource() == btnClear) clear();

		// Runs before the Exit check because close nulls the buttons and labels that setButtons
		// writes to.
		setButtons();

		if (ae.getSource() == btnExit) close();

		// Keeps any open search or report window in front of this one; after Exit, close has
		// already nulled both references.
		if (pKGS != null) pKGS.toFront();
		if (pNotesFile != null) pNotesFile.toFront();
	}

	/* ObservableListener */
	public void update(Observable o, Object arg)
	{
		// arg must be a non-null String, since it is cast and copied before any comparison.
		String sARG = new String((String)arg);
		String[][] sGroup = null;

		if (sARG.equals("KGS LAS File Loaded"))
		{
			// A KGS load brings in the header and then the log file.
			getData(_KGS, _HEADERS);
			getData(_KGS, _LAS);
			getData(_KGS, _PERFORATION);

			// The text field is chosen from iLog after the load, so the nth file's name goes into
			// the nth field.
			if (iLog > 0)
			{
				ARRAY_TEXT[_LAS_R][_NO_C] = new String(EMPTY);
				ARRAY_TEXT[_LAS_R][_KGS_C] = new String(YES);
				if (iLog == 1) txtLAS1.setText(stFiles.stItem[0].sFilename);
				if (iLog == 2) txtLAS2.setText(stFiles.stItem[1].sFilename);
				if (iLog == 3) txtLAS3.setText(stFiles.stItem[2].sFilename);
			}
		}
		if (sARG.equals("Zonation CSV File Loaded"))
		{
			// The header comes from the zonation reader before the zonation data itself is loaded.
			getData(_PC, _HEADERS);
			getData(_PC, _ZEKE);
			if (stZeke != null)
			{
				// _ROCK_R is the row labelled Zonation Data.
				ARRAY_TEXT[_ROCK_R][_NO_C] = new String(EMPTY);
				ARRAY_TEXT[_ROCK_R][_CSV_C] = new String(YES);
			}
		}
		if (sARG.equals("Transfer Cluster Analysis"))
		{
			// The cluster result is read before the zonation frame is closed; addGroup may then
			// open the event frame or the zonation frame again.
			if (pZeke != null)
			{
				sGroup = pZeke.getData();
				addGroup(sGroup);
				pZeke.close();
				pZeke = null;
			}
		}
		if (sARG.equals("TOPS File Loaded"))
		{
			// Tops read from the CSV are appended to any already loaded, and the row is marked
			// when the combined list exists.
			getData(_PC, _TOPS);
			if (stStrat != null)
			{
				ARRAY_TEXT[_TOPS_R][_NO_C] = new String(EMPTY);
				ARRAY_TEXT[_TOPS_R][_CSV_C] = new String(YES);
			}
		}
		if (sARG.equals("KGS Source Selected"))
		{
			// KGS tops are appended in the same way and marked in the KGS column.
			getData(_KGS, _TOPS);
			if (stStrat != null)
			{
				ARRAY_TEXT[_TOPS_R][_NO_C] = new String(EMPTY);
				ARRAY_TEXT[_TOPS_R][_KGS_C] = new String(YES);
			}
		}
		if (sARG.equals("CSV - Comments"))
		{
			// The depth scale is set after the report loads, so the remark depth range counts when
			// no LAS or core data is present.
			getGeoReport();
			setDepthScale();

			if (stStrat != null)
			{
				ARRAY_TEXT[_TOPS_R][_NO_C] = new String(EMPTY);
				ARRAY_TEXT[_TOPS_R][_CSV_C] = new String(YES);
			}
			if (stRemarks != null)
			{
				ARRAY_TEXT[_GEO_R][_NO_C] = new String(EMPTY);
				ARRAY_TEXT[_GEO_R][_CSV_C] = new String(YES);
			}

			iWait = 0;
		}
		if (sARG.equals("LAS 3 - Loading Data"))
		{
			iWait = 1;
			lblWait.setText("*** Please Wait -- Loading LAS 3.0 File Data ***");
		}
		if (sARG.equals("LAS 3 - Curves Selected"))
		{
			// The version stays 2.0 unless the last loaded file carries a numeric version.
			double dVersion = 2.0;
			if (p3 != null)
			{
				// The header and LAS data are loaded before tops and remarks, and the remarks
				// before getGeoReportData, which derives its lists from them.
				getData(_LAS_3_FILE, _HEADERS);
				getData(_LAS_3_FILE, _LAS);
				getData(_LAS_3_FILE, _TOPS);
				getData(_LAS_3_FILE, _PERFORATION);
				getData(_LAS_3_FILE, _ROCK);
				getData(_LAS_3_FILE, _REMARKS);
				getData(_LAS_3_FILE, _ROCK_IMAGES);
				this.getGeoReportData();

				// The reader's control data replaces stControl, falling back to a new default when
				// there is none, and the header values are then added to it.
				stControl = veltemexControlUtility.copy(p3.getControlData());
				if (stControl == null) stControl = new veltemexControlStruct();
				stControl = veltemexControlUtility.addHeaders(stHeader, stControl);

				if (iLog > 0)
				{
					// Only the most recently loaded file's version decides which column gets
					// marked.
					if (cmnString.isNumeric(stLog[iLog - 1].sVersion))
					{
						dVersion = cmnString.stringToDouble(stLog[iLog - 1].sVersion);
					}
				}

				if (iLog > 0)
				{
					ARRAY_TEXT[_LAS_R][_NO_C] = new String(EMPTY);
					// A version equal to 3.0 marks the 3.0 column; any other version, including
					// the 2.0 default, marks the LAS column.
					if (dVersion == 3.0)
					{
						ARRAY_TEXT[_LAS_R][_LAS_3C] = new String(YES);
					}
					else ARRAY_TEXT[_LAS_R][_LAS_C] = new String(YES);
					if (iLog == 1) txtLAS1.setText(stFiles.stItem[0].sFilename);
					if (iLog == 2) txtLAS2.setText(stFiles.stItem[1].sFilename);
					if (iLog == 3) txtLAS3.setText(stFiles.stItem[2].sFilename);
				}
				if (stStrat != null)
				{
					ARRAY_TEXT[_TOPS_R][_NO_C] = new String(EMPTY);
					ARRAY_TEXT[_TOPS_R][_LAS_3C] = new String(YES);
				}
				if (stCore != null)
				{
					ARRAY_TEXT[_ROCK_R][_NO_C] = new String(EMPTY);
					ARRAY_TEXT[_ROCK_R][_LAS_3C] = new String(YES);
				}
				if (stRemarks != null)
				{
					ARRAY_TEXT[_GEO_R][_NO_C] = new String(EMPTY);
					ARRAY_TEXT[_GEO_R][_LAS_3C] = new String(YES);
				}

				iWait = 0;

				// The reader is deleted once its data is copied, so the next LAS click starts with
				// a fresh one.
				p3.delete();
				p3 = null;
			}
		}

		// Every message ends by redrawing both grids and updating the buttons, whether or not it
		// matched a handler above.
		setTable();
		setTableA();
		setButtons();
	}
}
