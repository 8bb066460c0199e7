/*
 * Private key object that wraps parsed key parameters and an algorithm identifier, both taken from
 * a PKCS#8 PrivateKeyInfo in init. Both fields are transient: writeObject stores the re-encoded
 * key after the default fields, and readObject parses it back through init. Equality compares the
 * encoded parameters, while hashCode comes from the public key built out of those same bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class PicnicPrivateKey implements PrivateKey, Key
{

    private static final long serialVersionUID = 1L;

    public transient PkcsParseContainer keyParams;

    public transient AlgorithmId algorithmIdentifier;
    public PicnicPrivateKey(PrivateKeyInfo keyInfo) throws IOException {
        init(keyInfo);
    }

    public final void init(PrivateKeyInfo keyInfo) throws IOException{
        this.algorithmIdentifier = keyInfo.catch__2();
        this.keyParams = (PkcsParseContainer) KeyParser.parse(keyInfo);
    }

    private void readObject(ObjectInputStream inputStream)
            throws IOException, ClassNotFoundException {
        // Read order must mirror writeObject: the default fields first, then the encoded key
        // bytes.
        inputStream.defaultReadObject();
        byte[] enc = (byte[])inputStream.readObject();
        init(PrivateKeyInfo.class__3(enc));
    }

    private void writeObject(ObjectOutputStream outputStream)
            throws IOException {
        outputStream.defaultWriteObject();
        outputStream.writeObject(this.getEncoded());
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof PicnicPrivateKey)
        {
            PicnicPrivateKey other = (PicnicPrivateKey)o;
            return ByteArrays2.areEqual(keyParams.getEncoded(), other.keyParams.getEncoded());
        }

        return false;
    }

    public final PublicKeyHolder getPublicKey() {
        byte[] enc = keyParams.getEncoded();
        // The encoding is treated as one leading byte plus three equal parts, and the public key
        // keeps the leading byte and the last two parts. For example, 49 bytes give sigSize 16 and
        // a 33-byte key made from byte 0 and bytes 17..48.
        int sigSize = (enc.length - 1) / 3;
        byte[] pub = new byte[1 + (2 * sigSize)];

        pub[0] = enc[0];
        System.arraycopy(enc, 1 + sigSize, pub, 1, (2 * sigSize));

        return new PublicKeyHolder(new PublicKeyData(keyParams.getParameters(), pub));
    }

    public final String getAlgorithm()
    {
        return "Picnic";
    }

    public byte[] getEncoded()
    {
        try
        {
            PrivateKeyInfo pki = KeyEncoder2.encode(keyParams, algorithmIdentifier);
            return pki.getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    public String getFormat()
    {
        return "PKCS#8";
    }

    public int hashCode()
    {
        return this.getPublicKey().hashCode();
    }
}
