package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * Public key for XMSS^MT operations. This class uses a container class for the keyParams parameters.
 */
public class XmssMtPublicKey implements PublicKey {
    /**
     * Both fields are transient, so the serialized form holds only the encoded key that
     * writeObject appends.
     */
    private static final long serialVersionUID = 3230324130542413475L;
    // NOTE: This class is Serializable, so parameter fields/types need to be Serializable or Transient
    public transient XmssMtKeyParams keyParams; // Container for all the public key parts and OID.
    public transient ObjectId params;  // OID only.

    /**
     * Build the public key from its SubjectPublicKeyInfo.
     *
     * @param publicKey the SubjectPublicKeyInfo holding the key.
     */
    public XmssMtPublicKey(SubjectPublicKeyInfo publicKey) {
        // loadInfo fills both fields, so a key built this way always has params matching its
        // keyParams.
        loadInfo(publicKey);
    }

    /**
     * Base constructor.
     *
     * @param params    the OID for the XMSS^MT parameters.
     * @param keyParams public key data.
     */
    public XmssMtPublicKey(ObjectId params, XmssMtKeyParams keyParams) {
        this.params = params;
        this.keyParams = keyParams;
    }

    /**
     * Private read method that sets the variables of this class
     * by reading a serialized instance of this class from an input stream.
     *
     * @param in The ObjectInputStream.
     * @throws IOException            if there is a problem reading the input stream.
     * @throws ClassNotFoundException if there is a serialization problem.
     */
    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // The read order must match writeObject: default fields first, then one byte array holding
        // the encoding.
        in.defaultReadObject();
        byte[] enc = (byte[]) in.readObject();
        SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(enc);
        // This rebuilds both transient fields, which default serialization leaves null.
        loadInfo(info);
    }

    /**
     * Private write method that outputs the public key parameters via an output stream.
     *
     * @param out The ObjectOutputStream.
     * @throws IOException If there is a problem writing the output stream.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
        // Written after the default fields; readObject reads it back in that same order.
        out.writeObject(this.getEncoded());
    }

    /**
     * Tests for the equality of two <code>XmssMtPublicKey</code> objects.
     * Compares the OIDs and the public key bytes (see {@link ByteArrays#areEqual(byte[], byte[])}).
     *
     * @param o the other object.
     * @return boolean indicating equality of this object to other object.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof XmssMtPublicKey) {
            XmssMtPublicKey other = (XmssMtPublicKey) o;
            // Only the OID and the raw public key bytes are compared, the same parts hashCode
            // uses. Both fields must be non-null.
            if (this.params.equals(other.params) && ByteArrays.areEqual(keyParams.getPublicKey(), other.keyParams.getPublicKey())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Helper method that sets the fields of this key from the element data of a SubjectPublicKeyInfo instance.
     *
     * @param info The SubjectPublicKeyInfo instance.
     */
    public final void loadInfo(
            SubjectPublicKeyInfo info) {
        // Throws ClassCastException if the info converts to anything other than XmssMtKeyParams.
        keyParams = (XmssMtKeyParams) KeyConverter.convert(info);
        // params is derived from keyParams, so the two cannot disagree after loading.
        params = DigestFactory2.getDigestByName(keyParams.getOid());
    }

    /**
     * Return the standard algorithm name for this key: "XMSSMT"
     *
     * @return the algorithm name.
     */
    public final String getAlgorithm() {
        return "XMSSMT";
    }

    /**
     * Return a DER encoding of the public key.
     *
     * @return the DER bytes for the key, or null if encoding fails.
     */
    public byte[] getEncoded() {
        try {
            SubjectPublicKeyInfo pki = PublicKeyInfoFactory.createPublicKeyInfo(keyParams);
            return pki.getEncoded();
        } catch (IOException e) {
            // Callers must handle a null result. writeObject passes it through as is.
            return null;
        }
    }

    /**
     * Return the format for this key: "X.509"
     *
     * @return "X.509"
     */
    public String getFormat() {
        return "X.509";
    }

    /**
     * Combines the hash code of the OID with 37 times the hash code of the public key bytes.
     */
    public int hashCode() {
        // This is consistent with equals because it hashes the same two parts.
        return params.hashCode() + 37 * ByteArrays.hashCode(this.keyParams.getPublicKey());
    }
}
