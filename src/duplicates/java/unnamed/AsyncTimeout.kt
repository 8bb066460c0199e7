/*
 * Tracks deadlines for blocking I/O by queuing each operation that is in progress with one shared
 * daemon watchdog thread. Callers wrap an operation in enter() and exit(). enter stores the due
 * time and queues the node under the shared lock. The watchdog sleeps until the earliest node is
 * due, removes it, marks it timed out and calls timedOut() outside the lock, and exit then reports
 * whether that happened. The sink and source wrappers put every call inside this pair and turn a
 * timeout into the exception from newTimeoutException. The watchdog exits after about 60 seconds
 * with an empty queue, and the next enter starts a new one.
 */
package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 由后台看门狗线程监视的 [Timeout]。节点到期后会被移出队列，并调用 [timedOut]。
 *
 * <h3>Subclassing</h3>
 * 要创建自己的 {AsyncTimeout}，请扩展此类并覆盖 [timedOut] 方法。
 */
open class AsyncTimeout : Timeout() {
    /**
     * Read and written only under lock. enter moves it from 0 to 1, popNext moves it from 1 to 2,
     * and exit resets it to 0, so a second enter before exit fails its check.
     */
    private var state = 0 // 0: 不在队列中;  1: 在队列中;  2: 已超时

    /** 超时的纳秒时间点。 */
    internal var timeoutAt: Long = 0
        private set

    /** 在超时队列中的位置，初始为 -1。 */
    internal var index = -1


    /**
     * 超时后由看门狗线程调用。调用时不持有任何锁。
     */
    open fun timedOut() {}

    /**
     * 返回距 [timeoutAt] 的剩余纳秒数。
     *
     * @param now 时间的起点，通常为 [System.nanoTime]
     */
    internal fun remainingNanos(now: Long): Long {
        // The result is negative once the due time has passed, and popNext treats that as expired.
        return timeoutAt - now
    }

    /**
     * 根据超时值和截止时间计算 [timeoutAt]。
     */
    internal fun setTimeoutAt(now: Long = System.nanoTime()) {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()

        // Example: a timeout of 5 s and a deadline 2 s from now give timeoutAt = now + 2 s,
        // because the earlier of the two wins.
        if (timeoutNanos() != 0L && hasDeadline()) {
            // 取时限和超时中最早的发生时间。
            timeoutAt = now + minOf(timeoutNanos, deadlineNanos() - now)
        } else if (timeoutNanos != 0L) {
            timeoutAt = now + timeoutNanos
        } else if (hasDeadline) {
            timeoutAt = deadlineNanos()
        } else {
            Unreachable.throwUnreachable() // 没有超时
        }
    }


    /** 为 [cause] 返回超时异常，见 [newTimeoutException]。 */
    fun decorateException(cause: IOException?): IOException {
        return newTimeoutException(cause)
    }

    /** 返回将超时应用于 [sink] 的接收器。 */
    fun sink(sink: ChunkedOutput) = object : ChunkedOutput {
        override val target get() = this@AsyncTimeout

        // Splits a large write into calls of roughly 64 KiB (65536 bytes) so each call gets its
        // own timeout window. Each pass walks the segments from source.head and adds their
        // readable bytes until the sum reaches 65536 or the remaining count. For example,
        // 8192-byte segments with 100000 bytes left give 65536 and then 34464.
        override fun writeChunk(source: Buffer2, chunkLength: Long) {
            ByteUtils.checkOffsetAndCount(source.size, 0, chunkLength)

            var remaining = chunkLength
            while (remaining > 0L) {
                // 按段边界切分，每次最多写入约 64 KiB。
                var toWrite = 0L
                var s = source.head!!
                while (toWrite < 0x10000L) {
                    toWrite += (s.limit - s.pos).toLong()
                    if (toWrite >= remaining) {
                        toWrite = remaining
                        break
                    }
                    s = s.next!!
                }

                // Set only after the delegate returns normally, so finally throws a timeout only
                // for a call that succeeded. On IOException the catch already called exit, which
                // reset state to 0, so the exit in finally returns false.
                var throwOnTimeout = false
                enter()
                try {
                    sink.writeChunk(source, toWrite)
                    remaining -= toWrite
                    throwOnTimeout = true
                } catch (e: IOException) {
                    throw if (exit()) decorateException(e) else e
                } finally {
                    val timedOut = exit()
                    if (timedOut && throwOnTimeout) throw decorateException(null)
                }
            }
        }

        // Same enter/exit pairing as writeChunk, wrapped around a single delegate call.
        override fun flush() {
            var throwOnTimeout = false
            enter()
            try {
                sink.flush()
                throwOnTimeout = true
            } catch (e: IOException) {
                throw if (exit()) decorateException(e) else e
            } finally {
                val timedOut = exit()
                if (timedOut && throwOnTimeout) throw decorateException(null)
            }
        }

        override fun close() {
            var throwOnTimeout = false
            enter()
            try {
                sink.close()
                throwOnTimeout = true
            } catch (e: IOException) {
                throw if (exit()) decorateException(e) else e
            } finally {
                val timedOut = exit()
                if (timedOut && throwOnTimeout) throw decorateException(null)
            }
        }

        override fun toString() = "AsyncTimeout.sink($sink)"
    }

    /** 返回应用于 [source] 的超时的源 */
    fun source(source: ByteSource2) = object : ByteSource2 {
        override val timeout get() = this@AsyncTimeout

        // A read that completes after the watchdog fired is reported as a timeout and its result
        // is dropped.
        override fun read2(sink: Buffer2, byteCount: Long): Long {
            var throwOnTimeout = false
            enter()
            try {
                val result = source.read2(sink, byteCount)
                throwOnTimeout = true
                return result
            } catch (e: IOException) {
                throw if (exit()) decorateException(e) else e
            } finally {
                val timedOut = exit()
                if (timedOut && throwOnTimeout) throw decorateException(null)
            }
        }

        override fun close() {
            var throwOnTimeout = false
            enter()
            try {
                source.close()
                throwOnTimeout = true
            } catch (e: IOException) {
                throw if (exit()) decorateException(e) else e
            } finally {
                val timedOut = exit()
                if (timedOut && throwOnTimeout) throw decorateException(null)
            }
        }

        override fun toString() = "AsyncTimeout.source($source)"
    }

    /**
     * 在可能超时的操作开始前调用。若设置了超时或截止时间，则把本节点加入看门狗队列。
     */
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) {
            return // 没有超时和最后期限？别费心入队。
        }

        lock.withLock {
            // Throws IllegalStateException when enter is called twice without an exit in between.
            check(state == 0) { "Unbalanced enter/exit" }
            state = 1
            scheduleNode(this)
        }
    }

    /**
     * 操作结束时调用。如果本节点已超时则返回 `true`。
     */
    fun exit(): Boolean {
        lock.withLock {
            val s = state
            state = 0
            // The watchdog has already removed a node in state 2, so only state 1 needs removing
            // here. State 0 covers operations with no timeout, which were never queued.
            return when (s) {
                1 -> {
                    timeouts.remove(this) // 未超时：移出队列。
                    false
                }
                2 -> true // 已经超时。
                else -> false // 不在队列中。
            }
        }
    }

    /** 为 [cause] 返回一个 [java.io.InterruptedIOException]。
     * 如果 [cause] 非空，则结果的异常将以它为起因。 */
    open fun newTimeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    /**
     * A daemon thread, so it never keeps the JVM alive.
     */
    class Watchdog : Thread("Okio Watchdog") {
        init {
            isDaemon = true
        }

        override fun run() {
            while (true) {
                // An InterruptedException is swallowed and the loop carries on.
                try {
                    var timedOut: AsyncTimeout?
                    lock.lock()
                    try {
                        timedOut = popNext()
                        // The sentinel comes back only after the idle wait. Clearing head under
                        // the lock lets the next scheduleNode start a fresh watchdog.
                        if (timedOut === head) {
                            head = null
                            return
                        }
                    } finally {
                        lock.unlock()
                    }
                    timedOut?.timedOut()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    /**
     * One lock, one queue and one watchdog are shared by every AsyncTimeout instance.
     */
    companion object {
        /** 保护超时队列和各节点状态的锁。 */
        val lock = ReentrantLock()

        /** 用于唤醒看门狗线程的条件。 */
        val condition: Condition = lock.newCondition()

        /** 看门狗线程运行时的哨兵节点；看门狗空闲退出时置为 null。 */
        var head: AsyncTimeout? = null

        /** 等待到期的超时节点。 */
        val timeouts = EventQueue()

        /** 看门狗线程在队列为空时等待多久后退出。 */
        private val IDLE_TIMEOUT_MILLIS = 60_000L
        /**
         * 60,000 ms is 60,000,000,000 ns. It is compared against the measured elapsed time because
         * await can return early on a signal or spuriously.
         */
        private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * 在持有 [lock] 时调用。返回已到期并移出队列的节点；需要继续等待时返回 null；
         * 队列空闲超时后返回 [head]。
         */
        @Throws(InterruptedException::class)
        fun popNext(): AsyncTimeout? {
            // 队列为空：等待新节点或空闲超时。
            val timedOut = timeouts.peek()
            if (timedOut == null) {
                val startNanos = System.nanoTime()
                condition.await(IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // Returns head only if the queue is still empty and the whole idle period has
                // passed. Otherwise null makes the watchdog loop and look again.
                return if (timeouts.peek() == null &&
                    System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS
                ) {
                    head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            // Example: a node due 5 ms from now gives 5,000,000 ns, and the thread sleeps that
            // long. It then returns null so that an earlier node queued meanwhile is seen before
            // anything is expired.
            val waitNanos = timedOut.remainingNanos(System.nanoTime())
            if (waitNanos > 0) {
                // 暂时等待，然后再尝试。
                condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            timeouts.remove(timedOut)
            // State 2 tells exit that this node timed out.
            timedOut.state = 2

            return timedOut
        }

        private fun scheduleNode(node: AsyncTimeout) {
            // head also marks that a watchdog is running, so at most one thread is started per
            // idle cycle.
            if (head == null) {
                head = AsyncTimeout()
                Watchdog().start()
            }

            // The due time is computed just before queuing, so it is measured from this enter
            // call.
            node.setTimeoutAt()
            timeouts.add(node)
            // 索引为 1 时唤醒看门狗线程。
            if (node.index == 1) {
                // Signalling makes a sleeping watchdog return from await and recompute its wait
                // from the queue's current first node.
                condition.signal()
            }
        }
    }
}
