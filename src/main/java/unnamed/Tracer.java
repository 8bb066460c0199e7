/*
 * flush picks or creates a TraceItem for the calling thread from a two-slot cache in the
 * ThreadState. When tracingCheck allows the androidx.tracing category, it opens a "flush" section
 * on that item. It then releases every entry in the state's active table and cache and flushes the
 * sink, closing the section and flushing again when one was opened. getThreadState and enqueue
 * must be overridden, because the base versions throw.
 */
package unnamed;

import android.os.SystemClock;
import android.system.Os;
import kotlin.jvm.functions.Function1;

/**
 * Records trace sections per thread and flushes them to a {@link TraceSink}.
 */
public class Tracer implements AutoCloseable {
    // Guards the one-time section start in beginSection
    public final Object lock;

    /**
     * When false, flush returns at once; items also check their tracer's flag before opening a
     * section.
     */
    public final boolean enabled;

    /**
     * Receives recorded section buffers as well as the flush, reset and close calls.
     */
    public final TraceSink baseTracer;

    // Decides whether the "androidx.tracing" category is traced
    public final Function1<String, Boolean> tracingCheck;

    // Set once the first section has been queued
    public volatile boolean closed;

    /**
     * Passed to every BufferPool that this tracer's items create.
     */
    public final boolean sectionIdCounter;

    @SuppressWarnings("unchecked")
    public Tracer(TraceSink baseTracer, boolean enabled, Function1<? super String, Boolean> tracingCheck,
            boolean sectionIdCounter) {
        this.baseTracer = baseTracer;
        this.enabled = enabled;
        this.tracingCheck = (Function1<String, Boolean>) tracingCheck;
        this.sectionIdCounter = sectionIdCounter;
        lock = new Object();
    }

    // Provided by subclasses
    public ThreadState getThreadState() {
        throw null;
    }

    // Provided by subclasses
    public void enqueue(ThreadState item) {
        throw null;
    }

    /**
     * Only the first call ever queues a ThreadState. Because closed stays true afterwards, later
     * tracerId and section values are ignored.
     */
    public void beginSection(int tracerId, String section) {
        synchronized(this.lock){
            final boolean flag = this.closed;
            if (!flag) {
                ThreadState object = new ThreadState(this, tracerId, section);
                this.enqueue(object);
                this.closed = true;
            }
        }
    }

    public final void flush() {
        if (!enabled) return;
        final ThreadState threadTracerState = this.getThreadState();
        final Thread currentThread = Thread.currentThread();
        final long threadId = currentThread.getId();
        final TraceItem primaryLoader = threadTracerState.primary;
        final TraceItem secondaryLoader = threadTracerState.secondary;
        final TraceItem traceItem;
        // Reuse the item cached for this thread, otherwise create one and make it the primary
        if ((primaryLoader != null) && (primaryLoader.getThreadId() == threadId)) {
            traceItem = primaryLoader;
        } else if ((secondaryLoader != null) && (secondaryLoader.getThreadId() == threadId)) {
            traceItem = secondaryLoader;
        } else {
            traceItem = threadTracerState.createLoader(threadId, Os.gettid(), currentThread.getName());
            // A new item becomes primary and the old primary moves to secondary, dropping the
            // previous secondary, so at most two threads stay cached.
            threadTracerState.secondary = threadTracerState.primary;
            threadTracerState.primary = traceItem;
        }

        // The category check runs on every flush. When it returns false, no section is opened and
        // traceConfig stays null, which skips the closing steps at the end.
        final boolean tracingCheckResult = this.tracingCheck.invoke("androidx.tracing").booleanValue();
        ResourceConfig traceConfig = null;
        if (tracingCheckResult) {
            final TraceOption traceOption = TraceOption.DEFAULT;
            final ResourceConfig loader = traceItem.config;
            // The config is reset to the no-op logger and closeable first, and these stay in place
            // when no section is opened below.
            loader.factory = NoOpLogger.INSTANCE;
            loader.closeable = NoOpCloseable2.INSTANCE;
            loader.policy = traceOption;
            if (traceItem.tracer.enabled) {
                // On the item's first use, if load yields a value and a buffer is already held,
                // the buffer's index is bumped and the buffer goes to the sink. A fresh buffer is
                // then taken from the pool.
                if (!traceItem.loaded) {
                    if (traceItem.load() != null) {
                        ChildrenDisposer traceItemTrace = traceItem.disposer;
                        if (traceItemTrace != null) {
                            traceItemTrace.index++;
                            traceItem.tracer.baseTracer.record(traceItemTrace);
                            BufferPool pool = traceItem.pool;
                            // The pool is created lazily and re-checked inside poolLock, so only
                            // one pool is ever stored on the item.
                            if (pool == null) {
                                Object lock = traceItem.poolLock;
                                synchronized (lock) {
                                    pool = traceItem.pool;
                                    if (pool == null) {
                                        pool = new BufferPool(traceItem.tracer.sectionIdCounter);
                                        traceItem.pool = pool;
                                    }
                                }
                            }
                            ChildrenDisposer newRoot = pool.acquire();
                            traceItem.disposer = newRoot;
                        }
                    }
                    traceItem.loaded = true;
                }

                ChildrenDisposer disposer = traceItem.disposer;
                TracerSection section = null;
                if (disposer == null) {
                    BufferPool pool = traceItem.pool;
                    if (pool == null) {
                        Object lock = traceItem.poolLock;
                        synchronized (lock) {
                            pool = traceItem.pool;
                            if (pool == null) {
                                pool = new BufferPool(traceItem.tracer.sectionIdCounter);
                                traceItem.pool = pool;
                            }
                        }
                    }
                    disposer = pool.acquire();
                    traceItem.disposer = disposer;
                }
                // A pool that yields no buffer resets the sink instead of opening a section.
                if (disposer == null) {
                    traceItem.tracer.baseTracer.reset();
                } else {
                    int idx = disposer.index;
                    // The section slot is chosen by the buffer's current index.
                    section = disposer.children[idx];
                }

                if (section != null) {
                    final ResourceConfig cfg = traceItem.config;
                    cfg.policy = traceOption;
                    section.category = "androidx.tracing";
                    final BoundedLoader writer = traceItem.writer;
                    // Points the writer at this section and makes it the config's factory, so the
                    // later factory flush goes through it. The item itself becomes the closeable
                    // that is closed at the end.
                    writer.section = section;
                    cfg.factory = writer;
                    final long trackId = traceItem.trackId;
                    section.type = 1;
                    section.trackId = trackId;
                    long now = SystemClock.elapsedRealtimeNanos();
                    section.timestampNanos = now;
                    section.name = "flush";
                    traceItem.config.closeable = traceItem;
                }
            }

            traceConfig = traceItem.config;
        }

        if (traceConfig != null) {
            final Tracker config = traceConfig.factory;
            if (config != null) {
                config.flush();
            }
        }

        this.getThreadState().reset();
        // The thread state is reset first, then every occupied key in the active table is released
        // while holding the table's monitor.
        synchronized (this.getThreadState().getActiveTable()) {
            final ControlTable instance = this.getThreadState().getActiveTable();
            final Object[] keysArray = instance.keysArray;
            final long[] control = instance.control;
            // Visit every occupied slot; a control byte below 0x80 marks a full slot
            final int lastGroup = control.length - 2;
            // Control arrays shorter than two words have no group to visit.
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = control[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Groups before the last scan 8 slots, and the last scans 7 and then ends
                        // the loop. For example, a control length of 3 gives lastGroup 1: group 0
                        // covers keys 0-7 and group 1 covers keys 8-14.
                        final int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            if ((word & 0xffL) < 128L) {
                                ((TraceItem) keysArray[(group << 3) + slot]).release();
                            }
                            // Shifts the next slot's control byte into the low bits.
                            word >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }

        // Same scan over the cache, releasing its values instead of keys.
        synchronized (this.getThreadState().getCache()) {
            final SwissTableMap instance = this.getThreadState().getCache();
            final Object[] valueArray = instance.valuesArray;
            final long[] control = instance.control;
            // Visit every occupied slot; a control byte below 0x80 marks a full slot
            final int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = control[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        final int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            if ((word & 0xffL) < 128L) {
                                ((TraceEntry) valueArray[(group << 3) + slot]).release();
                            }
                            word >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }

        // The sink is flushed before the section is closed, then flushed again so the closing data
        // also reaches it.
        this.baseTracer.flush();

        if (traceConfig != null) {
            ResourceCloser.close(traceConfig.closeable);
            traceItem.release();
            this.baseTracer.flush();
        }
    }

    @Override
    public void close() {
        // Flushes first so buffered data reaches the sink before the sink closes.
        flush();
        this.baseTracer.close();
    }
}
