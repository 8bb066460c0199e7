package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

public final class SubtypeErrors {
    public static void throwUnknownTypeTag(Object obj, JsonParserBase jsonParserBase) {
        try {
            throw new JsonParseException(jsonParserBase, "No subtype found that matches tag: \"" + obj + "\"");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
