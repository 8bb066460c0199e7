/*
 * Builds a Size from an integer width and height, each converted by Units.toPixels, and tests
 * whether a Size equals Size.UNSPECIFIED.
 */
package unnamed;

public final class RangeUtils {

    public static Size fromInts(
            final int width,
            final int height
    ) {
        return new Size(
                Pixels.Companion.of(
                        Units.toPixels(width)),
                Pixels.Companion.of(
                        Units.toPixels(height)
                )
        );
    }

    public static boolean matches(final Size range) {
        return Objects2.equal(
                range,
                Size.UNSPECIFIED
        );
    }
}
