/*
 * throwEofSneaky creates the exception and hands it to the generic helper.
 */
package unnamed;

import java.io.EOFException;

// Throws an EOFException without declaring it.
public final class SneakyEofThrower {

    public static void throwEofSneaky() {
        try {
            throw new EOFException();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so e is thrown as is while the compiler sees no checked
     * exception to declare.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
