/*
 * Base for ASN.1 objects that can encode themselves. Subclasses report whether they are
 * constructed, their encoded length and their encoding, and compare through asnEquals.
 * fromByteArray parses one whole object from bytes, and the write methods serialize through an
 * AsnWriter. equals and isEqualTo both check identity first and otherwise defer to asnEquals.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Asn1Primitive - an ASN.1 object that may be output to a stream.
 */
public abstract class Asn1Primitive extends EncodableKey {
    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag);

    public abstract void encode(AsnWriter out, boolean withTag) throws IOException;

    /** Create a base ASN.1 object from a byte array. */
    public static Asn1Primitive fromByteArray(byte[] data) {
        try {
            AsnInputStream asn1In = new AsnInputStream(data);
            try {
                Asn1Primitive result = asn1In.readObject();

                // Leftover bytes after the first object are rejected, so the array must hold
                // exactly one encoded object.
                if (asn1In.available() != 0) {
                    throw new IOException("Extra data detected in stream");
                }

                return result;
            } catch (ClassCastException e) {
                // A ClassCastException while reading is reported as a recognition failure built by
                // ErrorFactory.
                throw ErrorFactory.create("cannot recognise object in stream", e);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked IOException, leaves unchanged even though
            // this method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Asn1Primitive getSource() {
        return this;
    }

    public void writeTo(OutputStream out) throws IOException {
        AsnWriter asn1Out = AsnWriter.create(out);

        asn1Out.writeObject(this, true);
        asn1Out.flush();
    }

    public void writeToWithEncoding(OutputStream out, String format) throws IOException {
        AsnWriter asn1Out = AsnWriter.create(out, format);

        asn1Out.writeObject(this, true);
        asn1Out.flush();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any SourceProvider is compared by the object its getSource returns, so a wrapper can
        // equal the primitive it exposes.
        return (o instanceof SourceProvider other)
            && asnEquals(other.getSource());
    }


    @Override
    public abstract int hashCode();

    /**
     * Return a canonical representation of this ASN.1 primitive.
     *
     * @return the canonical form of this object.
     */
    public Asn1Primitive toCanonical() {
        return this;
    }

    public final boolean isEqualTo(Asn1Primitive other) {
        return (this == other) || asnEquals(other);
    }

    public Asn1Primitive toDer() {
        return this;
    }

    public abstract boolean asnEquals(Asn1Primitive other);

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast do nothing at run time, so the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
