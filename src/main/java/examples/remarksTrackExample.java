/*
 * Builds a remarks list from a table of top, base and text, picks the depth scale closest to 100,
 * and shows a veltemexPlotRemarks track for 1000 to 1500 in a scrolling window. The plotter is
 * built and given its data once, and an anonymous panel redraws it on each repaint.
 */
package examples;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import veltemex.plot.veltemexPlotRemarks;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkStruct;
import veltemex.veltemexTracksStruct;

/**
 * Example: the remarks track (veltemexPlotRemarks) drawn for a few geologist's remarks between
 * 1000 and 1500 ft, each wrapped inside the box of its depth interval.
 */
public class remarksTrackExample
{
  private static final double TOP   = 1000.0;
  private static final double BASE  = 1500.0;
  private static final int    TRACK_WIDTH = 250;  // track width in pixels

  public static void main(String[] args)
  {
    // Each row holds top, base and text; the depths are autoboxed to Double and cast back when the
    // structs are filled.
    Object remarks[][] = {
      { 1010.0, 1060.0, "Limestone, light gray, fine crystalline, fossiliferous with crinoid " +
                        "fragments, fair intercrystalline porosity, no show." },
      { 1085.0, 1100.0, "Shale, dark gray to black, carbonaceous, fissile." },
      { 1160.0, 1230.0, "Sandstone, very fine to fine grained, well sorted, subrounded, " +
                        "friable, good porosity, light brown oil stain, even fluorescence, " +
                        "fair streaming cut." },
      { 1290.0, 1320.0, "Dolomite, tan, sucrosic, vuggy porosity, scattered pyrite." },
      { 1400.0, 1480.0, "Anhydrite, white, massive, with thin beds of gray shale." } };

    veltemexRemarkListStruct st = new veltemexRemarkListStruct();
    st.iCount     = remarks.length;
    st.stItem     = new veltemexRemarkStruct[remarks.length];
    // The list's own range is set to the same TOP and BASE passed to the plotter.
    st.depthStart = TOP;
    st.depthEnd   = BASE;
    for (int i = 0; i < remarks.length; i++)
    {
      st.stItem[i]            = new veltemexRemarkStruct();
      st.stItem[i].depthStart = (Double) remarks[i][0];
      st.stItem[i].depthEnd   = (Double) remarks[i][1];
      st.stItem[i].sText      = (String) remarks[i][2];
    }

    // the depth scale nearest 100 ft per 100 pixels
    int iScale = 0;
    // The strict comparison keeps the earlier index on a tie, and the search starts from index 0.
    for (int i = 0; i < veltemexTracksStruct.SCALE.length; i++)
      if (Math.abs(veltemexTracksStruct.SCALE[i] - 100.0) <
          Math.abs(veltemexTracksStruct.SCALE[iScale] - 100.0))
        iScale = i;

    final veltemexPlotRemarks plot = new veltemexPlotRemarks(0, TOP, BASE, iScale);
    // The data is set after construction, before the panel first asks for the plot height.
    plot.setRemarksData(st);

    // the track draws itself on the graphics it is given (type 81 is the remarks track)
    JPanel panel = new JPanel()
    {
      protected void paintComponent(Graphics g)
      {
        super.paintComponent(g);
        // The track is drawn at x = 10, 250 pixels wide, on every repaint.
        plot.draw(g, 81, 10, TRACK_WIDTH);
      }
    };
    panel.setBackground(java.awt.Color.white);
    // The preferred height follows the plot height, so the 700-pixel window scrolls vertically
    // when the track is taller.
    panel.setPreferredSize(new Dimension(TRACK_WIDTH + 20, plot.getPlotHeight() + 10));

    JFrame frame = new JFrame("Remarks Track");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(new JScrollPane(panel));
    frame.setSize(TRACK_WIDTH + 50, 700);
    frame.setLocation(10, 10);
    frame.setVisible(true);
  }
}
