/*
 * Holds two public string constants, both set to null.
 */
package unnamed;

public final class ConstantsHolder {
    public static final String TAG_A = null;
    public static final String TAG_B = null;
}
