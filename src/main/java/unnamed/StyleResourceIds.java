/*
 * Holds three style resource ids as mutable static int fields.
 */
package unnamed;

public final class StyleResourceIds {
    public static int styleIdSecond = 2131952505;
    public static int styleIdFirst = 2131952504;
    public static int styleIdThird = 2131952506;
}
