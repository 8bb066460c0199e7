/*
 * Converts a signed byte to its unsigned int value, so (byte) -1 gives 255.
 */
package unnamed;

public final class ByteUtils2 {
    public static int toUnsigned(byte b) {
        return b & 0xff;
    }
}
