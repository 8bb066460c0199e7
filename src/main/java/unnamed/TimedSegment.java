/*
 * Immutable TimedLabel that also carries start and end markers, left and right bounds, a second
 * start and end time pair, an offset, length, period and extra label, all fixed in the
 * constructor.
 */
package unnamed;

public class TimedSegment extends TimedLabel {
	public final FileHandle2 endMarker;
	public final long endTime2;
	public final long length;
	public final String label16;
	public final FileHandle2 leftBound;
	public final long offset;
	public final long period;
	public final FileHandle2 rightBound;
	public final long startTime2;
	public final FileHandle2 startMarker;

	public TimedSegment(long startTime, long endTime, String label, FileHandle2 startMarker, FileHandle2 endMarker, FileHandle2 leftBound, FileHandle2 rightBound, long startTime2, long endTime2, long offset, long length, String label16, long period) {
		// The first three arguments go to TimedLabel; the rest are stored here as given.
		super(startTime, endTime, label);
		this.startMarker = startMarker;
		this.endMarker = endMarker;
		this.leftBound = leftBound;
		this.rightBound = rightBound;
		this.startTime2 = startTime2;
		this.endTime2 = endTime2;
		this.offset = offset;
		this.length = length;
		this.label16 = label16;
		this.period = period;
	}

	public long getStartTime2() {
		return this.startTime2;
	}
}
