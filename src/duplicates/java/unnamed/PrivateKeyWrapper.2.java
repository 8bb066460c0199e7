/*
 * Wraps a private key decoded from a PKCS#8 PrivateKeyInfo as a java.security.PrivateKey. init
 * parses the info into attributes and a key structure. Both fields are transient, so serialization
 * writes the PKCS#8 encoding after the default fields, and readObject rebuilds both fields by
 * passing that encoding back through init. Equality compares the key structures' encodings, while
 * the hash uses the key material.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class PrivateKeyWrapper implements PrivateKey, Key {

    private static final long serialVersionUID = 1;
    public transient g0 attributes;
    public transient PrivateKeyStructure privateKey;

    public PrivateKeyWrapper(PrivateKeyInfo info) throws IOException {
        init(info);
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
        byte[] extra = (byte[]) inputStream.readObject();
        // Must mirror writeObject: the one extra object read here is the byte array produced by
        // getEncoded.
        init(PrivateKeyInfo.getInstance(extra));
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.defaultWriteObject();
        outputStream.writeObject(getEncoded());
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PrivateKeyWrapper)) {
            return false;
        }
        PrivateKeyWrapper other = (PrivateKeyWrapper) o;
        // Attributes take no part in equality; only the parsed key's encoding is compared.
        return ByteUtils4.areEqual(privateKey.getEncoded(), other.privateKey.getEncoded());
    }

    public final KeyData getKeyData() {
        return new KeyData(privateKey.getKeyMaterial());
    }

    public final String getAlgorithm() {
        return StringUtils3.toUpperAscii(privateKey.getAlgorithmIdentifier().getAlgorithmName());
    }

    public byte[] getEncoded() {
        try {
            return KeyEncoder2.createPrivateKeyInfo(privateKey, attributes).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public int hashCode() {
        return getKeyData().hashCode();
    }

    public final void init(PrivateKeyInfo privateKeyInfo) throws IOException {
        // Both fields are replaced together, so a wrapper always reflects a single PrivateKeyInfo.
        attributes = privateKeyInfo.catch__2();
        privateKey = (PrivateKeyStructure) KeyParser.parse(privateKeyInfo);
    }
}
