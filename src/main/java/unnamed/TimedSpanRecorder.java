/*
 * Records a named entry into a pooled batch when the owner has recording enabled. The constructor
 * registers with the parent's owner under a new id from SequenceGenerator. Then, under lock2, it
 * makes sure a batch is held and writes one FileEntry2 into the batch's next free slot, holding
 * the name, this holder's and the parent's expiryMillis, and a timestamp. It then hands the batch
 * to the owner's registry and takes a fresh one.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.Unit;

public class TimedSpanRecorder extends LazyResourceHolder {
    public final String spanName;
    public final LazyResourceHolder parentSpan;
    public final Object lock2;

    public TimedSpanRecorder(String widgetName, LazyResourceHolder parentTracer) {
        super(parentTracer.owner, SequenceGenerator.nextId());
        this.spanName = widgetName;
        this.parentSpan = parentTracer;
        lock2 = new Object();
        if (owner.enabled) {
            synchronized (lock2) {
                // Pool creation re-checks provider inside lock, so a pool made by another thread
                // in the meantime is reused.
                if (this.cached == null) {
                    BufferPool pool = this.provider;
                    if (pool == null) {
                        synchronized (this.lock) {
                            pool = this.provider;
                            if (pool == null) {
                                pool = new BufferPool(this.owner.bufferSize);
                                this.provider = pool;
                            }
                        }
                    }
                    this.cached = pool.acquire();
                }
                TaskBatch taskBatch = this.cached;
                ReaderState slot;
                // With no batch available the registry is reset and nothing is written for this
                // entry.
                if (taskBatch == null) {
                    this.owner.registry.reset();
                    slot = null;
                } else {
                    // pendingCount is the index of the next free slot; a null slot also skips the
                    // write.
                    slot = taskBatch.tasks[taskBatch.pendingCount];
                }
                if (slot != null) {
                    slot.layout = new FileEntry2(widgetName, this.expiryMillis, parentTracer.expiryMillis, 1, 0, 0L);
                    // elapsedRealtimeNanos keeps counting during deep sleep and does not jump when
                    // the wall clock changes.
                    slot.updatedAt = SystemClock.elapsedRealtimeNanos();
                    TaskBatch currentBatch = this.cached;
                    if (currentBatch != null) {
                        TaskBatch sameBatch = this.cached;
                        if (sameBatch != null) {
                            ReaderState[] tasks = sameBatch.tasks;
                        }
                        // The slot is counted before release, so the registry receives the batch
                        // with the new entry included.
                        currentBatch.pendingCount++;
                        this.owner.registry.release(currentBatch);
                        // Take a fresh batch once the filled one has been handed to the registry.
                        BufferPool pool2 = this.provider;
                        if (pool2 == null) {
                            synchronized (this.lock) {
                                pool2 = this.provider;
                                if (pool2 == null) {
                                    pool2 = new BufferPool(this.owner.bufferSize);
                                    this.provider = pool2;
                                }
                            }
                        }
                        this.cached = pool2.acquire();
                    }
                }
                Unit result = Unit.INSTANCE;
            }
        }
    }
}
