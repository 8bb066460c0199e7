/*
 * Writes begin and end records into slots of pooled TaskBatch arrays, using the cached batch,
 * provider, lock, owner and expiry inherited from LazyResourceHolder. beginEvent fills the slot at
 * the batch's pendingCount index and returns one shared LogSession whose writer points at that
 * slot. endEvent, which close also calls, stamps the same slot again and only then advances
 * pendingCount, swapping a full batch for a fresh one. The BufferPool2 provider is created lazily
 * with a check, a lock and a second check. When owner.enabled is false, beginEvent returns
 * LogSessions.empty() and endEvent does nothing.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public abstract class EventRecorder extends LazyResourceHolder {
	public boolean initialized;
	public final LogSession result;
	public final SessionWriter eventHolder;
	public final RecorderHandle callbackHolder;

	public EventRecorder(RecorderOwner owner, long expirationMillis) {
		super(owner, expirationMillis);

		this.eventHolder = new SessionWriter();
		this.eventHolder.session = this;
		this.callbackHolder = new RecorderHandle();
		this.callbackHolder.recorder = this;
		// The same LogSession instance is returned by every beginEvent call; only its writer field
		// is reassigned, so a caller holding an earlier result sees the newest slot.
		this.result = new LogSession(null, null, null, 7, null);
	}

	public abstract ReaderState currentSlot();

	public final LogSession beginEvent(String id, String section, List<Long> args) {
		if (!this.owner.enabled) {
			return LogSessions.empty();
		} else {
			// Runs once per recorder: if currentSlot() reports a slot and a batch is already
			// cached, that batch's pendingCount is advanced and the batch is recycled, and a new
			// one is acquired before the first slot is written.
			if (!this.initialized) {
				if (this.currentSlot() != null) {
					TaskBatch batch = this.cached;
					if (batch != null) {
						++batch.pendingCount;
						this.owner.batchPool.recycle(batch);
						BufferPool2 pool;
						if (this.provider != null) {
							pool = this.provider;
						} else {
							synchronized (this.lock) {
								pool = this.provider;
								if (pool == null) {
									pool = this.provider = new BufferPool2(this.owner.poolConfig);
								}
							}
						}

						this.cached = pool.acquire();
					}
				}

				this.initialized = true;
			}

			if (this.cached == null) {
				BufferPool2 pool;
				if (this.provider != null) {
					pool = this.provider;
				} else {
					synchronized (this.lock) {
						pool = this.provider;
						if (pool == null) {
							pool = this.provider = new BufferPool2(this.owner.poolConfig);
						}
					}
				}

				this.cached = pool.acquire();
			}

			TaskBatch batch = this.cached;
			ReaderState slot;
			if (batch == null) {
				// When the pool yields no batch, the owner's batch pool is reset and the slot
				// stays null, so eventHolder.buffer is set to null and no fields are written.
				this.owner.batchPool.reset();
				slot = null;
			} else {
				// pendingCount must stay below tasks.length; endEvent keeps this by replacing the
				// batch as soon as the count reaches the array length.
				slot = batch.tasks[batch.pendingCount];
			}

			if (slot != null) {
				// createdAt receives the holder's expiry value rather than a clock reading; only
				// updatedAt comes from the clock, in elapsed-realtime nanoseconds.
				long expirationMillis = this.expiryMillis;
				// Version 3 marks a begin record; endEvent later overwrites it with 2 at the same
				// index, while the title, positions and notes set here are left in place.
				slot.version = 3;
				slot.createdAt = expirationMillis;
				slot.updatedAt = SystemClock.elapsedRealtimeNanos();
				slot.title = section;
				slot.positions = args;
				slot.notes = id;
			}

			this.eventHolder.buffer = slot;
			this.result.writer = this.eventHolder;
			return this.result;
		}
	}

	public void endEvent() {
		if (this.owner.enabled) {
			if (this.cached == null) {
				BufferPool2 pool;
				if (this.provider != null) {
					pool = this.provider;
				} else {
					synchronized (this.lock) {
						pool = this.provider;
						if (pool == null) {
							pool = this.provider = new BufferPool2(this.owner.poolConfig);
						}
					}
				}

				this.cached = pool.acquire();
			}

			TaskBatch batch = this.cached;
			// capacity stays null when the batch has no tasks array, and in that case the
			// full-batch swap below never happens.
			Integer capacity = null;
			ReaderState slot;
			if (batch == null) {
				this.owner.batchPool.reset();
				slot = null;
			} else {
				slot = batch.tasks[batch.pendingCount];
			}

			if (slot != null) {
				long expirationMillis = this.expiryMillis;
				slot.version = 2;
				slot.createdAt = expirationMillis;
				slot.updatedAt = SystemClock.elapsedRealtimeNanos();
				TaskBatch current = this.cached;
				if (current != null) {
					TaskBatch latest = this.cached;
					if (latest != null) {
						ReaderState[] tasks = latest.tasks;
						if (tasks != null) {
							capacity = tasks.length;
						}
					}

					// Worked example: with tasks.length 4 and pendingCount 3, the increment gives
					// 4, which equals capacity, so the batch is recycled and a new one is
					// acquired; with pendingCount 2 it becomes 3 and the same batch is kept.
					++current.pendingCount;
					int pendingCount = current.pendingCount;
					// A full batch is handed back and replaced by a fresh one.
					if (capacity != null && pendingCount == capacity.intValue()) {
						this.owner.batchPool.recycle(current);
						BufferPool2 pool;
						if (this.provider != null) {
							pool = this.provider;
						} else {
							synchronized (this.lock) {
								pool = this.provider;
								if (pool == null) {
									pool = this.provider = new BufferPool2(this.owner.poolConfig);
								}
							}
						}

						this.cached = pool.acquire();
					}
				}
			}

		}
	}

	@Override
	public void close() {
		// Closing the recorder records an end event; it does not release the batch or the pool.
		this.endEvent();
	}
}
