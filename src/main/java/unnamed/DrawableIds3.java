/*
 * Holds one mutable static drawable resource identifier.
 */
package unnamed;

public final class DrawableIds3 {

    public static int placeholderDrawable = 0x7f0800f6;
}
