package unnamed;

import android.os.BadParcelableException;

/**
 * Utility methods for working with Parcel.
 */
public final class ParcelUtils {
    /**
     * Throws because a parcel still holds the given number of unread bytes.
     */
    public static void throwUnconsumed(int numExtra) {
        // Always throws. BadParcelableException is unchecked, so callers need no throws clause.
        throw new BadParcelableException("Parcel data not fully consumed, unread size: " + numExtra);
    }
}
