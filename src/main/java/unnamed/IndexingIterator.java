/*
 * Wraps an iterator and pairs each element with its zero-based position as an IndexedValue;
 * removal is refused.
 */
package unnamed;

import java.util.Iterator;

import androidx.annotation.NonNull;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexingIterator<T> implements Iterator<IndexedValue<? extends T>>, KMappedMarker {
    public final Iterator<T> iterator;
    public int index;

    public IndexingIterator(@NonNull final Iterator<? extends T> iterator) {
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @NonNull
    public final IndexedValue<T> next() {
        int currentIndex = this.index;
        this.index = currentIndex + 1;
        // index starts at 0 and is bumped before the element is taken; past Integer.MAX_VALUE
        // elements it wraps negative, which is reported through throwCountOverflow.
        if (currentIndex < 0) {
            CollectionsKt.throwCountOverflow();
        }

        return new IndexedValue<>(currentIndex, this.iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
