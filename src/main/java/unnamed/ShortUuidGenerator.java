/*
 * Makes short string IDs from random UUIDs. The 16 UUID bytes go into a 17-byte array, and the
 * first byte is copied to the end before its high nibble is replaced with versionFlag. The Base64
 * text of all 17 bytes is then cut to 22 characters.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class ShortUuidGenerator  {
    public final static byte versionFlag = (byte)0x70;
    public final static byte lowNibbleMask = (byte)0x0f;

    public static String toShortString(byte[] sixteenByteUuid) {
        byte[]	encoded = Base64.encode(sixteenByteUuid, 11);
        String	shortId = new String(encoded, Charset.defaultCharset()).substring(0, 22);

        return shortId;
    }
    /**
     * container needs at least 16 bytes or ByteBuffer throws; the same array comes back, with any
     * bytes past the sixteenth untouched.
     */
    public static byte[] uuidToBytes(UUID uuid, byte[] container) {
        ByteBuffer	bb = ByteBuffer.wrap(container);

        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());

        return bb.array();
    }
    public String nextId()
    {
        byte[] sixteenBytes = uuidToBytes(UUID.randomUUID(), new byte[17]);
        sixteenBytes[16] = sixteenBytes[0]; // Stowing duplicate MS byte
        sixteenBytes[0] = (byte)((sixteenBytes[0] & lowNibbleMask) | versionFlag);

        return toShortString(sixteenBytes);
    }
}
