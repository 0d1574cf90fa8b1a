/*
 * Shows a window for editing the minimum and maximum plot limits of LAS curves and CalriVo curves,
 * one row per curve. The LAS rows sit in a scroll pane above the CalriVo rows. The frame keeps the
 * caller's original and working limit tables as passed. Typed edits and resets write into the
 * working tables, and setByGroup's return value replaces the stored reference, so callers should
 * read results through the getters. focusLost checks a typed value, snaps log-scaled rows to a
 * power of ten, spreads the limits across the row's group and recolors change markers.
 * actionPerformed restores a row from the original table, and both paths report to observers
 * through the shared Observable with fixed message strings.
 */
package calrivo.plot;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import las.lasPlotLimitsUtility;
import las.lasStandardTools;

import calrivo.calrivoPlotLimitsUtility;
import calrivo.calrivoStandardTools;

//
// This program shows a dialog to let the user customize
// their lasPlot calrivoPlot limits.
//
// ///////////////////////////////////////////////
public class calrivoPlotLimitsFrame extends JFrame implements ActionListener {
	// /////////////////////////////////////////////////////////
	// CONSTANTS
	// ---------
	private static final int _C_LAS = 1;
	/**
	 * Selectors passed to setColor and kept in focusLost's set variable to tell the LAS tables
	 * from the CalriVo tables; only whether two selectors are equal matters, not the values 1 and
	 * 5.
	 */
	private static final int _C_CALRIVO = 5;

	/**
	 * Column indexes into each limit row, also used as the second index of the text field and
	 * label arrays; in the label arrays slot 0 holds the mnemonic and slot 1 the description.
	 */
	private static final int MINIMUM = 0;
	private static final int MAXIMUM = 1;

	/**
	 * GROUP holds the id that setByGroup uses to spread limits, and a GROUP of -1 makes the reset
	 * path skip setByGroup; a DATA value of -1 keeps the row out of the visible grid.
	 */
	private static final int GROUP = 2;
	private static final int DATA = 3;
	private static final int COLUMNS = 4;

	// -- Curve Colors
	private static final Color cDEPTH = new Color(165, 42, 42);
	/**
	 * Chosen by the curve's units text in column 3 of the tool tables. The same mapping colors
	 * each row's reset button and, once a limit differs from its original, that row's narrow
	 * marker button; any units not listed get cMISC.
	 */
	private static final Color cOHM = new Color(255, 165, 0);
	private static final Color cVSH = new Color(150, 150, 200);
	private static final Color cPHI = new Color(0, 255, 255);
	private static final Color cGR = new Color(255, 0, 0);
	private static final Color cRHOMAA = new Color(0, 255, 0);
	private static final Color cDTMAA = new Color(34, 139, 34);
	private static final Color cUMAA = new Color(173, 255, 47);
	private static final Color cMD = new Color(0, 0, 255);
	private static final Color cDEGF = new Color(255, 105, 180);
	private static final Color cFRAC = new Color(255, 255, 128);
	private static final Color cUNI = new Color(148, 0, 211);
	private static final Color cUNL = new Color(148, 130, 238);
	private static final Color cMISC = new Color(255, 255, 0);

	/**
	 * May be null, in which case every notify call is skipped; java.util.Observable calls its
	 * observers only while its changed flag is set, and setChanged is protected, so delivery
	 * depends on the notifier's own class.
	 */
	private Observable notifier = null;

	/**
	 * The orig_ tables are the reference for resets and for the changed markers. The LAS tables
	 * must have 84 rows and the CalriVo tables 21, each with at least 4 columns.
	 */
	private double[][] orig_las = null;
	private double[][] orig_pf = null;
	private double[][] data_las = null;
	private double[][] data_pf = null;

	private JButton btnClose = null;

	/**
	 * Indexed [row][MINIMUM or MAXIMUM] over every row, shown or not; the text is rewritten from
	 * the working tables after each change, so the tables, not the fields, hold the accepted
	 * value.
	 */
	private JTextField[][] txtLAS = null;
	private JTextField[][] txtPF = null;
	/**
	 * btnLAS and btnPF are per-row reset buttons colored by units; btnXLAS and btnXPF are narrow
	 * markers that start light gray and take the units color once a limit leaves its original
	 * value.
	 */
	private JButton[] btnLAS = null;
	private JButton[] btnXLAS = null;
	private JButton[] btnPF = null;
	private JButton[] btnXPF = null;

	/**
	 * Builds and shows the window only when both working tables are non-null; with a null table
	 * the frame stays empty and invisible but still gets its window listener. setColor must run
	 * after jbInit because it writes into the fields and markers jbInit creates. Any exception is
	 * printed and swallowed, which can leave a partly built frame.
	 */
	public calrivoPlotLimitsFrame(Observable notifier, double[][] orig_las,
			double[][] data_las, double[][] orig_pf, double[][] data_pf) {
		try {
			this.notifier = notifier;

			this.orig_las = orig_las;
			this.data_las = data_las;
			this.orig_pf = orig_pf;
			this.data_pf = data_pf;

			if (data_las != null && data_pf != null) {
				jbInit();

				setColor(_C_LAS);
				setColor(_C_CALRIVO);
			}

			addWindowListener(new calrivoPlotLimitsFrame_WindowListener());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds all 84 LAS rows and all 21 CalriVo rows, but only rows whose DATA column is not -1 go
	 * into the grids. Hidden rows still get fields and buttons, so every loop over 0..83 and 0..20
	 * can index them.
	 */
	private void jbInit() throws Exception {

		// -- LAS
		JPanel[] lasRowPanels;
		JPanel[] lasValuePanels;
		JPanel[] lasMnemPanels;
		JLabel[][] lasLabels;
		JPanel[] lasDescPanels;
		JPanel[] lasRightPanels;
		JPanel[] lasLimitsPanels;
		JPanel[] lasMinPanels;
		JPanel[] lasMaxPanels;

		// -- WELL MAIN
		JPanel panelClose = new JPanel();

		// -- PF
		JPanel pfRowsPanel;
		JPanel[] pfRowPanels;
		JPanel[] pfValuePanels;
		JPanel[] pfMnemPanels;
		JLabel[][] pfLabels;
		JPanel[] pfDescPanels;
		JPanel[] pfRightPanels;
		JPanel[] pfLimitsPanels;
		JPanel[] pfMinPanels;
		JPanel[] pfMaxPanels;

		JPanel pfHeaderPanel = new JPanel();
		JPanel pfHeaderCenter = new JPanel();
		JPanel pfHeaderMnem = new JPanel();
		JLabel lblPfMnem = new JLabel();
		JPanel pfHeaderDesc = new JPanel();
		JLabel lblPfDescription = new JLabel();
		JPanel pfHeaderRight = new JPanel();
		JPanel pfHeaderMinMax = new JPanel();
		JPanel pfHeaderMin = new JPanel();
		JPanel pfHeaderMax = new JPanel();
		JLabel lblPfMinimum = new JLabel();
		JLabel lblPfMaximum = new JLabel();
		JLabel lblPfReset = new JLabel();

		JPanel pfPanel = new JPanel();

		// -- LAS
		JPanel lasRowsPanel;
		JScrollPane lasScrollPane = new JScrollPane();
		JPanel lasHeaderPanel = new JPanel();
		JPanel lasHeaderCenter = new JPanel();
		JPanel lasHeaderMnem = new JPanel();
		JLabel lblMnem = new JLabel();
		JPanel lasHeaderDesc = new JPanel();
		JLabel lblDescription = new JLabel();
		JPanel lasHeaderRight = new JPanel();
		JPanel lasHeaderMinMax = new JPanel();
		JPanel lasHeaderMin = new JPanel();
		JPanel lasHeaderMax = new JPanel();
		JPanel lasHeaderSpare = new JPanel();
		JLabel lblMinimum = new JLabel();
		JLabel lblMaximum = new JLabel();
		JLabel lblReset = new JLabel();

		JPanel lasPanel = new JPanel();

		// -- LAS
		TitledBorder borderLas = new TitledBorder(new EtchedBorder(
				EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),
				"LAS Log Plot Limits:");
		borderLas.setTitleFont(new Font("Dialog", Font.BOLD, 13));

		// -- PF
		TitledBorder borderPf = new TitledBorder(new EtchedBorder(
				EtchedBorder.RAISED, Color.white, new Color(165, 163, 151)),
				"CalriVo Plot Limits:");
		borderPf.setTitleFont(new Font("Dialog", Font.BOLD, 13));

		// --------------------------------------------------------------
		// -- WELL MAIN
		// --------------------------------------------------------------
		this.setTitle("Change LAS & CalriVo Plot Limits");
		this.getContentPane().setLayout(new BorderLayout());

		if (true) {
			panelClose.setLayout(new BorderLayout());

			// createImageIcon returns null when the image resource is missing, which gives a 27 by
			// 27 button with no icon that is still wired to actionPerformed.
			btnClose = new JButton(createImageIcon("/images/close.png"));
			btnClose.setPreferredSize(new Dimension(27, 27));
			btnClose.setToolTipText("Close");
			btnClose.addActionListener(this);
		}

		// --------------------------------------------------------------
		// -- LAS
		// --------------------------------------------------------------
		int lasCount = 0;
		// Counts the visible rows first so the GridLayout gets one cell per shown row; a row is
		// shown when its DATA column holds anything but -1.
		for (int i = 0; i < lasPlotLimitsUtility.ROWS; i++) {
			if (data_las[i][DATA] != -1) {
				lasCount++;
			}
		}

		lasPanel.setLayout(new BorderLayout());
		lasPanel.setBorder(borderLas);

		lasRowsPanel = new JPanel();

		// One column with lasCount rows; the scroll pane later wraps this panel so every LAS row
		// stays reachable inside the fixed-size window.
		lasRowsPanel.setLayout(new GridLayout(lasCount, 1));

		if (true) {
			lasHeaderPanel.setLayout(new BorderLayout());

			lasHeaderCenter.setLayout(new BorderLayout());

			lblMnem.setFont(new Font("Dialog", Font.BOLD, 13));
			lblMnem.setText("Mnem");

			lblDescription.setFont(new Font("Dialog", Font.BOLD, 13));
			lblDescription.setText("Curve Description");

			lasHeaderMinMax.setLayout(new GridLayout());

			lblMinimum.setFont(new Font("Dialog", Font.BOLD, 13));
			lblMinimum.setText("Minimum");

			lblMaximum.setFont(new Font("Dialog", Font.BOLD, 13));
			lblMaximum.setText("Maximum");

			lasHeaderSpare.setLayout(new BorderLayout());

			lblReset.setFont(new Font("Dialog", Font.BOLD, 13));
			lblReset.setText("Reset");

			lasHeaderPanel.add(lasHeaderCenter, BorderLayout.CENTER);
			lasHeaderCenter.add(lasHeaderMnem, BorderLayout.WEST);
			lasHeaderMnem.add(lblMnem, null);
			lasHeaderCenter.add(lasHeaderDesc, BorderLayout.CENTER);
			lasHeaderDesc.add(lblDescription, null);
			lasHeaderPanel.add(lasHeaderRight, BorderLayout.EAST);
			lasHeaderRight.add(lasHeaderMinMax, BorderLayout.CENTER);
			lasHeaderMinMax.add(lasHeaderMin, null);
			lasHeaderMin.add(lblMinimum, null);
			lasHeaderMinMax.add(lasHeaderMax, null);
			lasHeaderMax.add(lblMaximum, null);
			lasHeaderRight.add(lblReset, BorderLayout.EAST);

			// Arrays are sized to the full row count, not to lasCount, so row i of the tables
			// always maps to index i here.
			lasRowPanels = new JPanel[lasPlotLimitsUtility.ROWS];
			lasValuePanels = new JPanel[lasPlotLimitsUtility.ROWS];
			lasMnemPanels = new JPanel[lasPlotLimitsUtility.ROWS];
			lasLabels = new JLabel[lasPlotLimitsUtility.ROWS][2];
			lasDescPanels = new JPanel[lasPlotLimitsUtility.ROWS];
			lasRightPanels = new JPanel[lasPlotLimitsUtility.ROWS];
			lasLimitsPanels = new JPanel[lasPlotLimitsUtility.ROWS];
			lasMinPanels = new JPanel[lasPlotLimitsUtility.ROWS];
			lasMaxPanels = new JPanel[lasPlotLimitsUtility.ROWS];

			txtLAS = new JTextField[lasPlotLimitsUtility.ROWS][2];

			btnLAS = new JButton[lasPlotLimitsUtility.ROWS];
			btnXLAS = new JButton[lasPlotLimitsUtility.ROWS];

			for (int i = 0; i < lasPlotLimitsUtility.ROWS; i++) {
				lasRowPanels[i] = new JPanel();
				lasRowPanels[i].setLayout(new BorderLayout());

				lasValuePanels[i] = new JPanel();
				lasValuePanels[i].setLayout(new GridLayout());

				lasMnemPanels[i] = new JPanel();
				lasMnemPanels[i].setLayout(new BorderLayout());

				// Slot MINIMUM of the label pair carries the mnemonic from column 1 of the tool
				// table and slot MAXIMUM the description from column 2; the column constants are
				// only reused here as the indexes 0 and 1.
				lasLabels[i][MINIMUM] = new JLabel();
				lasLabels[i][MINIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
				lasLabels[i][MINIMUM].setText(lasStandardTools.LAS_TOOLS[i][1]);

				lasDescPanels[i] = new JPanel();
				lasDescPanels[i].setLayout(new BorderLayout());

				lasLabels[i][MAXIMUM] = new JLabel();
				lasLabels[i][MAXIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
				lasLabels[i][MAXIMUM].setText(lasStandardTools.LAS_TOOLS[i][2]);

				lasRightPanels[i] = new JPanel();
				lasRightPanels[i].setLayout(new BorderLayout());

				lasLimitsPanels[i] = new JPanel();
				lasLimitsPanels[i].setLayout(new GridLayout());

				lasMinPanels[i] = new JPanel();
				lasMinPanels[i].setLayout(new BorderLayout());

				txtLAS[i][MINIMUM] = new JTextField();
				txtLAS[i][MINIMUM].setColumns(6);
				txtLAS[i][MINIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
				txtLAS[i][MINIMUM]
						.setHorizontalAlignment(SwingConstants.TRAILING);
				// Starts from the working value as Java prints a double, e.g. 0.0 or 1000.0;
				// setColor later rewrites the text the same way.
				txtLAS[i][MINIMUM].setText(data_las[i][MINIMUM] + "");
				// Each field gets its own focus adapter holding this frame. The fields have no
				// action listener, so leaving a field is what triggers the check and store in
				// focusLost.
				txtLAS[i][MINIMUM]
						.addFocusListener(new calrivoPlotLimitsFrameFocusAdapter(
								this));

				lasMaxPanels[i] = new JPanel();
				lasMaxPanels[i].setLayout(new BorderLayout());

				txtLAS[i][MAXIMUM] = new JTextField();
				txtLAS[i][MAXIMUM].setColumns(6);
				txtLAS[i][MAXIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
				txtLAS[i][MAXIMUM]
						.setHorizontalAlignment(SwingConstants.TRAILING);
				txtLAS[i][MAXIMUM].setText(data_las[i][MAXIMUM] + "");
				txtLAS[i][MAXIMUM]
						.addFocusListener(new calrivoPlotLimitsFrameFocusAdapter(
								this));

				btnLAS[i] = new JButton();
				btnLAS[i].setPreferredSize(new Dimension(27, 27));
				btnLAS[i].addActionListener(this);

				// Column 3 holds the units text; equals is case sensitive, so for example "ohmm"
				// falls through to cMISC.
				String units = lasStandardTools.LAS_TOOLS[i][3];
				if (units.equals("OHM-M") || units.equals("OHMM")
						|| units.equals("MV")) {
					btnLAS[i].setBackground(cOHM);
				} else if (units.equals("PU")) {
					btnLAS[i].setBackground(cPHI);
				} else if (units.equals("BARNS/E")) {
					btnLAS[i].setBackground(cUMAA);
				} else if (units.equals("GM/CC") || units.equals("GMCC")) {
					btnLAS[i].setBackground(cRHOMAA);
				} else if (units.equals("USEC/FT")) {
					btnLAS[i].setBackground(cDTMAA);
				} else if (units.equals("PPM") || units.equals("%")
						|| units.equals("API")) {
					btnLAS[i].setBackground(cGR);
				} else if (units.equals("MD")) {
					btnLAS[i].setBackground(cMD);
				} else if (units.equals("F") || units.equals("FT")
						|| units.equals("IN")) {
					btnLAS[i].setBackground(cDEPTH);
				} else if (units.equals("FRAC")) {
					btnLAS[i].setBackground(cFRAC);
				} else if (units.equals("UNI")) {
					btnLAS[i].setBackground(cUNI);
				} else if (units.equals("UNL")) {
					btnLAS[i].setBackground(cUNL);
				} else if (units.equals("DEGF")) {
					btnLAS[i].setBackground(cDEGF);
				} else {
					btnLAS[i].setBackground(cMISC);
				}

				// Marker at the row's west edge; setColor colors it when a limit differs from the
				// original, and actionPerformed turns it light gray again.
				btnXLAS[i] = new JButton();
				btnXLAS[i].setPreferredSize(new Dimension(10, 27));
				btnXLAS[i].setBackground(Color.lightGray);
				btnXLAS[i].addActionListener(this);

				// -------------
				// -- ADD THEM
				// -------------
				if (data_las[i][DATA] != -1) {
					// Hidden rows are built but never added, so their fields never get focus and
					// their buttons never fire, yet setColor and actionPerformed still write to
					// them.
					lasRowsPanel.add(lasRowPanels[i], null);
				}

				lasRowPanels[i].add(btnXLAS[i], BorderLayout.WEST);
				lasRowPanels[i].add(lasValuePanels[i], BorderLayout.CENTER);
				lasValuePanels[i].add(lasMnemPanels[i], null);
				lasMnemPanels[i].add(lasLabels[i][MINIMUM], BorderLayout.WEST);
				lasValuePanels[i].add(lasDescPanels[i], null);
				lasDescPanels[i].add(lasLabels[i][MAXIMUM], BorderLayout.WEST);
				lasRowPanels[i].add(lasRightPanels[i], BorderLayout.EAST);
				lasRightPanels[i]
						.add(lasLimitsPanels[i], BorderLayout.CENTER);
				lasLimitsPanels[i].add(lasMinPanels[i], null);

				lasMinPanels[i].add(txtLAS[i][MINIMUM], BorderLayout.CENTER);

				lasLimitsPanels[i].add(lasMaxPanels[i], null);

				lasMaxPanels[i].add(txtLAS[i][MAXIMUM], BorderLayout.CENTER);

				lasRightPanels[i].add(btnLAS[i], BorderLayout.EAST);
			}
		}

		// --------------------------------------------------------------
		// -- PF
		// --------------------------------------------------------------
		int pfCount = 0;
		// Same visible-row count for the CalriVo table, with a DATA value of -1 again meaning
		// hidden.
		for (int i = 0; i < calrivoPlotLimitsUtility.ROWS; i++) {
			if (data_pf[i][DATA] != -1) {
				pfCount++;
			}
		}

		pfPanel.setLayout(new BorderLayout());
		pfPanel.setBorder(borderPf);

		pfRowsPanel = new JPanel();
		// The CalriVo rows are not wrapped in a scroll pane; they sit in the south region at their
		// preferred height.
		pfRowsPanel.setLayout(new GridLayout(pfCount, 1));

		if (true) {
			pfHeaderPanel.setLayout(new BorderLayout());

			pfHeaderCenter.setLayout(new BorderLayout());

			lblPfMnem.setFont(new Font("Dialog", Font.BOLD, 13));
			lblPfMnem.setText("Mnem");

			lblPfDescription.setFont(new Font("Dialog", Font.BOLD, 13));
			lblPfDescription.setText("Curve Description");

			pfHeaderMinMax.setLayout(new GridLayout());

			lblPfMinimum.setFont(new Font("Dialog", Font.BOLD, 13));
			lblPfMinimum.setText("Minimum");

			lblPfMaximum.setFont(new Font("Dialog", Font.BOLD, 13));
			lblPfMaximum.setText("Maximum");

			lblPfReset.setFont(new Font("Dialog", Font.BOLD, 13));
			lblPfReset.setText("Reset");

			pfHeaderPanel.add(pfHeaderCenter, BorderLayout.CENTER);
			pfHeaderCenter.add(pfHeaderMnem, BorderLayout.WEST);
			pfHeaderMnem.add(lblPfMnem, BorderLayout.WEST);
			pfHeaderCenter.add(pfHeaderDesc, BorderLayout.CENTER);
			pfHeaderDesc.add(lblPfDescription, BorderLayout.WEST);
			pfHeaderPanel.add(pfHeaderRight, BorderLayout.EAST);
			pfHeaderRight.add(pfHeaderMinMax, BorderLayout.CENTER);
			pfHeaderMinMax.add(pfHeaderMin, null);
			pfHeaderMin.add(lblPfMinimum, null);
			pfHeaderMinMax.add(pfHeaderMax, null);
			pfHeaderMax.add(lblPfMaximum, null);
			pfHeaderRight.add(lblPfReset, BorderLayout.EAST);

			pfRowPanels = new JPanel[calrivoPlotLimitsUtility.ROWS];
			pfValuePanels = new JPanel[calrivoPlotLimitsUtility.ROWS];
			pfMnemPanels = new JPanel[calrivoPlotLimitsUtility.ROWS];
			pfLabels = new JLabel[calrivoPlotLimitsUtility.ROWS][2];
			pfDescPanels = new JPanel[calrivoPlotLimitsUtility.ROWS];
			pfRightPanels = new JPanel[calrivoPlotLimitsUtility.ROWS];
			pfLimitsPanels = new JPanel[calrivoPlotLimitsUtility.ROWS];
			pfMinPanels = new JPanel[calrivoPlotLimitsUtility.ROWS];
			pfMaxPanels = new JPanel[calrivoPlotLimitsUtility.ROWS];

			txtPF = new JTextField[calrivoPlotLimitsUtility.ROWS][2];

			btnPF = new JButton[calrivoPlotLimitsUtility.ROWS];
			btnXPF = new JButton[calrivoPlotLimitsUtility.ROWS];

			// Mirrors the LAS loop, reading the mnemonic, description and units from
			// calrivoStandardTools.CURVES; index i matches row i of data_pf and orig_pf.
			for (int i = 0; i < calrivoPlotLimitsUtility.ROWS; i++) {
				pfRowPanels[i] = new JPanel();
				pfRowPanels[i].setLayout(new BorderLayout());

				pfValuePanels[i] = new JPanel();
				pfValuePanels[i].setLayout(new GridLayout());

				pfMnemPanels[i] = new JPanel();
				pfMnemPanels[i].setLayout(new BorderLayout());

				pfLabels[i][MINIMUM] = new JLabel();
				pfLabels[i][MINIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
				pfLabels[i][MINIMUM]
						.setText(calrivoStandardTools.CURVES[i][1]);

				pfDescPanels[i] = new JPanel();
				pfDescPanels[i].setLayout(new BorderLayout());

				pfLabels[i][MAXIMUM] = new JLabel();
				pfLabels[i][MAXIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
				pfLabels[i][MAXIMUM]
						.setHorizontalAlignment(SwingConstants.LEADING);
				pfLabels[i][MAXIMUM]
						.setText(calrivoStandardTools.CURVES[i][2]);

				pfRightPanels[i] = new JPanel();
				pfRightPanels[i].setLayout(new BorderLayout());

				pfLimitsPanels[i] = new JPanel();
				pfLimitsPanels[i].setLayout(new GridLayout());

				pfMinPanels[i] = new JPanel();
				pfMinPanels[i].setLayout(new BorderLayout());

				txtPF[i][MINIMUM] = new JTextField();
				txtPF[i][MINIMUM].setColumns(6);
				txtPF[i][MINIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
				txtPF[i][MINIMUM].setHorizontalAlignment(SwingConstants.TRAILING);
				txtPF[i][MINIMUM].setText(data_pf[i][MINIMUM] + "");
				txtPF[i][MINIMUM]
						.addFocusListener(new calrivoPlotLimitsFrameFocusAdapter(
								this));

				pfMaxPanels[i] = new JPanel();
				pfMaxPanels[i].setLayout(new BorderLayout());

				txtPF[i][MAXIMUM] = new JTextField();
				txtPF[i][MAXIMUM].setColumns(6);
				txtPF[i][MAXIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
				txtPF[i][MAXIMUM].setHorizontalAlignment(SwingConstants.TRAILING);
				txtPF[i][MAXIMUM].setText(data_pf[i][MAXIMUM] + "");
				txtPF[i][MAXIMUM]
						.addFocusListener(new calrivoPlotLimitsFrameFocusAdapter(
								this));

				btnPF[i] = new JButton();
				btnPF[i].setPreferredSize(new Dimension(27, 27));
				btnPF[i].addActionListener(this);

				String units = calrivoStandardTools.CURVES[i][3];
				if (units.equals("OHM-M") || units.equals("OHMM")
						|| units.equals("MV")) {
					btnPF[i].setBackground(cOHM);
				} else if (units.equals("PU")) {
					btnPF[i].setBackground(cPHI);
				} else if (units.equals("BARNS/E")) {
					btnPF[i].setBackground(cUMAA);
				} else if (units.equals("GM/CC") || units.equals("GMCC")) {
					btnPF[i].setBackground(cRHOMAA);
				} else if (units.equals("USEC/FT")) {
					btnPF[i].setBackground(cDTMAA);
				} else if (units.equals("PPM") || units.equals("%")
						|| units.equals("API")) {
					btnPF[i].setBackground(cGR);
				} else if (units.equals("MD")) {
					btnPF[i].setBackground(cMD);
				} else if (units.equals("F") || units.equals("FT")
						|| units.equals("IN")) {
					btnPF[i].setBackground(cDEPTH);
				} else if (units.equals("FRAC")) {
					btnPF[i].setBackground(cFRAC);
				} else if (units.equals("UNI")) {
					btnPF[i].setBackground(cUNI);
				} else if (units.equals("UNL")) {
					btnPF[i].setBackground(cUNL);
				} else if (units.equals("DEGF")) {
					btnPF[i].setBackground(cDEGF);
				} else {
					btnPF[i].setBackground(cMISC);
				}

				btnXPF[i] = new JButton();
				btnXPF[i].setPreferredSize(new Dimension(10, 27));
				btnXPF[i].setBackground(Color.lightGray);
				btnXPF[i].addActionListener(this);

				// -------------
				// -- ADD THEM
				// -------------
				if (data_pf[i][DATA] != -1) {
					pfRowsPanel.add(pfRowPanels[i], null);
				}

				pfRowPanels[i].add(btnXPF[i], BorderLayout.WEST);
				pfRowPanels[i].add(pfValuePanels[i], BorderLayout.CENTER);
				pfValuePanels[i].add(pfMnemPanels[i], BorderLayout.WEST);
				pfMnemPanels[i].add(pfLabels[i][MINIMUM], null);
				pfValuePanels[i].add(pfDescPanels[i], BorderLayout.CENTER);
				pfDescPanels[i].add(pfLabels[i][MAXIMUM], null);
				pfRowPanels[i].add(pfRightPanels[i], BorderLayout.EAST);
				pfRightPanels[i]
						.add(pfLimitsPanels[i], BorderLayout.CENTER);
				pfLimitsPanels[i].add(pfMinPanels[i], null);

				pfMinPanels[i].add(txtPF[i][MINIMUM], BorderLayout.CENTER);

				pfLimitsPanels[i].add(pfMaxPanels[i], null);

				pfMaxPanels[i].add(txtPF[i][MAXIMUM], BorderLayout.CENTER);

				pfRightPanels[i].add(btnPF[i], BorderLayout.EAST);
			}
		}

		// --------------------------
		// -- ADD THEM
		// --------------------------
		// -- WELL MAIN
		this.getContentPane().add(panelClose, BorderLayout.NORTH);
		// Layout: the close button goes north, the LAS block center, where it takes the space left
		// when the window is resized, and the CalriVo block south.
		panelClose.add(btnClose, BorderLayout.WEST);

		this.getContentPane().add(lasPanel, BorderLayout.CENTER);
		lasPanel.add(lasHeaderPanel, BorderLayout.NORTH);

		// -- LAS
		lasPanel.add(lasScrollPane, BorderLayout.CENTER);
		// Adding to the viewport makes the rows panel the scrolled view.
		lasScrollPane.getViewport().add(lasRowsPanel, null);

		this.getContentPane().add(pfPanel, BorderLayout.SOUTH);
		pfPanel.add(pfHeaderPanel, BorderLayout.NORTH);

		// -- PF
		pfPanel.add(pfRowsPanel, BorderLayout.CENTER);

		// ---------------------------------
		// -- SIZE & DISPLAY ME
		// ---------------------------------
		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Fixed 600 by 750 start size, centered: on a 1920 by 1080 screen the corner lands at
		// (660, 165); a screen smaller than the window gives negative coordinates.
		this.setSize(new Dimension(600, 750));

		this.setLocation((scrSize.width - this.getSize().width) / 2,
				(scrSize.height - this.getSize().height) / 2);

		this.setResizable(true);
		// Shown here, before the constructor's setColor calls fill in the text and marker colors.
		this.setVisible(true);
	}

	/**
	 * Looks up the resource through this class; a path starting with "/" resolves from the
	 * classpath root. Prints to stderr and returns null when the resource is absent.
	 */
	protected ImageIcon createImageIcon(String path) {
		URL imgURL = this.getClass().getResource(path);
		ImageIcon icon = null;
		if (imgURL != null) {
			icon = new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
		}

		return icon;
	}

	/**
	 * Must be the last call on the frame, because the event handlers index the arrays it nulls.
	 * The null checks let it run after a constructor that skipped jbInit.
	 */
	public void close() {
		this.notifier = null;

		this.orig_las = null;
		this.data_las = null;
		this.orig_pf = null;
		this.data_pf = null;

		this.btnClose = null;

		// Clears the button arrays inside the same guard as the text fields, which holds because
		// jbInit allocates them together.
		if (this.txtLAS != null) {
			for (int i = 0; i < lasPlotLimitsUtility.ROWS; i++) {
				for (int m = 0; m < 2; m++) {
					this.txtLAS[i][m] = null;
				}

				this.btnXLAS[i] = null;
				this.btnLAS[i] = null;
			}
		}
		this.txtLAS = null;
		this.btnLAS = null;
		this.btnXLAS = null;

		if (this.txtPF != null) {
			for (int i = 0; i < calrivoPlotLimitsUtility.ROWS; i++) {
				for (int m = 0; m < 2; m++) {
					this.txtPF[i][m] = null;
				}
				this.btnPF[i] = null;
				this.btnXPF[i] = null;
			}
		}
		this.txtPF = null;
		this.btnPF = null;
		this.btnXPF = null;

		this.dispose();
	}

	// /////////////////////////////////////////////////////////
	// WINDOW EVENTS HANDLER CLASS
	// ---------------------------
	public class calrivoPlotLimitsFrame_WindowListener extends WindowAdapter {
		/**
		 * Only sends the close message. The JFrame default close operation hides the window, and
		 * disposal happens in close().
		 */
		public void windowClosing(WindowEvent e) {
			if (notifier != null) {
				notifier
						.notifyObservers(new String("Close Profile Plot Limits"));
			}
		}
	}

	/**
	 * These getters return the stored references, not copies, so callers see the arrays this frame
	 * edits, including any array that setByGroup returned.
	 */
	public double[][] getLASLimits() {
		return this.data_las;
	}

	public double[][] getPFLimits() {
		return this.data_pf;
	}

	public double[][] getLASOriginal() {
		return this.orig_las;
	}

	public double[][] getPFOriginal() {
		return this.orig_pf;
	}

	/**
	 * Rewrites every field of the chosen table from its working values and colors the marker of
	 * each row whose minimum or maximum differs from the original, using the units mapping. It
	 * never turns a marker back to gray; only actionPerformed does that, so a row typed back to
	 * its original value keeps its color.
	 */
	private void setColor(int set) {
		String units = "";

		if (set == _C_LAS && data_las != null) {
			for (int i = 0; i < lasPlotLimitsUtility.ROWS; i++) {
				for (int n = 0; n < 2; n++) {
					txtLAS[i][n].setText(data_las[i][n] + "");
					// Exact double comparison: 10 and 10.0 match, but a value that differs in its
					// last bit counts as changed. If both limits differ, the same color is simply
					// set twice.
					if (data_las[i][n] != orig_las[i][n]) {
						units = lasStandardTools.LAS_TOOLS[i][3];
						if (units.equals("OHM-M") || units.equals("OHMM")
								|| units.equals("MV")) {
							btnXLAS[i].setBackground(cOHM);
						} else if (units.equals("PU")) {
							btnXLAS[i].setBackground(cPHI);
						} else if (units.equals("BARNS/E")) {
							btnXLAS[i].setBackground(cUMAA);
						} else if (units.equals("GM/CC") || units.equals("GMCC")) {
							btnXLAS[i].setBackground(cRHOMAA);
						} else if (units.equals("USEC/FT")) {
							btnXLAS[i].setBackground(cDTMAA);
						} else if (units.equals("PPM") || units.equals("%")
								|| units.equals("API")) {
							btnXLAS[i].setBackground(cGR);
						} else if (units.equals("MD")) {
							btnXLAS[i].setBackground(cMD);
						} else if (units.equals("F") || units.equals("FT")
								|| units.equals("IN")) {
							btnXLAS[i].setBackground(cDEPTH);
						} else if (units.equals("FRAC")) {
							btnXLAS[i].setBackground(cFRAC);
						} else if (units.equals("UNI")) {
							btnXLAS[i].setBackground(cUNI);
						} else if (units.equals("UNL")) {
							btnXLAS[i].setBackground(cUNL);
						} else if (units.equals("DEGF")) {
							btnXLAS[i].setBackground(cDEGF);
						} else {
							btnXLAS[i].setBackground(cMISC);
						}
					}
				}
			}
		}

		// Same pass for the CalriVo table, comparing with orig_pf and taking units from CURVES.
		if (set == _C_CALRIVO && data_pf != null) {
			for (int i = 0; i < calrivoPlotLimitsUtility.ROWS; i++) {
				for (int n = 0; n < 2; n++) {
					txtPF[i][n].setText(data_pf[i][n] + "");
					if (data_pf[i][n] != orig_pf[i][n]) {
						units = calrivoStandardTools.CURVES[i][3];
						if (units.equals("OHM-M") || units.equals("OHMM")
								|| units.equals("MV")) {
							btnXPF[i].setBackground(cOHM);
						} else if (units.equals("PU")) {
							btnXPF[i].setBackground(cPHI);
						} else if (units.equals("BARNS/E")) {
							btnXPF[i].setBackground(cUMAA);
						} else if (units.equals("GM/CC") || units.equals("GMCC")) {
							btnXPF[i].setBackground(cRHOMAA);
						} else if (units.equals("USEC/FT")) {
							btnXPF[i].setBackground(cDTMAA);
						} else if (units.equals("PPM") || units.equals("%")
								|| units.equals("API")) {
							btnXPF[i].setBackground(cGR);
						} else if (units.equals("MD")) {
							btnXPF[i].setBackground(cMD);
						} else if (units.equals("F") || units.equals("FT")
								|| units.equals("IN")) {
							btnXPF[i].setBackground(cDEPTH);
						} else if (units.equals("FRAC")) {
							btnXPF[i].setBackground(cFRAC);
						} else if (units.equals("UNI")) {
							btnXPF[i].setBackground(cUNI);
						} else if (units.equals("UNL")) {
							btnXPF[i].setBackground(cUNL);
						} else if (units.equals("DEGF")) {
							btnXPF[i].setBackground(cDEGF);
						} else {
							btnXPF[i].setBackground(cMISC);
						}
					}
				}
			}
		}
	}

	/**
	 * Handles reset buttons and the close button by matching the identity of the event source. A
	 * reset copies the row's original min and max back and, when the row has a group, lets
	 * setByGroup spread those limits across the group. All fields are then refreshed, and each
	 * marker whose row again equals its original goes gray.
	 */
	public void actionPerformed(ActionEvent ae) {
		double group = -1;
		double originalMin = 0;
		double originalMax = 0;

		// There is no break after a match, so the scan runs over all rows; only one button can be
		// the source.
		for (int i = 0; i < lasPlotLimitsUtility.ROWS; i++) {
			if (ae.getSource() == btnLAS[i]) {
				group = data_las[i][GROUP];
				originalMin = orig_las[i][MINIMUM];
				originalMax = orig_las[i][MAXIMUM];

				data_las[i][MINIMUM] = originalMin;
				data_las[i][MAXIMUM] = originalMax;

				// A group of -1 means the reset touches this row only.
				if (group != -1) {
					data_las = lasPlotLimitsUtility.setByGroup(group,
							originalMin, originalMax, data_las);
				}

				// Refreshes every row, since setByGroup may have changed rows other than i.
				for (int k = 0; k < lasPlotLimitsUtility.ROWS; k++) {
					for (int n = 0; n < 2; n++) {
						txtLAS[k][n].setText(data_las[k][n] + "");
					}

					// Both limits must equal the original exactly to clear the marker; rows that
					// still differ keep their color.
					if (data_las[k][MINIMUM] == orig_las[k][MINIMUM]
							&& data_las[k][MAXIMUM] == orig_las[k][MAXIMUM]) {
						btnXLAS[k].setBackground(Color.lightGray);
					}
				}

				// Sent once per reset so observers can redraw with the restored limits.
				if (notifier != null) {
					notifier.notifyObservers(new String(
							"Profile Plot Limits Changed"));
				}
			}
		}

		for (int i = 0; i < calrivoPlotLimitsUtility.ROWS; i++) {
			if (ae.getSource() == btnPF[i]) {
				group = data_pf[i][GROUP];
				originalMin = orig_pf[i][MINIMUM];
				originalMax = orig_pf[i][MAXIMUM];

				data_pf[i][MINIMUM] = originalMin;
				data_pf[i][MAXIMUM] = originalMax;

				if (group != -1) {
					data_pf = calrivoPlotLimitsUtility.setByGroup(group,
							originalMin, originalMax, data_pf);
				}

				for (int k = 0; k < calrivoPlotLimitsUtility.ROWS; k++) {
					for (int n = 0; n < 2; n++) {
						txtPF[k][n].setText(data_pf[k][n] + "");
					}

					if (data_pf[k][MINIMUM] == orig_pf[k][MINIMUM]
							&& data_pf[k][MAXIMUM] == orig_pf[k][MAXIMUM]) {
						btnXPF[k].setBackground(Color.lightGray);
					}
				}

				if (notifier != null) {
					notifier.notifyObservers(new String(
							"Profile Plot Limits Changed"));
				}
			}
		}

		// -- WELL MAIN
		if (ae.getSource() == btnClose) {
			// Same message as the window-close path, so observers can treat both the same way.
			if (notifier != null) {
				notifier
						.notifyObservers(new String("Close Profile Plot Limits"));
			}
		}
	}

	/**
	 * Called with the field that lost focus. It finds which table, row and column the field
	 * belongs to, builds the error text naming the curve, and reads the row's group before any
	 * change.
	 */
	protected void focusLost(FocusEvent fe) {
		boolean found = false;
		int row = -1;
		int col = -1;
		int set = -1;
		String field = "";
		String message = "";
		double value = 0.0;
		int log10 = 0;
		double group = -1;

		// txtLAS is null when jbInit never ran; the check then skips the scan and found stays
		// false.
		for (int i = 0; i < lasPlotLimitsUtility.ROWS; i++) {
			for (int n = 0; n < 2; n++) {
				if (txtLAS != null) {
					if (fe.getSource() == txtLAS[i][n]) {
						set = _C_LAS;
						found = true;
						field = txtLAS[i][n].getText();
						row = i;
						col = n;

						String curveName = new String(
								lasStandardTools.LAS_TOOLS[i][1]);

						group = data_las[row][GROUP];

						// Only the wording of the error message depends on the column.
						switch (n) {
						case MINIMUM:
							message = new String("The Minimum " + curveName
									+ " is a Numeric Field");
							break;
						case MAXIMUM:
							message = new String("The Maximum " + curveName
									+ " is a Numeric Field");
							break;
						}
					}
				}
			}
		}

		for (int i = 0; i < calrivoPlotLimitsUtility.ROWS; i++) {
			for (int n = 0; n < 2; n++) {
				if (txtPF != null) {
					if (fe.getSource() == txtPF[i][n]) {
						set = _C_CALRIVO;
						found = true;
						field = txtPF[i][n].getText();
						row = i;
						col = n;

						String curveName = new String(
								calrivoStandardTools.CURVES[i][1]);

						group = data_pf[row][GROUP];

						switch (n) {
						case MINIMUM:
							message = new String("The Minimum " + curveName
									+ " is a Numeric Field");
							break;
						case MAXIMUM:
							message = new String("The Maximum " + curveName
									+ " is a Numeric Field");
							break;
						}
					}
				}
			}
		}

		// A source that matches no field leaves found false, and the method does nothing.
		if (found == true) {
			// -------------------
			// -- Check if Double
			// -------------------
			if (!cmnString.isNumeric(field)) {
				// Bad text is replaced with the last accepted value before the dialog appears, so
				// the field does not keep text that the table lacks; cmnString.isNumeric decides
				// what counts as numeric.
				switch (set) {
				case (_C_LAS):
					txtLAS[row][col].setText(data_las[row][col] + "");
					break;
				case (_C_CALRIVO):
					txtPF[row][col].setText(data_pf[row][col] + "");
					break;
				}

				// A null parent places the modal error dialog on a default frame rather than on
				// this window.
				JOptionPane.showMessageDialog(null, message, "ERROR",
						JOptionPane.ERROR_MESSAGE);
			} else {
				switch (set) {
				case (_C_LAS):
					// Parsing is left to cmnString.stringToDouble once isNumeric has accepted the
					// text.
					value = cmnString.stringToDouble(field);

					// -- log scaled curves snap to a power of ten
					if ((row >= 17 && row <= 36) || row == 44
							|| (row >= 50 && row <= 53)) {
						// On LAS rows 17 to 36, 44 and 50 to 53, a minimum rounds down and a
						// maximum rounds up to a power of ten: 3.5 gives floor(0.544) = 0, so 1.0;
						// 350 gives ceil(2.544) = 3, so 1000.0.
						switch (col) {
						case MINIMUM:
							log10 = (int) Math.floor(Math.log(value)
									/ Math.log(10));
							break;
						case MAXIMUM:
							log10 = (int) Math.ceil(Math.log(value)
									/ Math.log(10));
							break;
						}
						// A zero entry gives log -Infinity, which the int cast turns into
						// Integer.MIN_VALUE, so the value becomes 0.0; a negative entry gives NaN,
						// which casts to 0, so the value becomes 1.0.
						value = Math.pow(10, log10);
						// Caps the snapped value at 100000: a maximum of 150000 would ceil to 10^6
						// and is cut back to 100000. No lower bound is applied.
						if (value > 100000) {
							value = 100000;
						}

						// Shows the snapped value at once; setColor below rewrites the same text.
						txtLAS[row][col].setText(value + "");
					}
					// Stores the value, then setByGroup is called with the row's current min and
					// max and the group read during the scan, including a group of -1; the table
					// it returns replaces data_las.
					data_las[row][col] = value;

					// -- SPECIAL PROCESSING ---------------
					data_las = lasPlotLimitsUtility.setByGroup(group,
							data_las[row][MINIMUM], data_las[row][MAXIMUM],
							data_las);
					// Refreshes all LAS fields and colors changed rows; markers are not cleared
					// here.
					setColor(_C_LAS);
					break;
				case (_C_CALRIVO):
					value = cmnString.stringToDouble(field);

					// -- log scaled curves snap to a power of ten
					if (row == 3 || row == 8 || row == 9) {
						// Same snapping rule for the CalriVo log-scaled rows 3, 8 and 9, with the
						// same floor, ceil and 100000 cap.
						switch (col) {
						case MINIMUM:
							log10 = (int) Math.floor(Math.log(value)
									/ Math.log(10));
							break;
						case MAXIMUM:
							log10 = (int) Math.ceil(Math.log(value)
									/ Math.log(10));
							break;
						}
						value = Math.pow(10, log10);
						if (value > 100000) {
							value = 100000;
						}

						txtPF[row][col].setText(value + "");
					}
					// Same store, group spread and refresh as the LAS branch, applied to the
					// CalriVo table.
					data_pf[row][col] = value;

					// -- SPECIAL PROCESSING ---------------
					data_pf = calrivoPlotLimitsUtility.setByGroup(group,
							data_pf[row][MINIMUM], data_pf[row][MAXIMUM],
							data_pf);
					setColor(_C_CALRIVO);
					break;
				}

				row = -1;
				col = -1;
				set = -1;

				// Sent only after an accepted value; rejected text changes nothing in the tables
				// and sends nothing.
				if (notifier != null) {
					notifier.notifyObservers(new String(
							"Profile Plot Limits Changed"));
				}
			}
		}
	}
}
