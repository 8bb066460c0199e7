/*
 * Holds a segment's hash, length, delimiter marks and an atomic version counter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

data class ParagraphSegment(val hash:Int,val length:Int,val marks:List<DelimiterToken<*>>,val version:AtomicInteger = AtomicInteger()) {

	fun matchesRange(sequence:CharSequence,from:Int,to:Int):Boolean {
		// For example, a length of 5 matches from 3 to 8 only if the sequence has at least 8
		// chars.
		return length == to - from && sequence.length >= to
	}
}
