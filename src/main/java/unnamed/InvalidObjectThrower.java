/*
 * Always throws InvalidObjectException whose message is message, then length, then a period, as
 * "size " and 4 give "size 4.".
 */
package unnamed;

import java.io.InvalidObjectException;

public final class InvalidObjectThrower {
    public static void throwInvalidObject(String message, int length) throws InvalidObjectException {
        throw new InvalidObjectException(message + length + '.');
    }
}
