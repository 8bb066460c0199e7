package unnamed;

import java.util.Set;

public final class CharSetMatcher implements CharPredicate {
   public final Set<Character> charSet;

   /**
    * Characters collapse into a set: duplicates and order are ignored, and an empty sequence
    * matches nothing.
    */
   public CharSetMatcher(CharSequence chars) {
      this.charSet = CharUtils.toCharSet(chars);
   }

   @Override
   public boolean matches(char c) {
      return this.charSet.contains(c);
   }

   @Override
   public boolean matchesRange(CharSequence sequence, int start, int end) {
      return CharPredicate.super.matchesRange(sequence, start, end);
   }
}
