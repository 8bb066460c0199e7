/*
 * Throws a checked GeneralSecurityException without a throws clause: sneakyThrow's cast to a type
 * parameter erases at run time, so the original exception propagates unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.security.GeneralSecurityException;

public final class GeneralSecurityThrower {

    public static void throwSecurityException(@Nullable String message) {
        sneakyThrow(new GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
