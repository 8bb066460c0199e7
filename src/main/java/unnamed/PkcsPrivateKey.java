package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

/**
 * Private key held as parsed key parameters and encoded in the PKCS#8 format.
 */
@Deprecated
public class PkcsPrivateKey implements PrivateKey, Key {
    private static final long serialVersionUID = 1L;

    /**
     * Both fields are transient. readObject rebuilds them from the encoded bytes instead of
     * default field serialization.
     */
    public transient KeyInfoExtras keyInfoExtras;
    public transient KeyParameters keyParams;

    public PkcsPrivateKey(
            PrivateKeyInfo keyInfo)
            throws IOException {
        this.load(keyInfo);
    }

    public final void load(
            PrivateKeyInfo keyInfo)
            throws IOException {
        this.keyInfoExtras = keyInfo.catch__2();
        this.keyParams = (KeyParameters) KeyParser.parse(keyInfo);
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        // The read order must match writeObject: default fields first, then the encoded byte
        // array.
        byte[] enc = (byte[]) in.readObject();

        load(PrivateKeyInfo.class__3(enc));
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();

        // Writes the PKCS#8 encoding that readObject parses back into both fields.
        out.writeObject(this.getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        // The algorithm comes from the key parameters' algorithm identifier, upper-cased in ASCII.
        return StringUtils3.toUpperAscii(this.keyParams.getAlgorithmIdentifier().getAlgorithm());
    }

    /**
     * return the encoding format we produce in getEncoded().
     *
     * @return the string "PKCS#8"
     */
    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    /**
     * Return a PKCS8 representation of the key. The sequence returned
     * represents a full PrivateKeyInfo object.
     *
     * @return a PKCS8 representation of the key, or null if it can't be encoded.
     */
    @Override
    public byte[] getEncoded() {
        try {
            PrivateKeyInfo info = KeyEncoder2.encode(this.keyParams, this.keyInfoExtras);

            return info.getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    @Override
    public boolean equals(
            Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof PkcsPrivateKey) {
                PkcsPrivateKey other = (PkcsPrivateKey) o;
                // Equality compares only the keyParams encodings. keyInfoExtras is not considered.
                return ByteUtils4.areEqual(this.keyParams.getEncoded(), other.keyParams.getEncoded());
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is built from the algorithm identifier and key bytes that toAsn1 wraps.
        return this.toAsn1().hashCode();
    }

    public final BcPublicKey2 toAsn1() {
        return new BcPublicKey2(new EncodedPublicKey(this.keyParams.getAlgorithmIdentifier(), this.keyParams.getKeyBytes()));
    }
}
