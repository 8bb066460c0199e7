/*
 * Extends the library Buffer with Endian.new__3. Its helpers pass zero-filled arrays to import__2,
 * a string with TextCharsets.stringCharset to public__2, and a doubled string length to static__2,
 * and most return the buffer for chaining.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;

import java.util.Arrays;

public class SmbWriteBuffer extends Buffer<SmbWriteBuffer> {

    /**
     * Shared by every putZeroShort and putZeroInt call, so their contents must stay all zero.
     */
    public static final byte[] ZERO_SHORT = {0, 0};

    public static final byte[] ZERO_INT = {0, 0, 0, 0};

    public SmbWriteBuffer() {
        super(Endian.new__3);
    }

    public SmbWriteBuffer(byte[] buffer) {
        super(buffer, Endian.new__3);
    }

    public Buffer<SmbWriteBuffer> putZeros(int length) {
        byte[] buffer = new byte[length];
        Arrays.fill(buffer, (byte) 0);
        import__2(buffer);
        return this;
    }

    public Buffer<SmbWriteBuffer> putZeroShort() {
        import__2(ZERO_SHORT);
        return this;
    }

    public Buffer<SmbWriteBuffer> putZeroInt() {
        import__2(ZERO_INT);
        return this;
    }

    public Buffer<SmbWriteBuffer> putString(String value) {
        return public__2(value, TextCharsets.stringCharset);
    }

    public Buffer<SmbWriteBuffer> putUtf16Placeholder(String value) {
        if (value == null) return static__2(0);
        // Doubles the char count to give two bytes per UTF-16 code unit, e.g. "abc" gives 6. Null
        // gives 0.
        return static__2(value.length() << 1);
    }
}
