package unnamed;

/**
 * Throws an IllegalArgumentException that has a directly concatenated message.
 */
public final class Preconditions6 {

    public static void failArgument(String errorMessageTemplate, int p1, Object p2) {
        // The template is not filled in: the two values are appended with no separator, so "x", 3,
        // "y" gives "x3y".
        String message =
                new StringBuilder(errorMessageTemplate)
                        .append(p1)
                        .append(p2)
                        .toString();
        throw new IllegalArgumentException(message);
    }

}
