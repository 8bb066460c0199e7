/*
 * Base dispatcher that builds a file-change or task event and passes it to dispatchAll together
 * with the matching listener vector. Each dispatch does nothing while its vector is still null.
 * Subclasses supply findRoute.
 */
package unnamed;

import java.util.Vector;

public abstract class EventDispatcher extends BaseDispatcher {
    public volatile Vector<ChangeListener> pendingTasks;
    public volatile Vector<FileChangeListener> listeners;

    public void dispatchToListener(int code, Connection2 connection) {
        if (listeners == null) return;
        FileChangeEvent event = new FileChangeEvent(this, connection, code);
        dispatchAll(event, listeners);
    }

    public void dispatchTask(int code, String message) {
        if (pendingTasks == null) return;
        TaskEvent event = new TaskEvent(this, code, message);
        dispatchAll(event, pendingTasks);
    }

    public abstract Connection2 findRoute(String string);
}
