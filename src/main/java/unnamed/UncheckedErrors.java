/*
 * Throws an exception built from a message without a throws clause: T is fixed to RuntimeException
 * at the call site and the cast is erased, so the created exception propagates unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzihu;

public final class UncheckedErrors {

    public static void throwUnchecked(final String message) {
        UncheckedErrors.<RuntimeException>throwUncheckedCasted(new zzihu(message));
    }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUncheckedCasted(Throwable t) throws T {
        throw (T) t;
    }
}
