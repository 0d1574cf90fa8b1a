package calrivo.plot;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus-lost events from the limit text fields to the frame's protected handler.
 */
class calrivoPlotLimitsFrameFocusAdapter extends FocusAdapter
{
  calrivoPlotLimitsFrame adaptee;

  calrivoPlotLimitsFrameFocusAdapter(calrivoPlotLimitsFrame adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent evt)
  {
    adaptee.focusLost(evt);
  }
}
