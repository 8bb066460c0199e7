/*
 * Immutable wrapper around a non-null string that copies its characters or its encoded bytes into
 * caller buffers. The encoded bytes are computed on first use and cached. Java serialization
 * stores only the text. readResolve then builds a new instance through the constructor, so the
 * null check runs again and the cache starts empty.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializedString implements ByteTransform, Serializable {
    private static final long serialVersionUID = 1L;
    public final String value;
    public byte[] cachedBytes;
    public final static ByteEncoder encoder = ByteEncoder.getInstance();

    /**
     * Holds the text read by readObject until readResolve replaces the half-built object.
     */
    public transient String deserialized; // to use for Serializable

    public SerializedString(String v) {
        if (v == null) {
            StateErrors.fail("Null String illegal for SerializedString");
            throw null;
        }
        value = v;
    }

    private void readObject(ObjectInputStream in) throws IOException {
        deserialized = in.readUTF();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // writeUTF caps the encoded form at 65535 bytes and throws UTFDataFormatException beyond
        // that.
        out.writeUTF(value);
    }

    public Object readResolve() {
        return new SerializedString(deserialized);
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public int writeChars(char[] printBuffer, int offset) {
        final String str = value;
        int len = str.length();
        // Returns -1 without copying when the text doesn't fit: "abc" at offset 8 in a 10-char
        // buffer fails, since 8 + 3 > 10.
        if (offset + len > printBuffer.length) {
            return -1;
        }
        str.getChars(0, len, printBuffer, offset);
        return len;
    }

    @Override
    public final byte[] getBytes() {
        byte[] b = cachedBytes;
        if (b == null) {
            cachedBytes = b = encoder.encode(value);
        }
        return b;
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        // Shares the lazy cache with getBytes, so whichever runs first does the encoding and the
        // other reuses it.
        byte[] b = cachedBytes;
        if (b == null) {
            cachedBytes = b = encoder.encode(value);
        }
        final int len = b.length;
        if ((offset + len) > buffer.length) {
            return -1;
        }
        System.arraycopy(b, 0, buffer, offset, len);
        return len;
    }

    @Override
    public final String toString() { return value; }

    @Override
    public final int hashCode() { return value.hashCode(); }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // The exact class check means a subclass instance never equals a plain one, even with
        // equal text.
        if (o == null || o.getClass() != getClass()) return false;
        SerializedString other = (SerializedString) o;
        return value.equals(other.value);
    }
}
