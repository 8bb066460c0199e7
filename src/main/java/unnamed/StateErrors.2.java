package unnamed;

public final class StateErrors {

    /**
     * Always throws, with the arguments concatenated and no separators between them.
     */
    public static void fail(String prefixMessage, Object arg2, Object arg3, Object arg4) {
        StringBuilder builder = new StringBuilder(prefixMessage)
                .append(arg2)
                .append(arg3)
                .append(arg4);
        throw new IllegalStateException(builder.toString());
    }

}
