/*
 * Packs and unpacks arrays of 2^logn small numbers as fixed-width bit fields, most significant bit
 * first, across consecutive bytes. encodeTable writes 14-bit unsigned values. decodeTable reads
 * signed values of a caller-chosen width. Each returns the byte length used, or 0 when the input
 * or the room is rejected.
 */
package unnamed;

/**
 * Class for the encoding/decoding of bit sequences.
 */
public class BitPacker {

	public static final byte[] LENGTH_TABLE_A = { 0, 8, 8, 8, 8, 8, 7, 7, 6,
			6, 5 };

	public static final byte[] LENGTH_TABLE_B = { 0, 8, 8, 8, 8, 8, 8, 8, 8,
			8, 8 };

	public static int encodeTable(byte[] buf, int maxLen, short[] fh,
			int logn) {
		int n = 1 << logn;
		for (int i = 0; i < n; i ++) {
			if ((fh[i] & 0xFFFF) >= 12289) {
				return 0;
			}
		}
		// Each value takes 14 bits, rounded up to whole bytes: logn=3 gives n=8, 112 bits, len 14;
		// a null buf only asks for this length.
		int len = ((n * 14) + 7) >> 3;
		if (buf == null) {
			return len;
		}
		if (len > maxLen) {
			return 0;
		}
		// packed values are written starting at index 1
		int off = 1;
		int v = 0;
		int acc = 0;
		for (int i = 0; i < n; i++) {
			acc = (acc << 14) | (fh[i] & 0xFFFF);
			v += 14;
			while (v >= 8) {
				v -= 8;
				// The byte taken is the top 8 of the v+8 pending bits; lower bits stay in acc for
				// the next byte.
				buf[off ++] = (byte) (acc >> v);
			}
		}
		if (v > 0) {
			buf[off] = (byte) (acc << (8 - v));
		}
		return len;
	}

	public static int decodeTable(byte[] g, int logn, int bitLenNTTCoeff,
			byte[] buf, int off, int maxLen) {
		int n = 1 << logn;
		int len = (n * bitLenNTTCoeff + 7) >> 3;
		if (len > maxLen) {
			return 0;
		}
		int acc = 0;
		int v = 0;
		int mask1 = (1 << bitLenNTTCoeff) - 1;
		int mask2 = 1 << (bitLenNTTCoeff - 1);
		for (int u = 0; u < n;) {
			acc = (acc << 8) | (buf[off ++]) & 0xFF;
			v += 8;
			while (v >= bitLenNTTCoeff && u < n) {
				v -= bitLenNTTCoeff;
				int w = (acc >>> v) & mask1;
				// Sign-extends the field: with bitLenNTTCoeff 6, 0b111111 becomes -1 and 0b100000
				// becomes -32, which the next check refuses.
				w |= -(w & mask2);
				if (w == -mask2) {
					return 0;
				}
				g[u ++] = (byte) w;
			}
		}
		// Padding bits left after the last value must be zero, or the encoding is refused.
		if ((acc & ((1 << v) - 1)) != 0) {
			return 0;
		}
		return len;
	}

}
