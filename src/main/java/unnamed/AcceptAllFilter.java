/*
 * Implements CharFilter by accepting every character; range checks use CharFilter's default
 * acceptRange unchanged.
 */
package unnamed;

public final class AcceptAllFilter implements CharFilter {
    @Override // unnamed.CharFilter
    public boolean accept(char c) {
        return true;
    }

    @Override // unnamed.CharFilter
    public boolean acceptRange(CharSequence charSequence, int i, int i2) {
        return CharFilter.super.acceptRange(charSequence, i, i2);
    }
}
