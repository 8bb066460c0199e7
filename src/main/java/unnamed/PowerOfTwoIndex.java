package unnamed;

public class PowerOfTwoIndex {
	public final int doubledIndex;
	public final int index;
	public final int value;

	/**
	 * Example: 5 passes, but 4 and 0x10001 fail; doubledIndex is twice index.
	 */
	public PowerOfTwoIndex(int value) {
		// value must be odd and fit in 16 bits
		if ((~0xfffe & value) != 1) {
			Assert.fail();
			throw null;
		}

		this.value = value;
		this.index = IndexMath.toIndex(value);
		this.doubledIndex = index << 1;
	}
}
