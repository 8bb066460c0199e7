/*
 * Text content that can be read as bytes or as a String, and searched for bytes or chars from a
 * given start index.
 */
package unnamed;

public interface TextBuffer {
    byte[] toBytes();

    int indexOfByte(byte[] bytes, int start);

    int indexOfChar(char[] chars, int start);

    String getValue();
}
