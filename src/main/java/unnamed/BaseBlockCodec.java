/*
 * Base for block-oriented byte codecs whose subclasses supply the incremental encode, decode and
 * alphabet check over a shared Context2. The one-shot encode and decode call the subclass step
 * twice: once over the whole input, then once with length -1. They then copy the staged bytes into
 * a fresh array through readResults. Output is staged in Context2.buffer, which resizeBuffer
 * creates at the default size and doubles when ensureCapacity finds it too small. readResults
 * releases the buffer once everything in it has been read.
 */
package unnamed;

import java.util.Arrays;

public abstract class BaseBlockCodec {

    /** Working state shared by the incremental encode and decode calls. */
    public static class Context2 {

        /**
         * Staging array for output. It is null until the first resizeBuffer call and becomes null
         * again once readResults has drained it.
         */
        public byte[] buffer;

        /**
         * Next write index into buffer. The bytes from readPos up to pos are pending.
         */
        public int pos;

        /**
         * Next index that readResults copies from; it is advanced by the count copied.
         */
        public int readPos;

        /**
         * Checked by readResults only while buffer is null: it then returns -1 instead of 0.
         */
        public boolean eof;

        public int currentLinePos;

        public int modulus;

        public long lbitWorkArea;

        public int ibitWorkArea;


        @Override
        public String toString() {
            Object[] args = new Object[]{this.getClass().getSimpleName(), Arrays.toString(this.buffer), this.currentLinePos, this.eof, this.ibitWorkArea, this.lbitWorkArea, this.modulus, this.pos, this.readPos};
            String result = String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, modulus=%s, pos=%s, readPos=%s]", Arrays.copyOf(args, args.length));
            return result;
        }
    }


    public final int lineSeparatorLength;

    public final int unencodedBlockSize;

    public final int encodedBlockSize;


    /**
     * Rounded down to a multiple of encodedBlockSize, or 0 when either the requested length or the
     * separator length is not positive. For example, 75 with blocks of 4 gives 75 / 4 * 4 = 72.
     */
    public final int lineLength;

    public final byte pad;

    @Deprecated
    public final byte padDefault = 61;

    public abstract boolean isInAlphabet(byte value);


    /**
     * The one-shot decode calls this once with the data and then again with length -1 after the
     * whole input.
     */
    public abstract void decode(byte[] input, int offset, int length, Context2 context);

    public abstract void encode(byte[] input, int offset, int length, Context2 context);


    public BaseBlockCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorLength) {
        this(unencodedBlockSize, encodedBlockSize, lineLength, lineSeparatorLength, (byte) 61);
    }

    public BaseBlockCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorLength, byte pad) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        int effectiveLineLength = 0;
        if (lineLength > 0 && lineSeparatorLength > 0) {
            // Integer division truncates, so any partial block at the end of a line is dropped
            // from the line length.
            effectiveLineLength = lineLength / encodedBlockSize * encodedBlockSize;
        }

        this.lineLength = effectiveLineLength;
        this.lineSeparatorLength = lineSeparatorLength;
        this.pad = pad;
    }


    /**
     * Returns the existing buffer when it has room for size more bytes after pos. Otherwise
     * resizeBuffer either allocates the buffer or doubles it once.
     */
    public byte[] ensureCapacity(int size, Context2 context) {
        byte[] buffer = context.buffer;
        return buffer != null && buffer.length >= context.pos + size ? buffer : this.resizeBuffer(context);
    }


    public byte[] encode(byte[] input) {
        if (input != null) {
            // Null and empty inputs are returned as is, with no copy made.
            if (input.length == 0) {
                return input;
            } else {
                Context2 context = new Context2();
                this.encode(input, 0, input.length, context);
                // The length -1 call follows the data call on the same context, so the subclass
                // sees the whole input before the end is signalled.
                this.encode(input, 0, -1, context);
                // The context is new, so readPos is still 0 and pos equals the number of bytes
                // staged.
                int length = context.pos;
                byte[] output = new byte[length];
                this.readResults(output, 0, length, context);
                return output;
            }
        } else {
            return input;
        }
    }


    public int getDefaultBufferSize() {
        return 8192;
    }


    /**
     * Rounds the input length up to whole blocks, then adds one separator per started line. For
     * example, 10 bytes with 3-to-4 blocks gives (10 + 2) / 3 = 4 blocks, which is 16 bytes. With
     * lineLength 76 and a 2-byte separator, (16 + 75) / 76 = 1 line, giving 18.
     */
    public long getEncodedLength(byte[] input) {
        int inputLength = input.length;
        int blockSize = this.unencodedBlockSize;
        long length = (long) ((inputLength + blockSize - 1) / blockSize) * this.encodedBlockSize;
        int lineLength = this.lineLength;
        if (lineLength > 0) {
            length += (length + lineLength - 1L) / lineLength * this.lineSeparatorLength;
        }

        return length;
    }


    /**
     * Counts bytes staged but not yet read, and 0 when there is no buffer.
     */
    public int available(Context2 context) {
        byte[] buffer = context.buffer;
        return buffer != null ? context.pos - context.readPos : 0;
    }

    public byte[] decode(byte[] input) {
        if (input != null) {
            if (input.length == 0) {
                return input;
            } else {
                return this.decode(input, 0, input.length);
            }
        } else {
            return input;
        }
    }


    /**
     * Returns true at the first byte that equals pad or passes isInAlphabet. Returns false for
     * null input or when no byte matches.
     */
    public boolean containsAlphabetOrPad(byte[] input) {
        if (input == null) {
            return false;
        } else {
            int length = input.length;

            for (int i = 0; i < length; ++i) {
                byte b = input[i];
                if (this.pad == b || this.isInAlphabet(b)) {
                    return true;
                }
            }

            return false;
        }
    }


    /**
     * Copies at most length pending bytes and advances readPos. When readPos reaches pos the
     * buffer is dropped, so the next resizeBuffer starts a fresh one at position 0.
     */
    public int readResults(byte[] output, int offset, int length, Context2 context) {
        byte[] buffer = context.buffer;
        if (buffer != null) {
            int count = Math.min(this.available(context), length);
            System.arraycopy(buffer, context.readPos, output, offset, count);
            context.readPos += count;
            if (context.readPos >= context.pos) {
                context.buffer = null;
            }

            return count;
        } else {
            return context.eof ? -1 : 0;
        }
    }

    public byte[] decode(byte[] input, int offset, int length) {
        if (input == null) {
            return input;
        } else {
            if (input.length == 0) {
                return input;
            } else {
                Context2 context = new Context2();
                this.decode(input, offset, length, context);
                this.decode(input, offset, -1, context);
                // Uses pos - readPos rather than pos alone, so only the unread bytes are sized
                // for.
                int outputLength = context.pos - context.readPos;
                byte[] output = new byte[outputLength];
                this.readResults(output, 0, outputLength, context);
                return output;
            }
        }
    }

    /**
     * A null buffer is created at getDefaultBufferSize with pos and readPos reset to 0. An
     * existing buffer is doubled, for example from 8192 to 16384, keeping its contents and both
     * indices.
     */
    public final byte[] resizeBuffer(Context2 context) {
        byte[] buffer = context.buffer;
        if (buffer == null) {
            buffer = context.buffer = new byte[this.getDefaultBufferSize()];
            context.pos = 0;
            context.readPos = 0;
        } else {
            byte[] grown = new byte[buffer.length << 1];
            System.arraycopy(buffer, 0, grown, 0, buffer.length);
            buffer = context.buffer = grown;
        }

        return buffer;
    }

    /**
     * Matches the ASCII tab, line feed, carriage return and space codes.
     */
    public static boolean isWhitespace(byte value) {
        return value == 9 || value == 10 || value == 13 || value == 32;
    }
}
