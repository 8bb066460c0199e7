package unnamed;

/**
 * Provide utils for some color transformations.
 */
public abstract class ColorUtils {

    /**
     * Attaches an alpha value to a pure {@code RGB} color.
     *
     * @param pureColor  the {@code RGB} color
     * @param alpha  the alpha value, between {@code [0, 255]}
     * @return the color with the given alpha
     */
    public static int withAlpha(final int pureColor, final int alpha) {
        // Keeps the low 24 RGB bits and sets the alpha byte. Example: withAlpha(0xFF336699, 0x80)
        // gives 0x80336699. Only the low 8 bits of alpha survive the shift.
        return alpha << 24 | 16777215 & pureColor;
    }
}
