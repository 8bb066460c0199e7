/*
 * Holds five string resource ids as mutable static ints, so callers can reassign them.
 */
package unnamed;

public final class LayoutStringIds {
    public static int promptRes = 2131953119;
    public static int confirmRes = 2131953121;
    public static int cancelRes = 2131953113;
    public static int okRes = 2131953117;
    public static int retryRes = 2131953118;
}
