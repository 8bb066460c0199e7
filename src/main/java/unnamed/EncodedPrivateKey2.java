/*
 * Wraps a parsed private key as a java.security PrivateKey in PKCS#8 format. Construction and
 * deserialization both call initFromKeyInfo, which stores the algorithm identifier and the parsed
 * key structure. Both fields are transient, so serialization writes the getEncoded() bytes and
 * readObject parses them back. equals compares the encodings of the key structures.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class EncodedPrivateKey2 implements PrivateKey, Key {
    private static final long serialVersionUID = 1;
    public transient AlgorithmInfo algorithmIdentifier;
    public transient PrivateKeyStructure keyStructure;

    public EncodedPrivateKey2(PrivateKeyInfo info) throws IOException {
        initFromKeyInfo(info);
    }

    public final void initFromKeyInfo(PrivateKeyInfo info) throws IOException {
        this.algorithmIdentifier = info.catch__2();
        this.keyStructure = (PrivateKeyStructure) KeyParser.parse(info);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must read the byte array that writeObject wrote after the default fields, in the same
        // order.
        initFromKeyInfo(PrivateKeyInfo.class__3((byte[]) in.readObject()));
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
        if (o instanceof EncodedPrivateKey2) {
            // Only another EncodedPrivateKey2 can be equal; two keys match when their structure
            // encodings are byte-for-byte equal.
            return ByteUtils4.areEqual(this.keyStructure.getEncoded(), ((EncodedPrivateKey2) o).keyStructure.getEncoded());
        }
        return false;
    }

    public final PrivateKeyInfoHolder toPrivateKeyInfo() {
        return new PrivateKeyInfoHolder(new PublicKeyEncoded(this.keyStructure.getAlgorithmIdentifier(), ByteUtils4.copyOfRange(this.keyStructure.getKeyBytes(), 0, this.keyStructure.getAlgorithmIdentifier().getEncodedLength())));
    }

    @Override
    public final String getAlgorithm() {
        // The algorithm name is the identifier's OID string in ASCII upper case.
        return StringUtils3.toUpperAscii(this.keyStructure.getAlgorithmIdentifier().getOid());
    }

    @Override
    public byte[] getEncoded() {
        try {
            return KeyEncoder2.encode(this.keyStructure, this.algorithmIdentifier).getEncoded();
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
        return toPrivateKeyInfo().hashCode();
    }
}
