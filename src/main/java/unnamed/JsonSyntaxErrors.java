/*
 * Joins prefix, count, name and expected value with no separators and throws the result as a
 * JsonSyntaxException.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

public final class JsonSyntaxErrors {

    public static final void fail(String preifx, int steps, Object name, Object expected) {
        String message = new StringBuilder(preifx).append(steps).append(name).append(expected).toString();
        throw new JsonSyntaxException(message);
    }
}
