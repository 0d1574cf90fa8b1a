/*
 * Observable that marks itself changed before each notification, so every notifyObservers call
 * reaches the registered observers.
 */
package event.gui;

import java.util.Observable;

class eventStartFrameObservable extends Observable
{
    public eventStartFrameObservable(){ super(); }

    public void notifyObservers(Object arg)
    {
        // java.util.Observable skips delivery unless it has been marked changed, so this call is
        // what makes notifications through the shared notifier reach observers.
        setChanged();
        super.notifyObservers(arg);
    }
}
