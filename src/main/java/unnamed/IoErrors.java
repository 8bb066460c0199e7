package unnamed;

import java.io.IOException;

/**
 * Throws an {@link IOException} whose message is the given parts joined together.
 */
public final class IoErrors {

    /**
     * Never returns normally. A null part is appended as "null".
     */
    public static void throwIo(String prefix, Object first, Object second, Object third, Object fourth) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }
}
