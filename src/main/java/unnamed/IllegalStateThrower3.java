package unnamed;

public final class IllegalStateThrower3 {

    /**
     * Always throws. The message is str, obj and obj2 joined with no separator.
     */
    public static void fail(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }
}
