package unnamed;

import com.google.gson.JsonIOException;

/**
 * Throws a Gson JsonIOException whose message is the prefix followed by obj.
 */
public final class JsonErrors2 {

    public static void throwWithMessage(String prefix, Object obj) {
        throw new JsonIOException(prefix + obj);
    }
}
