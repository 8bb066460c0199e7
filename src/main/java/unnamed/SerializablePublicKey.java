/*
 * A Java-serializable PublicKey that wraps a key object built by KeyConverter. The wrapped key is
 * transient, so serialization writes its encoded SubjectPublicKeyInfo bytes and deserialization
 * rebuilds the key from them through setKeyInfo. Equality and hashing both use those encoded
 * bytes, so they stay consistent.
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
    public transient EncodedPublicKey2 key;

    public SerializablePublicKey(SubjectPublicKeyInfo info) {
        setKeyInfo(info);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must mirror writeObject: default fields come first, then the encoded key bytes as one
        // object.
        setKeyInfo(SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SerializablePublicKey) {
            return ByteUtils4.areEqual(this.key.getEncoded(), ((SerializablePublicKey) o).key.getEncoded());
        }
        return false;
    }

    public final void setKeyInfo(SubjectPublicKeyInfo keyInfo) {
        // Throws ClassCastException when the converter returns a key that is not an
        // EncodedPublicKey2.
        this.key = (EncodedPublicKey2) KeyConverter.createKey(keyInfo);
    }

    @Override
    public final String getAlgorithm() {
        // The name comes from the key's parameters and is upper-cased in ASCII.
        return StringUtils3.toUpperAscii(this.key.getParameters().getName());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return PublicKeyInfoFactory.createPublicKeyInfo(this.key).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception, and equals and hashCode
            // then pass that null to ByteUtils4.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public int hashCode() {
        return ByteUtils4.hashCode(this.key.getEncoded());
    }
}
