/*
 * Converts strings to and from bytes, using TextCharsets.DEFAULT in both directions, and creates
 * new ReentrantLock instances.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class StringBytesKt {
    public static final byte[] toBytes(String text) {
        // The getClass() calls act as null checks and throw NullPointerException on null.
        text.getClass();
        byte[] bytes = text.getBytes(TextCharsets.DEFAULT);
        bytes.getClass();
        return bytes;
    }

    public static final String fromBytes(byte[] bytes) {
        bytes.getClass();
        return new String(bytes, TextCharsets.DEFAULT);
    }

    public static final ReentrantLock newLock() {
        return new ReentrantLock();
    }
}
