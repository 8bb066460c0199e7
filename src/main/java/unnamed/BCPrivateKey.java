/*
 * Holds a private key parsed from a PrivateKeyInfo, with its attributes and key material in
 * transient fields that populate fills. Java serialization stores only the encoded bytes and
 * rebuilds both fields from them on read. Equality compares key material encodings, and the
 * algorithm name comes from the key parameters.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class BCPrivateKey implements PrivateKey, Key {
    private static final long serialVersionUID = 1;
    public transient g0 attributes;
    public transient KeyMaterial keyData;

    public BCPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        populate(privateKeyInfo);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Both fields are transient, so the bytes written by writeObject are parsed again to
        // restore them.
        populate(PrivateKeyInfo.class__3((byte[]) objectInputStream.readObject()));
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BCPrivateKey) {
            BCPrivateKey bCPrivateKey = (BCPrivateKey) obj;
            // Only the key material encodings are compared; attributes play no part.
            return ByteUtils4.areEqual(this.keyData.getEncoded(), bCPrivateKey.keyData.getEncoded());
        }
        return false;
    }

    public final String getBaseAlgorithm() {
        String name = this.keyData.getParameters().getName();
        // 45 is the character '-'. For a name like "Foo-128" the part before the first hyphen,
        // "Foo", is returned. A name with no hyphen, or one starting with a hyphen, comes back
        // whole.
        int indexOf = name.indexOf(45);
        if (indexOf > 0) {
            return name.substring(0, indexOf);
        }
        return name;
    }

    @Override
    public final String getAlgorithm() {
        return StringUtils3.toUpperAscii(getBaseAlgorithm());
    }

    public byte[] getEncoded() {
        try {
            return KeyEncoder2.encode(this.keyData, this.attributes).getEncoded();
        } catch (IOException unused) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public int hashCode() {
        // Only the algorithm name is hashed, so all keys sharing an algorithm collide.
        return getAlgorithm().hashCode();
    }

    public final void populate(PrivateKeyInfo privateKeyInfo) throws IOException {
        // Must run before any other method, since every accessor reads the fields it sets.
        this.attributes = privateKeyInfo.catch__2();
        this.keyData = (KeyMaterial) KeyParser.parse(privateKeyInfo);
    }
}
