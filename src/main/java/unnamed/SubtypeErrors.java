/*
 * Reports an unknown subtype tag by raising a Jackson JsonParseException that names the tag,
 * thrown unchecked so callers need no throws clause.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

public final class SubtypeErrors {
    public static void throwUnknownTypeTag(Object tag, JsonParserBase parser) {
        try {
            throw new JsonParseException(parser, "No subtype found that matches tag: \"" + tag + "\"");
        } catch (Throwable thrown) {
            // Rethrown as it is, so callers can catch the original JsonParseException type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
