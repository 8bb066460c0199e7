/*
 * Writer that collects characters into a buffer. At each newline, flush or close, it turns the
 * buffered line into a string and clears the buffer.
 */
package unnamed;

import java.io.Writer;

public final class LineLogWriter extends Writer {
    public final String tag;
    public StringBuilder buffer;

    @Override
    public void write(char[] cbuf, int off, int len) {
        int i = 0;

        for (int end = len; i < end; ++i) {
            char ch = cbuf[off + i];
            // Newline characters are not kept; each one ends the current line.
            if (ch == '\n') {
                this.flushBuffer();
            } else {
                this.buffer.append(ch);
            }
        }

    }

    @Override
    public void flush() {
        this.flushBuffer();
    }

    @Override
    public void close() {
        this.flushBuffer();
    }

    public final void flushBuffer() {
        // An empty buffer is skipped, so consecutive newlines give no empty lines.
        if (this.buffer.length() > 0) {
            this.buffer.toString();
            this.buffer.delete(0, this.buffer.length());
        }

    }

    public LineLogWriter(String tag) {
        this.tag = tag;
        this.buffer = new StringBuilder(128);
    }
}
