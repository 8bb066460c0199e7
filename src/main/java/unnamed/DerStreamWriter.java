/*
 * Writes ASN.1 objects to an OutputStream in DER form by having each object encode itself against
 * this writer. The three encode methods unwrap each EncodableObject and call its encode, turning a
 * DEREncodingException into an IOException so that callers handle a single exception type.
 * getDERSubStream returns the writer itself because its output is already DER.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.DEREncodingException;

/**
 * Stream that produces output based on the default (DER) encoding rules.
 */
public class DerStreamWriter
    extends ValueWriter3
{
    public DerStreamWriter(OutputStream out)
    {
        super(out);
    }

    @Override
    public DerStreamWriter getDERSubStream()
    {
        return this;
    }

    @Override
    public void encodeObject(EncodableObject encodable, boolean withTag) throws IOException
    {
        try
        {
            encodable.unwrap().encode(this, withTag);
        }
        catch (DEREncodingException ex)
        {
            throw ExceptionFactory.createIOException(ex.getMessage(), ex);
        }
    }

    @Override
    public void encodeObjects(EncodableObject[] objs) throws IOException
    {
        // Objects are written in array order, each with its tag, and the first failure ends the
        // loop, leaving the earlier objects already written to the stream.
        for (int i = 0, count = objs.length; i < count; ++i)
        {
            try
            {
                objs[i].unwrap().encode(this, true);
            }
            catch (DEREncodingException ex)
            {
                throw ExceptionFactory.createIOException(ex.getMessage(), ex);
            }
        }
    }

    @Override
    public void writeSequence(ValueWrapper[] v) throws IOException
    {
        for (int i = 0; i < v.length; ++i)
        {
            try
            {
                // Each wrapper contributes the encodable it holds, which is written with its tag.
                v[i].getEncodable().unwrap().encode(this, true);
            }
            catch (DEREncodingException ex)
            {
                throw ExceptionFactory.createIOException(ex.getMessage(), ex);
            }
        }
    }
}
