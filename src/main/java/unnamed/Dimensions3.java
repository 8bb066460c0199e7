package unnamed;

/**
 * Immutable pair of integer width and height set at construction.
 */
public class Dimensions3 {
    public final int width;
    public final int height;

    public Dimensions3(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
