/*
 * Lazily creates a default DateTimeLocation on the first provide call, keeps it in a static field
 * and returns that same instance afterwards.
 */
package unnamed;

/**
 * Holds a lazily created shared {@link DateTimeLocation}.
 */
public final class DateTimeLocationHolder {

    public static final DateTimeLocationHolder SHARED = new DateTimeLocationHolder();

    public static DateTimeLocation instance;

    public DateTimeLocation provide() {
        DateTimeLocation result = instance;
        if (result == null) {
            result = DateTimeLocation.Factory.createDefault();
            instance = result;
        }
        return result;
    }
}
