/*
 * Writes each record as one tag byte, then a length, then the encoder's content, all through this
 * stream to the wrapped one.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TagWriter extends FilterOutputStream {
    public TagWriter(Marker4 tag, OutputStream os) {
        super(os);
        this.tag = tag;
    }

    public void writeRecord(ValueHolder5 object) throws IOException {
        writeHeader(object.getKey());

        Codec encoder = object.getKey().createEncoder(tag);
        // The length must come from the encoder before encode runs, because it is written ahead of
        // the content.
        writeLength(encoder.encodedLength(object));

        encoder.encode(object, this);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws IOException {
        // Passes the whole array to out in one call instead of FilterOutputStream's default
        // byte-by-byte writes.
        out.write(buf, off, len);
    }

    public final int byteCount(int value) {
        int count = 1;
        // Counts the bytes needed: 255 gives 1, 256 gives 2 and 65536 gives 3, while zero or a
        // negative value gives 1.
        for (; value > 255; value >>= 8) {
            count++;
        }

        return count;
    }

    public final void writeHeader(Asn1Tag tag) throws IOException {
        // ORs the class, encoding and tag number together into a single byte.
        write((byte) (tag.getTagClass().value() | tag.getEncoding().value() | tag.getTagNumber()));
    }

    public final void writeLength(int length) throws IOException {
        // Up to 127 is one byte. Otherwise 0x80 | byte count, then big-endian bytes, so 200
        // becomes 0x81 0xC8. write(int) keeps only the low 8 bits.
        if (length <= 127) {
            write(length);
        } else {
            int size = byteCount(length);
            write(size | 0x80);

            for (int i = size - 1; i >= 0; i--) {
                write(length >> (8 * i));
            }
        }
    }

    public final Marker4 tag;
}
