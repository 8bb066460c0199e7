/*
 * Shows a countdown as text, driven by a CountdownTimer that schedules its ticks on this view. The
 * timer is created lazily by get(). Each update from the timer reaches onTick, which first adjusts
 * the tick interval in compact mode and then sets the text. Pending ticks are cancelled when the
 * view leaves its window and refreshed when it returns.
 */
package core.writer.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs
import unnamed.CountdownTimer
import unnamed.DateTimeLocationHolder

class TimerTextView(
    ctx: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(ctx, attrs) {
    companion object {
        private fun TimerTextView.onTimerTick(
            millis: Long,
            tickIntervalMillis: Long,
        ) {
            onTick(millis, tickIntervalMillis)
        }
    }

    /**
     * Created on first get(); pauseTimer and resetTimer never create it.
     */
    private var timer: CountdownTimer? = null
    private var compact: Boolean = false
    var format: ((Long) -> String)? = null

    fun pauseTimer() {
        if (timer != null) {
            get().cancelScheduled()
        }
    }

    fun resetTimer() {
        timer?.cancel()
    }

    fun enableCompactFormat() {
        compact = true
    }

    fun formatTime(millis: Long): String {
        return if (compact) {
            DateTimeLocationHolder.SHARED.provide().formatHelper().formatCompactDuration(millis)
        } else {
            DateTimeLocationHolder.SHARED.provide().formatHelper().formatHoursMinutesSeconds(millis)
        }
    }

    /**
     * Builds the timer on first call and wires its updates to onTick; later calls return the same
     * instance.
     */
    fun get(): CountdownTimer {
        if (timer == null) {
            timer =
                CountdownTimer(CountdownTimer.ViewScheduler(this)).apply {
                    onUpdate = { millis, interval ->
                        onTimerTick(millis, interval)
                    }
                }
        }
        return timer!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        get().refreshTick()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        get().cancelScheduled()
    }

    fun onTick(
        millis: Long,
        tickIntervalMillis: Long,
    ) {
        updateTickInterval(millis)
        // A custom `format` takes precedence; otherwise the compact or hours-minutes-seconds
        // formatter is used.
        text =
            format?.invoke(millis) ?: formatTime(millis)
    }

    // In compact mode, tick more often as the remaining time gets shorter.
    fun updateTickInterval(millisUntilFinished: Long) {
        if (!compact) {
            return
        }

        // Worked example: 2 h left ticks every 60000 ms, 3 min every 5000 ms, and 30 s every 500
        // ms. Using abs means -90 s also ticks every 5000 ms.
        val abs = abs(millisUntilFinished)
        val MinuteInMillis = 1000L * 60L
        val HourInMillis = 60L * MinuteInMillis
        val DayInMillis = 24L * HourInMillis
        get().delayMillis =
            if (abs >= DayInMillis || abs >= HourInMillis) {
                MinuteInMillis
            } else if (abs >= MinuteInMillis) {
                5000L
            } else {
                500L
            }
    }
}
