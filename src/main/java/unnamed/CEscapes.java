/*
 * Turns byte sequences into printable C-style escaped text. escape does the work over the
 * ByteSequence interface. escapeString (via UTF-8) and escapeBytes adapt a String and a ByteString
 * to that interface, so every entry point shares one loop.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

public final class CEscapes {
    /** C style escape function for {@link ByteSequence}. */
    public static String escape(ByteSequence s) {
        // The capacity is only a starting size: an escape adds up to three extra characters per
        // byte, and the builder grows as needed.
        final StringBuilder builder = new StringBuilder(s.size());
        for (var i = 0; i < s.size(); i++) {
            byte b = s.byteAt(i);
            switch (b) {
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\007': // \a
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                default:
                    // Java bytes are signed, so every byte at or above 0x80 is negative and lands
                    // here together with the control characters, getting a three-digit octal
                    // escape.
                    if (b < 0x20 || b > 0x7e) {
                        builder.append('\\');
                        // Masking after each shift drops the sign-extension bits: byte -1 (0xFF)
                        // gives the digits 3, 7, 7 and is printed as \377, and byte 0x01 gives
                        // \001.
                        builder.append((char) ('0' + ((b >>> 6) & 0x3)));
                        builder.append((char) ('0' + ((b >>> 3) & 0x7)));
                        builder.append((char) ('0' + (b & 0x7)));
                    } else {
                        // Printable ASCII from space through tilde is copied unchanged.
                        builder.append((char) b);
                    }
                    break;
            }
        }
        return builder.toString();
    }


    /** C style escape function for {@link String}. */
    public static String escapeString(String s) {
        // A non-ASCII character becomes several UTF-8 bytes, so it is written as a run of octal
        // escapes.
        return escapeBytes(ByteString.copyFromUtf8(s));
    }

    /** C style escape function for {@link ByteString}. */
    public static String escapeBytes(ByteString utf8) {
        return escape(
            new ByteSequence() {
                @Override
                public int size() {
                    return utf8.size();
                }

                @Override
                public byte byteAt(int pos) {
                    return utf8.byteAt(pos);
                }
            });
    }

    /**
     * A sequence of bytes that can be C style escaped.
     */
    public interface ByteSequence {
        int size();
        byte byteAt(int pos);
    }
}
