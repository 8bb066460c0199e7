package unnamed;

public final class Ranges {
    // requireBoth: value must lie past both bounds (AND) instead of past either one (OR);
    // inclusive applies to both bounds.
    public static final boolean isInRange(long value, long a, long b,
                                          boolean requireBoth, boolean inclusive) {
        boolean afterStart = inclusive ? value >= a : value > a;
        boolean beforeEnd = inclusive ? value <= b : value < b;
        // Value 20 with bounds 1 and 10 passes under OR, since 20 is past 1, but fails under AND.
        return requireBoth ? afterStart && beforeEnd : afterStart || beforeEnd;
    }

    /**
     * Mask bit 4 defaults requireBoth to true and bit 8 defaults inclusive to true; mask 12 sets
     * both.
     */
    public static boolean isInRange$default(long value, long a, long b,
                                            boolean requireBoth, boolean inclusive,
                                            int mask, Object handler) {
        if((mask & 4) != 0) requireBoth = true;
        if((mask & 8) != 0) inclusive = true;

        return isInRange(value, a, b, requireBoth, inclusive);
    }
}
