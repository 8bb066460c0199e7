/*
 * Reads an encodable object from its source at a stored start offset and length. Every read calls
 * the source again, and no result is cached. read turns an IOException into the unchecked
 * ASN1ParsingException, keeping only the message.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class SourceRange implements ValueWrapper, Reader2 {
    public final int start;
    public final int length;
    public final ObjectSource source;

    public SourceRange(int start, int length, ObjectSource source) {
        this.start = start;
        this.length = length;
        this.source = source;
    }

    @Override
    public EncodableObject read() {
        try {
            return readChecked();
        } catch (IOException e) {
            // Only the message carries over; the original exception is not attached as the cause.
            throw new ASN1ParsingException(e.getMessage());
        }
    }

    @Override
    public EncodableObject readChecked() throws IOException {
        return this.source.loadObject(this.start, this.length);
    }
}
