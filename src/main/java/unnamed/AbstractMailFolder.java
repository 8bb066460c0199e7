/*
 * Base class for a mail folder: subclasses supply opening, message access and closing, and this
 * class routes change notifications. The constructor picks one event queue from the store's
 * properties. Each notify method builds an event and gives it to that queue, along with a snapshot
 * of the matching listener vector. Folder events also go directly to the store's dispatcher. A
 * connection event of type 3 and finalization both stop the queue.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.util.EventListener;
import java.util.Vector;
import java.util.concurrent.Executor;

public abstract class AbstractMailFolder implements AutoCloseable {
    public EventDispatcher store;

    public final EventQueue2 eventQueue;

    /**
     * Each listener vector stays null until something assigns it, and the notify methods skip
     * queuing while it is null; volatile makes a newly assigned vector visible to other threads.
     */
    public volatile Vector<ConnectionListener> connectionListeners = null;

    public volatile Vector<FileChangeListener> folderListeners = null;

    public volatile Vector<ChangeListener2> messageCountListeners = null;

    public volatile Vector<MessageChangedListener> messageChangedListeners = null;

    /**
     * Stays -1 until a subclass sets it; getMode returns it only while the folder is open.
     */
    public int mode = -1;

    public AbstractMailFolder(EventDispatcher store) {
        this.store = store;
        MailStore mailStore = store.getMailStore();
        // Scope is matched case-insensitively: application shares the queue from
        // EventQueue2.getInstance, session uses the mail store's queue, store uses the
        // dispatcher's queue, and any other value, including the default folder, gives this folder
        // its own queue.
        String scope = mailStore.getProperties().getProperty("mail.event.scope", "folder");
        Executor executor = (Executor)
                mailStore.getProperties().get("mail.event.executor");
        if (scope.equalsIgnoreCase("application")) {
            eventQueue = EventQueue2.getInstance(executor);
        } else if (scope.equalsIgnoreCase("session")) {
            eventQueue = mailStore.getEventQueue();
        } else if (scope.equalsIgnoreCase("store")) {
            eventQueue = store.getEventQueue();
        } else {
            eventQueue = new EventQueue2(executor);
        }
    }

    private void queueEvent(AbstractEvent event, Vector<? extends EventListener> vector) {
        // The shallow copy means listeners added or removed after this call do not change who
        // receives the already queued event.
        Vector<? extends EventListener> v = (Vector<? extends EventListener>) vector.clone();
        eventQueue.enqueue(event, v);
    }

    @Override
    public void finalize() throws MessagingException {
        try {
            try {
                // The queue is stopped first, Object.finalize still runs if stopping fails, and
                // any throwable is then rethrown unchecked.
                eventQueue.stop();
            } finally {
                super.finalize();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public abstract String getFullName();

    @Override
    public String toString() {
        // Falls back to Object's identity string when the subclass reports no full name.
        String s = getFullName();
        if (s != null) {
            return s;
        } else {
            return super.toString();
        }
    }

    public abstract boolean isOpen();

    public abstract int getType();

    public abstract void setMode(int mode);

    public abstract boolean hasMessageNumber(int num);

    public synchronized int getMode() {
        if (!isOpen()) {
            throw new IllegalStateException("Folder not open");
        }
        return mode;
    }

    public abstract void closeFolder(boolean expunge)
            throws MessagingException;

    public abstract boolean isConnected();

    public abstract int getMessageCount()
            throws MessagingException;

    public synchronized AbstractMessageHandler2[] getMessages()
            throws MessagingException {
        if (!isOpen()) {
            throw new IllegalStateException("Folder not open");
        }
        // Message numbers start at 1, so with a count of 3, getMessage(1) to getMessage(3) fill
        // msgs[0] to msgs[2]; a count of 0 gives an empty array.
        int sz = getMessageCount();
        AbstractMessageHandler2[] msgs = new AbstractMessageHandler2[sz];
        for (int i = 1; i <= sz; i++)
            msgs[i - 1] = getMessage(i);
        return msgs;
    }

    public abstract void prefetch(AbstractMessageHandler2[] msgs)
            throws MessagingException;

    public abstract AbstractMessageHandler2 getMessage(int msgnum)
            throws MessagingException;

    public abstract void copyMessages(AbstractMessageHandler2[] msgs, TagSet folder)
            throws MessagingException;

    @Override
    public void close() throws MessagingException {
        // Closing through this method, as in try-with-resources, always expunges.
        closeFolder(true);
    }

    public EventDispatcher getStore() {
        return store;
    }

    public void notifyFolderListeners(int type) {
        if (folderListeners != null) {
            FileChangeEvent e = new FileChangeEvent(this,
                    this, type);
            queueEvent(e, folderListeners);
        }
        // The store is told even when no folder listeners are registered.
        store.dispatchToListener(type, this);
    }

    public void notifyConnectionListeners(int type) {
        if (connectionListeners != null) {
            ConnectionChangeEvent e =
                    new ConnectionChangeEvent(this, type);
            queueEvent(e, connectionListeners);
        }
        if (type == 3) {
            // Event type 3 shuts down the event queue
            eventQueue.stop();
        }
    }

    public void notifyMessagesAdded(AbstractMessageHandler2[] msgs) {
        if (messageCountListeners == null) return;
        // Type 1 marks added messages and the removed flag is always false here, while
        // notifyMessagesRemoved uses type 2 and passes the caller's flag.
        CollectionChange e =
                new CollectionChange(this,
                        1, false, msgs);
        queueEvent(e, messageCountListeners);
    }

    public void notifyMessagesRemoved(boolean removed, AbstractMessageHandler2[] message) {
        if (messageCountListeners == null) return;
        CollectionChange e =
                new CollectionChange(this, 2, removed, message);
        queueEvent(e, messageCountListeners);
    }

    public void notifyMessageChanged(int messageNum, AbstractMessageHandler2 msg) {
        if (messageChangedListeners == null) return;
        StateChangeEvent e = new StateChangeEvent(
                this, messageNum, msg);
        queueEvent(e, messageChangedListeners);
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) though nothing is
        // ever returned.
        throw (T) thrown;
    }
}
