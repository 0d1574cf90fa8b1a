package event.gui;

import java.util.Observable;

/**
 * <p>Description: creation and display of the eventFrame.</p>
 * <p>Contents: eventFrameObservable fields and methods.</p>
 */
class eventFrameObservable
    extends Observable {
  // create an Observer to alert eventFrame control complete
  public void notifyObservers(Object arg) {
    // setChanged must come first, or Observable skips every observer.
    setChanged();
    super.notifyObservers(arg);
  }
}
