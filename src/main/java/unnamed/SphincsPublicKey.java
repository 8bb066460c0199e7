/*
 * A Java-serializable PublicKey for SPHINCS-256 keys. setKeyInfo takes the digest algorithm OID
 * from the key info's algorithm parameters and builds key parameters through KeyConverter. Both
 * fields are transient, so serialization stores the encoded SubjectPublicKeyInfo and readObject
 * rebuilds both fields from it. Equality, hashing and encoding all use the OID and the raw key
 * data.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class SphincsPublicKey implements PublicKey, Key {
    private static final long serialVersionUID = 1;
    public transient CipherKeyParameter keyParams;
    public transient ObjectIdentifier algorithmOid;

    public SphincsPublicKey(SubjectPublicKeyInfo keyInfo) {
        setKeyInfo(keyInfo);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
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
        if (!(o instanceof SphincsPublicKey)) {
            return false;
        }
        SphincsPublicKey k = (SphincsPublicKey) o;
        // Two keys are equal only when both the digest OID and the key bytes match.
        if (!this.algorithmOid.sameAs(k.algorithmOid) || !ByteUtils4.areEqual(this.keyParams.getKeyData(), k.keyParams.getKeyData())) {
            return false;
        }
        return true;
    }

    public final void setKeyInfo(SubjectPublicKeyInfo info) {
        this.algorithmOid = ValueHolder3.getInstance(info.getAlgorithm().getParameters()).getDigestAlgorithm().getAlgorithm();
        this.keyParams = (CipherKeyParameter) KeyConverter.createKey(info);
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public byte[] getEncoded() {
        EncodableObject info;
        try {
            // When a digest is set, the factory encodes the key. Otherwise the info is built by
            // hand from the SPHINCS_256 identifier, the stored digest OID wrapped in ValueHolder3,
            // and the raw key bytes.
            if (this.keyParams.getDigest() != null) {
                info = PublicKeyInfoFactory.createPublicKeyInfo(this.keyParams);
            } else {
                info = new SubjectPublicKeyInfo(new AlgorithmId(AlgorithmOids.SPHINCS_256, new ValueHolder3(new AlgorithmId(this.algorithmOid))), this.keyParams.getKeyData());
            }
            return info.getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public int hashCode() {
        // Adds the OID hash to 37 times the key-data hash; an OID hash of 5 and a data hash of 2
        // give 5 + 74 = 79. Equal keys share both parts, so the result agrees with equals.
        return this.algorithmOid.hashCode() + (ByteUtils4.hashCode(this.keyParams.getKeyData()) * 37);
    }
}
