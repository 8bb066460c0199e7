/*
 * Wraps a flow so that a value is passed on only when its key differs from the previous one. It
 * avoids needless wrapping: a ValueSource is returned unchanged, and a DistinctFlow is not wrapped
 * again when it already uses the same key selector and comparator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DistinctFlows {
    public static final <T> CollectableFlow2<T> distinctUntilChanged(CollectableFlow2<? extends T> flow) {
        return flow instanceof ValueSource ? (CollectableFlow2<T>) flow : DistinctFlows.distinctUntilChangedBy(flow, identityFn, identityEquals);
    }

    public static final <T> CollectableFlow2<T> distinctUntilChangedBy(CollectableFlow2<? extends T> flow, Function1<? super T, ? extends Object> keySelector, FoldOperation<Object, Object, Boolean> areEquivalent) {
        // Selector and comparator are compared by reference, so passing the shared identityFn and
        // identityEquals lets repeated calls reuse the existing wrapper.
        return flow instanceof DistinctFlow && ((DistinctFlow) flow).keySelector == keySelector && ((DistinctFlow) flow).areEquivalent == areEquivalent ? (CollectableFlow2<T>) flow : new DistinctFlow<>(flow, keySelector, areEquivalent);
    }

    public static final Object identity(Object it) {
        return it;
    }

    public static final boolean areEqual(Object oldKey, Object newKey) {
        return Objects2.objectsEqual(oldKey, newKey);
    }

    public static final Function1<Object, Object> identityFn = o -> identity(o);

    public static final FoldOperation<Object, Object, Boolean> identityEquals = (o, o1) -> areEqual(o, o1);

}
