/*
 * Lets code throw Android's checked RemoteException without declaring it: the exception is caught
 * and rethrown through an unchecked generic cast.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteThrower {
    public static void throwRemoteException() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
