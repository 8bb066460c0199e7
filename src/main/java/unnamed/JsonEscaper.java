/*
 * Builds two 93-entry lookup tables, indexed by character code, for escaping JSON strings.
 * appendQuoted uses the string table to write a quoted, escaped string into a StringBuilder.
 * Control characters below 32 get hex escapes, and quote, backslash and the usual whitespace
 * characters get short forms. toBooleanOrNull parses true or false ignoring case and returns null
 * for anything else.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class JsonEscaper {
   public static final byte[] escapeFlags;
   public static final String[] escapeStrings;

   static {
      String[] escapes = new String[93];

      // Each control code gets a backslash-u escape with four lowercase hex digits; e.g. 31 yields
      // digits 0, 0, 1, f. The short forms set below then replace some of these.
      for(int c = 0; c < 32; ++c) {
         StringBuilder builder = new StringBuilder();
         CharSequence prefix = (CharSequence)"\\u";
         builder.append(prefix);
         builder.append(toHexDigit(c >> 12));
         builder.append(toHexDigit(c >> 8));
         builder.append(toHexDigit(c >> 4));
         builder.append(toHexDigit(c));
         String escape = builder.toString();
         escapes[c] = escape;
      }

      escapes[34] = "\\\"";
      escapes[92] = "\\\\";
      escapes[9] = "\\t";
      escapes[8] = "\\b";
      escapes[10] = "\\n";
      escapes[13] = "\\r";
      escapes[12] = "\\f";
      escapeStrings = escapes;
      byte[] flags = new byte[93];

      // Flags mark the same characters: 1 for controls that have only a hex escape, and nonzero
      // values for the short escapes; 0 means the character needs no escaping.
      for(int c = 0; c < 32; ++c) {
         flags[c] = (byte)1;
      }

      flags[34] = (byte)34;
      flags[92] = (byte)92;
      flags[9] = (byte)116;
      flags[8] = (byte)98;
      flags[10] = (byte)110;
      flags[13] = (byte)114;
      flags[12] = (byte)102;
      escapeFlags = flags;
   }

   public static final Boolean toBooleanOrNull(String value) {
      if (StringsKt.equals(value, "true", true)) {
         return Boolean.TRUE;
      }
      if (StringsKt.equals(value, "false", true)) {
         return Boolean.FALSE;
      }
      return null;
   }

   /**
    * Uses only the low four bits and returns lowercase: 10 maps to 'a' via 10 + 87, and 3 maps to
    * '3' via 48 + 3.
    */
   public static final char toHexDigit(int value) {
      int lowBits = value & 15;
      int digit;
      if (lowBits < 10) {
         digit = value & 15;
         value = 48 + digit;
      } else {
         digit = value & 15;
         value = digit + 87;
      }

      return (char)value;
   }

   public static final byte[] getEscapeFlags() {
      return escapeFlags;
   }

   public static final String[] getEscapeStrings() {
      return escapeStrings;
   }

   public static final void appendQuoted(StringBuilder builder, String string) {
      builder.append('"');
      int lastPos = 0;
      int i = 0;

      for(int length = string.length(); i < length; ++i) {
         char ch = string.charAt(i);
         // Characters past the table end or without an entry are copied later in bulk; an escaped
         // character first flushes the run since lastPos, then writes its escape.
         if (ch < escapeStrings.length && escapeStrings[ch] != null) {
            builder.append((CharSequence)string, lastPos, i);
            String escape = escapeStrings[ch];
            builder.append(escape);
            lastPos = i + 1;
         }
      }

      // A lastPos of 0 means nothing was escaped, so the whole string is appended at once.
      if (lastPos != 0) {
         builder.append((CharSequence)string, lastPos, string.length());
      } else {
         builder.append((CharSequence)string);
      }

      builder.append('"');
   }
}
