/*
 * Holds the MsvAvChannelBindings AV pair as raw bytes, read from a length-prefixed field and
 * written back as id, length and bytes.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class ChannelBindingsAvPair extends o60<byte[]>
{
    public ChannelBindingsAvPair() {
        super(AvPairType.MsvAvChannelBindings);
    }
    
    public o60<byte[]> readFrom(final Buffer<?> buffer) {
        // The byte count passed to readRawBytes is read from the buffer first, so the buffer must
        // be positioned at the length field.
        this.value = buffer.readRawBytes(buffer.synchronized__2());
        return this;
    }
    
    @Override
    public void writeTo(final Buffer<?> buffer) {
        // The write order is id, then value length, then the bytes themselves.
        buffer.static__2((int)this.avId.getValue());
        buffer.static__2(this.value.length);
        buffer.putRawBytes(this.value);
    }
}
