/*
 * Table of attribute ids in ATTR_IDS, plus named positions into it; each ATTR_INDEX_n holds n, so
 * ATTR_IDS[ATTR_INDEX_3] is the fourth entry.
 */
package unnamed;

public final class AttrIds8 {
    public static int ATTR_INDEX_6 = 6;
    public static int ATTR_INDEX_2 = 2;
    public static int ATTR_INDEX_7 = 7;
    public static int ATTR_INDEX_8 = 8;
    public static int ATTR_INDEX_9 = 9;
    public static int ATTR_INDEX_3 = 3;
    public static int ATTR_INDEX_10 = 10;
    public static int ATTR_INDEX_4 = 4;
    /**
     * Has no initializer, so it takes Java's default 0 and points at the first entry.
     */
    public static int ATTR_INDEX_0;
    public static int ATTR_INDEX_11 = 11;
    public static int ATTR_INDEX_5 = 5;
    public static int ATTR_INDEX_1 = 1;
    public static int[] ATTR_IDS = {16842948, 16842987, 16842993, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969519, 2130969943, 2130970027, 2130970043};
}
