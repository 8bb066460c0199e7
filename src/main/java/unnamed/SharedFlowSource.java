/*
 * Exposes a collectable flow and a suspending collect call that receives a fold operation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SharedFlowSource<T> {
    CollectableFlow2<T> getData();

    Object collectFlow(FoldOperation<? super T, ? super Continuation<? super T>, ? extends Object> foldOperation, Continuation<? super T> continuation);
}
