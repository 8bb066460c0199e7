/*
 * Static helpers that read and write fixed-width integers in byte arrays and reverse the bits of
 * 16-bit values. The read methods delegate to ByteReader, while writeLong and reverseBits compute
 * their results inline.
 */
package unnamed;

public class ByteUtils3 {

	public static short readShortMasked(byte[] bytes, int offset, int mask) {
		// The mask is applied after the whole short is read; for example, mask 0x0FFF keeps only
		// the low 12 bits.
		return (short) (ByteReader.readShort(bytes, offset) & mask);
	}

	// Reverses the bit order of the 16-bit value, then drops 4 low bits for width 12, else 3
	public static short reverseBits(short value, int width) {
		// Swaps the two bytes, then the nibbles, then bit pairs, then single bits; the four stages
		// together reverse all 16 bits.
		value = (short) ((value & 255) << 8 | (value & '\uff00') >> 8);
		value = (short) ((value & 3855) << 4 | (value & '\uf0f0') >> 4);
		value = (short) ((value & '\u3333') << 2 | (value & '\ucccc') >> 2);
		value = (short) ((value & '\u5555') << 1 | (value & '\uaaaa') >> 1);
		// Masking with 0xffff first stops sign extension, so the shift brings in zeros. For
		// example, input 1 reverses to 0x8000 and returns 0x800 for width 12, or 0x1000 for any
		// other width.
		return (short) (width == 12 ? (value & '\uffff') >> 4 : (value & '\uffff') >> 3);
	}

	public static int readInt(byte[] bytes, int offset) {
		return ByteReader.readInt(bytes, offset);
	}

	// Writes the value in little-endian byte order
	public static void writeLong(byte[] bytes, int offset, long value) {
		// The array needs eight bytes from offset onward; otherwise ArrayIndexOutOfBoundsException
		// is thrown after the earlier bytes are already written.
		bytes[offset + 0] = (byte) ((int) (value >> 0 & 255L));
		bytes[offset + 1] = (byte) ((int) (value >> 8 & 255L));
		bytes[offset + 2] = (byte) ((int) (value >> 16 & 255L));
		bytes[offset + 3] = (byte) ((int) (value >> 24 & 255L));
		bytes[offset + 4] = (byte) ((int) (value >> 32 & 255L));
		bytes[offset + 5] = (byte) ((int) (value >> 40 & 255L));
		bytes[offset + 6] = (byte) ((int) (value >> 48 & 255L));
		bytes[offset + 7] = (byte) ((int) (value >> 56 & 255L));
	}

	public static long readLong(byte[] bytes, int offset) {
		return ByteReader.readLong(bytes, offset);
	}
}
