/*
 * Wraps key parameters built from a SubjectPublicKeyInfo as a java.security public key. The
 * parameters sit in a transient field, so Java serialization stores the encoded key bytes and
 * rebuilds the parameters from them on read; the constructor and readObject both go through
 * loadInfo.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class BcPublicKey implements PublicKey, Key {
    private static final long serialVersionUID = 1L;
    /**
     * Transient, so it is restored by readObject from the bytes that writeObject stores.
     */
    public transient KeyParameters key;

    public BcPublicKey(SubjectPublicKeyInfo info) {
        loadInfo(info);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        // Reads the byte array from the same position writeObject put it, right after the default
        // fields.
        loadInfo(SubjectPublicKeyInfo.getInstance((byte[])in.readObject()));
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

        if (o instanceof BcPublicKey) {
            BcPublicKey other = (BcPublicKey)o;
            // Compares the parameters' own encodings, which hashCode also hashes, so equal keys
            // give equal hash codes.
            return ByteUtils4.areEqual(this.key.getEncoded(), other.key.getEncoded());
        }

        return false;
    }

    public final void loadInfo(SubjectPublicKeyInfo info) {
        this.key = (KeyParameters) KeyConverter.convert(info);
    }

    public final String getAlgorithm() {
        return StringUtils3.toUpperAscii(key.getAlgorithmSpec().getName());
    }

    public byte[] getEncoded() {
        try {
            return PublicKeyInfoFactory.createPublicKeyInfo(key).getEncoded();
        } catch (IOException e) {
            // An encoding failure gives null instead of an exception.
            return null;
        }
    }

    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return ByteUtils4.hash(key.getEncoded());
    }
}
