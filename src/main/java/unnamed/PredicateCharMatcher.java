/*
 * Counts the characters in a range that satisfy a wrapped CharMatcher, checking every index from
 * start up to end.
 */
package unnamed;

public final class PredicateCharMatcher implements CharSequenceScanner {

	public final CharMatcher predicate;
	
	public PredicateCharMatcher(CharMatcher matcher) {
		this.predicate = matcher;
	}

	@Override
	public int consumeAll(CharSequence charSequence) {
		return CharSequenceScanner.super.consumeAll(charSequence);
	}
	
	//Returns the total number of chars in the text that are matched by this matcher.
	@Override
	public int consume(CharSequence text, int start, int end) {
		// Rejects a negative start, a start past end, or an end past the text length. start == end
		// is allowed and returns 0.
		if (start < 0 || start > end || end > text.length()) {
			throw new IndexOutOfBoundsException("Illegal range " + start + "-" + end + ", the length of text is "
					+ text.length());
		}
		int count = 0;
		int offset = start;
		while (offset < end) {
			if (predicate.matches(text.charAt(offset))) {
				count++;
			}
			offset++;
		}
		return count;
	}
}
