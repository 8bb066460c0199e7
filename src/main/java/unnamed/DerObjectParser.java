/*
 * Turns the elements of a BufferedSource into a RequestChain through SizedArrayCodec. getSource
 * calls connect, which calls readDerObject on the held source, so all three paths share one
 * decoding step and differ only in how failures surface.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Exception;
import org.bouncycastle.asn1.ASN1ParsingException;

public class DerObjectParser
    implements SourceProvider, ConnectionFactory
{
    public BufferedSource holder;

    public DerObjectParser(BufferedSource holder)
    {
        this.holder = holder;
    }


    public static RequestChain readDerObject(BufferedSource primartyRecord)
        throws IOException
    {
        SizedArrayCodec digester = new SizedArrayCodec(primartyRecord.readElements());

        try
        {
            return RequestChain.create(digester);
        }
        catch (IllegalArgumentException e)
        {
            // Argument errors from building the chain become a checked ASN1Exception that keeps
            // the cause.
            throw new ASN1Exception("corrupted stream detected", e);
        }
    }

    @Override
    public Asn1Primitive getSource()
    {
        // getSource declares no checked exceptions, so both I/O and argument failures are
        // rewrapped as ASN1ParsingException.
        try
        {
            return connect();
        }
        catch (IOException e)
        {
            throw new ASN1ParsingException("unable to get DER object", e);
        }
        catch (IllegalArgumentException e)
        {
            throw new ASN1ParsingException("unable to get DER object", e);
        }
    }

    @Override
    public Asn1Primitive connect()
        throws IOException
    {
        return readDerObject(holder);
    }


}
