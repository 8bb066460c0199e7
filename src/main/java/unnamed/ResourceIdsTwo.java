/*
 * Holds two static, non-final resource identifier values.
 */
package unnamed;

public final class ResourceIdsTwo {
    public static int resIdThirdSet = 0x7f0a02ee;
    public static int resIdFourth = 0x7f0a02ef;
}
