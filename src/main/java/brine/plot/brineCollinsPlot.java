package brine.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

/**
 * Canvas drawing the Collins bar diagram of one brine analysis: a cation bar (Na+K, Ca, Mg) and an
 * anion bar (Cl, SO4, HCO3+CO3), stacked from the bottom in milliequivalents per litre on one
 * scale, so a balanced analysis gives two bars of equal height.
 */
public class brineCollinsPlot extends Canvas
{
  // ion order of WEIGHT, CHARGE and dMeq: Na, K, Ca, Mg, Cl, SO4, HCO3, CO3
  private static final double WEIGHT[] = { 22.990, 39.098, 40.078, 24.305,
                                           35.453, 96.06,  61.017, 60.009 };
  private static final int    CHARGE[] = { 1, 1, 2, 2, 1, 2, 1, 2 };

  // plot layout in pixels
  private static final int PLOT_WIDTH  = 250;
  private static final int PLOT_HEIGHT = 300;
  private static final int TOP         = 40;   // top of the scale
  private static final int BASE        = 230;  // zero meq/L
  private static final int AXIS        = 50;   // x of the meq/L axis
  private static final int CATIONS     = 75;   // left edge of the cation bar
  private static final int ANIONS      = 155;  // left edge of the anion bar
  private static final int BAR         = 60;   // bar width
  private static final int TICKS       = 5;    // scale divisions

  // stacked segments, bottom up
  private static final String CATION_NAME[] = { "Na+K", "Ca", "Mg" };
  private static final String ANION_NAME[]  = { "Cl", "SO4", "HCO3+CO3" };
  private static final Color  CATION_COLOR[] = { new Color(135, 206, 250),
                                                 new Color(144, 238, 144),
                                                 new Color(255, 215, 0) };
  private static final Color  ANION_COLOR[]  = { new Color(250, 128, 114),
                                                 new Color(221, 160, 221),
                                                 new Color(210, 180, 140) };

  private brinePlotStruct st     = null;
  private double          dMeq[] = null;  // meq/L of each ion

  public brineCollinsPlot(brinePlotStruct st)
  {
    setBackground(Color.white);
    setData(st);
  }

  public void close()
  {
    st   = null;
    dMeq = null;
  }

  public int getPlotWidth()  { return PLOT_WIDTH; }
  public int getPlotHeight() { return PLOT_HEIGHT; }

  /** a picture of the diagram */
  public BufferedImage getImage()
  {
    BufferedImage img = new BufferedImage(PLOT_WIDTH, PLOT_HEIGHT, BufferedImage.TYPE_INT_RGB);
    Graphics      g   = img.createGraphics();

    draw(g);
    g.dispose();

    return img;
  }

  /** takes a new analysis and redraws */
  public void setData(brinePlotStruct st)
  {
    this.st = st;
    dMeq    = null;

    if (st != null)
    {
      double mg[] = { st.dNa, st.dK, st.dCa, st.dMg, st.dCl, st.dSO4, st.dHCO3, st.dCO3 };

      // meq/L = mg/L x charge / ionic weight
      dMeq = new double[mg.length];
      for (int i = 0; i < mg.length; i++)
        dMeq[i] = mg[i] * CHARGE[i] / WEIGHT[i];
    }

    repaint();
  }

  public void paint(Graphics g)
  {
    draw(g);
  }

  /** the smallest 1, 2 or 5 times a power of ten that holds dValue */
  private static double getScale(double dValue)
  {
    if (dValue <= 0.0) return (10.0);

    double dPower = Math.pow(10.0, Math.floor(Math.log10(dValue)));
    double dStep[] = { 1.0, 2.0, 5.0, 10.0 };

    for (int i = 0; i < dStep.length; i++)
      if (dStep[i] * dPower >= dValue) return (dStep[i] * dPower);

    return (10.0 * dPower);
  }

  private void draw(Graphics g)
  {
    double dCation[] = { 0.0, 0.0, 0.0 };
    double dAnion[]  = { 0.0, 0.0, 0.0 };

    if (dMeq != null)
    {
      dCation = new double[] { dMeq[0] + dMeq[1], dMeq[2], dMeq[3] };
      dAnion  = new double[] { dMeq[4], dMeq[5], dMeq[6] + dMeq[7] };
    }

    double dScale = getScale(Math.max(dCation[0] + dCation[1] + dCation[2],
                                      dAnion[0]  + dAnion[1]  + dAnion[2]));
    DecimalFormat fmt = new DecimalFormat("0.###");

    g.setColor(Color.white);
    g.fillRect(0, 0, PLOT_WIDTH, PLOT_HEIGHT);

    // title and unit
    g.setColor(Color.black);
    g.setFont(new Font("Dialog", Font.BOLD, 12));
    FontMetrics fm = g.getFontMetrics();
    g.drawString("Collins Diagram", (PLOT_WIDTH - fm.stringWidth("Collins Diagram")) / 2, 20);

    g.setFont(new Font("Dialog", Font.PLAIN, 10));
    fm = g.getFontMetrics();
    g.drawString("meq/L", 5, TOP - 10);

    // scale
    g.drawLine(AXIS, TOP, AXIS, BASE);
    g.drawLine(AXIS, BASE, PLOT_WIDTH - 15, BASE);
    for (int i = 0; i <= TICKS; i++)
    {
      int    iY     = BASE - (BASE - TOP) * i / TICKS;
      String sLabel = fmt.format(dScale * i / TICKS);

      g.setColor(Color.lightGray);
      g.drawLine(AXIS + 1, iY, PLOT_WIDTH - 15, iY);
      g.setColor(Color.black);
      g.drawLine(AXIS - 4, iY, AXIS, iY);
      g.drawString(sLabel, AXIS - 6 - fm.stringWidth(sLabel), iY + 4);
    }

    // the two bars, their captions and legends
    drawBar(g, CATIONS, "Cations", dCation, CATION_NAME, CATION_COLOR, dScale);
    drawBar(g, ANIONS,  "Anions",  dAnion,  ANION_NAME,  ANION_COLOR,  dScale);
  }

  private void drawBar(Graphics g, int iX, String sTitle, double dValue[],
                       String sName[], Color color[], double dScale)
  {
    FontMetrics fm    = g.getFontMetrics();
    double      dSum  = 0.0;
    int         iLast = BASE;

    for (int i = 0; i < dValue.length; i++)
    {
      dSum += dValue[i];
      int iY = BASE - (int) Math.round((BASE - TOP) * dSum / dScale);

      if (iY < iLast)
      {
        g.setColor(color[i]);
        g.fillRect(iX, iY, BAR, iLast - iY);
        g.setColor(Color.black);
        g.drawRect(iX, iY, BAR, iLast - iY);
      }
      iLast = iY;

      // legend row
      int iL = BASE + 28 + 14 * i;
      g.setColor(color[i]);
      g.fillRect(iX, iL - 9, 10, 10);
      g.setColor(Color.black);
      g.drawRect(iX, iL - 9, 10, 10);
      g.drawString(sName[i], iX + 14, iL);
    }

    g.drawString(sTitle, iX + (BAR - fm.stringWidth(sTitle)) / 2, BASE + 14);
  }
}
