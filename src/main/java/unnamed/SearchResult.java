package unnamed;

import java.util.List;

/**
 * Value holder pairing a result list with its count snapshot. Equality and hash both cover both
 * fields.
 */
public final class SearchResult {
    public final CountSnapshot cache;
    public final List<SearchResult2> results;

    public SearchResult(List<SearchResult2> results, CountSnapshot cache) {
        this.results = results;
        this.cache = cache;
    }

    public final List<SearchResult2> getResults() {
        return this.results;
    }

    public final CountSnapshot getCache() {
        return this.cache;
    }

    @Override
    public String toString() {
        return "SearchResult(list=" + this.results + ", cache=" + this.cache + ')';
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so a null list or cache makes hashCode throw.
        return (this.results.hashCode() * 31) + this.cache.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResult)) {
            return false;
        }
        SearchResult searchResult = (SearchResult) obj;
        return intOperand.areEqual(this.results, searchResult.results) && intOperand.areEqual(this.cache, searchResult.cache);
    }
}
