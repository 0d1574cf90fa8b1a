package horizon.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus-lost events from the text fields to the frame's protected handler.
 */
class regionsMapCSVFrameFocusAdapter extends FocusAdapter
{
  regionsMapCSVFrame adaptee;

  regionsMapCSVFrameFocusAdapter(regionsMapCSVFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent evt)
  {
    adaptee.focusLost(evt);
  }
}
