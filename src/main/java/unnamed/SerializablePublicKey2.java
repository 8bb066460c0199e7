/*
 * Public key wrapper built from a SubjectPublicKeyInfo, which setKeyInfo converts into the
 * internal key structure. The structure is transient, so Java serialization writes the key's
 * encoded form after the default fields, and readObject parses it back through the same setKeyInfo
 * path. The algorithm name comes from the text of the key's algorithm id, and equality and hashing
 * both use the structure's encoding.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class SerializablePublicKey2 implements PublicKey, Key {
    private static final long serialVersionUID = 1;
    public transient PublicKeyStructure publicKeyStructure;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads the encoded bytes in the same order writeObject wrote them, after the default
        // fields.
        setKeyInfo(SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // If encoding fails, getEncoded yields null and that null is what gets written.
        out.writeObject(getEncoded());
    }

    public SerializablePublicKey2(SubjectPublicKeyInfo subjectPublicKeyInfo) {
        setKeyInfo(subjectPublicKeyInfo);
    }

    public final void setKeyInfo(SubjectPublicKeyInfo subjectPublicKeyInfo) {
        this.publicKeyStructure = (PublicKeyStructure) KeyConverter.convert(subjectPublicKeyInfo);
    }

    @Override
    public final String getAlgorithm() {
        // Upper-cases the key type, so an id of abc-def gives ABC.
        return StringUtils2.toUpperAscii(getKeyType());
    }

    /**
     * Cuts the id at the first hyphen, character 45, so ABC-DEF gives ABC; with no hyphen, or with
     * one at the very start, the whole id is returned.
     */
    public final String getKeyType() {
        String oid = this.publicKeyStructure.getAlgorithmId().getOid();
        int indexOf = oid.indexOf(45);
        return indexOf > 0 ? oid.substring(0, indexOf) : oid;
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        // An IOException while building the key info makes this return null rather than throw.
        try {
            return PublicKeyInfoFactory.createPublicKeyInfo(this.publicKeyStructure).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SerializablePublicKey2) {
            SerializablePublicKey2 serializablePublicKey2 = (SerializablePublicKey2) o;
            // Compares the encodings of the internal structures, not the output of getEncoded;
            // hashCode uses the same bytes, so equal keys hash alike.
            return ByteUtils4.equals(this.publicKeyStructure.getEncoded(), serializablePublicKey2.publicKeyStructure.getEncoded());
        }
        return false;
    }

    public int hashCode() {
        return ByteUtils4.hashCode(this.publicKeyStructure.getEncoded());
    }
}
