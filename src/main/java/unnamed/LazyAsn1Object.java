/*
 * Holds encoded ASN.1 input and parses it only on request, reading all its bytes into a ByteStream
 * and wrapping the result as an ExpressionNode. parseEncoded turns IllegalArgumentException into
 * ASN1Exception, which is an IOException. getObject then turns any IOException or
 * IllegalArgumentException into the unchecked ASN1ParsingException, so its callers need no checked
 * handling.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Exception;
import org.bouncycastle.asn1.ASN1ParsingException;

public class LazyAsn1Object
        implements EncodableSource, ValueWrapper
{
    public EncodedInput encoded;

    public LazyAsn1Object(EncodedInput encoded)
    {
        this.encoded = encoded;
    }

    @Override
    public EncodableObject getObject()
    {
        try
        {
            return parseObject();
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
    public EncodableObject parseObject() throws IOException
    {
        // Each call parses from encoded again; no result is cached.
        return parseEncoded(encoded);
    }

    public static ExpressionNode parseEncoded(EncodedInput encoded) throws IOException {
        ByteStream input = new ByteStream(encoded.readByteArray());
        try {
            return ExpressionNode.wrap(input);
        }
        catch(IllegalArgumentException e)
        {
            throw new ASN1Exception("corrupted stream detected", e);
        }
    }
}
