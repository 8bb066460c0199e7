/*
 * Exposes a public key parsed from a Bouncy Castle SubjectPublicKeyInfo as a
 * java.security.PublicKey. loadKey converts the info through KeyConverter and stores the result,
 * and getEncoded rebuilds the X.509 SubjectPublicKeyInfo encoding from it. Equality and hashing
 * both compare the key's encoded bytes, so keys loaded from the same info are equal and hash
 * alike. Java serialization writes those encoded bytes and parses them back on read.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class EncodedPublicKey6
    implements PublicKey, Key
{
    private static final long serialVersionUID = 1L;

    /**
     * Transient because serialization stores the encoded key rather than this object. readObject
     * rebuilds it.
     */
    public transient RawPublicKey             keyParams;

    public EncodedPublicKey6(
        SubjectPublicKeyInfo    keyInfo)
    {
        loadKey(keyInfo);
    }

    private void readObject(
        ObjectInputStream   s)
        throws IOException, ClassNotFoundException
    {
        s.defaultReadObject();

        // Must read exactly what writeObject wrote, in the same order: the default fields first,
        // then one byte array.
        byte[]  enc = (byte[])s.readObject();

        loadKey(SubjectPublicKeyInfo.getInstance(enc));
    }

    private void writeObject(
        ObjectOutputStream s)
        throws IOException
    {
        s.defaultWriteObject();

        s.writeObject(getEncoded());
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof EncodedPublicKey6)
        {
            EncodedPublicKey6 other = (EncodedPublicKey6)o;

            return ByteArrays.areEqual(keyParams.getEncoded(), other.keyParams.getEncoded());
        }

        return false;
    }

    public final void loadKey(SubjectPublicKeyInfo keyInfo)
    {
        keyParams = (RawPublicKey)KeyConverter.convert(keyInfo);
    }

    public final String getAlgorithm()
    {
        return StringUtils4.toAsciiUpperCase(keyParams.getAlgorithmId().getName());
    }

    public byte[] getEncoded()
    {
        try
        {
            return KeyInfoFactory.toSubjectPublicKeyInfo(keyParams).getEncoded();
        }
        catch (IOException e)
        {
            // On an encoding failure this returns null rather than throwing, so writeObject would
            // then write a null object.
            return null;
        }
    }

    public String getFormat()
    {
        return "X.509";
    }

    public int hashCode()
    {
        return ByteArrays.hashOf(keyParams.getEncoded());
    }
}
