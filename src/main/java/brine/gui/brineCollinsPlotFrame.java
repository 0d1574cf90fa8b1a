/*
 * Puts a Collins bar diagram panel in a fixed-size window that starts hidden. Callers show it,
 * send new data through setData, and read the plot size or a rendered image, all of which pass
 * straight to the panel. Closing the window only hides it; close() releases the panel and disposes
 * the frame.
 */
package brine.gui;

import brine.plot.brinePlotStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class brineCollinsPlotFrame  extends JFrame implements ActionListener 
{
  private brinePlotStruct st = null;
  private brineCollinsPlotPanel plot = null;

  public brineCollinsPlotFrame(brinePlotStruct st) 
  {
    try 
    {
      this.st = st;
      jbInit();
      addWindowListener( new brineCollinsPlotFrame_WindowListener() );
    }
    catch (Exception e) { e.printStackTrace(); }
  }

  //Component initialization
  private void jbInit() throws Exception  
  {
    setTitle( "Collins Bar Diagram" );
    getContentPane().setLayout( new BorderLayout() );

    plot = new brineCollinsPlotPanel( st );
    getContentPane().add( plot, BorderLayout.CENTER);

    setSize( new Dimension(300, 350 ) );
    setLocation( 10, 10 );
    setResizable( false );
    // The frame is built hidden, so the caller must call setVisible(true) to show it.
    setVisible( false );
  }
  
  public void close()
  {
    st = null;

    if( plot != null ) plot.close();
      plot = null;

    dispose();
  }

  public class brineCollinsPlotFrame_WindowListener extends WindowAdapter 
  {
    public void windowClosing(WindowEvent e) 
    {
      // Hiding rather than disposing lets the same frame be shown again; only close() frees it.
      brineCollinsPlotFrame.this.setVisible( false );
    }
  }

  public void actionPerformed( ActionEvent actionEvent ){  }

  /**
   * Must not be called after close(), because plot is then null.
   */
  public int getPlotWidth()
  {
    return plot.getPlotWidth();
  }

  public int getPlotHeight()
  {
    return plot.getPlotHeight();
  }

  public BufferedImage getImage()
  {
    BufferedImage img = null;

    if( plot != null ) img = plot.getImage();
    
    return img;
  }

  public void setData( brinePlotStruct _st )
  {
    if( plot != null )
    {
      plot.setData( _st );
    }
  }
}
