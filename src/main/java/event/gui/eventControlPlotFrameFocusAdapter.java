package event.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>Description: creation and display of the control plot frame.</p>
 * <p>Contents: eventControlPlotFrameFocusAdapter fields and methods.</p>
 */
class eventControlPlotFrameFocusAdapter
    extends FocusAdapter {
   eventControlPlotFrame adaptee;

   eventControlPlotFrameFocusAdapter(eventControlPlotFrame adaptee) {
     this.adaptee = adaptee;
   }
   /**
    * Only focus loss is forwarded. Focus gain keeps FocusAdapter's empty handler.
    */
   public void focusLost(FocusEvent e) {
     adaptee.focusLost(e);
   }
}
