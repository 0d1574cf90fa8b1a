/*
 * Draws a well's depth profile in a Swing panel as tracks placed left to right: depth, one LAS
 * curve track for each curve group with data, tops, rock column, porosity, fossil and sedimentary
 * symbol tracks, colours, and a remarks track drawn by veltemexPlotRemarks. setData stores the
 * lists and recomputes curve limits. setScale rebuilds the remarks plotter, whose height sets
 * iLogHeight; both methods end by resizing and repainting. Every track converts depth to pixels
 * through y(), so the depth range and iLogHeight must be set before drawing. close() deletes the
 * held lists and drops all references.
 */
package event.plot;

import horizon.strat.stratListStruct;

import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;

import lith.rock.rockColumnListStruct;

import mask.maskSymbolsListStruct;

import rock.color.rockColorListStruct;
import rock.fossil.fossilListStruct;
import rock.phi.phiListStruct;
import rock.sedimentary.sedimentaryListStruct;

import veltemex.plot.veltemexPlotRemarks;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexStruct;
import veltemex.veltemexTracksStruct;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Depth profile of a well: depth, the LAS curves present, tops, rock column, porosity, fossil and
 * sedimentary structure abbreviations, rock colours and remarks, side by side on one depth scale.
 */
public class eventPlot extends JPanel
{
  public static final int TITLES = veltemexPlotRemarks.PLOT_TITLES;  // height of the title area
  /**
   * The title band starts 75 pixels above the data area; frame() fills its top 20 pixels and
   * drawCurves writes legend lines from TOP + 34 down.
   */
  private static final int TOP   = TITLES - 75;                      // top of the title band

  // LAS curve tracks (curve ids of lasPlotLimitsUtility), their names and curve colours
  private static final int    CURVES[][] = { {lasPlotLimitsUtility._GR},
                                             {lasPlotLimitsUtility._NPHI, lasPlotLimitsUtility._DPHI},
                                             {lasPlotLimitsUtility._RHOB},
                                             {lasPlotLimitsUtility._PE},
                                             {lasPlotLimitsUtility._DT, 11, 12, 13} };
  /**
   * TITLE has one entry per CURVES row, while NAMES is flat in CURVES order and is read through a
   * running offset, so the Sonic row's four entries take NAMES[5] to NAMES[8].
   */
  private static final String TITLE[]    = { "GR", "Porosity", "RHOB", "PE", "Sonic" };
  private static final String NAMES[]    = { "GR", "NPHI", "DPHI", "RHOB", "PE", "DT", "DTS", "DTSF", "DTSS" };
  /**
   * Indexed by a curve's position within its track, so a track may hold at most four curves.
   */
  private static final Color  COLOR[]    = { Color.black, Color.red, Color.blue, new Color(0, 128, 0) };

  /**
   * getPlotWidth sums these widths, and draw advances x by the same widths, so the two must stay
   * in step.
   */
  private static final int _DEPTH_W = 50;   // track widths
  private static final int _LOG_W   = 100;
  private static final int _TOPS_W  = 120;
  private static final int _ROCK_W  = 40;
  private static final int _MASK_W  = 60;
  private static final int _TEXT_W  = 200;

  private veltemexStruct           stStruct    = null;
  private lasFileDataStruct        stLAS       = null;
  /**
   * Indexed as [curve id][MINIMUM or MAXIMUM]; drawCurves scales each curve across its track
   * between these two values.
   */
  private double                   dLimits[][] = null;
  private stratListStruct          stStrat     = null;
  private rockColumnListStruct     stColumn    = null;
  private phiListStruct            stPHI       = null;
  private fossilListStruct         stFossil    = null;
  private sedimentaryListStruct    stSed       = null;
  private rockColorListStruct      stColor     = null;
  private veltemexRemarkListStruct stRemarks   = null;
  private veltemexPlotRemarks      pRemarks    = null;

  /**
   * The default range of 0 to 100 is used until the caller passes a real range to setScale.
   */
  private double depthStart = 0.0;
  private double depthEnd   = 100.0;
  private int    iScale     = 6;
  private int    iLogHeight = 0;

  /**
   * setScale runs here with the default range, so pRemarks exists and the panel has a size before
   * setData is called; stRemarks is still null at that point.
   */
  public eventPlot(veltemexStruct stStruct, int iScale)
  {
    this.stStruct = stStruct;
    this.iScale   = iScale;
    setBackground(Color.white);
    setScale(iScale, depthStart, depthEnd);
  }

  /** setData - the data to plot */
  public void setData(lasFileDataStruct stLAS, stratListStruct stStrat,
                      rockColumnListStruct stColumn, phiListStruct stPHI,
                      fossilListStruct stFossil, sedimentaryListStruct stSed,
                      rockColorListStruct stColor, veltemexRemarkListStruct stRemarks)
  {
    this.stLAS     = stLAS;
    this.dLimits   = lasPlotLimitsUtility.initialize(stLAS);
    this.stStrat   = stStrat;
    this.stColumn  = stColumn;
    this.stPHI     = stPHI;
    this.stFossil  = stFossil;
    this.stSed     = stSed;
    this.stColor   = stColor;
    this.stRemarks = stRemarks;
    // Rerun so that the remarks plotter receives the new remarks and the width counts only the
    // curve tracks that now have data.
    setScale(iScale, depthStart, depthEnd);
  }

  /** setScale - the depth range and scale to plot; resizes and repaints */
  public void setScale(int iScale, double depthStart, double depthEnd)
  {
    this.iScale     = iScale;
    this.depthStart = depthStart;
    this.depthEnd   = depthEnd;

    // The plotter is rebuilt on every call. Its total height minus the title area gives the data
    // height; for example, a plot height of TITLES + 600 gives iLogHeight 600.
    pRemarks = new veltemexPlotRemarks(0, depthStart, depthEnd, iScale);
    pRemarks.setRemarksData(stRemarks);
    iLogHeight = pRemarks.getPlotHeight() - TITLES;

    setPreferredSize(new Dimension(getPlotWidth(), getPlotHeight()));
    // revalidate lets an enclosing scroll pane pick up the new preferred size.
    revalidate();
    repaint();
  }

  public int    getPlotHeight() { return (TITLES + iLogHeight + 10); }

  public int getPlotWidth()
  {
    // Fixed tracks are depth, tops, two rock-width tracks (rock and colour), three symbol tracks,
    // remarks and a 10-pixel margin, which gives 640; with GR and porosity data present the width
    // becomes 840.
    int iWidth = _DEPTH_W + _TOPS_W + 2 * _ROCK_W + 3 * _MASK_W + _TEXT_W + 10;
    for (int i = 0; i < CURVES.length; i++)
      if (hasTrack(i)) iWidth += _LOG_W;
    return (iWidth);
  }

  public void close()
  {
    stStruct  = null;
    dLimits   = null;
    if (stLAS     != null) stLAS.delete();
    stLAS     = null;
    if (stStrat   != null) stStrat.delete();
    stStrat   = null;
    if (stColumn  != null) stColumn.delete();
    stColumn  = null;
    if (stPHI     != null) stPHI.delete();
    stPHI     = null;
    if (stFossil  != null) stFossil.delete();
    stFossil  = null;
    if (stSed     != null) stSed.delete();
    stSed     = null;
    if (stColor   != null) stColor.delete();
    stColor   = null;
    if (stRemarks != null) stRemarks.delete();
    stRemarks = null;
    if (pRemarks != null) pRemarks.close();
    pRemarks  = null;
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    draw(g);
  }

  /** draw - all tracks, left to right */
  public void draw(Graphics g)
  {
    int x = 0;
    // iName advances by each row's length even when that track is skipped, so the NAMES lookup
    // stays aligned with CURVES.
    int iName = 0;

    g.setFont(new Font("Dialog", Font.BOLD, 10));
    x = drawDepth(g, x);
    for (int i = 0; i < CURVES.length; i++)
    {
      if (hasTrack(i)) x = drawCurves(g, x, i, iName);
      iName += CURVES[i].length;
    }
    x = drawTops(g, x);
    x = drawColumn(g, x);
    x = drawSymbols(g, x);
    x = drawColors(g, x);
    // The remarks track starts at whatever x the colour track ended on.
    if (pRemarks != null) pRemarks.draw(g, 81, x, _TEXT_W);
  }

  // the y pixel of a depth
  private int y(double depth)
  {
    // Linear depth-to-pixel map truncated to int; with the range 1000–1500 and iLogHeight 500,
    // depth 1250 maps to TITLES + 250.
    return (TITLES + (int) (iLogHeight * (depth - depthStart) / (depthEnd - depthStart)));
  }

  // is any curve of a LAS track present
  private boolean hasTrack(int iTrack)
  {
    // Returns false whenever no LAS data is set, so without data no curve tracks are drawn or
    // counted in the width.
    for (int j = 0; j < CURVES[iTrack].length; j++)
      if ((stLAS != null) && stLAS.checkData(CURVES[iTrack][j])) return (true);
    return (false);
  }

  // track frame: title band, title, border and depth grid lines every 100 pixels
  private void frame(Graphics g, int x, int w, String sTitle, int iColor)
  {
    int c[] = veltemexTracksStruct.COLORS[iColor];
    g.setColor(new Color(c[0], c[1], c[2]));
    g.fillRect(x, TOP, w, 20);
    g.setColor(Color.lightGray);
    // Light grid lines are placed every 20 pixels from the top of the data area to iLogHeight.
    for (int i = 0; i <= iLogHeight; i += 20)
      g.drawLine(x, TITLES + i, x + w, TITLES + i);
    g.setColor(Color.black);
    g.drawString(sTitle, x + 4, TOP + 14);
    // The border runs from the top of the title band to the bottom of the data area.
    g.drawRect(x, TOP, w, TITLES - TOP + iLogHeight);
    g.drawLine(x, TITLES, x + w, TITLES);
  }

  // a track's frame, and a graphics clipped to its data area
  private Graphics track(Graphics g, int x, int w, String sTitle, int iColor)
  {
    frame(g, x, w, sTitle, iColor);
    // A copy is made so that the clip does not reach later tracks; each caller disposes it once
    // the track is drawn.
    Graphics gc = g.create();
    gc.clipRect(x + 1, TITLES + 1, w - 1, iLogHeight);
    return (gc);
  }

  private int drawDepth(Graphics g, int x)
  {
    // Depth labels are dStep apart in depth, one per 100 pixels of log height; iLogHeight 500
    // gives six labels, i = 0 to 5, each rounded to one decimal place, so 1012.345 shows as
    // 1012.3.
    double dStep = veltemexTracksStruct.SCALE[iScale];
    frame(g, x, _DEPTH_W, "Depth", veltemexTracksStruct._DEPTH);
    for (int i = 0; i * 100 <= iLogHeight; i++)
    {
      double depth = depthStart + i * dStep;
      g.drawLine(x + _DEPTH_W - 6, y(depth), x + _DEPTH_W, y(depth));
      g.drawString("" + Math.round(depth * 10.0) / 10.0, x + 3, y(depth) + 4);
    }
    return (x + _DEPTH_W);
  }

  private int drawCurves(Graphics g, int x, int iTrack, int iName)
  {
    Graphics gc = track(g, x, _LOG_W, TITLE[iTrack], veltemexTracksStruct._DEPTH);

    for (int j = 0; j < CURVES[iTrack].length; j++)
    {
      int id = CURVES[iTrack][j];
      // An absent curve gets neither a legend line nor a trace.
      if (!stLAS.checkData(id)) continue;

      double dMin = dLimits[id][lasPlotLimitsUtility.MINIMUM];
      double dMax = dLimits[id][lasPlotLimitsUtility.MAXIMUM];
      g.setColor(COLOR[j]);
      // The legend goes on the unclipped g, because the title band lies outside the clip.
      g.drawString(NAMES[iName + j] + " " + dMin + " - " + dMax, x + 3, TOP + 34 + 12 * j);
      gc.setColor(COLOR[j]);

      // Each row is paired with the one above it, and a null value at either end skips the
      // segment, so data gaps break the trace.
      for (int i = 1; i < stLAS.iRows; i++)
      {
        double v0 = stLAS.getRow(id, i - 1);
        double v1 = stLAS.getRow(id, i);
        if ((v0 == stLAS.dNull) || (v1 == stLAS.dNull)) continue;
        // a step: down at the upper value, then across to the lower one
        int x0 = x + (int) (_LOG_W * (v0 - dMin) / (dMax - dMin));
        int x1 = x + (int) (_LOG_W * (v1 - dMin) / (dMax - dMin));
        int y1 = y(stLAS.depths[i]);
        // A vertical segment at the upper value runs from the upper depth down to the lower one,
        // and a horizontal segment then moves to the lower value.
        gc.drawLine(x0, y(stLAS.depths[i - 1]), x0, y1);
        gc.drawLine(x0, y1, x1, y1);
      }
    }
    gc.dispose();
    return (x + _LOG_W);
  }

  private int drawTops(Graphics g, int x)
  {
    Graphics gc = track(g, x, _TOPS_W, "Tops", veltemexTracksStruct._TOPS);
    for (int i = 0; (stStrat != null) && (i < stStrat.iCount); i++)
    {
      // Each top is a red line across the track at its start depth, with its name written just
      // below.
      int iy = y(stStrat.stItem[i].depthStart);
      gc.setColor(Color.red);
      gc.drawLine(x, iy, x + _TOPS_W, iy);
      gc.setColor(Color.black);
      gc.drawString(stStrat.stItem[i].sName, x + 3, iy + 11);
    }
    gc.dispose();
    return (x + _TOPS_W);
  }

  private int drawColumn(Graphics g, int x)
  {
    Graphics gc = track(g, x, _ROCK_W, "Rock", veltemexTracksStruct._ROCK);
    for (int i = 0; (stColumn != null) && (i < stColumn.iCount); i++)
    {
      // The item's own RGB takes priority, then the colour of the first lithology symbol with the
      // same id, then white.
      int c[] = stColumn.stItem[i].iRGB;
      // the colour of the lithology symbol when the item has none
      for (int j = 0; (c == null) && (stStruct != null) && (stStruct.stSymbols != null)
                      && (j < stStruct.stSymbols.iCount); j++)
        if (stStruct.stSymbols.stItem[j].id == stColumn.stItem[i].id)
          c = stStruct.stSymbols.stItem[j].iRGB;
      if (c == null) c = new int[] { 255, 255, 255 };
      box(gc, x, _ROCK_W, stColumn.stItem[i].depthStart, stColumn.stItem[i].depthEnd, c);
    }
    gc.dispose();
    return (x + _ROCK_W);
  }

  private int drawColors(Graphics g, int x)
  {
    Graphics gc = track(g, x, _ROCK_W, "Color", veltemexTracksStruct._ROCK);
    for (int i = 0; (stColor != null) && (i < stColor.iCount); i++)
    {
      // The n colours of an interval sit side by side, each _ROCK_W / n wide by integer division;
      // n = 3 gives widths of 13 at offsets 0, 13 and 26, and n = 0 draws nothing.
      int n = stColor.stItem[i].iTotal;
      for (int j = 0; j < n; j++)
        box(gc, x + j * _ROCK_W / n, _ROCK_W / n,
            stColor.stItem[i].depthStart, stColor.stItem[i].depthEnd, stColor.stItem[i].iRGB[j]);
    }
    gc.dispose();
    return (x + _ROCK_W);
  }

  // a filled, outlined box over a depth range
  private void box(Graphics g, int x, int w, double dTop, double dBase, int c[])
  {
    int iy = y(dTop);
    // The minimum height of 2 keeps very thin intervals visible.
    int ih = Math.max(2, y(dBase) - iy);
    g.setColor(new Color(c[0], c[1], c[2]));
    g.fillRect(x, iy, w, ih);
    g.setColor(Color.black);
    g.drawRect(x, iy, w, ih);
  }

  // porosity types, fossils and sedimentary structures: each symbol's abbreviation at its depth
  private int drawSymbols(Graphics g, int x)
  {
    // Without stStruct, every lookup is null and label falls back to the abbreviations the items
    // carry.
    maskSymbolsListStruct stP = (stStruct != null) ? stStruct.stPorosity  : null;
    maskSymbolsListStruct stF = (stStruct != null) ? stStruct.stFossils   : null;
    maskSymbolsListStruct stS = (stStruct != null) ? stStruct.stSedStruct : null;

    Graphics gc = track(g, x, _MASK_W, "Porosity", veltemexTracksStruct._SYMBOLS);
    for (int i = 0; (stPHI != null) && (i < stPHI.iCount); i++)
      label(gc, x, stPHI.stItem[i].depthStart, stPHI.stItem[i].iTotal,
            stPHI.stItem[i].iSymbol, stPHI.stItem[i].sAbbrev, stP);
    gc.dispose();
    x += _MASK_W;

    gc = track(g, x, _MASK_W, "Fossils", veltemexTracksStruct._SYMBOLS);
    for (int i = 0; (stFossil != null) && (i < stFossil.iCount); i++)
      label(gc, x, stFossil.stItem[i].depthStart, stFossil.stItem[i].iTotal,
            stFossil.stItem[i].iSymbol, stFossil.stItem[i].sAbbrev, stF);
    gc.dispose();
    x += _MASK_W;

    gc = track(g, x, _MASK_W, "Sed St.", veltemexTracksStruct._SYMBOLS);
    for (int i = 0; (stSed != null) && (i < stSed.iCount); i++)
      label(gc, x, stSed.stItem[i].depthStart, stSed.stItem[i].iTotal,
            stSed.stItem[i].iSymbol, stSed.stItem[i].sAbbrev, stS);
    gc.dispose();
    return (x + _MASK_W);
  }

  // the abbreviations of n symbols written at a depth
  private void label(Graphics g, int x, double depth, int n, int id[], String sAbbrev[],
                     maskSymbolsListStruct stSymbols)
  {
    String sText = "";
    // The abbreviations are joined with spaces, the trailing space is trimmed, and the text is
    // drawn 10 pixels below the depth.
    for (int j = 0; j < n; j++)
      sText = sText + abbrev(stSymbols, id[j], sAbbrev[j]) + " ";
    g.setColor(Color.black);
    g.drawString(sText.trim(), x + 3, y(depth) + 10);
  }

  // the abbreviation of a mask symbol by id, else the one the item carries
  private String abbrev(maskSymbolsListStruct st, int id, String sAbbrev)
  {
    // The first symbol with a matching id wins; with no match and a null item abbreviation, the
    // result is "".
    for (int i = 0; (st != null) && (i < st.iCount); i++)
      if (st.stItem[i].id == id) return (st.stItem[i].sAbbrev);
    return ((sAbbrev != null) ? sAbbrev : "");
  }
}
