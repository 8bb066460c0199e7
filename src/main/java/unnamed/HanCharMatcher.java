/*
 * Matches characters whose Unicode script is Han, and leaves range checks to the interface
 * default.
 */
package unnamed;

public final class HanCharMatcher implements CharMatcher {

  @Override
  public boolean matches(char c) {
    return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
  }

  @Override
  public boolean acceptAll(CharSequence text, int start, int end) {
    return CharMatcher.super.acceptAll(text, start, end);
  }
}
