/*
 * Decodes a base64 string into bytes by streaming it through the shared Base64Decoder2 instance,
 * and rethrows any exception from the decoder as a DecoderException that keeps the original as its
 * cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;

/**
 * Utility class for decoding base64 data.
 */
public class Base64Decoder
{
    public static final Decoder decoder = new Base64Decoder2();
    public static byte[] decode(
        String    data)
    {
        // Sets only the initial capacity: every 4 characters yield at most 3 bytes, so a
        // 12-character input reserves 9, and the stream grows if needed.
        int           len = data.length() / 4 * 3;
        ByteArrayOutputStream  bOut = new ByteArrayOutputStream(len);

        try
        {
            decoder.decode(data, bOut);
        }
        catch (Exception e)
        {
            throw new DecoderException("unable to decode base64 string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }
}
