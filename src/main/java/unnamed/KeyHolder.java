/*
 * Holds one constant string, built once at class load from a fixed byte array by bytesToString,
 * and returns it.
 */
package unnamed;

public final class KeyHolder {
    public static final String KEY = JvmStringsKt.bytesToString(new byte[]{97, 100, 95, 112, 114, 111, 112, 101, 114, 116, 105, 101, 115});

    public static final String getKey() {
        return KEY;
    }
}
