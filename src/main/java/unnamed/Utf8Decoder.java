/*
 * Table-driven decoder from UTF-8 to UTF-16 chars. The static initializer builds two lookup tables
 * once, and decode copies ASCII bytes directly. For any other lead byte, decode looks up its
 * initial code point bits and a starting state, then adds six bits per continuation byte until the
 * table signals done or invalid. Code points above 0xFFFF are written as surrogate pairs.
 */
package unnamed;

public class Utf8Decoder {

	// Per lead byte (low 7 bits): high byte holds the initial code point bits,
	// low byte the starting state (-2 marks an invalid lead byte).
	public static final short[] decodeTable = new short[128];
	// Indexed by state + (continuation byte >>> 4); -1 means done, -2 means invalid.
	public static final byte[] transitionTable = new byte[7 * 16];

	static {

		// Sorts the 128 masked lead-byte values into classes that index mask and startState below.
		final byte[] charType = new byte[128];
		fill(charType, 0, 0x0f, (byte) 1);
		fill(charType, 0x10, 0x1f, (byte) 2);
		fill(charType, 0x20, 0x3f, (byte) 3);
		fill(charType, 0x40, 0x41, (byte) 0);
		fill(charType, 0x42, 0x5f, (byte) 4);
		fill(charType, 0x60, 0x60, (byte) 5);
		fill(charType, 0x61, 0x6c, (byte) 6);
		fill(charType, 0x6d, 0x6d, (byte) 7);
		fill(charType, 0x6e, 0x6f, (byte) 6);
		fill(charType, 0x70, 0x70, (byte) 8);
		fill(charType, 0x71, 0x73, (byte) 9);
		fill(charType, 0x74, 0x74, (byte) 10);
		fill(charType, 0x75, 0x7f, (byte) 0);

		// Every slot starts out invalid, and only the listed ranges move on to another state or
		// finish.
		fill(transitionTable, 0, transitionTable.length - 1, (byte) -2);
		fill(transitionTable, 0x08, 0x0b, (byte) -1);
		fill(transitionTable, 0x18, 0x1b, (byte) 0);
		fill(transitionTable, 0x28, 0x2b, (byte) 16);
		fill(transitionTable, 0x3a, 0x3b, (byte) 0);
		fill(transitionTable, 0x48, 0x49, (byte) 0);
		fill(transitionTable, 0x59, 0x5b, (byte) 16);
		fill(transitionTable, 0x68, 0x68, (byte) 16);

		final byte[] mask = new byte[]{0, 0, 0, 0, 0x1f, 0x0f, 0x0f, 0x0f, 0x07, 0x07, 0x07};
		// States are multiples of 16 because each transitionTable row holds one entry per high
		// nibble; classes 0 to 3 get -2, so they are rejected before any continuation byte is
		// read.
		final byte[] startState = new byte[]{
				-2, -2, -2, -2, 0 << 4, 3 << 4, 1 << 4, 4 << 4, 5 << 4, 2 << 4, 6 << 4
		};

		for (int b = 0; b < 128; ++b) {
			final byte type = charType[b];
			decodeTable[b] = (short) (startState[type] | ((b & (mask[type])) << 8));
		}

	}

	public static void fill(
			final byte[] data, final int fromInclusive, final int toInclusive, final byte value
	) {
		for (int i = fromInclusive; i <= toInclusive; i++) {
			data[i] = value;
		}
	}

	// Decodes UTF-8 into dst; returns the number of chars written, or -1 on malformed input or a full dst.
	public static int decode(final byte[] data, int offset, final int length, final char[] dst) {

		final int endIndex = offset + length;
		int dstIndex = 0;

		while (offset < endIndex) {

			int b = data[offset++];

			// Java bytes are signed, so non-negative values are single-byte ASCII characters.
			if (b >= 0) {

				if (dstIndex >= dst.length) {
					return -1;
				}

				dst[dstIndex++] = (char) b;

				continue;

			}

			b &= 0x7f;
			short entry = decodeTable[b];

			int c = entry >>> 8;
			// The byte cast sign-extends, so a stored -2 reads back as -2 and the loop is skipped.
			byte state = (byte) entry;

			while (state >= 0) {

				if (offset >= endIndex) {
					return -1;
				}

				b = data[offset++];
				c = (c << 6) | (b & 0x3f);

				// A negative result ends the loop, with -1 completing the character and -2
				// rejecting it.
				state = transitionTable[state + ((b & 0xff) >>> 4)];

			}

			if (state == -2) {
				return -1;
			}

			// Example: c = 0x1F600 gives (0x1F600 >>> 10) + 0xd7c0 = 0xD83D and (0x1F600 & 0x3ff)
			// | 0xdc00 = 0xDE00. The pair needs two free slots, hence the check against dst.length
			// - 1.
			if (c <= 0xffff) {
				if (dstIndex >= dst.length) {
					return -1;
				}
				dst[dstIndex++] = (char) c;
			} else {
				if (dstIndex >= dst.length - 1) {
					return -1;
				}
				dst[dstIndex++] = (char) ((c >>> 10) + 0xd7c0);
				dst[dstIndex++] = (char) ((c & 0x3ff) | 0xdc00);
			}

		}

		return dstIndex;

	}

}
