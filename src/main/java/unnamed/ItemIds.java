/*
 * Holds one public static int id; the field is not final, so it can be reassigned.
 */
package unnamed;

public final class ItemIds {
    public static int itemId = 2131362136;
}
