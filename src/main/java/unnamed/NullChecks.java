package unnamed;

public final class NullChecks {
    public static String requireNonNullString(final String value) {
        // getClass() throws NullPointerException on null, so this works as a non-null check.
        value.getClass();
        return value;
    }
}
