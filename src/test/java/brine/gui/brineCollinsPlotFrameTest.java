/*
 * Builds brineCollinsPlotFrame from brinePlotStruct concentrations in mg/L and checks the plot it
 * holds. The conversion test reads the private dMeq array by reflection. The bar test counts
 * pixels of the rendered image. count samples one pixel column through the middle of a bar, using
 * the plot's static layout constants, from 5 pixels above TOP down to BASE. tearDown closes
 * whichever frame a test opened.
 */
package brine.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import brine.plot.brineCollinsPlot;
import brine.plot.brinePlotStruct;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

/**
 * The Collins diagram as brineCollinsPlotFrame shows it: meq/L conversion and bar heights.
 */
public class brineCollinsPlotFrameTest
{
  private brineCollinsPlotFrame frame = null;

  @After
  public void tearDown()
  {
    if (frame != null) frame.close();
  }

  /**
   * Looks the field up on the given class rather than the runtime class, so static constants can
   * be read with o null.
   */
  private static Object get(Object o, Class<?> c, String sName) throws Exception
  {
    Field f = c.getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(o);
  }

  private brineCollinsPlot getPlot() throws Exception
  {
    Object panel = get(frame, brineCollinsPlotFrame.class, "plot");
    return (brineCollinsPlot) get(panel, brineCollinsPlotPanel.class, "plot");
  }

  /** pixels of colour c in the column of a bar that starts at x iX */
  private static int count(BufferedImage img, String sX, Color c) throws Exception
  {
    // The sampled column is the bar's left edge plus half the bar width, i.e. its centre.
    int iX   = (Integer) get(null, brineCollinsPlot.class, sX)
             + (Integer) get(null, brineCollinsPlot.class, "BAR") / 2;
    int iTop = (Integer) get(null, brineCollinsPlot.class, "TOP");
    int iBase = (Integer) get(null, brineCollinsPlot.class, "BASE");
    int n = 0;

    for (int y = iTop - 5; y < iBase; y++)
    {
      int rgb = img.getRGB(iX, y) & 0xFFFFFF;
      // With no colour, any pixel that is neither white nor light gray counts as bar; otherwise
      // only an exact match counts, with the alpha byte masked off.
      if (c == null ? (rgb != 0xFFFFFF && rgb != (Color.lightGray.getRGB() & 0xFFFFFF))
                    : rgb == (c.getRGB() & 0xFFFFFF))
        n++;
    }
    return n;
  }

  @Test
  public void convertsMilligramsToMilliequivalents() throws Exception
  {
    brinePlotStruct st = new brinePlotStruct();
    st.dNa   = 2299.0;   // 100 meq/L (22.99 g/mol, +1)
    st.dCa   = 400.78;   //  20 meq/L (40.078 g/mol, +2)
    st.dSO4  = 960.6;    //  20 meq/L (96.06 g/mol, -2)
    st.dHCO3 = 610.17;   //  10 meq/L (61.017 g/mol, -1)

    frame = new brineCollinsPlotFrame(st);
    double dMeq[] = (double[]) get(getPlot(), brineCollinsPlot.class, "dMeq");

    // Worked value: 2299 mg/L divided by 22.99 g/mol times charge 1 gives 100 meq/L, and 960.6 /
    // 96.06 × 2 gives 20. Index 1 stays 0 because no ion feeding it was set.
    assertEquals(100.0, dMeq[0], 1e-6);
    assertEquals(0.0,   dMeq[1], 1e-6);
    assertEquals(20.0,  dMeq[2], 1e-6);
    assertEquals(20.0,  dMeq[5], 1e-6);
    assertEquals(10.0,  dMeq[6], 1e-6);
  }

  @Test
  public void balancedBrineGivesEqualBars() throws Exception
  {
    // a typical oil-field brine, balanced at 1798 meq/L
    brinePlotStruct st = new brinePlotStruct();
    st.dNa = 35000.0;  st.dK   = 400.0;  st.dCa   = 4000.0;  st.dMg  = 800.0;
    st.dCl = 63204.0;  st.dSO4 = 500.0;  st.dHCO3 = 300.0;

    frame = new brineCollinsPlotFrame(st);
    BufferedImage img = frame.getImage();

    int iCations = count(img, "CATIONS", null);
    int iAnions  = count(img, "ANIONS",  null);
    // More than 100 pixels shows the bar was drawn at full scale. A difference of at most one
    // pixel allows for rounding, since cation and anion meq totals balance.
    assertTrue(iCations > 100);
    assertTrue(Math.abs(iCations - iAnions) <= 1);

    // Na+K and Cl are the tallest parts of their bars
    Color cation[] = (Color[]) get(null, brineCollinsPlot.class, "CATION_COLOR");
    Color anion[]  = (Color[]) get(null, brineCollinsPlot.class, "ANION_COLOR");
    // The first segment must be over four times the second, in both the cation and the anion bar.
    assertTrue(count(img, "CATIONS", cation[0]) > count(img, "CATIONS", cation[1]) * 4);
    assertTrue(count(img, "ANIONS",  anion[0])  > count(img, "ANIONS",  anion[1]) * 4);

    // setData redraws: without anions the anion bar is gone
    st.dCl = 0.0;  st.dSO4 = 0.0;  st.dHCO3 = 0.0;
    // After setData, the anion column must hold no bar pixels at all, while the cation bar is
    // still drawn.
    frame.setData(st);
    img = frame.getImage();
    assertEquals(0, count(img, "ANIONS", null));
    assertTrue(count(img, "CATIONS", null) > 100);
  }
}
