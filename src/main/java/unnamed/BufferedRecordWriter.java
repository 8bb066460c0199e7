/*
 * Fills a shared SessionState with event and screen records, reusing list slots, and on flush
 * counts completed cleanups on a cached handle, swapping in a fresh one from a lazily built pool
 * once the count reaches the handle's child count.
 */
package unnamed;

public final class BufferedRecordWriter extends Tracker {
    public SessionState buffer;
    public ResourceHandle2 cursor;

    @Override
    public void trackEvent(String name, String sourceFile, int lineNumber) {
        SessionState buf = buffer;
        // The counter is pre-incremented and a slot is added only when the index reaches the list
        // size, so existing frames are overwritten instead of reallocated.
        if (++buf.entryCount >= buf.entries.size()) {
            buf.entries.add(new StackFrame(null, null, 0, 7, null));
        }
        StackFrame entry = buf.entries.get(buf.entryCount);
        entry.name = name;
        entry.sourceFile = sourceFile;
        entry.lineNumber = lineNumber;
    }

    @Override
    public void trackScreen(String name, String screenName) {
        SessionState buf = buffer;
        if (++buf.stepCount >= buf.steps.size()) {
            buf.steps.add(new StepState(null, 0, false, 0L, 0.0, null, 63, null));
        }
        StepState step = buf.steps.get(buf.stepCount);
        step.name = name;
        // Kind 4 marks a screen step.
        step.kind = 4;
        step.screenName = screenName;
    }

    @Override
    public void flush() {
        ResourceHandle2 dispatcher = cursor;
        if (buffer == null) return;

        ChildrenDisposer current = dispatcher.cachedHandle;
        if (current == null) return;

        ChildrenDisposer nextState = dispatcher.cachedHandle;
        // Stays null when the handle has no children array, and then the handle is never swapped.
        Integer expectedCleanups = (nextState != null && nextState.children != null) ? nextState.children.length : null;

        current.remaining++;
        int currentCleanups = current.remaining;

        if (expectedCleanups != null && currentCleanups == expectedCleanups.intValue()) {
            dispatcher.config.dispatcherPool.release(current);
            BufferPool pool = dispatcher.lazyFactory;
            if (pool == null) {
                // Double-checked creation under the dispatcher lock, so concurrent flushes build
                // only one pool.
                synchronized (dispatcher.lock) {
                    pool = dispatcher.lazyFactory;
                    if (pool == null) {
                        pool = new BufferPool(dispatcher.config.pool);
                        dispatcher.lazyFactory = pool;
                    }
                }
            }
            dispatcher.cachedHandle = pool.acquire();
        }
    }
}
