/*
 * Writes tag-length-value records to a wrapped stream. writeObject emits the tag, asks the tag's
 * handle for a TypedEncoder matching this stream's encoder, writes the size that encoder reports
 * as the length, then lets it write the content.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DerOutputStream extends FilterOutputStream {
    public final Marker encoder;

    public DerOutputStream(Marker encoder, OutputStream outstr) {
        super(outstr);

        this.encoder = encoder;
    }

    public void writeObject(Envelope derObject) throws IOException {
        writeTag(derObject.getHandle());
        TypedEncoder typedCoder = derObject.getHandle().encoderFor(this.encoder);
        writeLength(typedCoder.sizeOf(derObject));
        typedCoder.encode(derObject, this);
    }

    /**
     * Counts the bytes of a length's big-endian form by shifting off one byte while more than 255
     * remains: 300 shifts once to 1, giving 2.
     */
    public final int countLengthBytes(int length) {
        int count = 1;

        while (length > 255) {
            length >>= 8;
            count++;
        }

        return count;
    }

    /**
     * Lengths up to 127 take one byte. Otherwise the first byte is 0x80 plus the byte count, then
     * the bytes follow big-endian: 300 is written as 0x82 0x01 0x2C.
     */
    public final void writeLength(int length) throws IOException {
        if (length <= 127) {
            write(length);
        } else {
            int size = countLengthBytes(length);

            write(size | 0x80);

            for (int i = (size - 1) * 8; i >= 0; i -= 8) {
                write(length >> i);
            }
        }
    }

    public final void writeTag(TagValue tag) throws IOException {
        // Tag class, form and number are OR-ed into a single byte, so any bits they share merge
        // together.
        write((byte) (tag.getTagClass().getValue() | tag.getForm().getValue() | tag.getNumber()));
    }

    @Override
    public void write(byte[] buf, int offSet, int len) throws IOException {
        out.write(buf, offSet, len);
    }
}
