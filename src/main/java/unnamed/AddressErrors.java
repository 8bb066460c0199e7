/*
 * Raises a jakarta.mail AddressException from methods that declare no checked exception: the
 * generic rethrow casts it to an inferred unchecked type, so it propagates unwrapped.
 */
package unnamed;

import jakarta.mail.internet.AddressException;

public final class AddressErrors {

    public static void throwAddress(String message, String address) {
        try {
            throw new AddressException(message, address);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
