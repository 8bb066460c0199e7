/*
 * Describes 16-character hex IDs and checks that an ID is non-null, 16 long, hex, and not the
 * value getEmptyId returns.
 */
package unnamed;

public final class ZeroIds {
    public static String getEmptyId() {
        return "0000000000000000";
    }

    public static int getIdLength() {
        return 16;
    }

    public static boolean isValidId(CharSequence id) {
        return (id == null || id.length() != 16 || "0000000000000000".contentEquals(id) || !Hex.isHexString(id)) ? false : true;
    }
}
