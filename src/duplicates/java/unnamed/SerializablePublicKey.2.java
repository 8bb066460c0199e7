/*
 * Wraps a key that KeyConverter builds from a SubjectPublicKeyInfo so it can act as a
 * java.security PublicKey and survive Java serialization. The converted key is transient, so
 * writeObject stores its X.509 encoding after the default fields, and readObject reads that array
 * back and rebuilds the key through setInfo. equals and hashCode both work on the encoded bytes,
 * so two instances built from the same info compare equal.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class SerializablePublicKey implements PublicKey, Key {
    private static final long serialVersionUID = 1;
    public transient FixedLengthKey key;

    public SerializablePublicKey(SubjectPublicKeyInfo subjectPublicKeyInfo) {
        setInfo(subjectPublicKeyInfo);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // The byte array must be read at the same position writeObject wrote it, right after the
        // default fields.
        setInfo(SubjectPublicKeyInfo.getInstance((byte[]) objectInputStream.readObject()));
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SerializablePublicKey) {
            return ByteArrays.areEqual(this.key.getEncoded(), ((SerializablePublicKey) other).key.getEncoded());
        }
        return false;
    }

    public final void setInfo(SubjectPublicKeyInfo subjectPublicKeyInfo) {
        this.key = (FixedLengthKey) KeyConverter.convert(subjectPublicKeyInfo);
    }

    @Override
    public final String getAlgorithm() {
        return TextCase.toUpperCase(this.key.getAlgorithmId().getName());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return KeyInfoEncoder.createPublicKeyInfo(this.key).getEncoded();
        } catch (IOException unused) {
            // An encoding failure yields null rather than an exception.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(this.key.getEncoded());
    }
}
