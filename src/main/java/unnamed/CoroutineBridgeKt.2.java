package unnamed;

import java.util.Set;

import kotlin.coroutines.Continuation;

public final class CoroutineBridgeKt {
    public static final void bind(WorkDatabase2 kVar, ImageRequest kVar2) {
        CoroutineBridge.bind(kVar, kVar2);
    }

    public static final <R> Object runWithConnection(WorkDatabase2 kVar, UnaryFunction<? super Continuation<? super R>, ? extends Object> callable1, Continuation<? super R> continuation) {
        return SessionRunner.runWithConnection(kVar, callable1, continuation);
    }

    public static final <R> Object runInTransaction(WorkDatabase2 kVar, UnaryFunction<? super Continuation<? super R>, ? extends Object> callable1, Continuation<? super R> continuation) {
        return SessionRunner.runInTransaction(kVar, callable1, continuation);
    }

    public static final void unbind(WorkDatabase2 kVar, ImageRequest kVar2) {
        CoroutineBridge.unbind(kVar, kVar2);
    }

    public static final void mergeIds(Set<Integer> set, Set<Integer> set2) {
        CoroutineBridge.mergeIds(set, set2);
    }
}
