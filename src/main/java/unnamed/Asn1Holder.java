/*
 * Turns the bytes that readByteArray yields from a held source into an encodable object via
 * SequenceFactory.createLong. toAsn1Primitive lets an IOException escape, while toAsn1Object
 * rethrows it as the unchecked ASN1ParsingException with the same message and cause.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class Asn1Holder implements ValueWrapper, Reader2 {
    public BufferedSource source;

    public Asn1Holder(BufferedSource bufferedSource) {
        this.source = bufferedSource;
    }

    @Override
    public EncodableObject toAsn1Object() {
        try {
            return toAsn1Primitive();
        } catch (IOException e) {
            throw new ASN1ParsingException(e.getMessage(), e);
        }
    }

    @Override
    public EncodableObject toAsn1Primitive() throws IOException {
        return SequenceFactory.createLong(this.source.readByteArray());
    }
}
