/*
 * Holds the settings for one scheduled action, with -1 or null marking a value as unset, and
 * resolves delay, interval and timeout to milliseconds. Each resolve method prefers the override
 * (through TimeUtil.toMillis), then the seconds value. Only delay falls back further, to the time
 * until the next hourOfDay:minuteOfDay.
 */
package unnamed

internal class ReminderConfig(
    val action: FsPath,
    val repeating: Boolean = false,
    val tag: String = "",
    val initialDelay: Long = -1,
    val intervalMs: Long = -1,
    val maxDelay: Long = -1,
    val retryCount: Int = -1,
    val delayMs: Long = -1,
    val hourOfDay: Int = -1,
    val minuteOfDay: Int = -1,
    val delayOverride: Long? = null,
    val intervalOverride: Long? = null,
    val timeoutOverride: Long? = null,
    val delaySeconds: Int? = null,
    val intervalSeconds: Int? = null,
    val timeoutSeconds: Int? = null,
) {
    /**
     * This list is not passed on by copyWithTimes, so a copy starts with an empty items list.
     */
    val items = mutableListOf<FsPath>()
    fun resolveDelay(): Long? {
        return when {
            delayOverride != null -> TimeUtil.toMillis(delayOverride)
            // Multiplying by a Long keeps the result a Long, so 90 seconds becomes 90000 with no
            // Int overflow.
            delaySeconds != null -> delaySeconds * 1000L
            minuteOfDay != -1 -> TimeUtil.untilNextTime(hourOfDay, minuteOfDay)
            else -> null
        }
    }

    fun resolveTimeout(): Long? {
        return when {
            timeoutOverride != null -> TimeUtil.toMillis(timeoutOverride)
            timeoutSeconds != null -> timeoutSeconds * 1000L
            else -> null
        }
    }

    fun resolveInterval(): Long? {
        return when {
            intervalOverride != null -> TimeUtil.toMillis(intervalOverride)
            intervalSeconds != null -> intervalSeconds * 1000L
            else -> null
        }
    }

    /**
     * Only the three seconds fields change. If an override is set, it still wins in the resolve
     * methods, and the new seconds value has no effect there.
     */
    fun copyWithTimes(
        delaySeconds: Int?, intervalSeconds: Int?, timeoutSeconds: Int?
    ): ReminderConfig {
        return ReminderConfig(
            action = this.action, repeating = this.repeating, tag = this.tag,
            initialDelay = this.initialDelay, intervalMs = this.intervalMs,
            maxDelay = this.maxDelay, retryCount = this.retryCount, delayMs = this.delayMs,
            hourOfDay = this.hourOfDay, minuteOfDay = this.minuteOfDay,
            delayOverride = this.delayOverride, intervalOverride = this.intervalOverride,
            timeoutOverride = this.timeoutOverride,
            delaySeconds = delaySeconds, intervalSeconds = intervalSeconds,
            timeoutSeconds = timeoutSeconds
        )
    }
}
