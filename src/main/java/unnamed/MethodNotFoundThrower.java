package unnamed;

public final class MethodNotFoundThrower {
    /**
     * Throws a {@link NoSuchMethodException} whose message is the concatenation of the arguments,
     * followed by a closing quote.
     */
    public static void throwNoSuchMethod(
            String owner,
            Object methodName,
            Object paramTypes1,
            Object paramTypes2)
            throws NoSuchMethodException {
        throw new NoSuchMethodException(
                new StringBuilder(owner).append(methodName)
                        .append(paramTypes1)
                        .append(paramTypes2)
                        .append((Object) "'")
        .toString());
    }
}
