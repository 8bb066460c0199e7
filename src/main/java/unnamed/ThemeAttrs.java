/*
 * Holds static attribute IDs: a one-element array containing Android's orientation attribute,
 * filled in the static block, and the app's popupBackgroundColor attribute.
 */
package unnamed;

public final class ThemeAttrs {

    public static int[] orientationAttrs;

    public static int cachedIndex;

    public static int popupBackgroundColor = core.writer.R.attr.popupBackgroundColor;

    static {
        int[] orientationAttrs = new int[1];
        orientationAttrs[0] = android.R.attr.orientation;
        ThemeAttrs.orientationAttrs = orientationAttrs;
    }
}
