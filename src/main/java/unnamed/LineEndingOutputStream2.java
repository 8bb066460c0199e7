/*
 * Output filter that ends every written string with CR LF. The text is encoded as UTF-8, or
 * through ASCIIUtility when useUtf8 is false.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.eclipse.angus.mail.util.ASCIIUtility;

public class LineEndingOutputStream2 extends FilterOutputStream implements IoCallback {
    public static byte[] CRLF;

    static {
        // CR LF
        byte[] crlf = new byte[2];
        CRLF = crlf;
        crlf[0] = 13;
        CRLF[1] = 10;
    }

    public boolean useUtf8;

    public LineEndingOutputStream2(OutputStream out, boolean useUtf8) {
        super(out);
        this.useUtf8 = useUtf8;
    }

    /**
     * finish writes only a bare CRLF, which ends the output with an empty line.
     */
    @Override
    public void finish() throws IOException {
        out.write(CRLF);
    }

    @Override
    public void write(String cs) throws IOException {
        byte[] bytes = useUtf8 ? cs.getBytes(StandardCharsets.UTF_8) : ASCIIUtility.getBytes(cs);
        out.write(bytes);
        out.write(CRLF);
    }
}
