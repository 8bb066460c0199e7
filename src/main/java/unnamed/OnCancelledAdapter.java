/*
 * Function reference to WorkEventListener.onCancelled, which takes the listener and the WorkInfo
 * along with a continuation. WorkCancellation passes it as the event that is sent to the listener.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class OnCancelledAdapter extends ReflectionReference implements TriFunction<WorkEventListener, WorkStatusInfo, Continuation<? super Unit>, Object> {
    public static final OnCancelledAdapter INSTANCE = new OnCancelledAdapter();

    public OnCancelledAdapter() {
        // Arity 3 counts the listener receiver along with the two declared parameters.
        super(3, WorkEventListener.class, "onCancelled", "onCancelled(Landroidx/work/WorkInfo;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke2(WorkEventListener p1, WorkStatusInfo p2, Continuation<? super Unit> p3) {
        return p1.onCancelled(p2, p3);
    }
}
