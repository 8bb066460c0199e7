/*
 * Runs one worker thread that owns a Selector and hands ready channels to an Executor. Other
 * threads call accept, which only queues an ExpiringTask and wakes the selector. On each pass the
 * worker registers queued tasks, cancels keys left from the last dispatch, times out stale
 * attachments, then selects for up to five seconds and runs each ready key's attachment on the
 * executor. close sets the flag, wakes the selector and blocks until shutdown has drained the
 * queue, timed out the keys and closed the selector.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Channel;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public class NioDistributor extends NamedWorkerThread implements EventSink {

    public Selector selector = Selector.open();
    /**
     * Keys dispatched while cleanup is enabled, by channel; the next pass cancels any whose
     * channel was not queued again in between.
     */
    public KeyMap keyMap = new KeyMap();
    public RegistrationQueue registrations = new RegistrationQueue();
    public ReadyLatch cleanupQueue = new ReadyLatch();
    public Executor executor;
    public boolean cleanupEnabled;
    public long timeoutMillis;
    public long lastCleanupTime;
    public volatile boolean closed;

    public NioDistributor(Executor executor, boolean cleanupEnabled) throws IOException {
        // Default timeout of 120000 ms, given to every ExpiringTask that accept creates.
        this(executor, cleanupEnabled, 120000);
    }

    public NioDistributor(Executor executor, boolean cleanupEnabled, long timeout) throws IOException {
        this.executor = executor;
        this.cleanupEnabled = cleanupEnabled;
        this.timeoutMillis = timeout;
        startWorker();
    }

    public final void closeSelector() throws IOException {
        Iterator iterator = selector.keys().iterator();
        while (iterator.hasNext()) {
            // Long.MAX_VALUE as the time makes every attachment with an earlier expiry time out,
            // so pending handlers get their timeout path before the selector closes.
            checkTimeout((SelectionKey) iterator.next(), Long.MAX_VALUE);
        }
        selector.close();
        cleanupQueue.release();
    }

    public final void cancel() {
        Iterator iterator = keyMap.values().iterator();
        while (iterator.hasNext()) {
            ((SelectionKey) iterator.next()).cancel();
        }
        keyMap.clear();
    }

    public final void selectLoop() {
        while (!closed) {
            // Order matters: registerPending runs first, so a channel queued again takes its key
            // out of keyMap and reuses it, and only the keys still left are cancelled. An
            // exception ends only the current pass.
            try {
                registerPending();
                cancel();
                cleanup();
                selectOnce();
            } catch (Exception e) {
            }
        }
    }

    public final void cleanup() {
        Set<SelectionKey> keys = selector.keys();
        if (cleanupEnabled) {
            long now = System.currentTimeMillis();
            // Scans at most once per 10000 ms: a scan at now = 50000 sets the next to 60000, and
            // earlier passes skip it.
            if (lastCleanupTime <= now) {
                for (SelectionKey key : keys) {
                    checkTimeout(key, now);
                }
                lastCleanupTime = 10000 + now;
            }
        }
    }

    @Override
    public void close() {
        closed = true;
        selector.wakeup();
        cleanupQueue.awaitReady();
    }

    public final void checkTimeout(SelectionKey selectionKey, long time) {
        ChannelHandler channelOperation = (ChannelHandler) selectionKey.attachment();
        if (channelOperation != null && channelOperation.getExpiresAt() < time) {
            timeoutKey(selectionKey, channelOperation);
        }
    }

    public final void timeoutKey(SelectionKey selectionKey, ChannelHandler op) {
        TimeoutHandler timeoutAction = new TimeoutHandler(op);
        if (selectionKey != null) {
            // The key is cancelled and its attachment replaced by a TimeoutHandler wrapping the
            // operation, so dispatchKey runs the timeout path instead of the operation.
            selectionKey.attach(timeoutAction);
            selectionKey.cancel();
        }
        dispatchKey(selectionKey);
    }

    public final void registerPending() throws ClosedChannelException {
        while (!registrations.isEmpty()) {
            ChannelHandler operation = registrations.poll();
            if (operation != null) {
                try {
                    registerChannel(operation);
                } catch (Exception e) {
                    // A failed registration is not retried; the operation's timeout path runs on
                    // the executor.
                    executor.execute(new TimeoutHandler(operation));
                }
            }
        }
    }

    public final void registerChannel(ChannelHandler operation) throws ClosedChannelException {
        updateInterest(operation, operation.getInterestOps());
    }

    @Override
    public void accept(CancellableChannelTask event, int operation) {
        ExpiringTask key = new ExpiringTask(event, operation, timeoutMillis);
        if (!closed) {
            // Registration happens only on the worker thread; the wakeup pulls it out of select so
            // it drains this queue.
            registrations.offer(key);
            selector.wakeup();
            return;
        }
        IoExceptions.throwIoException("Distributor is closed");
    }

    public final void updateInterest(ChannelHandler operation, int interestOps) throws ClosedChannelException {
        SelectableChannel channel = operation.getChannel();
        // A key kept from the last dispatch gets the new interest ops and attachment, and removing
        // it from keyMap stops the next cancel from cancelling it; a closed channel with no key is
        // skipped.
        SelectionKey existing = keyMap.remove(channel);
        if (existing != null) {
            existing.interestOps(interestOps);
            existing.attach(operation);
            return;
        }
        if (channel.isOpen()) {
            registerKey(channel, interestOps).attach(operation);
        }
    }

    @Override
    public void run() {
        selectLoop();
        shutdown();
    }

    public final SelectionKey registerKey(SelectableChannel channel, int interestOps) throws ClosedChannelException {
        return channel.register(selector, interestOps);
    }

    public final void processSelectedKeys() {
        Set<SelectionKey> selectionKeys = selector.selectedKeys();
        Iterator iterator = selectionKeys.iterator();
        while (iterator.hasNext()) {
            SelectionKey key = (SelectionKey) iterator.next();
            if (key == null) {
                continue;
            }
            // Removed from the selected set so the next select does not report it again before it
            // is ready anew.
            iterator.remove();
            dispatchKey(key);
        }
    }

    public final void selectOnce() throws IOException {
        // Blocks up to 5000 ms or until a wakeup; keys found after close are left unprocessed.
        if (selector.select(5000) > 0 && !closed) {
            processSelectedKeys();
        }
    }

    public final void dispatchKey(SelectionKey key) {
        Runnable executable = (Runnable) key.attachment();
        SelectableChannel channel = key.channel();
        if (cleanupEnabled) {
            keyMap.put(channel, key);
        }
        executor.execute(executable);
    }


    public final void shutdown() {
        try {
            registerPending();
            cancel();
            closeSelector();
        } catch (Exception e) {
        } finally {
            // Released even when a step throws, so close never waits on a failed shutdown.
            cleanupQueue.release();
        }
    }

    public class KeyMap extends HashMap<Channel, SelectionKey> {
    }

}
