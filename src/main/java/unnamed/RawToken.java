/*
 * Token whose byte array is put into the buffer as is on write. A null array writes nothing, and
 * parsing tagged input throws UnsupportedOperationException.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

/**
 * A token holding raw bytes that are written out unchanged.
 */
public class RawToken extends AbstractToken {

    public byte[] data;

    public RawToken(byte[] data) {
        super(0, null);
        this.data = data;
    }

    @Override
    public void parseTagged(TagParser parser) {
        throw new UnsupportedOperationException("RawToken does not support parsing of tagged objects");
    }

    @Override
    public void writeTo(Buffer<?> buffer) {
        if (data != null) {
            buffer.putRawBytes(data);
        }
    }
}
