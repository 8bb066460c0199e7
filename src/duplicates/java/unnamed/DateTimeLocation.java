/*
 * Bundles a locale, a legacy TimeZone, a java.time ZoneId and a first day of week into one value
 * object. It builds two helpers from that object only when they are first asked for: a
 * ZonedDayCalculator behind monthPage and a DateFormatter behind weekPage. Each helper receives
 * the whole instance, so both read the same four settings. Equality and hashing use only those
 * four settings and ignore the lazy helpers. Companion.create builds an instance from the JVM
 * defaults with Monday as the first day.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.ZoneId;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimeLocation {
    public static final Companion COMPANION = new Companion(null);
    public final DayOfWeek firstDayOfWeek;
    public final Locale locale;

    /**
     * Holds the ZonedDayCalculator that createMonthPage produces; the getValue cast in
     * getMonthPage relies on that.
     */
    public final Lazy monthPage;

    public final Lazy weekPage;

    public final ZoneId zoneId;
    public final TimeZone timeZone;

    /**
     * All four arguments are required; requireNonNull throws NullPointerException before any field
     * is assigned.
     */
    public DateTimeLocation(Locale locale, TimeZone timeZone, ZoneId zoneId, DayOfWeek dayOfWeek) {
        Objects.requireNonNull(locale);
        Objects.requireNonNull(timeZone);
        Objects.requireNonNull(zoneId);
        Objects.requireNonNull(dayOfWeek);
        this.locale = locale;
        this.timeZone = timeZone;
        this.zoneId = zoneId;
        this.firstDayOfWeek = dayOfWeek;
        // The lambdas capture this, so the helpers are built from the fully initialized object on
        // first access, not during construction; both are requested with
        // LazyThreadSafetyMode.NONE.
        this.monthPage = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createMonthPage(this));
        this.weekPage = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createWeekPage(this));
    }

    public static DateFormatter createWeekPage(final DateTimeLocation dateTimeLocation) {
        return new DateFormatter(dateTimeLocation);
    }

    public static ZonedDayCalculator createMonthPage(final DateTimeLocation dateTimeLocation) {
        return new ZonedDayCalculator(dateTimeLocation);
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public DateFormatter getWeekPageCurrent() {
        return getWeekPage();
    }

    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    public final ZoneId getZoneId() {
        return this.zoneId;
    }

    public final ZonedDayCalculator getMonthPage() {
        return (ZonedDayCalculator) this.monthPage.getValue();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateTimeLocation)) {
            return false;
        }
        DateTimeLocation dateTimeLocation = (DateTimeLocation) other;
        if (!Intrinsics.areEqual(this.locale, dateTimeLocation.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeZone, dateTimeLocation.timeZone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneId, dateTimeLocation.zoneId)) {
            return false;
        }
        // DayOfWeek is an enum, so an identity comparison is enough here.
        return this.firstDayOfWeek == dateTimeLocation.firstDayOfWeek;
    }

    public final DayOfWeek getFirstDayOfWeek() {
        return this.firstDayOfWeek;
    }

    public int hashCode() {
        // Combines the same four fields that equals compares, in the same order, with the usual
        // multiplier of 31.
        return (((((this.locale.hashCode() * 31) + this.timeZone.hashCode()) * 31) + this.zoneId.hashCode()) * 31) + this.firstDayOfWeek.hashCode();
    }

    public final DateFormatter getWeekPage() {
        return (DateFormatter) this.weekPage.getValue();
    }

    public ZonedDayCalculator getMonthPageCurrent() {
        return getMonthPage();
    }

    public String toString() {
        Locale locale = this.locale;
        TimeZone timeZone = this.timeZone;
        ZoneId zoneId = this.zoneId;
        DayOfWeek dayOfWeek = this.firstDayOfWeek;
        return "AndroidDateTimeLocation(locale=" + locale + ", timeZone=" + timeZone + ", zoneId=" + zoneId + ", dayOfWeek=" + dayOfWeek + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * The defaults are read at call time, so later changes to them do not reach an instance
         * that already exists; the first day is Monday whatever the locale.
         */
        public final DateTimeLocation create() {
            Locale locale = (Locale) Objects.requireNonNull(Locale.getDefault());
            TimeZone timeZone = (TimeZone) Objects.requireNonNull(TimeZone.getDefault());
            ZoneId zoneId = (ZoneId) Objects.requireNonNull(ZoneId.systemDefault());
            DayOfWeek dayOfWeek = DayOfWeek.MONDAY;
            return new DateTimeLocation(locale, timeZone, zoneId, dayOfWeek);
        }
    }
}
