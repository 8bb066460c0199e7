package unnamed;

import java.util.Calendar;

/**
 * The app's shared helpers: its time checker tells whether a time stored earlier still lies in
 * the current day, so that a guide asks at most once a day.
 */
public final class SharedAiProvider {
    public static final SharedAiProvider SHARED = new SharedAiProvider();
    public final TimeChecker timeChecker = new TimeChecker();

    public SharedAiProvider provide() {
        return this;
    }

    public TimeChecker getTimeChecker() {
        return timeChecker;
    }

    public static final class TimeChecker {
        /** True while since and now lie on the same calendar day. */
        public boolean isExpired(long since, long now) {
            Calendar a = Calendar.getInstance();
            a.setTimeInMillis(since);
            Calendar b = Calendar.getInstance();
            b.setTimeInMillis(now);
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
        }
    }
}
