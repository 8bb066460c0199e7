package unnamed;

import java.util.Iterator;

/**
 * Lazy view: the transformer runs on each next(), and every iterator() call starts a fresh source
 * iterator. Removal is not supported.
 */
public final class TransformingSequence<T, R> implements TypedIterable<R> {
    public final TypedIterable<T> source;
    public final Mapper2<T, R> transformer;
    public TransformingSequence(TypedIterable<? extends T> source, Mapper2<? super T, ? extends R> transformer) {
        source.getClass();
        transformer.getClass();
        this.source = (TypedIterable<T>) source;
        this.transformer = (Mapper2<T, R>) transformer;
    }

    public static final Mapper2 getTransformer(TransformingSequence sequence) {
        return sequence.transformer;
    }

    public static final TypedIterable getSource(TransformingSequence sequence) {
        return sequence.source;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, MappedMarker {
            final Iterator<T> sourceIterator = source.iterator();
            @Override
            public boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public R next() {
                return transformer.invoke(sourceIterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
