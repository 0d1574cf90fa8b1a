package las.gui;

import javax.swing.JFrame;

/**
 * Control window for a LAS curve plot. eventStartFrame holds one but nothing creates it, so it
 * only offers close().
 */
public class lasControlPlotFrame extends JFrame
{
  public lasControlPlotFrame()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setTitle("LAS Plot Control");
  }

  public void close()
  {
    dispose();
  }
}
