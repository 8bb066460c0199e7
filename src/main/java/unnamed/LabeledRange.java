/*
 * Mutable holder pairing a label with start and end offsets. Nothing checks that start comes
 * before end.
 */
package unnamed;

public class LabeledRange {
    public String label;
    public long endOffset;
    public long startOffset;

    public LabeledRange(long startOffset, long endOffset, String label) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.label = label;
    }
}
