/*
 * Lazily maps each element of a TypedIterable through transformer as it is iterated. Nothing is
 * computed or cached up front, so each iterator() call walks the source afresh and runs the
 * transformer again on every element.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class TransformingSequence<T, R> implements TypedIterable<R> {
    public final TypedIterable<T> source;
    public final Function1<T, R> transformer;
    public TransformingSequence(TypedIterable<? extends T> source, Function1<? super T, ? extends R> transformer) {
        source.getClass();
        transformer.getClass();
        this.source = (TypedIterable<T>) source;
        this.transformer = (Function1<T, R>) transformer;
    }

    public static final Function1 getTransformer(TransformingSequence sequence) {
        return sequence.transformer;
    }

    public static final TypedIterable getSource(TransformingSequence sequence) {
        return sequence.source;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, MappedMarker {
            /**
             * Each TransformingIterator gets its own source iterator, so separate iterations do
             * not interfere.
             */
            final Iterator<T> sourceIterator = source.iterator();
            @Override
            public boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public R next() {
                // Applies the transformer once per next() call; running past the end fails however
                // the source iterator does.
                return transformer.invoke(sourceIterator.next());
            }

            @Override
            public void remove() {
                // Read-only: elements cannot be removed through the mapped view.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
