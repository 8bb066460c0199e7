/*
 * Derives equality, hashing and byte encoding from the Asn1Primitive that each subclass returns
 * from getSource, so keys with equal primitives behave alike.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base class for objects that compare, hash and encode through their primitive form.
 */
public abstract class EncodableKey
implements SourceProvider, EncodedKey2 {

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any SourceProvider, not only an EncodableKey, compares equal when its source matches;
        // hashCode uses the same source to stay consistent with equals.
        if (!(o instanceof SourceProvider)) {
            return false;
        }

        final SourceProvider other = (SourceProvider) o;

        return (this.getSource().isEqualTo(other.getSource()));
    }

    @Override
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        this.getSource().writeTo(bOut);

        return bOut.toByteArray();
    }

    public byte[] encodeWithString(String encodingName) throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // Same as getEncoded, except the named encoding is handed to the primitive's writer.
        this.getSource().writeToWithEncoding(bOut, encodingName);

        return bOut.toByteArray();
    }

    @Override
    public int hashCode() {
        return this.getSource().hashCode();
    }

    @Override
    public abstract Asn1Primitive getSource();
}
