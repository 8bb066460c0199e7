/*
 * FilterInputStream that copies each byte read through it to a LogOutputStream while logging is
 * enabled, either raw or escaped into printable text. Logging starts enabled only when the
 * settings allow FINEST; escapeMode and logEnabled can be changed later through their setters.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

public class LogInputStream
        extends FilterInputStream {

    public OutputStream logStream;
    public boolean escapeMode = false;
    public boolean logEnabled = false;

    public LogInputStream(InputStream in, LogSettings settings) {
        super(in);
        this.logEnabled = settings.isLoggable(Level.FINEST);
        this.logStream = new LogOutputStream(settings);
    }

    public void setEscapeMode(boolean escapeMode) {
        this.escapeMode = escapeMode;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * Bytes above 127 get an "M-" prefix and keep their low 7 bits. CR, LF and tab become
     * backslash escapes, with LF also followed by a real newline, and other control bytes use
     * caret form. For example, 0x01 becomes "^A" (0x01 + 0x40 = 'A'), and 0x8A becomes "M-\n" plus
     * a newline.
     */
    public final void writeEscaped(int b) throws IOException {
        // The mask turns sign-extended byte values back into 0 to 255; for example, -1 becomes
        // 255.
        int c = b & 0xff;
        if (c > 127) {
            this.logStream.write('M');
            this.logStream.write('-');
            // keep only the low 7 bits
            c = b&0x7f;
        }

        if (c == '\r') { // c == 13
            logStream.write('\\');
            logStream.write('r');
        } else if (c == '\n') { // c == 10
            logStream.write('\\');
            logStream.write('n');
            logStream.write('\n');
        } else if (c == '\t') { // c == 9
            logStream.write('\\');
            logStream.write('t');
        } else {
            if (c < 0x20) { // c < 32
                // control character, written in caret notation
                logStream.write('^');
                logStream.write(c+0x40);
            }else{
                logStream.write(c);
            }
        }
    }

    @Override
    public int read()
            throws IOException {

        int r = in.read();
        // A result of -1 marks end of stream and is not logged.
        if (this.logEnabled && r != -1) {
            if (this.escapeMode) {
                writeEscaped(r);
            }
            else {
                logStream.write(r);
            }
        }
        return r;
    }

    @Override
    public int read(byte[] b, int off, int len)
            throws IOException {

        int rlen = in.read(b, off, len);
        if (this.logEnabled && rlen != -1) {
            if (this.escapeMode) {
                for (int i = 0; i < rlen; i++) {
                    // Each byte is widened to an int and may be negative, which writeEscaped
                    // masks.
                    writeEscaped(b[off + i]);
                }
            } else {
                logStream.write(b, off, rlen);
            }
        }
        return rlen;
    }
}
