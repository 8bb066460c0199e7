/*
 * Wraps an EncodedPublicKey as a standard PublicKey, built either directly or from a
 * SubjectPublicKeyInfo through KeyConverter. Equality, hashing and Java serialization all go
 * through the X.509 SubjectPublicKeyInfo encoding that KeyInfoEncoder produces. writeObject stores
 * that encoding after the default fields, and readObject rebuilds the key from it with
 * loadKeyInfo.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

@Deprecated
public class BcPublicKey2
        implements PublicKey, Key
{

    private static final long serialVersionUID = 1L;

    /**
     * Transient because serialization stores the encoded form instead; readObject fills this field
     * again through loadKeyInfo.
     */
    public transient EncodedPublicKey keyParams;

    public BcPublicKey2(EncodedPublicKey keyParams)
    {
        this.keyParams = keyParams;
    }

    public BcPublicKey2(SubjectPublicKeyInfo info)
    {
        loadKeyInfo(info);
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        // The encoding must be read after defaultReadObject, matching the order in which
        // writeObject wrote it.
        byte[] enc = (byte[])in.readObject();

        loadKeyInfo(SubjectPublicKeyInfo.getInstance(enc));
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof BcPublicKey2)
        {
            BcPublicKey2 other = (BcPublicKey2)o;

            // Two keys match when their encodings are byte-for-byte equal, however each instance
            // was constructed.
            return ByteUtils4.areEqual(keyParams.getEncoded(), other.keyParams.getEncoded());
        }

        return false;
    }

    public final void loadKeyInfo(SubjectPublicKeyInfo info)
    {
        keyParams = (EncodedPublicKey)KeyConverter.convert(info);
    }

    @Override
    public final String getAlgorithm()
    {
        return AlgorithmNames.getName(keyParams.getAlgorithmIdentifier().getAlgorithm());
    }

    /**
     * return the ASN.1 encoded representation of this key.
     */
    @Override
    public byte[] getEncoded()
    {
        try
        {
            // The algorithm identifier used by getAlgorithm comes from the same key parameters, so
            // name and encoding stay consistent.
            return KeyInfoEncoder.toSubjectPublicKeyInfo(keyParams).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure yields null instead of passing on the IOException.
            return null;
        }
    }

    @Override
    public String getFormat()
    {
        return "X.509";
    }

    @Override
    public int hashCode()
    {
        return ByteUtils4.hash(keyParams.getEncoded());
    }

}
