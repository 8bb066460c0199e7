/*
 * Coordinates a socket task with waiting threads through a shared lock object and two volatile
 * flags. start reports state 4 to the listener the first time, then may block in awaitClosed until
 * woken or timed out. flush repeats that report only after start, and reset clears started so the
 * next start reports again. close, reset and notifyWaiters wake waiters on the lock.
 */
package unnamed;

import org.simpleframework.transport.TransportException;

public class SocketWaiter {
    public Object lock;
    public StateListener output;
    public ChannelTask socket;
    public volatile boolean closed;
    public volatile boolean started;

    public SocketWaiter(StateListener output, ChannelTask socket, Object lock) {
        this.output = output;
        this.socket = socket;
        this.lock = lock;
    }

    public void notifyWaiters() {
        // notifyAll, like wait in awaitClosed, requires the caller to hold the lock's monitor;
        // otherwise IllegalMonitorStateException is thrown.
        this.lock.notifyAll();
    }

    public void flush() throws TransportException {
        if (this.closed) {
            throw new TransportException("Socket closed");
        } else if (this.started) {
            this.output.onStateChanged(this.socket, 4);
        }
    }

    public void close() {
        this.lock.notifyAll();
        // Once set, start and flush always throw.
        this.closed = true;
    }

    public void start(boolean blocking) throws TransportException {
        if (this.closed) {
            throw new TransportException("Socket closed");
        }
        if (!this.started) {
            this.output.onStateChanged(this.socket, 4);
            this.started = true;
        }
        if (blocking) {
            awaitClosed();
        }
    }

    // Waits at most two minutes for a wake-up, then fails if the socket was closed meanwhile
    public final void awaitClosed() throws TransportException {
        try {
            if (!this.closed) {
                // A wake-up or the timeout returns normally; the exception is thrown only if
                // closed is then true.
                this.lock.wait(120000);
            }
        } catch (Exception e) {
            // Any failure while waiting, such as an interrupt or not holding the lock's monitor,
            // is wrapped as a TransportException.
            throw new TransportException("Schedule error", e);
        }
        if (this.closed) {
            throw new TransportException("Socket closed");
        }
    }

    public void reset() {
        this.lock.notifyAll();
        this.started = false;
    }
}
