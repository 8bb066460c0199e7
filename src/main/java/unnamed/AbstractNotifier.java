/*
 * Dispatches events to two optional listener lists: notifyObservers wraps a folder and event code
 * in a FileChangeEvent for observers, and notifyListeners wraps a root path for listeners. A list
 * that is still null skips dispatch.
 */
package unnamed;

import java.util.Vector;

public abstract class AbstractNotifier extends BaseNotifier {
    public abstract MailFolder lookupEvent(String str);

    public volatile Vector<ChangeListener> listeners;
    public volatile Vector<TransferListener> observers;

    public void notifyObservers(final int event, final MailFolder file) {
        if (observers == null) {
            return;
        }
        fireEvent(new FileChangeEvent(this, file, event), observers);
    }

    public void notifyListeners(final int event, String rootPath) {
        if (listeners == null) {
            return;
        }
        fireEvent(new NotificationMessage(this, event, rootPath), listeners);
    }
}
