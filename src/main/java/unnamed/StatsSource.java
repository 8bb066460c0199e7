/*
 * Each method takes a Continuation and returns Object, the form Kotlin uses for suspend functions.
 * The two counts are loaded that way, and observeState exposes a Flow2 of Unit signals.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface StatsSource {
    <T> Object execute(UnaryFunction<? super Continuation<? super T>, ? extends Object> tUnaryFunction, Continuation<? super T> completion);
    <T> Object runWithRetry(Combiner<? super Boolean, ? super Continuation<? super T>, ? extends Object> tCombiner, Continuation<? super T> completion);

    Object loadTotal(Continuation<? super Integer> completion);
    Object loadCount(Continuation<? super Integer> completion);

    Flow2<Unit> observeState();
}
