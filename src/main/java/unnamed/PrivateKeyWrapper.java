/*
 * Private key whose state load rebuilds from a PrivateKeyInfo, both at construction and on
 * deserialization. Every instance field is transient, so writeObject stores only the encoded bytes
 * after the default fields. readObject reads the fields back in the same order, decodes the bytes
 * through PrivateKeyInfo.getInstance and calls load again.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

/**
 * Private key backed by decoded key parameters; serialized through its encoding.
 */
public class PrivateKeyWrapper
        implements PrivateKey, Key {
    private static final long serialVersionUID = 1;

    public transient h8b keyParameters;
    public transient g0 attributes;

    public PrivateKeyWrapper(PrivateKeyInfo privateKeyInfo)
            throws IOException {
        load(privateKeyInfo);
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        PrivateKeyInfo privKeyInfo = PrivateKeyInfo.getInstance((byte[])in.readObject());
        load(privKeyInfo);

    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    public transient String algorithm;
    public transient byte[] encoded;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof PrivateKeyWrapper) {
            PrivateKeyWrapper other = (PrivateKeyWrapper) o;
            // Equality compares the encodings of the key parameters, not the cached encoded field;
            // objects of any other type are never equal.
            return lx.final__2(
                    keyParameters.getEncoded(), other.keyParameters.getEncoded());
        }

        return false;
    }

    public final void load(PrivateKeyInfo privateKeyInfo)
            throws IOException {
        // The original encoding is cached first, so getEncoded returns those bytes rather than
        // rebuilding them.
        this.encoded = privateKeyInfo.getEncoded();
        this.attributes = privateKeyInfo.catch__2();
        this.keyParameters = (h8b) n48.new__3(privateKeyInfo);
        this.algorithm = kfa.break__2(
                keyParameters.new__3().else__3());
    }

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public byte[] getEncoded() {
        // Only when encoded is null is it rebuilt from keyParameters and attributes through
        // o48.for__4; an IOException there makes the result null.
        if (this.encoded == null) {
            try {
                this.encoded = (o48.for__4(keyParameters, attributes)).getEncoded();
            } catch (IOException e) {
                return null;
            }
        }
        return lx.goto__3(this.encoded);
    }

    public String getFormat() {
        return "";
    }

    public int hashCode() {
        // Only the algorithm name is hashed, so all keys of one algorithm share a hash code.
        return getAlgorithm().hashCode();
    }

}
