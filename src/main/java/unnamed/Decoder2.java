/*
 * Turns an EncodedValue's string into bytes, and createDecoder always returns a
 * Base64OrPlainDecoder.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public abstract class Decoder2 {
   public static Decoder2 createDecoder() {
      return new Base64OrPlainDecoder();
   }

   public abstract byte[] decode(EncodedValue value) throws UnsupportedEncodingException;

   public static class Base64OrPlainDecoder extends Decoder2 {
      @Override
      public byte[] decode(EncodedValue value) throws UnsupportedEncodingException {
         String text = value.getValue();
         // A null or empty string yields null rather than an empty array.
         if (!TextUtils.isEmpty(text)) {
            // Both branches start from the UTF-8 bytes of the string. Base64 flag 0 is DEFAULT,
            // and an invalid Base64 string makes Base64.decode throw IllegalArgumentException.
            return value.isBase64() ? Base64.decode(text.getBytes("UTF-8"), 0) : text.getBytes("UTF-8");
         } else {
            return null;
         }
      }
   }
}
