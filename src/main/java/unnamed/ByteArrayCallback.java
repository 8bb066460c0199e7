/*
 * Declares two callbacks, onData and onWrite, each handed a byte array.
 */
package unnamed;

public interface ByteArrayCallback {
    void onData(final byte[] data);
    void onWrite(final byte[] data);
}
