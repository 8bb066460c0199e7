/*
 * Decodes a base64 string into bytes through the shared decoder and rethrows any decoding failure
 * as a DecoderException that keeps the original cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;

public class Base64Utils {

    public static final Base64Decoder decoder = new DefaultBase64Decoder();

    public static byte[] decode(String input) {
        // Presizes the buffer to three bytes per four input characters, so 8 characters reserve 6
        // bytes.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(((input.length() / 4) * 3));
        try {
            decoder.decodeTo(input, bos);
        } catch (Exception e) {
            throw new DecoderException("unable to decode base64 string: " + e.getMessage(), e);
        }
        return bos.toByteArray();
    }

}
