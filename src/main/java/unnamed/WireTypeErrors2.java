/*
 * Raises the invalid wire type error for protocol message parsing through a generic rethrow, so a
 * checked exception can leave a method that declares none.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziht;

public final class WireTypeErrors2 {
    public static void throwInvalidWireType() {
        // The outer throw satisfies Java's flow rules; sneakyThrow itself never returns normally.
        try {
            throw new zziht("Protocol message tag had invalid wire type.");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows the exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
