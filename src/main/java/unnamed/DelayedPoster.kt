/*
 * Debounces values: each post drops any pending value and schedules the new one, so only the last
 * value reaches callback with true once the delay passes. The delay runs either as a coroutine on
 * the scope given to setup or as a Runnable on a main-thread Handler created on first use. When
 * ready is false and the deadline is unset or passed, post hands the value to callback with false
 * at once instead of scheduling it.
 */
package unnamed

import android.os.Handler
import android.os.SystemClock
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class DelayedPoster<T>(
    val delayMillis: Long,
    val callback: (Boolean, T) -> Unit
) {
    init {
        require(delayMillis > 0) { "Delay must be a positive number" }
    }

    /**
     * Stays null until setup or the first read of poster, and whichever comes first fixes the
     * backend, so setup after any post throws.
     */
    private var posterHolder: Poster<T>? = null
    private val poster: Poster<T>
        get() {
            if (posterHolder == null) {
                posterHolder = HandlerPoster(MainThreadPoster.mainHandler)
            }
            return posterHolder!!
        }


    fun setup(scope: CoroutineScope) {
        if (posterHolder == null) {
            posterHolder = ScopedPoster(scope)
        } else {
            error("This launcher had already been setup")
        }
    }

    interface Poster<T> {
        fun clear()
        fun post(value: T, time: Long)
    }

    var ready = true

    /**
     * A value of -1 means no deadline, and post treats that as already expired.
     */
    var deadline: Long = -1

    fun cancel() {
        posterHolder?.clear()
    }

    fun extendDeadline(millis: Long) {
        require(!ready && millis > 0)
        // For example, at elapsed time 1000, extendDeadline(500) sets the deadline to 1500: posts
        // before 1500 are scheduled, later ones report false at once.
        deadline = SystemClock.elapsedRealtime() + millis
    }


    fun deliverNow(value: T) {
        callback(true, value)
    }

    fun post(value: T, time: Long = -1) {
        require(value != null)

        // Clearing first means a replaced value is never delivered, even on the immediate false
        // path.
        poster.clear()
        if (!ready && (deadline <= 0 || SystemClock.elapsedRealtime() >= deadline)) {
            callback(false, value)
        } else {
            poster.post(value, time)
        }
    }

    inner class ScopedPoster(val scope: CoroutineScope) : Poster<T> {
        private var job: Job? = null
        override fun clear() {
            job?.cancel()
            job = null
        }

        override fun post(value: T, time: Long) {
            clear()
            job = scope.launch {
                // A time of zero or less falls back to delayMillis.
                val ms = if (time > 0) time else delayMillis
                delay(ms.milliseconds)

                deliverNow(value)
            }
        }
    }

    inner class HandlerPoster(
        private val handler: Handler
    ) : Poster<T>, Runnable {

        @Volatile
        private var value: T? = null

        override fun clear() {
            value = null
            // The same Runnable instance is posted each time, so removing this drops the pending
            // delivery.
            handler.removeCallbacks(this)
        }

        override fun post(value: T, time: Long) {
            clear()
            this.value = value
            handler.postDelayed(this, if (time > 0) time else delayMillis)
        }

        override fun run() {
            // run reads and then nulls value, so a run already queued after clear delivers
            // nothing.
            val v = value
            value = null

            if (v != null) {
                deliverNow(v)
            }
        }
    }


}
