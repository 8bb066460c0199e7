/*
 * Builds lazy iterators and iterables from a Kotlin sequence-builder block, which runs as a
 * coroutine that produces values on demand.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceBuilderIterator;
import kotlin.sequences.SequenceScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class IteratorBuilder {

    public  static  <T> Iterator<T> buildIterator(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        SequenceBuilderIterator iterator = new SequenceBuilderIterator<>();
        // The iterator serves as both the scope and the completion of the coroutine, and the block
        // does not run until the first hasNext or next.
        iterator.setNextStep(IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator));
        return iterator;
    }

    public static <T> TypedIterable<T> buildIterable(final Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return new TypedIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                // Each call starts a new coroutine, so the iterable can be walked more than once.
                return IteratorBuilder.buildIterator(block);
            }
        };
    }
}
