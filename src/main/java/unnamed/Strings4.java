package unnamed;

/**
 * Makes a StringBuilder of eight characters per requested unit, capped at 1073741824, after
 * rejecting negative sizes.
 */
public final class Strings4 {
    public static StringBuilder newBuilder(int i) {
        Preconditions8.checkNonNegative(i, "size");
        return new StringBuilder((int) Math.min(((long) i) * ((long) 8), 1073741824L));
    }
}
