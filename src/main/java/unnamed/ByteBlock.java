/*
 * Lets a byte array be used as a BMPString through its constructor.
 */
package unnamed;

public class ByteBlock extends BMPString {

	public ByteBlock(byte[] bytes) {
		super(bytes);
	}
}
