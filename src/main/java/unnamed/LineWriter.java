package unnamed;

import java.io.Writer;

/**
 * Writer that collects characters into a buffer and clears it at each newline, and again on flush
 * and close. The newline characters are never stored, so each buffered run holds exactly one line.
 */
public final class LineWriter extends Writer {
   public final String tag;
   public StringBuilder buffer;

   public LineWriter(String tag) {
      this.tag = tag;
      this.buffer = new StringBuilder(128);
   }

   /**
    * An empty buffer is left alone, so blank lines and repeated flushes do nothing.
    */
   public final void flushLine() {
      if (this.buffer.length() > 0) {
         this.buffer.toString();
         this.buffer.delete(0, this.buffer.length());
      }
   }

   @Override
   public void write(char[] cbuf, int off, int len) {
      int end = off + len;

      for(int index = off; index < end; ++index) {
         char c = cbuf[index];
         // Only '\n' ends a line; a '\r' before it stays in the buffer.
         if (c == '\n') {
            this.flushLine();
         } else {
            this.buffer.append(c);
         }
      }

   }

   @Override
   public void flush() {
      this.flushLine();
   }

   @Override
   public void close() {
      this.flushLine();
   }
}
