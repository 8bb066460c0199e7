/*
 * Throws a zzgyg built from the message without a throws clause by rethrowing it through an
 * unchecked generic cast.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgyg;

public final class SneakyThrower {
    public static void throwUnchecked(String message) {
        try {
            throw new zzgyg(message);
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Never returns normally; the declared return type lets callers write throw sneakyRethrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
