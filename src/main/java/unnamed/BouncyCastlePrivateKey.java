/*
 * Wraps a PKCS#8 PrivateKeyInfo as a java.security PrivateKey, keeping the parsed key parameters
 * and the info's attributes in transient fields. The constructor and deserialization both go
 * through initFromKeyInfo, so those fields are always rebuilt from an encoding rather than
 * serialized directly. writeObject stores the getEncoded() bytes for readObject to parse back.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class BouncyCastlePrivateKey implements PrivateKey, Key {
    private static final long serialVersionUID = 1L;
    public transient Asn1Set attributes;
    public transient KeyParams privateKey;

    public BouncyCastlePrivateKey(PrivateKeyInfo info) throws IOException {
        this.initFromKeyInfo(info);
    }

    /**
     * Must read in the same order writeObject writes: default fields first, then the single
     * encoded byte array.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] enc = (byte[]) in.readObject();
        this.initFromKeyInfo(PrivateKeyInfo.getInstance(enc));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof BouncyCastlePrivateKey) {
                BouncyCastlePrivateKey other = (BouncyCastlePrivateKey) o;
                // Only the key parameters' encodings are compared, so the attributes field plays
                // no part in equality.
                return ByteArrays.areEqual(this.privateKey.getEncoded(), other.privateKey.getEncoded());
            }

            return false;
        }
    }

    public final void initFromKeyInfo(PrivateKeyInfo info) throws IOException {
        this.attributes = info.getAttributes();
        this.privateKey = (KeyParams) KeyConverter.createKey(info);
    }

    @Override
    public final String getAlgorithm() {
        // The name is upper-cased with ASCII rules only, so the result does not depend on the
        // default locale.
        return StringUtils4.toAsciiUpperCase(this.privateKey.getAlgorithmIdentifier().getName());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return KeyEncoder.encode(this.privateKey, this.attributes).getEncoded();
        } catch (IOException e) {
            // On an encoding failure callers get null, including writeObject, which then
            // serializes null.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // The hash uses only the algorithm name, so all keys of one algorithm share a hash value.
        return this.getAlgorithm().hashCode();
    }
}
