/*
 * Exposes one string constant that the static initializer builds once from a byte array through
 * Texts.fromBytes.
 */
package unnamed;

public final class KeyConstants {
    public static final String key;

    public static final String getKey() {
        return key;
    }

    static {
        byte[] value = {99, 111, 109, 109, 111, 110};
        key = Texts.fromBytes(value);
    }
}
