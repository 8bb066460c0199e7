/*
 * Lazily maps a TypedIterable through a function: each iterator() call opens a new iterator on the
 * source and applies transform to one element per next(). Results are not cached, so iterating
 * twice runs transform again for every element. The static accessors let the inner iterator class
 * read the fields.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformedSequence<T, R> implements TypedIterable<R> {

    public final TypedIterable<T> source;

    public final UnaryFunction<T, R> transform;

    public TransformedSequence(TypedIterable<? extends T> source, UnaryFunction<? super T, ? extends R> transform) {
        if (source == null) {
            throw new NullPointerException();
        }
        if (transform == null) {
            throw new NullPointerException();
        }
        // Unchecked casts narrow the wildcard types, so source elements can be passed to transform
        // and its results returned as R.
        this.source = (TypedIterable<T>) source;
        this.transform = (UnaryFunction<T, R>) transform;
    }

    public static final UnaryFunction getTransform(TransformedSequence transformedSequence) {
        return transformedSequence.transform;
    }

    public static final TypedIterable getSource(TransformedSequence transformedSequence) {
        return transformedSequence.source;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, KMappedMarker {

            public final Iterator<T> iterator;

            TransformingIterator() {
                this.iterator = TransformedSequence.getSource(TransformedSequence.this).iterator();
            }

            @Override
            public boolean hasNext() {
                // hasNext defers to the source, so the sequence has exactly as many elements as
                // the source.
                return iterator.hasNext();
            }

            @Override
            public R next() {
                // Source exceptions, such as NoSuchElementException at the end, propagate
                // unchanged, and transform runs only on successfully fetched elements.
                return (R) TransformedSequence.getTransform(TransformedSequence.this).invoke(iterator.next());
            }

            @Override
            public void remove() {
                // Removal is always rejected, so the source is never changed through this
                // iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
