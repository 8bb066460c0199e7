/*
 * Immutable value pairing an int index, from the constructor's position argument, with x and y
 * float offsets.
 */
package unnamed;

public class IndexedOffset {

    public final int index;
    public final float xOffset;
    public final float yOffset;

    public IndexedOffset(final int position, final float xOffset2, final float yOffset2) {
        index = position;
        xOffset = xOffset2;
        yOffset = yOffset2;
    }
}
