package veltemex.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus-lost events from the text fields to veltemexNotesCSVFrame's protected handler.
 */
class veltemexNotesCSVFrameFocusAdapter extends FocusAdapter
{
  veltemexNotesCSVFrame adaptee;

  veltemexNotesCSVFrameFocusAdapter(veltemexNotesCSVFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent evt)
  {
    adaptee.focusLost(evt);
  }
}
