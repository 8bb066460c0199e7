/*
 * Holds four mutable static integer resource ids.
 */
package unnamed;

public final class ResourceIdsB {
    public static int labelId = 2131558766;

    public static int iconId = 2131558602;

    public static int colorId = 2131558756;

    public static int styleId = 2131558764;
}
