package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class QuotedPrintableOutputStream extends QuotedPrintableOutputStream2 {
    public String safeChars;

    public QuotedPrintableOutputStream(OutputStream outputStream, boolean z) {
        super(outputStream, Integer.MAX_VALUE);
        // When z is true, many more punctuation characters are forced into encoded form.
        this.safeChars = z ? "=_?\"#$%&'(),.:;<>@[\\]^`{|}~" : "=_?";
    }

    @Override // unnamed.QuotedPrintableOutputStream2, java.io.OutputStream
    public void write(int i) throws IOException {
        int i2 = i & 255;
        // A space becomes "_" as in Q-encoding, so a literal "_" must always be encoded.
        if (i2 == 32) {
            writeEncoded(95, false);
        } else if (i2 >= 32 && i2 < 127 && this.safeChars.indexOf(i2) < 0) {
            writeEncoded(i2, false);
        } else {
            writeEncoded(i2, true);
        }
    }
}
