/*
 * Decodes the Q form of quoted-printable one byte per read: underscore becomes a space, and '='
 * plus two hex digits becomes one byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.angus.mail.util.DecodingException;

public class QuotedPrintableDecodingStream extends QuotedPrintableInputStream {

	public QuotedPrintableDecodingStream(InputStream in) {
		super(in);
	}

    @Override
	public int read() throws IOException {
        // End of stream (-1) is neither '_' nor '=', so it is returned as is.
        int byteRead = in.read();
        if (byteRead == '_') {
            return ' ';
        }
        if (byteRead != '=') {
            return byteRead;
        }
        // For the input "=41", the two digit bytes are parsed as base 16 to 65; a non-hex pair
        // such as "=G1" surfaces as DecodingException.
        this.hexBuffer[0] = (byte) in.read();
        this.hexBuffer[1] = (byte) in.read();
        try {
            return AsciiUtil.parseInt(hexBuffer, 0, 2, 16);
        } catch (NumberFormatException nfe) {
            throw new DecodingException("QDecoder: Error in QP stream " +
                                        nfe.getMessage());
        }

	}
   
}
