package event.gui;

import java.util.Observable;

/**
 * <p>Description: creation and display of the control plot frame.</p>
 * <p>Contents: eventControlPlotFrameObservable fields and methods.</p>
 */
class eventControlPlotFrameObservable
    extends Observable {
  // create an Observer to alert eventFrame control complete to eventControlPlotFrame
  public void notifyObservers(Object arg) {
    // Without setChanged, Observable.notifyObservers returns without calling any observer.
    setChanged();
    super.notifyObservers(arg);
  }
}
