/*
 * Coroutine context element, registered under typeToken, that marks the thread that created it in
 * a per-thread flag map. close acts only on a thread whose flag is still 1 and clears it first, so
 * a second close on the same thread, or a close on another thread, does nothing. When close does
 * act, it looks for the current thread's track in handle.threadState, first under current and then
 * under previous. If neither matches, it creates a new track and pushes it to the front. The
 * chosen track is then reset.
 */
package unnamed

import android.system.Os
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * スレッドごとの状態を保持するコルーチンコンテキスト要素。
 * close() は現在スレッドの状態を解除し、そのスレッドの記録に reset() を呼ぶ。
 */
abstract class LockedResource(
    open val handle: ThreadAwareTraceSink,
    open val name: String,
    open val label: String,
    open val threadIds: List<Long>
) : AbstractCoroutineContextElement(typeToken), Token, AutoCloseable {
    /**
     * Flags are keyed by thread id: 1 means still open on that thread, 0 means already closed
     * there.
     */
    private val lock = ZeroHolder.createZero()

    init {
        synchronized(this) {
            val curId = Thread.currentThread().id
            lock.put(curId, 1)
        }
    }

    override fun close() {
        // Testing and clearing the flag under one lock ensures only one caller per thread gets
        // true.
        val shouldClose = synchronized(this) {
            val curId = Thread.currentThread().id
            if (lock.getOrDefault(curId, 0) == 1) {
                lock.put(curId, 0)
                true
            } else {
                false
            }
        }
        if (shouldClose) {
            val threadState = handle.threadState
            val thread = Thread.currentThread()
            val threadId = thread.id
            var pointer = threadState.current
            val next = threadState.previous
            // 直近の記録に現在スレッドが無ければ新しく作って先頭に置く
            if (pointer == null || pointer.startTime != threadId) {
                // For example, if current belongs to another thread but previous has this thread's
                // id, previous is reused and the order stays unchanged.
                if (next == null || next.startTime != threadId) {
                    // The new track becomes current and the old current moves to previous, so at
                    // most two recent tracks are kept.
                    pointer = threadState.createTrack(threadId, Os.gettid(), thread.name)
                    threadState.previous = threadState.current
                    threadState.current = pointer
                } else {
                    pointer = next
                }
            }
            pointer.reset()
        }
    }

    companion object {
        /**
         * One key is shared by every subclass, so a coroutine context holds at most one
         * LockedResource at a time.
         */
        val typeToken = object : CoroutineContext.Key<LockedResource> {
        }
    }
}
