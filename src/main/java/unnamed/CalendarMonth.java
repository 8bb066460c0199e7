/*
 * Represents one calendar month, fixed to its first day, with its month, year, week length, month
 * length and start instant computed up front. Factories build a calendar from millis, from a year
 * and month, or from today, and the constructor moves it to day 1 and then copies it. plusMonths
 * and dayToMillis work on further copies, so the stored calendar is not changed after
 * construction. Equality and hashing use only month and year, and the parcel carries just year and
 * month, which CREATOR passes back to of.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {

    public static final Parcelable.Creator<CalendarMonth> CREATOR =
            new Parcelable.Creator<CalendarMonth>() {

                @Override
                public CalendarMonth createFromParcel(Parcel in) {
                    return CalendarMonth.of(in.readInt(), in.readInt());
                }

                @Override
                public CalendarMonth[] newArray(int size) {
                    return new CalendarMonth[size];
                }
            };

    public final Calendar calendar;

    public final int month;

    public final int year;

    public final int daysInWeek;

    public final int daysInMonth;

    public final long timeInMillis;

    public String cachedTitle;

    /**
     * Sets day 1 on the caller's calendar itself before copying, so the argument is changed. The
     * time of day is kept, so timeInMillis includes it.
     */
    public CalendarMonth(Calendar calendar) {
        // Set to first day of month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = CalendarUtils.copy(calendar);

        month = this.calendar.get(Calendar.MONTH);
        year = this.calendar.get(Calendar.YEAR);

        // For a Gregorian calendar this is 7, the largest DAY_OF_WEEK value.
        daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        // Gives the actual length of this particular month, so February yields 28 or 29.
        daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        timeInMillis = this.calendar.getTimeInMillis();
    }

    public static CalendarMonth fromMillis(long timeInMillis) {
        Calendar calendar = CalendarUtils.newCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return new CalendarMonth(calendar);
    }

    public static CalendarMonth of(int year, int month) {
        Calendar calendar = CalendarUtils.newCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return new CalendarMonth(calendar);
    }

    public static CalendarMonth now() {
        return new CalendarMonth(CalendarUtils.today());
    }

    public int dayOfMonth(long dateInMillis) {
        Calendar clone = CalendarUtils.copy(calendar);
        clone.setTimeInMillis(dateInMillis);
        return clone.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth month1 = (CalendarMonth) o;
        return month == month1.month && year == month1.year;
    }

    /** Day offset based on the start day of the week. */
    public int getDayOffset(int startDayOfWeek) {
        // A value of zero or below falls back to the calendar's own first weekday. Example: the
        // month begins on Wednesday (4) and the week starts on Saturday (7), so 4 - 7 = -3, which
        // wraps to 7 - 3 = 4 leading cells.
        int startWeekday = (startDayOfWeek <= 0) ? calendar.getFirstDayOfWeek() : startDayOfWeek;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int offset = dayOfWeek - startWeekday;
        return offset < 0 ? daysInWeek + offset : offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{month, year});
    }

    @Override
    public int compareTo(CalendarMonth other) {
        // Orders by the calendars' instants rather than by the year and month fields.
        return calendar.compareTo(other.calendar);
    }

    /**
     * Returns number of months between the other month and this one.
     *
     * @param other The other calendar month.
     * @return Month distance between the two months. Can be negative.
     */
    public int monthsUntil(CalendarMonth other) {
        if (calendar instanceof GregorianCalendar) {
            // Example: from month 10 of one year to month 1 of the next gives 12 + (1 - 10) = 3;
            // the reverse direction gives -3.
            return ((other.year - year) * 12) + (other.month - month);
        } else {
            ArgumentChecks.fail("Only Gregorian calendars are supported.");
        }
        // Reached only for non-Gregorian calendars, and only if ArgumentChecks.fail returns.
        return 0;
    }

    /* Corresponding day in milliseconds. */
    public long dayToMillis(int dayOfMonth) {
        Calendar calendar = CalendarUtils.copy(this.calendar);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    public long toMillis() {
        return calendar.getTimeInMillis();
    }

    /**
     * Adding months to a day-1 calendar cannot overflow the day, since every month has a day 1.
     */
    public CalendarMonth plusMonths(int n) {
        Calendar cal = CalendarUtils.copy(calendar);
        cal.add(Calendar.MONTH, n);
        return new CalendarMonth(cal);
    }

    public String getTitle() {
        String title = cachedTitle;
        // Formats once and keeps the text in cachedTitle for later calls.
        if (title == null) {
            title = DateFormatter.formatShortDate(calendar.getTimeInMillis());
            cachedTitle = title;
        }
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes year and then month; CREATOR reads them back in this order.
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
