package unnamed;

public final class IllegalStateThrower3 {

    /**
     * Always throws. The message is prefix, obj and obj2 joined with no separator.
     */
    public static void fail(String prefix, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(prefix).append(obj).append(obj2).toString().toString());
    }
}
