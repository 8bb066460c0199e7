/*
 * Holds a byte string and writes it in a constructed, open-ended length form, as a series of
 * tagged segments. Those segments are either slices of the stored bytes or the pieces the value
 * was built from. When built from pieces, the pieces are also joined into the flat byte array kept
 * by the base class, so both forms stay available. computeSerializedSize follows the same layout
 * as writeTo, so the two have to be changed together.
 */
package unnamed;

import java.io.IOException;

public class ChunkedOctetString extends ByteString4 {
    /**
     * Shared empty instance: with no pieces and no bytes it writes only the framing bytes.
     */
    public static final ChunkedOctetString EMPTY = new ChunkedOctetString(ByteString4.EMPTY_BYTES);
    /**
     * Largest slice length used when writing the stored bytes without pieces; the constructors
     * that omit it use 1000.
     */
    public final int chunkSize;
    /**
     * Original segments, written as they are, or null to slice the flat bytes by chunkSize.
     */
    public final ByteString4[] pieces;

    public ChunkedOctetString(byte[] bytes) {
        this(bytes, 1000);
    }

    public ChunkedOctetString(byte[] bytes, int chunkSize) {
        this(bytes, null, chunkSize);
    }

    public ChunkedOctetString(byte[] bytes, ByteString4[] pieces, int chunkSize) {
        super(bytes);
        this.pieces = pieces;
        this.chunkSize = chunkSize;
    }

    public ChunkedOctetString(ByteString4[] pieces) {
        this(pieces, 1000);
    }

    public ChunkedOctetString(ByteString4[] bytes, int chunkSize) {
        // Joins the pieces first so the base class sees the full content, then keeps the pieces
        // for writing.
        this(concatenate(bytes), bytes, chunkSize);
    }

    /**
     * Zero pieces give the shared empty array, and one piece returns that piece's own array
     * without copying. Otherwise the lengths are summed and each piece is copied in order, so
     * pieces of 3 and 5 bytes give an 8-byte buffer with the second piece starting at offset 3.
     */
    public static byte[] concatenate(ByteString4[] bytes) {
        int length = bytes.length;
        if (length == 0) {
            return ByteString4.EMPTY_BYTES;
        }
        if (length == 1) {
            return bytes[0].bytes;
        }
        int bufferSize = 0;
        for (int i = 0; i < length; i++) {
            bufferSize += bytes[i].bytes.length;
        }
        byte[] buffer = new byte[bufferSize];
        int offset = 0;
        for (int index = 0; index < length; index++) {
            byte[] next = bytes[index].bytes;
            System.arraycopy(next, 0, buffer, offset, next.length);
            offset += next.length;
        }
        return buffer;
    }

    @Override
    public void writeTo(Asn1Writer writer, boolean withTag) throws IOException {
        // The 128 length byte opens an open-ended length, which the two zero bytes written at the
        // end close.
        writer.writeOptionalTag(withTag, 36);
        writer.writeByte(128);
        if (this.pieces == null) {
            int current = 0;
            // Each slice is written as its own tagged segment: 2500 bytes with a chunk size of
            // 1000 give slices of 1000, 1000 and 500 bytes, and empty content writes no slice.
            while (true) {
                byte[] bytes = this.bytes;
                if (current >= bytes.length) {
                    break;
                }
                int size = Math.min(bytes.length - current, this.chunkSize);
                BytesField.writeBytes(writer, true, bytes, current, size);
                current += size;
            }
        } else {
            writer.encodeObjects(this.pieces);
        }
        writer.writeByte(0);
        writer.writeByte(0);
    }

    @Override
    public boolean isBalanced() {
        return true;
    }

    @Override
    public int computeSerializedSize(boolean withTag) {
        // Four bytes cover the tag, the length marker and the two closing zeros; without the tag
        // there are three.
        int result = withTag ? 4 : 3;
        ByteString4[] byteStringArr = this.pieces;
        if (byteStringArr != null) {
            int i = 0;
            while (true) {
                ByteString4[] currentPieces = this.pieces;
                if (i >= currentPieces.length) {
                    break;
                }
                result += currentPieces[i].computeSerializedSize(true);
                i++;
            }
        } else {
            int length = bytes.length;
            int chunkLength = this.chunkSize;
            // Full slices are sized together and the remainder once: 2500 bytes at 1000 give two
            // full slices plus one of 500, matching what writeTo emits.
            int fullSize = length / chunkLength;
            result += fullSize * BytesField.computeSizeNoTag(true, chunkLength);
            int lastSize = bytes.length - (fullSize * this.chunkSize);
            if (lastSize > 0) {
                result += BytesField.computeSizeNoTag(true, lastSize);
            }
        }
        return result;
    }
}
