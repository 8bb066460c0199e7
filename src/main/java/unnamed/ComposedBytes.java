/*
 * Byte value that encodes as a constructed ASN.1 element. It is built either from raw bytes, which
 * encode as segments of at most chunkSize bytes, or from child values, which encode one after
 * another. Both forms also keep the joined bytes in the base value. encodedLength follows the same
 * branch and segment sizes as encode, so the two must change together.
 */
package unnamed;

import java.io.IOException;

public class ComposedBytes extends ByteValue2 {
    /**
     * Shared empty instance with no children and the default chunk size of 1000.
     */
    public static final ComposedBytes EMPTY = new ComposedBytes(EMPTY_BYTES);
    /**
     * Null means the raw bytes are split by chunkSize; non-null means these children are written
     * as they are.
     */
    public final ByteValue2[] children;
    public final int chunkSize;

    public ComposedBytes(byte[] bytes, ByteValue2[] children, int chunkSize) {
        super(bytes);
        this.children = children;
        this.chunkSize = chunkSize;
    }

    /**
     * No values gives EMPTY_BYTES. One value returns that value's own array without copying.
     * Otherwise a new array holds each value in order; for example, lengths 3 and 5 give 8 bytes,
     * with the second value copied from offset 3.
     */
    public static byte[] concatenate(ByteValue2[] values) {
        int length = values.length;
        if (length != 0) {
            if (length == 1) {
                return values[0].bytes;
            }
            int totalLength = 0;
            for (ByteValue2 value : values) {
                totalLength += value.bytes.length;
            }
            byte[] result = new byte[totalLength];
            int i = 0;
            for (ByteValue2 value : values) {
                byte[] valueBytes = value.bytes;
                System.arraycopy(valueBytes, 0, result, i, valueBytes.length);
                i += valueBytes.length;
            }
            return result;
        }
        return EMPTY_BYTES;
    }

    @Override
    public void encode(AsnWriter writer, boolean withTag) throws IOException {
        // The tag is written only when withTag is set; after it come a length byte of 128, the
        // segments, and two zero lengths.
        writer.writeTag(withTag, 36);
        writer.writeLength(128);
        ByteValue2[] children = this.children;
        if (children == null) {
            int i = 0;
            while (true) {
                byte[] bytes = this.bytes;
                if (i >= bytes.length) {
                    break;
                }
                // Each segment takes the smaller of what is left and chunkSize; 2500 bytes with
                // chunkSize 1000 become segments of 1000, 1000 and 500.
                int min = Math.min(bytes.length - i, this.chunkSize);
                ByteArrayValue2.writeBytes(writer, true, this.bytes, i, min);
                i += min;
            }
        } else {
            writer.writeChildren(children);
        }
        writer.writeLength(0);
        writer.writeLength(0);
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int encodedLength(boolean withTag) {
        // Counts the length byte and the two closing zeros (3), plus 1 for the tag.
        int size = withTag ? 2 + 2 : 3;
        if (this.children != null) {
            int i = 0;
            while (true) {
                ByteValue2[] children = this.children;
                if (i >= children.length) {
                    return size;
                }
                // Each child is counted with its own tag, as writeChildren emits it.
                size += children[i].encodedLength(true);
                i++;
            }
        } else {
            int length = this.bytes.length;
            int fullChunks = length / this.chunkSize;
            // Example: 2500 bytes with chunkSize 1000 give 2 full segments priced at
            // computeHeaderSize(true, 1000) each, and the 500-byte remainder adds
            // computeHeaderSize(true, 500).
            int total = size + (ByteArrayValue2.computeHeaderSize(true, this.chunkSize) * fullChunks);
            int remainder = length - (fullChunks * this.chunkSize);
            return remainder > 0 ? total + ByteArrayValue2.computeHeaderSize(true, remainder) : total;
        }
    }

    public ComposedBytes(byte[] bytes, int chunkSize) {
        this(bytes, null, chunkSize);
    }

    public ComposedBytes(byte[] bytes) {
        // Default chunk size of 1000 bytes.
        this(bytes, 1000);
    }

    public ComposedBytes(ByteValue2[] children) {
        this(children, 1000);
    }

    public ComposedBytes(ByteValue2[] children, int chunkSize) {
        // Joins the children's bytes for the base value but keeps the children, so encode writes
        // them rather than chunks.
        this(concatenate(children), children, chunkSize);
    }
}
