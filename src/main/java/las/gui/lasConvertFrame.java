package las.gui;

import javax.swing.JFrame;

import las.lasFileDataStruct;

/**
 * Window holding a converted LAS data set. Only eventPlotLoad.getLAS(_CONVERT, frame) reads it
 * and nothing creates it, so it only offers getLAS() and close().
 */
public class lasConvertFrame extends JFrame
{
  private lasFileDataStruct stLAS = null;

  public lasConvertFrame(lasFileDataStruct st)
  {
    stLAS = st;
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
    this.setTitle("Convert LAS Data");
  }

  /** the LAS data it holds */
  public lasFileDataStruct getLAS() { return stLAS; }

  public void close()
  {
    stLAS = null;
    dispose();
  }
}
