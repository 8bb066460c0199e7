/*
 * Static argument checks that throw with descriptive messages: null entry parts, negative counts,
 * and remove without a call to next before it.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class Preconditions8 {
    public static void checkEntry(Object key, Object val) {
        // The key is checked first, so when both are null the message reports the key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + val);
        } else if (val == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Zero passes, and returning length lets callers check and assign in one expression.
     */
    public static int checkNonNegative(int length, String msg) {
        if (length < 0) {
            throw new IllegalArgumentException(msg + " cannot be negative but was: " + length);
        }
        return length;
    }

    public static void checkCalled(boolean called) {
        Preconditions.checkState(called, "no calls to next() since the last call to remove()");
    }
}
