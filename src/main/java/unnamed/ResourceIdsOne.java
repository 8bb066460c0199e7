/*
 * Holds three static, non-final resource identifier values.
 */
package unnamed;

public final class ResourceIdsOne {
    public static int resIdFirst = 0x7f0800f9;
    public static int resIdSecond = 0x7f0800fb;
    public static int resIdThird = 0x7f0800fd;
}
