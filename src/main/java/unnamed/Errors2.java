package unnamed;

public final class Errors2 {
    /**
     * Always throws; the message is the prefix plus three objects, with null appended as "null".
     */
    public static void throwIllegalArgument(String prefix, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Always throws, with the message as given: an argument failed its check.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
