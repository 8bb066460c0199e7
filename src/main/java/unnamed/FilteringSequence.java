/*
 * A lazy filter over a TypedIterable. Each iterator walks the source and yields only elements
 * whose predicate result equals keepMatches, so true keeps matching elements and false keeps
 * non-matching ones. Nothing is evaluated until hasNext or next is called, and each iterator()
 * call starts a fresh source iterator. The returned iterators are read-only.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteringSequence<T> implements TypedIterable<T> {
    public final Function1<T, Boolean> predicate;
    public final TypedIterable<T> source;
    public final boolean keepMatches;

    public FilteringSequence(TypedIterable<? extends T> typedIterable, boolean keepMatches, Function1<? super T, Boolean> mapper) {
        this.source = (TypedIterable<T>) typedIterable;
        this.keepMatches = keepMatches;
        this.predicate = (Function1<T, Boolean>) mapper;
    }

    /**
     * Static accessors through which the local iterator class reads the sequence's fields.
     */
    public static final boolean access$getKeepMatches(FilteringSequence sequence) {
        return sequence.keepMatches;
    }

    public static final Function1 access$getPredicate(FilteringSequence sequence) {
        return sequence.predicate;
    }

    public static final TypedIterable access$getSource(FilteringSequence sequence) {
        return sequence.source;
    }

    @Override
    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            public T nextItem;
            public final Iterator<T> sourceIterator = FilteringSequence.access$getSource(FilteringSequence.this).iterator();
            // -1: next match not searched yet, 0: no more matches, 1: nextItem holds the next match
            public int state = -1;

            /**
             * Pulls source elements until one passes, invoking the predicate once per consumed
             * element. It ends with state 1 and the item stored, or state 0 at the end of the
             * source. For example, source [1,2,3] with isEven and keepMatches true reads 1
             * (skipped), then stores 2.
             */
            public final void computeNext() {
                while (this.sourceIterator.hasNext()) {
                    T next = this.sourceIterator.next();
                    // The predicate's Boolean is unboxed here, so a null result would throw
                    // NullPointerException.
                    if (((Boolean) FilteringSequence.access$getPredicate(FilteringSequence.this).invoke(next)).booleanValue() == FilteringSequence.access$getKeepMatches(FilteringSequence.this)) {
                        this.nextItem = next;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
            }

            @Override
            public boolean hasNext() {
                // Repeated hasNext calls search only once, since state stays 1 until next consumes
                // the item.
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            }

            @Override
            public T next() {
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state != 0) {
                    T t = this.nextItem;
                    // Drops the reference and resets the state, so the following call searches
                    // again.
                    this.nextItem = null;
                    this.state = -1;
                    return t;
                }
                IteratorErrors.throwNoSuchElement();
                return null;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }
}
