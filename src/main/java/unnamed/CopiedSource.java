/*
 * Pairs a ParameterSource with its own copy of a byte range, so later writes to the caller's array
 * do not reach it.
 */
package unnamed;

public class CopiedSource implements ParameterSource {
    public byte[] data;
    public ParameterSource source;

    public CopiedSource(ParameterSource parameterSource, byte[] bytes) {
        this(parameterSource, bytes, 0, bytes.length);
    }

    public CopiedSource(ParameterSource parameterSource, byte[] bytes, int offset, int length) {
        // The copy is sized to length, and arraycopy throws IndexOutOfBoundsException if offset
        // plus length passes the end, e.g. offset 4 and length 8 on a 10-byte array.
        byte[] copy = new byte[length];
        this.data = copy;
        this.source = parameterSource;
        System.arraycopy(bytes, offset, copy, 0, length);
    }

    public byte[] getData() {
        return this.data;
    }

    public ParameterSource getSource() {
        return this.source;
    }
}
