/*
 * Pairs a wall-clock time with the elapsed-realtime reading taken at the same moment. now() moves
 * that wall-clock time forward by the monotonic elapsed time, so later changes to the system clock
 * do not affect it.
 */
package unnamed

import android.os.SystemClock

class TimePoint(private val wallClockMillis: Long = System.currentTimeMillis(), private val elapsedRealtimeMillis: Long = SystemClock.elapsedRealtime()) {
    companion object Companion {
        /**
         * With mode NONE the lazy value is not synchronized.
         */
        private val lazyInstance = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) { TimePoint() }

        /**
         * This returns the shared instance rather than a new one.
         */
        fun createZero(): TimePoint {
            return getInstance()
        }

        fun getInstance(): TimePoint {
            return lazyInstance.value as TimePoint
        }
    }

    fun now(): Long {
        // For example, a TimePoint created at wall time 1000 and elapsed time 500 returns 1300
        // once the elapsed time reads 800.
        val elapsedRealtime = SystemClock.elapsedRealtime() - elapsedRealtimeMillis
        return wallClockMillis + elapsedRealtime
    }
}
