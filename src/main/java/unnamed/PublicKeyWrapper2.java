/*
 * Public key holding a parsed PublicKeyBytes, built from an X.509 SubjectPublicKeyInfo or given
 * directly. The encoding is regenerated from keyParams on each call and drives equality, hashing
 * and Java serialization. keyParams is transient, so writeObject stores the encoding and
 * readObject parses it back.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class PublicKeyWrapper2 implements PublicKey, Key {
    private static final long serialVersionUID = 1;
    public transient PublicKeyBytes keyParams;



    public PublicKeyWrapper2(SubjectPublicKeyInfo publicKeyInfo) {
        initFrom(publicKeyInfo);
    }

    /**
     * Reads the byte array written by writeObject and rebuilds keyParams through the same
     * conversion as the constructor.
     */
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        byte[] bytes = (byte[]) stream.readObject();
        initFrom(SubjectPublicKeyInfo.getInstance(bytes));
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(getEncoded());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PublicKeyWrapper2) {
            PublicKeyWrapper2 publicKeyWrapper2 = (PublicKeyWrapper2) obj;
            // Compares encodings, so distinct wrappers holding the same key material are equal,
            // consistent with hashCode.
            return ByteArrays.areEqual(this.keyParams.getEncoded(), publicKeyWrapper2.keyParams.getEncoded());
        } else {
            return false;
        }
    }

    public final void initFrom(SubjectPublicKeyInfo subjectPublicKeyInfo) {
        this.keyParams = (PublicKeyBytes) KeyConverter.convert(subjectPublicKeyInfo);
    }

    @Override
    public final String getAlgorithm() {
        // The algorithm name is the key algorithm identifier's OID, upper-cased.
        return StringUtils4.toAsciiUpperCase(this.keyParams.getAlgorithmIdentifier().getOid());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return KeyInfoFactory.toSubjectPublicKeyInfo(this.keyParams).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(this.keyParams.getEncoded());
    }

    public PublicKeyWrapper2(PublicKeyBytes keyParams) {
        this.keyParams = keyParams;
    }
}
