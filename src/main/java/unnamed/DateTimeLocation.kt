/*
 * Immutable bundle of locale, time zone, zone id and first weekday that compares by those four
 * values. It builds its week rules and date formatter on first use. The factory takes the system
 * defaults at call time and always fixes the week start to Monday.
 */
package unnamed

import java.time.DayOfWeek
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

class DateTimeLocation(
    val locale: Locale,
    val timeZone: TimeZone,
    val zoneId: ZoneId,
    val dayOfWeek: DayOfWeek
) {

    /**
     * Both helpers receive this instance and are created when rules or formatter is first read;
     * NONE asks for no synchronization.
     */
    private val rulesLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) {
        WeekCalendarRules(this)
    }
    private val formatterLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) {
        DateFormatHelper(this)
    }

    val rules: WeekCalendarRules get() = rulesLazy.value
    val formatter: DateFormatHelper get() = formatterLazy.value

    fun formatHelper(): DateFormatHelper = formatter

    fun weekRules(): WeekCalendarRules = rules

    /**
     * The lazy helpers are left out, so equality depends only on the four constructor values,
     * matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is DateTimeLocation) {
            return false
        } else if (locale != other.locale) {
            return false
        } else if (timeZone != other.timeZone) {
            return false
        } else if (zoneId != other.zoneId) {
            return false
        } else return dayOfWeek == other.dayOfWeek
    }

    override fun hashCode(): Int {
        var result = locale.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + zoneId.hashCode()
        result = 31 * result + dayOfWeek.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidDateTimeLocation(locale=$locale, timeZone=$timeZone, zoneId=$zoneId, dayOfWeek=$dayOfWeek)"
    }

    companion object Factory {
        fun createDefault(): DateTimeLocation {
            return DateTimeLocation(
                Locale.getDefault(),
                TimeZone.getDefault(),
                ZoneId.systemDefault(),
                DayOfWeek.MONDAY
            )
        }
    }
}
