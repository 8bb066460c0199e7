/*
 * Enumerates the ASN.1 objects decoded one at a time from a byte array. It reads one object ahead,
 * so hasMoreElements answers from the buffered value. A null read marks the end, and an
 * IOException surfaces as ASN1ParsingException.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1ParsingException;

public class Asn1ObjectEnumeration
    implements Enumeration
{
    public Asn1InputStream asn1InputStream;
    public Object nextObject;

    public Asn1ObjectEnumeration(byte[] src, int lengthLimit)
    {
        this.asn1InputStream = new Asn1InputStream(src, true, lengthLimit);
        // The first object is read eagerly, so input that is malformed at its start fails here in
        // the constructor rather than on the first nextElement.
        nextObject = readNextObject();
    }

    public boolean hasMoreElements()
    {
        return nextObject != null;
    }

    public Object nextElement()
    {
        Object result = nextObject;
        if (result == null)
        {
            Exceptions4.throwNoSuchElement();
            return null;
        }
        // Reads the following object before returning this one, which keeps nextObject one step
        // ahead of the caller.
        nextObject = readNextObject();
        return result;
    }

    public final Object readNextObject()
    {
        try {
            return asn1InputStream.readObject();
        } catch (IOException e) {
            throw new ASN1ParsingException("malformed ASN.1: " + e, e);
        }
    }
}
