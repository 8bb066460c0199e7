/*
 * Closed integer range from start to endInclusive, passed straight to IntSpan.
 */
package unnamed;

public final class IntRange extends IntSpan implements BoundedRange {

	public IntRange(int start, int endInclusive) {
		super(start, endInclusive);
	}
}
