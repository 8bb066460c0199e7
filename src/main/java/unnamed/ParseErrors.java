package unnamed;

import java.text.ParseException;

public final class ParseErrors {
    /**
     * Throws a {@link ParseException} whose message is the concatenation of the arguments,
     * without declaring it.
     */
    public static void throwParseError(String type, Object value, Object source) {
        try {
            // The error offset is always 0, and the message joins the three arguments with no
            // separator between them.
            throw new ParseException(new StringBuilder(type).append(value).append(source).toString(), 0);
        } catch (Throwable ex) {
            // The checked ParseException is rethrown undeclared, so this method never returns
            // normally.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
