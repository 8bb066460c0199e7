/*
 * Builds iterators and iterables from a sequence block by wrapping the block in a coroutine whose
 * receiver and completion are both the iterator itself.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.sequences.SequenceScope;

public class SequenceBuilders {

    public static <T> Iterator<T> iteratorOf(final Combiner<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        block.getClass();
        final SequenceIteratorImpl<T> iterator = new SequenceIteratorImpl<T>();
        final Continuation<Unit> continuation = CoroutinesKt.createCoroutine(block,iterator,iterator);
        // The created continuation is stored as the iterator's next step before the iterator is
        // handed out.
        iterator.setNextStep(continuation);
        return iterator;
    }

    public static <T> TypedIterable<T> asIterable(final Combiner<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        final TypedIterable<T> seq = new TypedIterable<T>() {

            @Override
            public Iterator<T> iterator() {
                // Each call builds a new iterator and a new coroutine, so the iterable can be
                // walked repeatedly, with the block starting afresh each time.
                return iteratorOf(block);
            }

        };
        return seq;
    }
}
