/*
 * Record extending BaseRange with two keys and two bounds (all WindowsFileTime), start and end
 * offsets, a size hint, flags, a tag and a length, all set once in the constructor. The first
 * three constructor arguments go to BaseRange. The first argument, length, is passed to super,
 * while this class's own length field takes the last argument, length2, so the two values can
 * differ. Only getStartOffset has an accessor; the other fields are read directly.
 */
package unnamed;

public class RangeEntry extends BaseRange {
    public final WindowsFileTime startKey;
    public final WindowsFileTime endKey;
    public final WindowsFileTime lowerBound, upperBound;
    public final long startOffset;
    public final long endOffset;
    public final long sizeHint;
    public final long flags;
    public final String tag;
    public final long length;

    public RangeEntry(long length, long unk, String relativeOffset, WindowsFileTime startKey,
               WindowsFileTime endKey, WindowsFileTime lowerBound, WindowsFileTime upperBound,
               long startOffset, long endOffset, long sizeHint, long flags,
               String tag, long length2) {
        super(length, unk, relativeOffset);
        this.startKey = startKey;
        this.endKey = endKey;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.sizeHint = sizeHint;
        this.flags = flags;
        this.tag = tag;
        this.length = length2;
    }

    public long getStartOffset() {
        return startOffset;
    }
}
