package unnamed;

/** Boxes primitives; long, double and int values always get new instances. */
public final class BoxingKt2 {

    public static final Long boxLong(long long_) {
        // A new Long is never a cached instance, so compare results with equals rather than ==.
        return new Long(long_);
    }

    public static final Boolean boxBoolean(boolean boolean_) {
        // Autoboxing returns the shared Boolean.TRUE or Boolean.FALSE, unlike the other methods
        // here.
        return boolean_;
    }

    public static final Double boxDouble(double double_) {
        return new Double(double_);
    }

    public static final Integer boxInt(int Int) {
        return new Integer(Int);
    }
}
