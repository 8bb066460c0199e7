package unnamed;

/**
 * Accepts every character. Range checks keep the interface's default behaviour.
 */
public final class AcceptAllChars implements CharFilter {
   @Override
   public boolean accept(char c) {
      return true;
   }

   @Override
   public boolean acceptRange(CharSequence sequence, int start, int end) {
      return CharFilter.super.acceptRange(sequence, start, end);
   }
}
