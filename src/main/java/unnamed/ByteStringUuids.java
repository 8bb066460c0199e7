/*
 * Converts between protobuf ByteStrings and either Base64 text or UUIDs, using Android Base64 with
 * no line wrapping and optional URL-safe output. A UUID becomes 16 big-endian bytes with the most
 * significant half first, and toUuid reads that form or 36-byte text back.
 */
package unnamed;

import android.util.Base64;

import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public final class ByteStringUuids {
   /**
    * Bit 0 of mask set means urlSafe was not supplied, so it becomes false.
    */
   public static ByteString fromBase64$default(String value, boolean urlSafe, int mask, Object unused) {
      return fromBase64(value, (mask & 1) != 0 ? false : urlSafe);
   }

   public static String toBase64$default(ByteString bytes, boolean urlSafe, int mask, Object unused) {
      return toBase64(bytes, (mask & 1) != 0 ? false : urlSafe);
   }

   public static final ByteString fromBase64(String value, boolean urlSafe) {
      // NO_WRAP | URL_SAFE when url-safe, otherwise NO_WRAP
      int flags;
      if (urlSafe) {
         flags = 10;
      } else {
         flags = 2;
      }

      byte[] decoded = Base64.decode(value, flags);
      return ByteString.copyFrom(decoded);
   }

   public static final ByteString fromUuid(UUID uuid) {
      ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
      ByteBuffer ordered = buffer.order(ByteOrder.BIG_ENDIAN);
      buffer = ordered.putLong(uuid.getMostSignificantBits());
      // Writing the second long fills bytes 8 to 15; array() returns the whole 16-byte backing
      // array.
      return ByteString.copyFrom(buffer.putLong(uuid.getLeastSignificantBits()).array());
   }

   public static final String toBase64(ByteString bytes, boolean urlSafe) {
      int flags;
      // These flags match fromBase64, so each decodes what the other encodes when both get the
      // same urlSafe value.
      if (urlSafe) {
         flags = 10;
      } else {
         flags = 2;
      }

      return Base64.encodeToString(bytes.toByteArray(), flags);
   }

   // Accepts either the textual UUID form (36 bytes) or the raw 16-byte form.
   public static final UUID toUuid(ByteString bytes) {
      ByteBuffer buffer = bytes.asReadOnlyByteBuffer();
      if (buffer.remaining() == 36) {
         return UUID.fromString(bytes.continue__2());
      }

      // This branch reads the layout that fromUuid writes, so the two round-trip.
      if (buffer.remaining() == 16) {
         long mostSignificant = buffer.getLong();
         long leastSignificant = buffer.getLong();
         return new UUID(mostSignificant, leastSignificant);
      }

      // Any other length goes here, e.g. a 20-byte value.
      ArgumentChecks.fail("Expected 16 byte ByteString or UUID string");
      return null;
   }
}
