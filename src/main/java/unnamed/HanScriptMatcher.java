/*
 * Accepts a char only when Unicode assigns it to the Han script.
 */
package unnamed;

public final class HanScriptMatcher implements CharFilter {

    @Override
    public boolean accept(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

}
