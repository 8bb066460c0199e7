package unnamed;

/** Throws NullPointerException with the caller's message. */
public final class NullCheck {
    private NullCheck() {
    }

    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
