/*
 * Turns a DecodeInput's text into bytes; create returns the default decoder, which yields either
 * the UTF-8 bytes of the text or those bytes Base64-decoded.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public abstract class TextDecoder2 {
    public static TextDecoder2 create() {
        return new DefaultTextDecoder();
    }

    public abstract byte[] decode(DecodeInput input) throws UnsupportedEncodingException;

    public static class DefaultTextDecoder extends TextDecoder2 {
        @Override
        public byte[] decode(DecodeInput input) throws UnsupportedEncodingException {
            String text = input.getText();
            // Null or empty text makes the method return null rather than an empty array.
            if (!TextUtils.isEmpty(text)) {
                if (input.isBase64Encoded()) {
                    // Flag 0 is Base64.DEFAULT; the text's UTF-8 bytes are what get decoded.
                    return Base64.decode(text.getBytes("UTF-8"), 0);
                }
                return text.getBytes("UTF-8");
            }
            return null;
        }
    }
}
