/*
 * Renders bytes or text as escaped ASCII. escapeBytes writes a C-style escape for control and
 * quote characters, an octal escape for any other byte outside printable ASCII, and the character
 * itself otherwise. escapeText keeps printable-ASCII text and only backslash-escapes backslashes
 * and quotes. It falls back to escapeBytes on the UTF-8 bytes as soon as it meets any other
 * character.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;

public final class ProtoStrings {
    public static String escape(ByteString byteString) {
        return escapeBytes(byteString.toByteArray());
    }

    public static String escapeBytes(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            switch (b) {
                case 7 /*7*/:
                    builder.append("\\a");
                    continue;
                case '\b' /*8*/:
                    builder.append("\\b");
                    continue;
                case '\t' /*9*/:
                    builder.append("\\t");
                    continue;
                case '\n' /*10*/:
                    builder.append("\\n");
                    continue;
                case 11 /*11*/:
                    builder.append("\\v");
                    continue;
                case '\f' /*12*/:
                    builder.append("\\f");
                    continue;
                case '\r' /*13*/:
                    builder.append("\\r");
                    continue;
                case '\"' /*34*/:
                    builder.append("\\\"");
                    continue;
                case '\'' /*39*/:
                    builder.append("\\'");
                    continue;
                case '\\' /*92*/:
                    builder.append("\\\\");
                    continue;
                default:
                    // Bytes are signed, so values from 128 to 255 arrive negative and also fall
                    // below 32. Each is written as three octal digits of its unsigned value: byte
                    // -1 (0xFF) gives 3, 7 and 7, producing \377, and 127 gives \177.
                    if (b < (byte) 32 || b > (byte) 126) {
                        builder.append('\\');
                        builder.append((char) (((b >>> 6) & 3) + 48));
                        builder.append((char) (((b >>> 3) & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                        break;
                    }
                    builder.append((char) b);
                    break;
            }
        }
        return builder.toString();
    }

    public static String escapeText(String text) {
        boolean needSingleQuote = false;
        boolean needSlash = false;
        boolean needDoubleQuote = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // One character outside the range from space to tilde sends the whole string to
            // escapeBytes, including the plain characters already checked.
            if (ch < ' ' || ch > '~') {
                return escapeBytes(text.getBytes(StandardCharsets.UTF_8));
            }
            if (ch == '\"') {
                needDoubleQuote = true;
            } else if (ch == '\'') {
                needSingleQuote = true;
            } else if (ch == '\\') {
                needSlash = true;
            }
        }
        // Backslashes are doubled first, so the backslashes added before quotes below are not
        // doubled again.
        if (needSlash) {
            text = text.replace("\\", "\\\\");
        }
        if (needSingleQuote) {
            text = text.replace("'", "\\'");
        }
        return needDoubleQuote ? text.replace("\"", "\\\"") : text;
    }
}
