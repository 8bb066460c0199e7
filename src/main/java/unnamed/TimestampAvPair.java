/*
 * AV pair of type MsvAvTimestamp whose value is read from a buffer as a handle and written back in
 * the same form.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

/**
 * AV pair holding a timestamp.
 */
public class TimestampAvPair extends AvPair<FileHandle2> {

    public TimestampAvPair() {
        super(AvPairType.MsvAvTimestamp);
    }

    public AvPair<FileHandle2> withTimestamp(Buffer<?> buffer) {
        buffer.synchronized__2();
        value = HandleReader.readHandle(buffer);
        return this;
    }

    @Override
    public void writeTo(Buffer<?> buffer) {
        buffer.static__2((int) avId.getValue());
        // Writes the pair id, then a fixed value length of 8, then the value itself.
        buffer.static__2(8);
        HandleReader.writeHandle(value, buffer);
    }
}
