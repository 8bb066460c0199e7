package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class BcPrivateKey implements PrivateKey, Key {
    private static final long serialVersionUID = 1L;

    /**
     * Both fields are transient. Serialization writes the encoded key instead and rebuilds these
     * fields through initFrom.
     */
    public transient AlgorithmIdentifier attributes;
    public transient EncodedKeyBlock keyInfo;

    public BcPrivateKey(PrivateKeyInfo info) throws IOException {
        initFrom(info);
    }

    public final void initFrom(PrivateKeyInfo info) throws IOException {
        this.attributes = info.catch__2();
        this.keyInfo = (EncodedKeyBlock) KeyParser.parse(info);
    }

    /**
     * Compare this private key with another object.
     *
     * @param o the other object
     * @return the result of the comparison
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof BcPrivateKey) {
            BcPrivateKey other = (BcPrivateKey)o;

            // Equality compares only the encoded key bytes; attributes are ignored.
            return ByteUtils4.areEqual(this.keyInfo.getEncoded(), other.keyInfo.getEncoded());
        }

        return false;
    }

    /**
     * Returns the hashCode for the key.
     *
     * @return the hash code for the underlying objects.
     */
    @Override
    public int hashCode() {
        // The hash comes from the key identity built from the key spec, not from the bytes that
        // equals compares.
        return this.getKeyIdentity().hashCode();
    }

    public final PublicKeyImpl getKeyIdentity() {
       return new PublicKeyImpl(this.keyInfo.toKeySpec());
    }

    /**
     * return the key algorithm.
     */
    @Override
    public final String getAlgorithm() {
        return StringUtils3.toUpperAscii(keyInfo.getParams().getAlgorithm());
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
     * Return a PKCS8 representation of the key.
     *
     * @return a PKCS8 representation of the key, or null if encoding fails.
     */
    @Override
    public byte[] getEncoded() {
        try {
            // Encodes the key with its attributes; an IOException yields null instead of throwing.
            return KeyEncoder2.encode(this.keyInfo, this.attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        // The encoded bytes follow the default fields, matching the order writeObject uses.
        byte[]    enc = (byte[])in.readObject();

        initFrom(PrivateKeyInfo.getInstance(enc));
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();
        // Must stay after defaultWriteObject so that readObject reads in the same order.
        out.writeObject(this.getEncoded());
    }
}
