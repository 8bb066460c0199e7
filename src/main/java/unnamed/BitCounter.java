/*
 * Abstract base that holds three final int values set by its constructor, plus a shared table of
 * six 64-bit mask constants.
 */
package unnamed;

public abstract class BitCounter {
	public static final long[] MASKS = new long[]{
			0x5555555555555555L, 0x3333333333333333L,
			0x0F0F0F0F0F0F0F0FL, 0x00FF00FF00FF00FFL,
			0x0000FFFF0000FFFFL, 0x00000000FFFFFFFFL,
	};
	
	public final int first;
	
	public final int second;
	
	public final int third;
	
	public BitCounter(int first, int second, int third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
}
