/*
 * Reads the next vector from the wrapped stream reader and turns it into an ASN.1 primitive
 * through Asn1Factory. getSource calls connect and rethrows any IOException as an unchecked
 * ASN1ParsingException that keeps the message and cause.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class Asn1ObjectReader implements SourceProvider, ConnectionFactory
{
    public Asn1StreamReader source;

    public Asn1ObjectReader(Asn1StreamReader source)
    {
        this.source = source;
    }

    @Override
    public Asn1Primitive getSource()
    {
        try
        {
            return connect();
        }
        catch (IOException e)
        {
            throw new ASN1ParsingException(e.getMessage(), e);
        }
    }

    @Override
    public Asn1Primitive connect() throws IOException
    {
        return Asn1Factory.fromVector(this.source.readVector());
    }
}
