/*
 * Range record that extends BaseRange, which carries the start and end offsets and the type. It
 * adds four WindowsFileTime marks and four millisecond values, all final and stored exactly as
 * passed.
 */
package unnamed;

public class TimeRangeEntry extends BaseRange {

	public final WindowsFileTime fromMark;
	public final WindowsFileTime toMark;

	public final WindowsFileTime fromLabel;
	public final WindowsFileTime toLabel;

	public final long startMillis;
	public final long endMillis;
	public final long offsetMillis;
	public final long lengthMillis;

	public TimeRangeEntry(
			long startOffset,
			long endOffset,
			String type,
			WindowsFileTime fromMark,
			WindowsFileTime toMark,
			WindowsFileTime fromLabel,
			WindowsFileTime toLabel,
			long startMillis,
			long endMillis,
			long offsetMillis,
			long lengthMillis) {
		// Nothing is checked or derived here, and the millisecond fields are not computed from the
		// file times.
		super(startOffset, endOffset, type);
		this.fromMark = fromMark;
		this.toMark = toMark;
		this.fromLabel = fromLabel;
		this.toLabel = toLabel;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.offsetMillis = offsetMillis;
		this.lengthMillis = lengthMillis;
	}
}
