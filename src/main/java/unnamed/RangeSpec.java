/*
 * Immutable holder of an index with start and end float offsets; no order between the offsets is
 * checked.
 */
package unnamed;

public class RangeSpec {

    public final int index;

    public final float startOffset;

    public final float endOffset;

    public RangeSpec(int index, float startOffset, float endOffset) {
        this.index = index;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
