/*
 * PrivateKey built from a parsed PKCS#8 PrivateKeyInfo: parse stores the this__2 value and a key
 * created by KeyParser, and getEncoded rebuilds an encoding from both on each call. Both fields
 * are transient, so Java serialization writes the encoded bytes and readObject parses them back
 * through the same parse path.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class Pkcs8PrivateKey4 implements PrivateKey, Key {
    private static final long serialVersionUID = 1;
    public transient Asn1Set algorithmId;
    public transient EncodedKey4 keyParams;

    public Pkcs8PrivateKey4(PrivateKeyInfo pkInfo) throws IOException {
        parse(pkInfo);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must read in the same order writeObject wrote, with the default fields first and then
        // the encoded byte array.
        parse(PrivateKeyInfo.getInstance((byte[]) in.readObject()));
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
        if (o instanceof Pkcs8PrivateKey4) {
            Pkcs8PrivateKey4 other = (Pkcs8PrivateKey4) o;
            // Equality compares only the encodings of the parsed keys, not the stored this__2
            // value.
            return ByteArrays.areEqual(this.keyParams.getEncoded(), other.keyParams.getEncoded());
        }
        return false;
    }

    public final void parse(PrivateKeyInfo pkInfo) throws IOException {
        this.algorithmId = pkInfo.this__2();
        this.keyParams = (EncodedKey4) KeyParser.create(pkInfo);
    }

    @Override
    public final String getAlgorithm() {
        return StringUtils4.toAsciiUpperCase(this.keyParams.getFormat().getAlgorithm());
    }

    @Override
    public byte[] getEncoded() {
        try {
            // The encoding is rebuilt from the two parsed parts on every call, and an IOException
            // yields null instead of propagating.
            return PrivateKeyEncoder.encode(this.keyParams, this.algorithmId).getEncoded();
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
        return getAlgorithm().hashCode();
    }
}
