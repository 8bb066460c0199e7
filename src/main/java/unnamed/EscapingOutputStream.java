/*
 * Copies every written byte unchanged to the wrapped stream. While enabled, it first also sends a
 * copy to a LogOutputStream built from the same settings, either raw or in escaped printable form.
 * Both flags are public and can change between writes.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;

public class EscapingOutputStream extends FilterOutputStream {
    public boolean enabled = false;
    public boolean escaping = false;
    public OutputStream target;

    public EscapingOutputStream(OutputStream out, LogSettings settings) {
        super(out);
        enabled = settings.isLoggable(Level.FINEST);
        target = new LogOutputStream(settings);
    }

    public final void escapeByte(int b) throws IOException {
        // Masking lets signed bytes from the array path work: byte -118 becomes 138, which prints
        // as M- followed by the escape for 10, a backslash, n and a real newline.
        b &= 255;
        if (b > 127) {
            target.write('M');
            target.write('-');
            b &= 127;
        }
        if (b == '\r') {
            target.write('\\');
            target.write('r');
        } else if (b == '\n') {
            target.write('\\');
            target.write('n');
            target.write('\n');
        } else if (b == '\t') {
            target.write('\\');
            target.write('t');
        } else if (b < 32) {
            target.write('^');
            // Other control bytes use caret notation by adding 64, so 1 prints as ^A and 0 as ^@.
            // Byte 127 falls through and is written raw.
            target.write(b + '@');
        } else target.write(b);
    }

    public void setEscaping(boolean escaping) {
        this.escaping = escaping;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void write(int i) throws IOException {
        if (enabled) {
            if (escaping) escapeByte(i);
            else target.write(i);
        }
        out.write(i);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws IOException {
        if (enabled) {
            if (escaping)
                for (int i = 0; i < len; i++)
                    escapeByte(buf[off + i]);
            else target.write(buf, off, len);
        }
        out.write(buf, off, len);
    }

}
