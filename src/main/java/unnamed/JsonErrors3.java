/*
 * Always throws Moshi's JsonDataException with message, value and path joined, e.g. "bad ", 5,
 * "$.a" gives "bad 5 at path $.a".
 */
package unnamed;

import com.squareup.moshi.JsonDataException;

public final class JsonErrors3 {
    public static void throwJsonError(String message, Object value, Object path) {
        final String errorMessage = new StringBuilder(message).append(value).append(" at path ").append(path).toString();
        throw new JsonDataException(errorMessage);
    }
}
