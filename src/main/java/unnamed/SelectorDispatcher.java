/*
 * Runs an NIO selector loop as a background task and hands ready channels to an executor.
 * onRecordReady queues a TimedWrite and wakes the selector. Each pass of the loop registers queued
 * items, cancels the keys dispatched last time that were not registered again, expires overdue
 * keys every ten seconds when trackKeys is on, and selects for up to five seconds. The attachment
 * of each selected key runs on the executor. close sets the closed flag, wakes the selector and
 * waits on tracker, which shutdown releases after expiring the keys and closing the selector.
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

public class SelectorDispatcher extends BackgroundTask implements RecordSink2 {

    public Executor executor;
    public boolean trackKeys;
    public long nextSweepTime;
    /**
     * Selector.open can throw IOException, which is why both constructors declare it.
     */
    public Selector selector = Selector.open();
    public ChannelKeyMap channelKeys = new ChannelKeyMap();
    public TaskQueue pendingQueue = new TaskQueue();
    public AwaitableLatch tracker = new AwaitableLatch();
    public long timeoutMillis;
    public volatile boolean closed;

    public SelectorDispatcher(Executor executor, boolean trackKeys) throws IOException {
        // The default timeout is 120,000 ms, two minutes.
        this(executor, trackKeys, 120000L);
    }

    public SelectorDispatcher(Executor executor, boolean trackKeys, long timeoutMillis) throws IOException {
        this.executor = executor;
        this.trackKeys = trackKeys;
        this.timeoutMillis = timeoutMillis;
        launch();
    }

    public final void shutdown() throws IOException {
        Set<SelectionKey> readyKeys = selector.keys();
        Iterator<SelectionKey> it = readyKeys.iterator();
        try {
            while (it.hasNext()) {
                SelectionKey key = it.next();
                // Long.MAX_VALUE as now expires every attachment whose deadline is below it, so
                // pending work is dispatched as cancelled before the selector closes.
                expireKey(key, Long.MAX_VALUE);
            }
            selector.close();
        } finally {
            // In finally so that close, which waits on tracker, returns even if closing the
            // selector fails.
            tracker.countDownQuietly();
        }
    }

    public final void cancel() {
        // Keys here were dispatched earlier and not re-registered since; cancelling them drops
        // interest for channels whose handlers did not ask again.
        Iterator<SelectionKey> itCK = channelKeys.values().iterator();
        while (itCK.hasNext()) {
            SelectionKey key = itCK.next();
            key.cancel();
        }
        channelKeys.clear();
    }

    public final void runLoop() {
        while (!closed) {
            try {
                // drainPending must run before cancel, so updateInterest can reclaim a tracked key
                // before cancel discards the rest.
                drainPending();
                cancel();
                expireIdleKeys();
                selectOnce();
            } catch (Exception e) {
                // Keep the loop running on any error.
            }
        }
    }

    public final void expireIdleKeys() {
        Set<SelectionKey> readyKeys = selector.keys();
        if (trackKeys) {
            long now = System.currentTimeMillis();
            // The sweep runs at most every 10,000 ms: at now=50,000 with nextSweepTime 0 it sweeps
            // and sets nextSweepTime to 60,000.
            if (nextSweepTime <= now) {
                Iterator<SelectionKey> it = readyKeys.iterator();
                while (it.hasNext()) {
                    SelectionKey key = it.next();
                    expireKey(key, now);
                }
                nextSweepTime = now + 10000L;
            }
        }
    }

    @Override
    public void close() {
        closed = true;
        selector.wakeup();
        tracker.awaitQuietly();
    }

    public final void expireKey(SelectionKey key, long now) {
        ChannelRunnable chR = (ChannelRunnable) key.attachment();
        if (chR != null) {
            // A key expires only when its deadline is strictly below now; keys without an
            // attachment are skipped.
            if (chR.getDeadlineMillis() < now) {
                replaceWithExpired(key, chR);
            }
        }
    }

    public final void replaceWithExpired(SelectionKey key, ChannelRunnable chR) {
        // The wrapper is attached before cancel, so dispatch runs the wrapper instead of the
        // original runnable.
        CancellableKeyWrapper cancelWrapper = new CancellableKeyWrapper(chR);
        if (key != null) {
            key.attach(cancelWrapper);
            key.cancel();
        }
        dispatch(key);
    }

    public final void shutdownLoop() {
        try {
            drainPending();
            cancel();
            shutdown();
        } catch (Exception e) {
            // Errors during shutdown are ignored.
        }
    }

    public final void drainPending() throws ClosedChannelException {
        while (!pendingQueue.isEmpty()) {
            ChannelRunnable item = pendingQueue.poll();
            if (item != null) {
                try {
                    register(item);
                } catch (RuntimeException | ClosedChannelException e) {
                    // An item whose registration fails is still run on the executor, wrapped in
                    // CancellableKeyWrapper, instead of being dropped.
                    executor.execute((Runnable) new CancellableKeyWrapper(item));
                }
            }
        }
    }

    @Override
    public void onRecordReady(ChannelTask task, int eventType) {
        TimedWrite pendingKeyOperation = new TimedWrite(task, eventType, timeoutMillis);
        // After close, new work is refused through Exceptions5.throwUnchecked rather than queued.
        if (!closed) {
            pendingQueue.offer(pendingKeyOperation);
            // wakeup makes a blocked select return at once, so the item is registered without
            // waiting up to five seconds.
            selector.wakeup();
        } else {
            Exceptions5.throwUnchecked("Distributor is closed");
        }
    }

    public final void register(ChannelRunnable chR) throws ClosedChannelException {
        updateInterest(chR, chR.getInterestOps());
    }

    public final void updateInterest(ChannelRunnable chR, int ops) throws ClosedChannelException {
        SelectableChannel ch = chR.getChannel();
        // Removing the key reuses it and keeps cancel from cancelling it this pass; a closed
        // channel with no tracked key is neither registered nor run.
        SelectionKey key = channelKeys.remove(ch);
        if (key != null) {
            key.interestOps(ops);
            key.attach(chR);
        } else if (ch.isOpen()) {
            key = registerChannel(ch, ops);
            key.attach(chR);
        }
    }

    @Override
    public void run() {
        runLoop();
        // After the loop ends, leftover queued work is registered and then expired by shutdown.
        shutdownLoop();
    }

    public final SelectionKey registerChannel(SelectableChannel ch, int ops) throws ClosedChannelException {
        return ch.register(selector, ops);
    }

    public final void selectOnce() throws IOException {
        int selected = selector.select(5000L);
        // Once closed is set, selected keys are no longer dispatched.
        if (selected > 0 && !closed) {
            processSelected();
        }
    }

    public final void processSelected() {
        Set<SelectionKey> keys = selector.selectedKeys();
        Iterator<SelectionKey> it = keys.iterator();
        while (it.hasNext()) {
            SelectionKey key = it.next();
            if (key != null) {
                // NIO never clears the selected-key set itself, so without this removal a key
                // would be dispatched again on later passes.
                it.remove();
                dispatch(key);
            }
        }
    }

    public final void dispatch(SelectionKey key) {
        Runnable job = (Runnable) key.attachment();
        SelectableChannel sk = key.channel();
        if (trackKeys) {
            // The key is remembered so the next pass cancels it unless the handler registers the
            // channel again.
            channelKeys.put(sk, key);
        }
        executor.execute(job);
    }

    public class ChannelKeyMap extends HashMap<Channel, SelectionKey> {
    }
}
