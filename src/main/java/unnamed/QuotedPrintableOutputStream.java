/*
 * Quoted-printable writer for encoded words. A space becomes an underscore, and printable ASCII
 * outside safeChars is written as is. Any other byte is escaped.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class QuotedPrintableOutputStream extends QuotedPrintableOutputStream2 {
    public String safeChars;

    public QuotedPrintableOutputStream(OutputStream outputStream, boolean encodingWord) {
        super(outputStream, Integer.MAX_VALUE);
        // When encodingWord is true, many more punctuation characters are forced into encoded form.
        this.safeChars = encodingWord ? "=_?\"#$%&'(),.:;<>@[\\]^`{|}~" : "=_?";
    }

    @Override // unnamed.QuotedPrintableOutputStream2, java.io.OutputStream
    public void write(int b) throws IOException {
        // The mask maps negative byte values into the range 0 to 255.
        int c = b & 255;
        if (c == 32) {
            writeEncoded(95, false);
        } else if (c >= 32 && c < 127 && this.safeChars.indexOf(c) < 0) {
            writeEncoded(c, false);
        } else {
            writeEncoded(c, true);
        }
    }
}
