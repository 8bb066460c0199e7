/*
 * Holds one string, built once from a byte array when the class loads, and returns it through
 * getConstantValue.
 */
package unnamed;

public final class StringConstants2 {

    public static final String constantValue;

    static {
        String decoded = JvmStringsKt.bytesToString(new byte[]{117, 112, 100, 97, 116, 101, 95, 99, 116, 114, 108});
        constantValue = decoded;
    }

    public static final String getConstantValue() {
        return constantValue;
    }
}
