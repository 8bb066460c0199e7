/*
 * Wraps a PKCS#8 private key: initialize splits a PrivateKeyInfo into its attributes and a parsed
 * key structure, and the constructor and deserialization both call it. Serialization writes only
 * the encoded key after the default fields, and reading parses those bytes back through
 * initialize. getEncoded rebuilds a PrivateKeyInfo from the two stored parts.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class Pkcs8PrivateKey5 implements PrivateKey, Key {
    private static final long serialVersionUID = 1L;
    /**
     * Both fields are transient, so they are rebuilt by initialize rather than serialized
     * directly.
     */
    public transient Asn1Set algorithmIdentifier;
    public transient PrivateKeyParams privateKeyStructure;

    public Pkcs8PrivateKey5(PrivateKeyInfo info) throws IOException {
        initialize(info);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        // Must be read after defaultReadObject, matching the order writeObject uses.
        byte[] keyEnc = (byte[]) in.readObject();

        initialize(PrivateKeyInfo.getInstance(keyEnc));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof Pkcs8PrivateKey5) {
            Pkcs8PrivateKey5 other = (Pkcs8PrivateKey5) o;

            // Only the encoded key structures are compared; differing attributes still count as
            // equal.
            return ByteArrays.areEqual(this.privateKeyStructure.getEncoded(), other.privateKeyStructure.getEncoded());
        }

        return false;
    }

    public final PublicKeyWrapper2 getPrivateKeyInfo() {
        return new PublicKeyWrapper2(privateKeyStructure.getPublicParams());
    }

    @Override
    public final String getAlgorithm() {
        return StringUtils4.toAsciiUpperCase(privateKeyStructure.getParameters().getName());
    }

    @Override
    public byte[] getEncoded() {
        try {
            // If encoding fails, null is returned instead of an exception.
            return KeyInfoFactory.createPrivateKeyInfo(privateKeyStructure, algorithmIdentifier).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        return this.getPrivateKeyInfo().hashCode();
    }

    public final void initialize(PrivateKeyInfo keyInfo) throws IOException {
        algorithmIdentifier = keyInfo.getAttributes();

        // The cast throws ClassCastException if the factory yields another key type.
        privateKeyStructure = (PrivateKeyParams) KeyParamsFactory.createKey(keyInfo);
    }
}
