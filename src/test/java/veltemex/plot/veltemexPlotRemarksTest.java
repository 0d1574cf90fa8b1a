package veltemex.plot;

import static org.junit.Assert.assertTrue;

import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkStruct;
import veltemex.veltemexRemarkUtility;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The remarks track draws a remark's text inside the box of its depths. */
public class veltemexPlotRemarksTest
{
  @Test public void bottomUpTrackDrawsTextInTheRemarksBox()
  {
    veltemexRemarkStruct st = new veltemexRemarkStruct();
    st.depthStart = 1100;
    st.depthEnd = 1200;
    st.sText = "Limestone light gray oolitic grainstone with fusulinids vuggy porosity cross bedded";
    veltemexRemarkListStruct list = veltemexRemarkUtility.add(st, null);

    // 1000 to 1500 ft at 100 ft per 100 pixels, drawn up from the bottom: 1100 to 1200 ft is
    // pixel rows 500 to 400
    veltemexPlotRemarks plot = new veltemexPlotRemarks(1, 1000, 1500, 5);
    plot.setRemarksData(list);
    BufferedImage im = new BufferedImage(200, plot.getPlotHeight() + 20, BufferedImage.TYPE_INT_RGB);
    Graphics g = im.getGraphics();
    g.setColor(java.awt.Color.white);
    g.fillRect(0, 0, im.getWidth(), im.getHeight());
    plot.draw(g, 81, 0, 200);

    int iTop = im.getHeight(), iBottom = 0;
    for (int y = veltemexPlotRemarks.PLOT_TITLES; y < im.getHeight(); y++)
      for (int x = 1; x < 199; x++)
        if ((im.getRGB(x, y) & 0xFFFFFF) == 0) { iTop = Math.min(iTop, y); iBottom = Math.max(iBottom, y); }
    assertTrue("text at row " + iTop, (iTop >= 390) && (iTop < 420));
    assertTrue("text to row " + iBottom, iBottom <= 510);
  }
}
