/*
 * Measures time since a start time from startTimeProvider, less the time spent in open intervals,
 * using a clock that defaults to elapsed realtime. Intervals are opened and closed through the
 * inForeground flag, foregroundSince and accumulatedMillis. observeForeground seeds one interval
 * and feeds lifecycle emissions into markForeground and markBackground, and currentTimeMillis
 * reads the totals.
 */
package unnamed

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

class AppForegroundTracker(
    private val lifecycle: BooleanFlowSource,
    private val scope: TaskDispatcher2,
    private val clock: Function0<Long> = { SystemClock.elapsedRealtime() },
    private val startTimeProvider: Function0<Long> = { ThreadUtils.currentTime() },
) : Clock2 {
    private val foregroundState = stateOf(false)
    private val accumulatedMillis = AtomicLong(0)
    private val foregroundSince = AtomicLong(0)
    private val inForeground = AtomicBoolean(false)
    private val durationFlow = scope.plus(
        ForegroundExceptionHandler(ThrowingHandler.KEY)
    ).scopes()

    // Returns 0 while no start time is known. Example: start 1000, now 5000, 500 ms accumulated
    // and an interval open since 4000 give 5000 - 1000 - (500 + 1000) = 2500; results below zero
    // become 0.
    override fun currentTimeMillis(): Long {
        val startTime = startTimeProvider()
        if (startTime == 0L) {
            return 0L
        }

        val now = clock()
        val foregroundDuration = now - startTime - pendingMillis(startTime, now)
        return max(0, foregroundDuration)
    }

    // Accumulated time plus the interval still open, counted from no earlier than startTime.
    private fun pendingMillis(startTime: Long, now: Long): Long {
        val totalMillis = accumulatedMillis.get()
        if (!inForeground.get()) {
            return totalMillis
        }

        val since = max(foregroundSince.get(), startTime)
        val openIntervalMillis = max(0, now - since)
        return totalMillis + openIntervalMillis
    }

    // Opens an interval at the current clock time unless one is already open.
    private fun markForeground() {
        // The compare-and-set flips the flag atomically, so a repeated emission cannot move
        // foregroundSince of an interval that is already open.
        if (!inForeground.compareAndSet(false, true)) {
            return
        }

        foregroundSince.set(clock())
    }

    // Closes the open interval and adds its length to the accumulated total.
    private fun markBackground() {
        if (!inForeground.compareAndSet(true, false)) {
            return
        }

        val startTime = startTimeProvider()
        if (startTime == 0L) {
            return
        }

        // Only time from startTime onward counts.
        val since = max(foregroundSince.get(), startTime)
        val now = clock()
        // Negative deltas count as zero.
        val delta = max(0, now - since)
        // Only closed intervals are added here.
        accumulatedMillis.addAndGet(delta)
    }

    fun observeForeground() {
        // Only the call that finds the previous value false goes on, so the lifecycle flow is
        // subscribed to once.
        if (foregroundState.getAndUpdate { true }) return

        if (!lifecycle.currentValue()) {
            // While the lifecycle reports false, an interval is opened at the start time, or at
            // the clock time if no start time is known yet.
            inForeground.set(true)
            val now = startTimeProvider()
            foregroundSince.set(
                if (now == 0L) {
                    clock()
                } else {
                    now
                }
            )
        }

        // A true emission closes the open interval and a false one opens an interval; collection
        // runs in durationFlow, whose handler discards exceptions.
        lifecycle
            .observe()
            .mapConcurrent { isForeground ->
                if (isForeground) {
                    markBackground()
                } else {
                    markForeground()
                }
            }
            .launchIn(durationFlow)
    }
}
