/*
 * Seven constant byte sequences held as public static fields, with no methods, so other code can
 * share them by name.
 */
package unnamed;

public final class ApduCommands {
	public static final byte[] aidOne = new byte[]{-96,0,0,5,39,71,17,23};
	public static final byte[] aidTwo = new byte[]{-96,0,0,5,39,32,1,1};
	public static final byte[] aidThree = new byte[]{-96,0,0,5,39,33,1,1};
	public static final byte[] aidFour = new byte[]{-96,0,0,3,8};
	public static final byte[] aidFive = new byte[]{-96,0,0,6,71,47,0,1};
	public static final byte[] aidSix = new byte[]{-46,118,0,1,36,1};
	public static final byte[] aidSeven = new byte[]{-96,0,0,5,39,33,7,1};
}
