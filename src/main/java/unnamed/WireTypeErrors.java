/*
 * Throws the invalid-wire-type protocol error from a method that declares no checked exceptions.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagk;

public final class WireTypeErrors {
    public static void throwInvalidWireType() {
        // The throw is caught and rethrown through sneakyThrow, so the error leaves unwrapped
        // whatever its type.
        try {
            throw new zzagk("Protocol message tag had invalid wire type.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
