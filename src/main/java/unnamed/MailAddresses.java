/*
 * Raises a jakarta AddressException built from a message and a reference string, throwing it
 * through rethrow so callers need no throws clause.
 */
package unnamed;

import jakarta.mail.internet.AddressException;

public final class MailAddresses {
    public static void throwAddressException(String message, String ref) {
        try {
            throw new AddressException(message, ref);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
