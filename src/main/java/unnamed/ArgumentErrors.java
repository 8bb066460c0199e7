package unnamed;

public final class ArgumentErrors {

    /**
     * The message is str, then i as decimal digits, then i2 as one char. This method always
     * throws.
     */
    public static void failWithArgument(String str, int i, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append((char) i2);
        throw new IllegalArgumentException(sb.toString());
    }

    /** Throws IllegalArgumentException with the message formatted from format and args. */
    public static void raise(String format, Object... args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
