/*
 * Character matcher that accepts every char; checks over a range defer to the interface's default
 * acceptAll.
 */
package unnamed;

public final class AcceptAllChars implements CharMatcher {
   @Override
   public boolean matches(char c) {
      return true;
   }

   @Override
   public boolean acceptAll(CharSequence sequence, int start, int end) {
      return CharMatcher.super.acceptAll(sequence, start, end);
   }
}
