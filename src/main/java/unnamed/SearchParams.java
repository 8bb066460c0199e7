/*
 * Holds four search values, two required strings plus an optional KeyTracker and Integer, as a
 * value object whose equality and hash code cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchParams {
    public final String under;

    public final String keyword;

    public final KeyTracker cache;

    public final Integer mode;

    public final String getUnder() {
        return this.under;
    }


    public final String getKeyword() {
        return this.keyword;
    }

    public final KeyTracker getCache() {
        return this.cache;
    }

    public final Integer getMode() {
        return this.mode;
    }

    /**
     * under and keyword must be non-null, since hashCode calls hashCode on them directly; cache
     * and mode may be null.
     */
    public SearchParams(String under, String keyword, KeyTracker cache, Integer mode) {
        this.under = under;
        this.keyword = keyword;
        this.cache = cache;
        this.mode = mode;
    }

    // Bits 4 and 8 of the mask leave cache and mode unset.
    public SearchParams(String under, String keyword, KeyTracker cache, Integer mode, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 12 sets both bits, so the instance gets a null cache and mode
        // whatever arguments were passed; bits 1 and 2 are not checked, so under and keyword are
        // always taken as given.
        this(under, keyword, (mask & 4) != 0 ? null : cache, (mask & 8) != 0 ? null : mode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchParams)) {
            return false;
        }
        SearchParams other = (SearchParams) o;
        if (!Intrinsics.areEqual(under, other.under)) {
            return false;
        }
        if (!Intrinsics.areEqual(keyword, other.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(cache, other.cache)) {
            return false;
        }
        return Intrinsics.areEqual(mode, other.mode);
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31; a null cache or mode
        // contributes 0, consistent with equals, which treats two nulls as equal.
        int result = (under.hashCode() * 31 + keyword.hashCode()) * 31;
        result = (result + (cache == null ? 0 : cache.hashCode())) * 31;
        return result + (mode != null ? mode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SearchParams(under=" + under + ", keyword=" + keyword + ", cache=" + cache + ", mode=" + mode + ")";
    }

}
