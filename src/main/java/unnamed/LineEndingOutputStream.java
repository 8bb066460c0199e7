/*
 * Normalizes line endings written through it to CRLF: a lone CR, a lone LF and a CR followed by LF
 * each become exactly one CRLF, and other bytes pass through unchanged. lastByte persists across
 * calls, so a CR ending one write and an LF starting the next still yield a single break.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LineEndingOutputStream extends FilterOutputStream {
   public static final byte[] CRLF = new byte[]{(byte)13, (byte)10};
   public boolean atLineStart = true;
   public int lastByte = -1;

   public LineEndingOutputStream(OutputStream stream) {
      super(stream);
   }

   @Override
   public void write(byte[] buffer) throws IOException {
      this.write(buffer, 0, buffer.length);
   }

   @Override
   public void write(int value) throws IOException {
      if(value == 13) {
         this.writeLineBreak();
      } else if(value == 10) {
         // An LF right after a CR is dropped because the CR already wrote the break; "\n\n" still
         // gives two CRLFs.
         if(this.lastByte != 13) {
            this.writeLineBreak();
         }
      } else {
         this.out.write(value);
         this.atLineStart = false;
      }

      this.lastByte = value;
   }

   public void writeLineBreak() throws IOException {
      this.out.write(CRLF);
      this.atLineStart = true;
   }

   @Override
   public void write(byte[] buffer, int offset, int length) throws IOException {
      int end = length + offset;
      int start = offset;

      // Bytes between breaks go out in runs: for "ab\rc", "ab" is written, then CRLF, and "c" is
      // left for the tail write.
      for(int index = offset; index < end; ++index) {
         byte current = buffer[index];
         if(current == 13) {
            this.out.write(buffer, start, index - start);
            this.writeLineBreak();
            start = index + 1;
         } else if(current == 10) {
            // a '\n' directly after '\r' was already turned into a line break
            if(this.lastByte != 13) {
               this.out.write(buffer, start, index - start);
               this.writeLineBreak();
            }

            start = index + 1;
         }

         this.lastByte = buffer[index];
      }

      int remaining = end - start;
      if(remaining > 0) {
         this.out.write(buffer, start, remaining);
         this.atLineStart = false;
      }

   }
}
