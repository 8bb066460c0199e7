package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;

public class TextCodec2 {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    
    public static final Base64.Encoder BASE64_ENCODER = Base64.getEncoder();
    
    public static final Base64.Encoder URL_ENCODER = Base64.getUrlEncoder();
    
    public static String decodeUtf8Range(byte[] arr, int offset, int len) throws CharacterCodingException {
        // A fresh decoder is made per call because CharsetDecoder keeps state. Its default actions
        // report malformed or unmappable input as CharacterCodingException instead of substituting
        // replacement characters.
        CharsetDecoder decoder = UTF_8.newDecoder();
        // offset and len must lie within arr, or wrap throws IndexOutOfBoundsException.
        CharBuffer buffer = decoder.decode(ByteBuffer.wrap(arr, offset, len));
        return buffer.toString();
    }
    
    public static String decodeUtf8(byte[] data) throws CharacterCodingException {
        return decodeUtf8Range(data, 0, data.length);
    }
    
    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(UTF_8);
    }
    
    public static String encodeBase64(byte[] data) {
        if (data != null) {
            return BASE64_ENCODER.encodeToString(data);
        }
        // Null data goes to ArgumentChecks.fail; null is returned only if that call comes back.
        ArgumentChecks.fail("'data' can't be null");
        return null;
    }
    
    public static String join(Collection<String> parts, String delim) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        Iterator<String> it = parts.iterator();
        while (it.hasNext()) {
            String part = it.next();
            // The delimiter is written only before the second and later parts, so ["a","b"] with
            // "," gives "a,b", and an empty collection gives "".
            if (i > 0) {
                builder.append(delim);
            }
            builder.append(part);
            i++;
        }
        return builder.toString();
    }
    
    public static String quote(String value) {
        return escapeJava(value);
    }
    
    public static String escapeJava(String value) {
        StringBuilder sb = new StringBuilder(value.length() << 1);
        sb.append('\"');
        
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                // NUL becomes the octal escape \000, so "a\0" gives "a\000" inside quotes.
                case  '\0':
                    sb.append("\\000");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                default:
                    if (ch >= ' ' && ch <= '~') {
                        sb.append(ch);
                        break;
                    }
                    sb.append("\\u");
                    sb.append(hexDigit((ch >> 12) & 15));
                    sb.append(hexDigit((ch >> 8) & 15));
                    sb.append(hexDigit((ch >> 4) & 15));
                    sb.append(hexDigit(ch & 15));
            }
        }
        
        sb.append('\"');
        return sb.toString();
    }
    
    public static char hexDigit(int ix) {
        // ix must be 0 to 15, as the masked nibbles from escapeJava always are; other values throw
        // ArrayIndexOutOfBoundsException.
        return HEX_DIGITS[ix];
    }
}
