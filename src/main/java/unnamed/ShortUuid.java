/*
 * Builds 22-character identifiers from random UUIDs by Base64-encoding the 16 UUID bytes plus a
 * copy of the first byte and cutting the text short.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class ShortUuid {

	public static final byte VERSION_FLAG = 0b01110000;
	public static final byte LOW_MASK = (byte) 0x0f;

	public String next() {
		byte[] buf = new byte[17];
		UUID uuid = UUID.randomUUID();
		putUuid(uuid, buf);
		// The original first byte is saved in byte 16 before byte 0 keeps only its low four bits
		// and takes VERSION_FLAG in the high bits; e.g. 0xAB becomes 0x7B.
		buf[16] = buf[0];
		buf[0] = (byte) ((buf[0] & LOW_MASK) | VERSION_FLAG);

		return toShortString(buf);
	}

	public static String toShortString(byte[] buf) {
		String string = new String(
				Base64.encode(buf, 11),
				Charset.defaultCharset()
		);

		// 22 characters carry 132 bits, i.e. 16.5 bytes, so only part of the copied byte 16
		// survives.
		return string.substring(0, 22);
	}

	public static byte[] putUuid(UUID uuid, byte[] buf) {
		// buf needs at least 16 bytes; the bits go in big-endian order, most significant half
		// first.
		ByteBuffer buffer = ByteBuffer.wrap(buf);
		buffer.putLong(uuid.getMostSignificantBits());
		buffer.putLong(uuid.getLeastSignificantBits());
		return buffer.array();
	}

}
