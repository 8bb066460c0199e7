/*
 * Reads lines of bytes from the wrapped stream and turns them into strings. A line ends at \n,
 * \r\n, \r\r\n or a \r not followed by \n. Bytes collect in a buffer that is kept across calls and
 * grows as needed. Depending on the constructor flag and the mail.mime.allowutf8 system property,
 * a line is decoded as UTF-8, strictly as UTF-8 with a fallback, or as one char per byte.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public class LineReader extends FilterInputStream implements LineReader2 {
    public LineReader(InputStream in) {
        this(in, false);
    }

    public LineReader(InputStream in, boolean readUTF8) {
        super(in);
        // With raw true every line is decoded as UTF-8 and no strict decoder is created.
        raw = readUTF8;
        if (!readUTF8 && allowUTF8) {
             utf8Decoder = StandardCharsets.UTF_8.newDecoder();

             // REPORT makes decode throw on bad bytes instead of substituting them, so readLine
             // can notice and fall back.
             CodingErrorAction rule = CodingErrorAction.REPORT;
             utf8Decoder.onMalformedInput(rule);
             utf8Decoder.onUnmappableCharacter(rule);
        }
    }

    @Override
    public String readLine() throws IOException {
        int c;
        byte lineBuffer[] = this.lineBuffer;
        if (lineBuffer == null) {
             lineBuffer = new byte[128];
             this.lineBuffer = lineBuffer;
        }
        int len = lineBuffer.length;
        int count = 0;

        while ((c = in.read()) != -1 && c != '\n') {
            if (c == '\r') {
                boolean skipped = false;
                if (in.markSupported()) {
                    // At most two bytes are read before the reset: the one after \r and possibly
                    // one more after a second \r.
                    in.mark(2);
                }
                int next = in.read();
                if (next == '\r') {
                    next = in.read();
                    skipped = true;
                }
                // Example: \r followed by x resets the stream or pushes x back, so x starts the
                // next line; \r\r followed by x gives back the second \r and then x, in that
                // order.
                if (next != '\n') {
                    // No '\n', reset the stream
                    if (in.markSupported()) {
                        // Restore original position
                        in.reset();
                    } else {
                        // If in doesn't support mark, replace it with a
                        // PushbackInputStream that can handle pushback of
                        // two bytes. Reuse pushback stream in case of
                        // multiple adjecent line breaks.
                        if (!(in instanceof PushbackInputStream))
                            in = new PushbackInputStream(in, 2);
                        if (next != -1)
                            ((PushbackInputStream)in).unread(next);
                        if (skipped)
                            ((PushbackInputStream)in).unread('\r');
                    }
                    break; // end of line
                } else {
                    // '\n' following '\r', consumed, done
                }
                break; // end of line
            }
            // len counts the free slots left. Growth doubles the buffer below chunkSize and adds
            // chunkSize from there on. With 128 slots, byte 129 makes a 256-byte buffer with 127
            // slots left once it is stored.
            if (--len < 0) {
                int size;
                if (lineBuffer.length < chunkSize)
                    size = lineBuffer.length << 1;
                else
                    size = lineBuffer.length + chunkSize;
                byte nbuf[] = new byte[size];
                len = nbuf.length - count - 1;
                System.arraycopy(lineBuffer, 0, nbuf, 0, count);
                lineBuffer = nbuf;
                this.lineBuffer = lineBuffer;
            }
            lineBuffer[count++] = (byte) c;
        }
        // Returns null only at end of stream with nothing read. A last line without a terminator
        // is still returned, and an empty line gives an empty string.
        if (c == -1 && count == 0)
            return null;
        if (raw)
            return new String(lineBuffer, 0, count, StandardCharsets.UTF_8);
        if (allowUTF8) {
            // try to decode as UTF-8 and fall back to the raw bytes if that doesn't work
            try {
                ByteBuffer bb = ByteBuffer.wrap(lineBuffer, 0, count);
                CharBuffer cb = utf8Decoder.decode(bb);
                return cb.toString();
            } catch (CharacterCodingException cex) {
                // ignore
            }
        }

        // Each byte becomes the char with the same value, from 0 to 255, with the high byte zero.
        @SuppressWarnings("deprecation")
        final String str = new String(lineBuffer, 0, 0, count);
        return str;
    }

     public boolean raw;
     public byte lineBuffer[];
     public CharsetDecoder utf8Decoder;

     public static boolean allowUTF8 = SystemProperties.getBooleanWithDefault("mail.mime.allowutf8", false);

     public static int chunkSize = 1024 * 1024; // max chunk size when reading
}
