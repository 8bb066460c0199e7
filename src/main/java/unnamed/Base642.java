/*
 * Encodes bytes as Base64 text using a 64-byte alphabet chosen by the caller, and decodes text
 * that may use standard or URL-safe characters. decode strips trailing padding and whitespace,
 * turns each character into six bits, writes three bytes for every four characters and then
 * handles a leftover tail of two or three characters. encode works in three-byte groups and pads
 * the last group with '='. Both alphabets are built once from UTF-8 strings through okio.
 */
package unnamed;

import java.util.Arrays;
import kotlin.text.StringsKt;
import okio.ByteString;

public final class Base642 {
   public static final byte[] STANDARD_ALPHABET;
   public static final byte[] URL_SAFE_ALPHABET;

   static {
      ByteString.Companion companion = ByteString.Companion;
      STANDARD_ALPHABET = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
      URL_SAFE_ALPHABET = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").toByteArray();
   }

   // Returns null when the input is not valid Base64.
   public static final byte[] decode(String string) {
      int limit;
      // Steps back from the end past '=' and whitespace so that limit leaves out trailing padding;
      // for "TWE=" limit becomes 3.
      for (limit = string.length(); limit > 0; limit--) {
         char c = string.charAt(limit - 1);
         if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
            break;
         }
      }

      // Upper bound of six bits per kept character; whitespace inside the text makes the real
      // count smaller, and the copy at the end trims the rest. For limit 3, 18/8 gives 2.
      int outLength = (int) (limit * 6L / 8L);
      byte[] out = new byte[outLength];
      int inCount = 0;
      int word = 0;
      int outCount = 0;
      for (int pos = 0; pos < limit; pos++) {
         int bits = string.charAt(pos);
         // Maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51 (minus 71), '0'-'9' to 52-61 (plus 4), '+' or
         // '-' to 62 and '/' or '_' to 63; whitespace is skipped and any other character rejects
         // the whole input.
         if (65 <= bits && bits < 91) {
            bits -= 65;
         } else if (97 <= bits && bits < 123) {
            bits -= 71;
         } else if (48 <= bits && bits < 58) {
            bits += 4;
         } else if (bits != 43 && bits != 45) {
            if (bits != 47 && bits != 95) {
               if (bits != 10 && bits != 13 && bits != 32 && bits != 9) {
                  return null;
               }
               continue;
            }
            bits = 63;
         } else {
            bits = 62;
         }

         // Bits build up in word, and after each fourth character its low 24 bits become three
         // bytes, so older bits above those are ignored.
         word = word << 6 | bits;
         inCount++;
         if (inCount % 4 == 0) {
            out[outCount++] = (byte) (word >> 16);
            out[outCount++] = (byte) (word >> 8);
            out[outCount++] = (byte) word;
         }
      }

      int remainder = inCount % 4;
      // One leftover character holds only six bits, which is not enough for a byte.
      if (remainder == 1) {
         return null;
      }
      if (remainder == 2) {
         // Two leftover characters hold 12 bits; shifting left 12 and right 16 keeps the top eight
         // of those twelve bits as one byte.
         out[outCount++] = (byte) (word << 12 >> 16);
      } else if (remainder == 3) {
         // Three leftover characters hold 18 bits; shifting left 6 lines them up like a full
         // 24-bit group, so the top two bytes can be taken.
         int shifted = word << 6;
         out[outCount++] = (byte) (shifted >> 16);
         out[outCount++] = (byte) (shifted >> 8);
      }

      // The buffer is returned as is when it is exactly full; otherwise a copy trimmed to outCount
      // is returned.
      if (outCount == outLength) {
         return out;
      }
      return Arrays.copyOf(out, outCount);
   }

   public static final String encode(byte[] data, byte[] map) {
      // Four characters for each started three-byte group: 5 bytes give (7/3)<<2 = 8 characters.
      byte[] out = new byte[(data.length + 2) / 3 << 2];
      int end = data.length - data.length % 3;
      int index = 0;
      int outIndex = 0;
      while (index < end) {
         byte b0 = data[index++];
         byte b1 = data[index++];
         byte b2 = data[index++];
         // The 24 bits of three bytes are split into four 6-bit indexes into map.
         out[outIndex++] = map[(b0 & 0xff) >> 2];
         out[outIndex++] = map[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
         out[outIndex++] = map[(b1 & 0xf) << 2 | (b2 & 0xff) >> 6];
         out[outIndex++] = map[b2 & 0x3f];
      }

      int rest = data.length - end;
      // One trailing byte gives two characters plus two '=' (61); two trailing bytes give three
      // characters plus one '='.
      if (rest == 1) {
         byte b0 = data[index];
         out[outIndex++] = map[(b0 & 0xff) >> 2];
         out[outIndex++] = map[(b0 & 3) << 4];
         out[outIndex++] = 61;
         out[outIndex] = 61;
      } else if (rest == 2) {
         byte b0 = data[index];
         byte b1 = data[index + 1];
         out[outIndex++] = map[(b0 & 0xff) >> 2];
         out[outIndex++] = map[(b0 & 3) << 4 | (b1 & 0xff) >> 4];
         out[outIndex++] = map[(b1 & 0xf) << 2];
         out[outIndex] = 61;
      }

      return StringsKt.decodeToString(out);
   }

   // Default-argument bridge: bit 0 of mask selects the standard alphabet.
   public static String encode$default(byte[] data, byte[] map, int mask, Object unused) {
      return encode(data, (mask & 1) != 0 ? STANDARD_ALPHABET : map);
   }
}
