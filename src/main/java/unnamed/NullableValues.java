package unnamed;

public final class NullableValues {

    /**
     * Returns null for a null value instead of calling getString.
     */
    public static final String valueOrNull(KClassArray<?> value) {
        return value != null ? value.getString() : null;
    }
}
