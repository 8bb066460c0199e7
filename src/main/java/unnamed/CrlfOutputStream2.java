/*
 * Writes strings as lines ending in the two bytes CR and LF to the wrapped stream, turning each
 * string into bytes either as UTF-8 or through HexDecoder.decode, chosen by the flag fixed at
 * construction.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CrlfOutputStream2 extends FilterOutputStream implements LineWriter {
    public boolean useUtf8;

    /**
     * Filled once by the static block below when the class loads.
     */
    public static byte[] CRLF = new byte[2];

    static {
        byte[] crlf = CRLF;

        crlf[0] = (byte) '\r';
        crlf[1] = (byte) '\n';
    }


    public CrlfOutputStream2(OutputStream out, boolean useUtf8) {
        super(out);
        this.useUtf8 = useUtf8;
    }

    @Override
    public void writeNewLine() throws IOException {
        out.write(CRLF);
    }

    @Override
    public void writeLine(String value) throws IOException {
        byte[] bytes = useUtf8 ?

                value.getBytes(StandardCharsets.UTF_8) :
                HexDecoder.decode(value);

        // The bytes go straight to the wrapped stream, so writeLine always emits its content
        // followed by a single CRLF.
        out.write(bytes);
        out.write(CRLF);
    }
}
