/*
 * Throws a SpnegoException whose message is the text followed by the value.
 */
package unnamed;

import com.hierynomus.spnego.SpnegoException;

public final class SpnegoExceptions {
    public static void fail(String message, Object value) throws SpnegoException {
        throw new SpnegoException(message + value);
    }
}
