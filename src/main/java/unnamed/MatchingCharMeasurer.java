/*
 * Counts how many characters of a text satisfy a predicate, either over the whole text through the
 * interface default or over a given range.
 */
package unnamed;

public final class MatchingCharMeasurer implements CharMeasurer {
   public final CharPredicate matcher;

   public MatchingCharMeasurer(CharPredicate matcher) {
      super();
      this.matcher = matcher;
   }

   @Override
   public int measure(CharSequence text) {
      return CharMeasurer.super.measure(text);
   }

   @Override
   public int measureRange(CharSequence text, int start, int end) {
      // The range is half-open, so start equal to end gives 0; a range outside 0..length throws
      // IndexOutOfBoundsException naming the range and the text length, for example start 1 and
      // end 5 on "abc".
      if (start >= 0 && start <= end && end <= text.length()) {
         int count = 0;

         for (int i = start; i < end; ++i) {
            if (this.matcher.matches(text.charAt(i))) {
               ++count;
            }
         }

         return count;
      } else {
         StringBuilder message = new StringBuilder().append("Illegal range ").append(start).append('-').append(end);
         throw new IndexOutOfBoundsException(message.append(", the length of text is ").append(text.length()).toString());
      }
   }
}
