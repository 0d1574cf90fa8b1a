package horizon.gui;

import horizon.strat.stratListStruct;

import javax.swing.JFrame;

/**
 * Window holding formation tops entered by hand; eventPlotLoad takes them with getTopsData().
 */
public class horizonEnterDataFrame extends JFrame
{
  private stratListStruct stTops = null;

  public stratListStruct getTopsData() { return stTops; }
}
