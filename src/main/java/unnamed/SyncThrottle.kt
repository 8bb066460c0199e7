/*
 * Deciding and applying happen together here: each call that gets through reads the schedule start
 * and end, shifts the wall-clock time by the calendar offset, and returns what applyNightMode
 * returns. Calls that are throttled return false without changing anything.
 */
package unnamed

import android.os.SystemClock

/**
 * 按配置的时间区间切换模式：当前时间处于区间内时为 2，否则为 1；每秒最多判断一次。
 */
class SyncThrottle : NightModeController(null) {

    private var lastCheck: Long = 0

    /**
     * 判断当前是否处于配置的时间区间，并据此应用对应的模式。
     */
    override fun isModeSupported(mode: Int): Boolean {
        if (mode == 1) {
            // Resetting lastCheck to 0 lets a mode-1 call skip the one-second throttle.
            lastCheck = 0
        }
        val currentTime = SystemClock.elapsedRealtime()
        // 避免频繁查询时间
        if (currentTime - lastCheck < 1000) {
            return false
        }
        lastCheck = currentTime
        val start = ThemePrefs.nightSchedule().startTime()
        val end = ThemePrefs.nightSchedule().endTime()

        val now = System.currentTimeMillis()
        val cur = now - SharedAiProvider.provide().calendar().offsetAt(now)
        // The third argument is true when end is not before start, which tells inTimeRange how the
        // two bounds are ordered.
        val inRange = cur.inTimeRange(start, end, end >= start)
        return applyNightMode(if (inRange) 2 else 1, 0)
    }
}
