/*
 * Holds mutable static integer IDs for the save, share, delete and cancel buttons.
 */
package unnamed;

public final class ButtonIds {
    public static int saveButtonId = 2131362308;
    public static int shareButtonId = 2131362309;
    public static int deleteButtonId = 2131362310;
    public static int cancelButtonId = 2131362311;
}
