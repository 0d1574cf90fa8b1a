/*
 * Forwards focus-lost events from the mapping frame's text fields to eventMapCSVFrame.focusLost,
 * which checks that the entry is numeric.
 */
package event.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class eventMapCSVFrameFocusAdapter extends FocusAdapter
{
  eventMapCSVFrame adaptee;

  eventMapCSVFrameFocusAdapter(eventMapCSVFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent evt)
  {
    adaptee.focusLost(evt);
  }
}
