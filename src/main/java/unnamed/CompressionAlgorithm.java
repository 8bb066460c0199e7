/*
 * Defines four compression choices, each paired with a numeric code returned by getValue; all()
 * returns a fresh array in declaration order.
 */
package unnamed;

public enum CompressionAlgorithm implements ValueEnum<CompressionAlgorithm> {
	NONE(0),
	LZNT1(1),
	LZ77(2),
	LZ77_HUFFMAN(3);
	
	public long value;
	
	private CompressionAlgorithm(long value) {
		this.value = value;
	}
	
   public static CompressionAlgorithm[] all(){
	   return new CompressionAlgorithm[]{NONE, LZNT1, LZ77, LZ77_HUFFMAN};
   }

	@Override
	public long getValue() {
		return this.value;
	}
}
