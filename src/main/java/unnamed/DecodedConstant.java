/*
 * Holds one string constant, built once from a byte array when the class loads and returned by the
 * getter.
 */
package unnamed;

public final class DecodedConstant {
    public static final String value = ByteArrayStrings.fromBytes(new byte[]{99, 111, 109, 109, 111, 110});

    public static final String getValue() {
        return value;
    }

}
