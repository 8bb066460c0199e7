package unnamed;

import java.util.Arrays;

/**
 * <p>Base of block-oriented binary-to-text codecs: handles buffering, line length
 * and padding, while subclasses encode and decode the blocks.</p>
 *
 */
public abstract class BaseNEncoder {

    /**
     * Holds the state of one encoding or decoding run.
     *
     * This class is not itself thread-safe; each thread must allocate its own copy.
     *
     */
    public static class CodecState {
        /**
         * ibitWorkArea, lbitWorkArea and modulus are left to subclasses; this class only prints
         * them.
         */
        public int ibitWorkArea;

        public long lbitWorkArea;

        /** Buffer for streaming. */
        public byte[] buffer;

        public int currentLinePos;

        /**
         * Position where next character should be written in the buffer.
         */
        public int pos;

        /**
         * Position where next character should be read from the buffer.
         */
        public int readPos;

        /**
         * Whether the end of the input has been reached.
         */
        public boolean eof;

        /**
         * pos and readPos index into buffer; pos minus readPos is the unread byte count.
         */
        public int modulus;

        @Override
        public String toString() {
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, modulus=%s, pos=%s, readPos=%s]",
                    this.getClass().getSimpleName(), Arrays.toString(buffer),
                    currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos, readPos);
        }
    }

    /**
     * Byte used to pad output.
     */
    @Deprecated
    public final byte defaultPad = '=';

    /**
     * Line length, a multiple of the encoded block size; 0 if the output is not divided into lines.
     */
    public final int lineLength;
    /**
     * Length of the line separator.
     */
    public final int lineSeparatorLength;
    /**
     * Number of bytes in each full block of unencoded data.
     */
    public final int unencodedBlockSize;
    /**
     * Number of bytes in each full block of encoded data.
     */
    public final int encodedBlockSize;

    /**
     * Byte used as padding.
     */
    public final byte pad;

    /**
     * Creates a new {@code BaseNEncoder} object padding with {@code '='}.
     *
     * @param unencodedBlockSize the size of an unencoded block
     * @param encodedBlockSize the size of an encoded block
     * @param lineLength the line length
     * @param lineSeparatorLength the line separator length
     */
    public BaseNEncoder(final int unencodedBlockSize, final int encodedBlockSize,
                        final int lineLength, final int lineSeparatorLength) {
        this(unencodedBlockSize, encodedBlockSize, lineLength, lineSeparatorLength, (byte) '=');
    }

    /**
     * Creates a new {@code BaseNEncoder} object.
     *
     * @param unencodedBlockSize the size of an unencoded block
     * @param encodedBlockSize the size of an encoded block
     * @param lineLength the line length, rounded down to a multiple of the encoded block size
     * @param lineSeparatorLength the line separator length
     * @param pad byte used as padding byte.
     */
    public BaseNEncoder(final int unencodedBlockSize, final int encodedBlockSize,
                        final int lineLength, final int lineSeparatorLength, final byte pad) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Rounds down to whole encoded blocks, or 0 without a separator. With block size 4, 76
        // stays 76 and 10 becomes 8.
        this.lineLength = (lineLength > 0 && lineSeparatorLength > 0) ? (lineLength / encodedBlockSize)
                * encodedBlockSize : 0;
        this.lineSeparatorLength = lineSeparatorLength;

        this.pad = pad;
    }

    /**
     * Checks if a byte value is whitespace or not.
     * Whitespace is taken to mean: space, tab, CR, LF
     *
     * @param byteToCheck the byte to check
     * @return true if byte is whitespace, false otherwise
     */
    public static boolean isWhiteSpace(final byte byteToCheck) {
        // Only these four bytes count; form feed and other control bytes do not.
        return byteToCheck == ' ' || byteToCheck == '\n' || byteToCheck == '\r' || byteToCheck == '\t';
    }

    /**
     * Decodes a block of data; a negative {@code inAvail} signals the end of input.
     *
     * @param in            byte[] array of data to decode.
     * @param inPos         Position to start reading data from.
     * @param inAvail       amount of data available for decoding.
     * @param context       the context to be used
     */
    public abstract void decodeBlock(byte[] in, int inPos, int inAvail, CodecState context);

    /**
     * Decodes a byte[] containing characters in the alphabet.
     *
     * @param in byte[] array of data to decode.
     *
     * @return the decoded bytes, or {@code in} itself if it is null or empty.
     */
    public byte[] decode(final byte[] in) {
        // Null and empty input are returned unchanged, not copied.
        if (in == null || in.length == 0) {
            return in;
        }
        return decode(in, 0, in.length);
    }

    /**
     * Encodes a byte[] containing binary data, into a byte[] containing
     * characters in the appropriate alphabet.
     *
     * @param source
     *        Data to encode
     * @return the encoded bytes, or {@code source} itself if it is null or empty.
     */
    public byte[] encode(final byte[] source) {
        if (source == null || source.length == 0) {
            return source;
        }
        // A fresh state per call means no state is shared between threads.
        final CodecState context = new CodecState();
        encodeBlock(source, 0, source.length, context);
        // The negative length tells the subclass to flush its remaining bits and padding.
        encodeBlock(source, 0, -1, context); // Notify encoder of EOF.
        // The output is sized from pos, since nothing was read from the buffer yet.
        final byte[] buf = new byte[context.pos];
        readResults(buf, 0, buf.length, context);
        return buf;
    }

    /**
     * Defines the default buffer size - currently {@value}
     *
     * @return the default buffer size.
     */
    public int getDefaultBufferSize() {
        // Initial capacity of the streaming buffer; resizeBuffer doubles it from here.
        return 8192;
    }

    /**
     * Calculates the amount of space needed to encode the supplied array.
     *
     * @param pArray byte[] array which will later be encoded
     *
     * @return amount of space needed to encoded the supplied array.
     * Returns a long since a max-len array will require &gt; Integer.MAX_VALUE
     */
    public long getEncodedLength(final byte[] pArray) {
        // Calculate non-chunked size - rounded up to allow for padding
        // cast to long is needed to avoid possibility of overflow
        final long len = ((pArray.length + unencodedBlockSize - 1) / unencodedBlockSize) * (long) encodedBlockSize;
        // Example with 3-byte input blocks and 4-byte output blocks: 10 bytes need 4 blocks, 16
        // bytes. With a 76-byte line and a 2-byte separator, one separator adds 2, giving 18.
        if (lineLength > 0) { // We're using chunking
            // Round up to nearest multiple
            final long chunkLength = lineLength;
            // The separator count is rounded up, so a final partial line still gets one.
            return len + ((len + chunkLength - 1) / chunkLength) * lineSeparatorLength;
        }
        return len;
    }

    /**
     * Returns the amount of information available to read from the buffer.
     *
     * @param context the context to be used
     *
     * @return The amount of bytes ready for reading.
     */
    public int available(final CodecState context) {
        // A null buffer means nothing is buffered, so 0 is reported.
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    /**
     * Returns whether or not the {@code value} is in the current alphabet.
     *
     * @param value The value to test
     *
     * @return {@code true} if the value is defined in the current alphabet, {@code false} otherwise.
     */
    public abstract boolean isInAlphabet(byte value);

    /**
     * Tests whether the array contains the pad byte or any byte of the alphabet.
     *
     * @param arrayOctet byte array to test
     *
     * @return {@code true} if such a byte is found; {@code false} if not or if the array is null
     */
    public boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte octet : arrayOctet) {
            if (pad == octet || isInAlphabet(octet)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ensure that the buffer has room for {@code size} bytes
     *
     * @param size minimum spare space required
     * @param context the context to be used
     * 
     * @return the buffer
     */
    public byte[] ensureBufferSize(final int size, final CodecState context){
        // Creates the buffer on first use, or doubles it when pos + size would exceed its length.
        if (context.buffer == null || context.buffer.length < context.pos + size){
            return resizeBuffer(context);
        }
        return context.buffer;
    }

    /**
     * Encodes a block of data; a negative {@code inAvail} signals the end of input.
     *
     * @param in            byte[] array of data to encode.
     * @param inPos         Position to start reading data from.
     * @param inAvail       amount of data available for encoding.
     * @param context       the context to be used
     */
    public abstract void encodeBlock(byte[] in, int inPos, int inAvail, CodecState context);

    /**
     * Extracts buffered data into the provided byte[] array, starting
     * at position bPos, up to a maximum of bAvail bytes.  Returns how
     * many bytes were actually extracted.
     *
     * @param b
     *            byte[] array to extract the buffered data into.
     * @param bPos
     *            position in byte[] array to start extraction at.
     * @param bAvail
     *            amount of bytes we're allowed to extract. We may extract
     *            fewer (if fewer are available).
     *
     * @param context the context to be used
     *
     * @return The number of bytes successfully extracted into the provided
     *         byte[] array, or -1 if nothing is buffered and the end of input was reached.
     */
    public int readResults(final byte[] b, final int bPos, final int bAvail, final CodecState context) {
        // Copies at most bAvail bytes from readPos on.
        if (context.buffer != null) {
            final int len = Math.min(available(context), bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            // Once everything is read the buffer is dropped; the next resize allocates a new one
            // and resets both positions.
            if (context.readPos >= context.pos) {
                context.buffer = null;
            }
            return len;
        }
        // -1 only after end of input with nothing buffered; 0 means more may still come.
        return context.eof ? -1 : 0;
    }

    /**
     * Decodes a byte[] containing characters in the alphabet.
     *
     * @param pArray
     *            A byte array containing character data
     * @param offset
     *  			initial offset of the subarray.
     * @param length
     *              length of the subarray.
     * @return a byte array containing binary data
     */
    public byte[] decode(final byte[] pArray, final int offset, final int length) {
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        final CodecState context = new CodecState();
        // The block is decoded first, then a negative length signals end of input so any partial
        // block is flushed.
        decodeBlock(pArray, offset, length, context);
        decodeBlock(pArray, offset, -1, context); // Notify decoder of EOF.
        // The result holds exactly the unread bytes.
        final byte[] result = new byte[context.pos - context.readPos];
        readResults(result, 0, result.length, context);
        return result;
    }

    /**
     * Creates the buffer, or doubles its size keeping its content.
     * @param context the context to be used
     * @return the resized buffer
     */
    public final byte[] resizeBuffer(final CodecState context) {
        // A new buffer also resets pos and readPos to 0.
        if (context.buffer == null) {
            context.buffer = new byte[getDefaultBufferSize()];
            context.pos = 0;
            context.readPos = 0;
        } else {
            // Doubling keeps the contents and both positions.
            final byte[] b = new byte[context.buffer.length << 1];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }
}
