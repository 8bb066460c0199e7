/*
 * Builds de-duplicating wrappers for flows. distinct uses an identity key with null-aware equality
 * and returns a StateFlow as is. distinctBy does not re-wrap a DistinctFlow that already uses the
 * same key selector and comparer instances.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class FlowUtils {
    public static final UnaryFunction<Object, Object> keySelector = value -> identity(value);
    public static final Combiner<Object, Object, Boolean> areEquivalent = (a, b) -> areEqual(a, b);

    public static final Object identity(Object value) {
        return value;
    }
    public static final <T> Flow2<T> distinct(Flow2<? extends T> flow) {
        // Flows of type StateFlow come back unchanged, with no extra wrapper.
        return flow instanceof StateFlow ? (Flow2<T>) flow : distinctBy(flow, keySelector, areEquivalent);
    }
    public static final <T> Flow2<T> distinctBy(Flow2<? extends T> flow, UnaryFunction<? super T, ? extends Object> keySelector, Combiner<Object, Object, Boolean> areEquivalent) {
        // The check compares references, so a DistinctFlow built with an equivalent but separate
        // lambda gets wrapped again.
        if (flow instanceof DistinctFlow && ((DistinctFlow) flow).keySelector == keySelector && ((DistinctFlow) flow).keyComparer == areEquivalent) {
            return (Flow2<T>) flow;
        } else {
            return new DistinctFlow<T>(flow, keySelector, areEquivalent);
        }
    }
    public static final boolean areEqual(Object a, Object b) {
        return Objects2.areEqual(a, b);
    }
}
