/*
 * Holds one public static int id for a close button; it is not final.
 */
package unnamed;

public final class ViewIds7 {
    public static int closeButtonId = 2131362517;
}
