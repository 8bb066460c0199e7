package unnamed

/**
 * A [value] paired with a [duration].
 */
class TimedValue<out T>(val value: T, val duration: Long) {
    /**
     * Returns the [value].
     * Destructures this value in `val (value, duration) = timedValue` constructs.
     */
    operator fun component1(): T = value

    /**
     * Returns a duration of this value.
     */
    operator fun component2(): Long = duration

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TimedValue<*>) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return Duration2.isEqual(duration, other.duration)
    }

    override fun hashCode(): Int {
        return (value?.hashCode() ?: 0) * 31 + Duration2.hashCodeOf(duration)
    }

    override fun toString(): String {
        return "TimedValue(value=$value, duration=${Duration2.format(duration)})"
    }
}
