/*
 * Provides little-endian byte helpers. The reads delegate to IntByteWriter, writeLongLE writes its
 * eight bytes itself, and reverseBits mirrors the low bits of a short.
 */
package unnamed;

public class ByteArrayUtils {

	public static short readShortMasked(final byte[] array, final int offset, int mask) {
		short a = IntByteWriter.readShortLE(array, offset);
		return (short)(a & mask);
	}
	
	/**
	 * Swaps bytes, then nibbles, then bit pairs, then single bits to reverse all 16 bits, and then
	 * shifts right by 4 for width 12, or by 3 otherwise. For example, 0x0002 with width 12 becomes
	 * 0x4000 and then 0x0400.
	 */
	public static short reverseBits(short data, int width) {
		data = (short)((data & 0xff) << 8 | (data & 0xff00) >> 8);
		data = (short)((data & 0x0f0f) << 4 | (data & 0xf0f0) >> 4);
		data = (short)((data & 0x3333) << 2 | (data & 0xcccc) >> 2);
		data = (short)((data & 0x5555) << 1 | (data & 0xaaaa) >> 1);
		return width == 12 ? (short)(data >> 4) : (short)(data >> 3);
	}
	
	public static int readIntLE(byte[] buffer,int pos){
		return IntByteWriter.readIntLE(buffer, pos);
	}
	
	public static void writeLongLE(byte[] out,int pos,long i){
		out[pos] = (byte)((i) & 0xff);
		out[pos+1] = (byte)((i>>8) & 0xff);
		out[pos+2] = (byte)((i>>16) & 0xff);
		out[pos+3] = (byte)((i>>24) & 0xff);
		out[pos+4] = (byte)((i>>32) & 0xff);
		out[pos+5] = (byte)((i>>40) & 0xff);
		out[pos+6] = (byte)((i>>48) & 0xff);
		out[pos+7] = (byte)((i>>56) & 0xff);
	}
	
	public static long readLongLE(byte[] buffer, int pos){
		return IntByteWriter.readLongLE(buffer, pos);
	}
	
}
