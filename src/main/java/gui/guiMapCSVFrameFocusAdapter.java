package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus-lost events from the text fields to the frame's handler.
 */
class guiMapCSVFrameFocusAdapter extends FocusAdapter
{
  guiMapCSVFrame adaptee;

  guiMapCSVFrameFocusAdapter(guiMapCSVFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent evt)
  {
    adaptee.focusLost(evt);
  }
}
