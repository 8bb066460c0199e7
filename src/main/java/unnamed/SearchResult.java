/*
 * Value holder pairing a list of SearchResult2 results with a KeyTracker cache. Equality, hashing
 * and toString all take both fields into account.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResult {
    public final KeyTracker cache;
    public final List<SearchResult2> results;

    public SearchResult(List<SearchResult2> results, KeyTracker cache) {
        this.results = results;
        this.cache = cache;
    }

    public final List<SearchResult2> getResults() {
        return this.results;
    }

    public final KeyTracker getCache() {
        return this.cache;
    }

    @Override
    public String toString() {
        return "SearchResult(list=" + this.results + ", cache=" + this.cache + ')';
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on both fields, so both must be non-null here; the result is 31
        // times the list's hash plus the cache's hash.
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
        // Intrinsics.areEqual compares the fields with equals and also accepts nulls, unlike
        // hashCode above.
        return Intrinsics.areEqual(this.results, searchResult.results) && Intrinsics.areEqual(this.cache, searchResult.cache);
    }
}
