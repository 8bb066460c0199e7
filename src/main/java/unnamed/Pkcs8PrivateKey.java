/*
 * Serializable private key that holds parsed key parameters and an algorithm identifier taken from
 * a PKCS#8 PrivateKeyInfo. Construction and deserialization both go through populate, which reads
 * the identifier and parses the parameters. Java serialization writes the PKCS#8 bytes from
 * getEncoded and rebuilds the key from those bytes on read. Equality compares the encoded
 * parameters, while the hash uses only the upper-cased algorithm name.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class Pkcs8PrivateKey implements PrivateKey, Key {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are transient because the encoded form is serialized instead, and readObject
     * restores them through populate.
     */
    public transient XmssMtEncodedKeyParams  privateKeyParams;
    public transient AlgorithmIdentifier     algorithmIdentifier;

    public Pkcs8PrivateKey(PrivateKeyInfo pkInfo) throws IOException {
        populate(pkInfo);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        populate(PrivateKeyInfo.class__3(enc));
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof Pkcs8PrivateKey) {
            Pkcs8PrivateKey other = (Pkcs8PrivateKey)o;

            // Keys whose parameters encode the same compare equal even if their algorithm
            // identifiers differ.
            return ByteUtils.areEqual(privateKeyParams.getEncoded(), other.privateKeyParams.getEncoded());
        }

        return false;
    }

    public final void populate(PrivateKeyInfo keyInfo)
            throws IOException {
        this.algorithmIdentifier = keyInfo.catch__2();

        this.privateKeyParams = (XmssMtEncodedKeyParams)KeyParser.parse(keyInfo);
    }

    @Override
    public final String getAlgorithm() {
        // The name comes from the parsed parameters, not from the stored algorithm identifier.
        return StringUtils.toUpperAscii((privateKeyParams.getParameters().getName()));
    }

    /**
     * @see java.security.Key#getEncoded()
     */
    @Override
    public byte[] getEncoded() {
        try {
            PrivateKeyInfo    pki = KeyEncoder.encode(privateKeyParams, algorithmIdentifier);

            return pki.getEncoded();
        } catch (IOException e) {
            // An IOException during encoding yields null rather than an exception, and writeObject
            // passes that result on unchanged.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        // Uses only the algorithm name, so all keys of one algorithm share one hash code.
        return this.getAlgorithm().hashCode();
    }
}
