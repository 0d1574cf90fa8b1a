/*
 * Places a brineCollinsPlot inside an AWT ScrollPane and sizes the inner panel from the plot's
 * dimensions, so the plot scrolls when the window is smaller. Data and image requests go straight
 * to the plot, while the size is worked out once at construction.
 */
package brine.gui;

import brine.plot.brineCollinsPlot;
import brine.plot.brinePlotStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class brineCollinsPlotPanel extends JPanel
{
  private brinePlotStruct st = null;
  private int iWidth = 0;
  private int iHeight = 0;
  private brineCollinsPlot plot = null;
  private ScrollPane scroll = new ScrollPane();
  private Panel panel = new Panel();

  public brineCollinsPlotPanel( brinePlotStruct _st )
  {
    try 
    {
      st = _st;
      jbInit();
    }
    catch( Exception ex ) { ex.printStackTrace(); }
  }

  private void jbInit() throws Exception 
  {
    Panel panel2 = new Panel();
    this.setLayout( new BorderLayout() );
    panel2.setLayout( new BorderLayout() );

    plot = new brineCollinsPlot( st );
    // The width gets 50 pixels of padding but the height does not; for example, a 250 by 300 plot
    // gives 300 by 300.
    iWidth = plot.getPlotWidth() + 50;
    iHeight = plot.getPlotHeight();
    panel.setLayout(new BorderLayout());
    // The scroll pane uses this preferred size to set how far it can scroll.
    panel.setPreferredSize( new Dimension( iWidth, iHeight ) );

    this.add( panel2, BorderLayout.CENTER);
    panel2.add( scroll, BorderLayout.CENTER);
    scroll.add( panel, null );
    panel.add( plot,  BorderLayout.CENTER );
  }

  public void close()
  {
    st = null;

    if( plot != null ) plot.close();
      // plot is set to null whether or not it existed, so later calls skip it.
      plot = null;
  }

  public int getPlotWidth()
  {
    return this.iWidth;
  }

  public int getPlotHeight()
  {
    return this.iHeight;
  }

  public BufferedImage getImage()
  {
    BufferedImage img = null;

    if( plot != null ) img = plot.getImage();
    
    return img;
  }
  /**
   * The cached iWidth and iHeight are not recomputed here.
   */
  public void setData( brinePlotStruct _st )
  {
    if( plot != null )
    {
      plot.setData( _st );
    }
  }
}
