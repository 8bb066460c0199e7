/*
 * Throws a SpnegoException whose message is the code followed by the message's string form; the
 * method never returns normally.
 */
package unnamed;

import com.hierynomus.spnego.SpnegoException;

public final class SpnegoUtils
{
    public static void throwSpnegoError(
        String code,
        Object message
    ) throws SpnegoException
    {
        StringBuilder builder = new StringBuilder(code);
        builder.append(message);
        throw new SpnegoException(builder.toString());
    }
}
