/*
 * Holds one string constant, built once at class load from a byte array and returned unchanged by
 * its getter.
 */
package unnamed;

public final class ActionKeys {
    public static final String ACTION;

    static {
        byte[] actionBytes = {101, 100, 105, 116};
        ACTION = JvmStringsKt.bytesToString(actionBytes);
    }

    public static final String getAction() {
        return ACTION;
    }
}
