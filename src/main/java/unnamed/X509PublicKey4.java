/*
 * Presents an X.509 SubjectPublicKeyInfo as a java.security PublicKey by converting it into a
 * KeyInfoHolder, then derives the algorithm name, encoding, equality and hash from that holder.
 * Serialization writes the encoded bytes after the default fields, and readObject rebuilds the
 * transient holder from them in the same order. Two keys are equal when their holders encode to
 * the same bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/*
 * bouncy castle
 */

public class X509PublicKey4
        implements PublicKey, Key {
    private static final long serialVersionUID = 1L;

    /**
     * Transient because readObject restores it from the encoded bytes; every other method reads
     * it, so it must be set before use.
     */
    public transient KeyInfoHolder keyInfo;


    public X509PublicKey4(SubjectPublicKeyInfo keyInfoData) {
        this.setKeyInfo(keyInfoData);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        this.setKeyInfo(SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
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

        if (o instanceof X509PublicKey4) {
            X509PublicKey4 other = (X509PublicKey4) o;

            return ByteStrings.areEqual(keyInfo.getEncoded(), other.keyInfo.getEncoded());
        }

        return false;
    }

    public final void setKeyInfo(SubjectPublicKeyInfo keyData) {
        this.keyInfo = (KeyInfoHolder) KeyConverter.convert(keyData);
    }

    @Override
    public final String getAlgorithm() {
        return StringUtils4.toAsciiUpperCase(keyInfo.getAlgorithmId().getAlgorithm());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return KeyInfoFactory.toSubjectPublicKeyInfo(keyInfo).getEncoded();
        } catch (IOException e) {
            // An encoding failure is reported as a null result instead of an IOException.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return ByteStrings.arrayHashCode(keyInfo.getEncoded());
    }
    /**
     * Takes an already converted holder as is, without passing through KeyConverter.
     */
    public X509PublicKey4(KeyInfoHolder holder)
    {
        super();
        this.keyInfo = holder;
    }
}
