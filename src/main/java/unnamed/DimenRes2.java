/*
 * Holds two mutable static int fields, marginRes and paddingRes.
 */
package unnamed;

public final class DimenRes2 {
	public static int marginRes = 2131101022;
	public static int paddingRes = 2131101059;
}
