/*
 * Exposes one constant string, PREFIX, which is built once from a byte array through bytesToString
 * when the class is initialized.
 */
package unnamed;

public final class PrefixConstants {
	public static final String getPrefix() {
		return PREFIX;
	}

	public static final String PREFIX;

	static {
		byte[] bytes = {
				(byte) 112, (byte) 114, (byte) 111
		};

		PREFIX = JvmStringsKt.bytesToString(bytes);
	}
}
