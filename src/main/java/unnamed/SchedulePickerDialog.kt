/*
 * Shows the stored night-theme start and end times as the preference title and lets the user
 * change them in two steps. A 24-hour start-time picker passes its choice to the end-time picker,
 * which saves both, sets night mode to SCHEDULE and refreshes the title. Times are kept as
 * milliseconds since midnight.
 */
package unnamed

import android.app.TimePickerDialog
import core.writer.R

class SchedulePickerDialog : BaseCheckBoxPreferenceFragment() {
    override fun getPreferenceResId(): Int = R.string.schedule_time
    override fun refreshState() {
        super.refreshState()
        val (start, end) = MmkvConfigStore.getPublicValue().run { autoNightThemeStart to autoNightThemeEnd }
        setTitle("${formatTime(start)}~${formatTime(end)}")
    }
    override fun onPreferenceSelected() {
        super.onPreferenceSelected()
        val (start, end) = MmkvConfigStore.getPublicValue().run { autoNightThemeStart to autoNightThemeEnd }
        val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            showEndTimePicker(hour * 3600_000L + minute * 60_000L, end)
        }
        // Splits milliseconds into picker fields. For example, 79_200_000 gives h = 22 and m = 0.
        val h = (start / 3600_000L).toInt()
        val m = ((start % 3600_000L) / 60_000L).toInt()
        TimePickerDialog(activity, listener, h, m, true).apply {
            setTitle(R.string.start_time)
        }.show()
    }

    // Second step: pick the end time, then store the chosen start/end pair
    fun showEndTimePicker(start: Long, end: Long) {
        val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            MmkvConfigStore.getPublicValue().appNightMode = NightMode.SCHEDULE
            MmkvConfigStore.getPublicValue().setAutoNightThemeRange(start, hour * 3600_000L + minute * 60_000L)
            // refreshState is called directly to redraw the title with the new range.
            refreshState()
            ScheduleUpdater.INSTANCE.update(activity, 500L)
        }
        val h = (end / 3600_000L).toInt()
        val m = ((end % 3600_000L) / 60_000L).toInt()
        TimePickerDialog(activity, listener, h, m, true).apply {
            setTitle(R.string.end_time)
        }.show()
    }

    private fun formatTime(millis: Long): String {
        // The value wraps at one day before splitting, so 90_000_000 ms shows as 01:00. Single
        // digits get a leading zero, so 7 hours 5 minutes prints as 07:05.
        val h = ((millis % 86400_000L) / 3600_000L).toInt()
        val m = ((millis % 3600_000L) / 60_000L).toInt()
        return (if (h >= 10) "$h" else "0$h") + ":" + (if (m >= 10) "$m" else "0$m")
    }

    companion object
}
