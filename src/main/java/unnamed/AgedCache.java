/*
 * Caches parsed paragraph segments by integer hash in a concurrent map, alongside the line
 * parser's own caching. cacheResult passes each result to the superclass and then stores it, while
 * getCachedMatch reads only the map. After each parse pass, onLinesParsed drops every entry when
 * the count is null, or evicts stale entries and empties their marks lists.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AgedCache extends LineParser {
 
    public static final Companion Companion = new Companion(null);
 
    public final Cache2<Integer, ParagraphSegment> cache;
 
    public AgedCache(List<? extends ParseRule<?>> rule) {
    super(Objects.requireNonNull(rule));
        this.cache = new MapAdapter<>(new ConcurrentHashMap<>());
 
    }
 
    public final void releaseEntry(ParagraphSegment m) {
    List<?> marks = m.getMarks();
    // Only a mutable list may be cleared.
    if (!TypeChecks.isMutableList(marks)) {
        marks = null;
    }
 
    List<?> it = marks;
    if (marks != null) {
        it.clear();
    }
 
    }
 
    @Override
    public ParagraphSegment getCachedMatch(int hash) {
    return (ParagraphSegment)this.cache.get(hash);
    }
 
    @Override
    public void cacheResult(int hash, ParagraphSegment m) {
    // A null segment fails here, before either cache sees it.
    Objects.requireNonNull(m);
    super.cacheResult(hash, m);
    this.cache.put(hash, m);
    }
 
    @Override
    public void onLinesParsed(Integer lineCount) {
    super.onLinesParsed(lineCount);
    if (lineCount == null) {
        this.cache.clear();
    } else if (lineCount > 2) {
        Iterator keys = this.cache.keys().iterator();
 
        // Evict entries whose version lags more than two behind the line count.
        while(keys.hasNext()) {
        Number key = (Number)keys.next();
        ParagraphSegment m = (ParagraphSegment)this.cache.get(key.intValue());
        if (m != null && lineCount - m.getVersion().get() > 2) {
            this.cache.remove(key.intValue());
            this.releaseEntry(m);
        }
        }
    }
 
    }
 
    public static final class Companion {
    public Companion() {
    }
 
    public Companion(DefaultConstructorMarker $constructor_marker) {
        this();
    }
    }
}
