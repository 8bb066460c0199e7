/*
 * Wraps a public key as a java.security.PublicKey. The SubjectPublicKeyInfo is converted to key
 * parameters on construction, and the encoded form is rebuilt from those parameters on demand.
 * Equality and hash code both use the encoded bytes, and Java serialization stores only those
 * bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * Public key backed by key parameters decoded from a SubjectPublicKeyInfo.
 */
public class PublicKeyWrapper
        implements PublicKey, Key {

    private static final long serialVersionUID = 1L;
    /**
     * Transient because writeObject stores the encoding instead, and readObject rebuilds this
     * field through setKeyInfo.
     */
    public transient PublicKeyHolder keyInfo;

    public PublicKeyWrapper(SubjectPublicKeyInfo keyInfo) {
        this.setKeyInfo(keyInfo);
    }

    private void readObject(
            ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // Reads back the byte array written by writeObject and decodes it into key parameters.
        this.setKeyInfo(SubjectPublicKeyInfo.getInstance((byte[]) stream.readObject()));
    }

    private void writeObject(
            ObjectOutputStream stream)
            throws IOException {
        stream.defaultWriteObject();
        stream.writeObject((Object) this.getEncoded());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PublicKeyWrapper) {
            PublicKeyWrapper casted = (PublicKeyWrapper) other;
            // Two wrappers are equal when their encoded key bytes match, even if they are distinct
            // objects.
            return ByteUtils4.areEqual(this.keyInfo.getEncoded(), casted.keyInfo.getEncoded());
        }
        return false;
    }

    public final void setKeyInfo(SubjectPublicKeyInfo info) {
        this.keyInfo = (PublicKeyHolder) KeyConverter.convert(info);
    }

    @Override
    public final String getAlgorithm() {
        return StringUtils3.toUpperAscii(this.keyInfo.getParams().getName());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return PublicKeyInfoFactory.createPublicKeyInfo(this.keyInfo).getEncoded();
        } catch (IOException e) {
            // A failed encoding yields null rather than an exception.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return ByteUtils4.hash(this.keyInfo.getEncoded());
    }
}
