/*
 * Matches a character when it occurs in the sequence given at construction. The characters are
 * held in a Set, so repeats collapse and each check is a membership lookup.
 */
package unnamed;

import java.util.Set;

import kotlin.text.StringsKt;

public final class CharSetMatcher implements CharMatcher {
   public final Set<Character> charSet;

   public CharSetMatcher(CharSequence chars) {
      this.charSet = StringsKt.toSet(chars);
   }

   @Override
   public boolean matches(char c) {
      return this.charSet.contains(c);
   }

   @Override
   public boolean acceptAll(CharSequence sequence, int start, int end) {
      return CharMatcher.super.acceptAll(sequence, start, end);
   }
}
