/*
 * Contract that exposes a String value and bytes, and fills byte or char arrays supplied by the
 * caller.
 */
package unnamed;

public interface ByteTransform {
    String getValue();
    byte[] getBytes();

    int readBytes(byte[] bytes, int i);

    int writeChars(char[] chars, int i);
}
