/*
 * Shared encoder for the ASN.1 NULL value. It is primitive, has zero-length contents and uses
 * universal tag 5.
 */
package unnamed;

import java.io.IOException;

public class EmptyBytesSink extends NullValue {

    public static final EmptyBytesSink INSTANCE = new EmptyBytesSink();

    public static final byte [] EMPTY_BYTES = new byte[0];

    @Override
    public int encodedLength(boolean withTag) {
        // Contents length is 0, so the size is just tag plus length octets when withTag is true.
        return ASN1OutputStream.getEncodedLength(withTag, 0);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public void encode(ASN1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 5, EMPTY_BYTES);
    }
}
