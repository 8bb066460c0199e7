package unnamed;

import kotlin.coroutines.Continuation;

public final class BlockFlow2<T> extends e2<T> {

    public final Combiner<t94<? super T>, Continuation<? super jab>, Object> block;

    @SuppressWarnings("unchecked")
    public BlockFlow2(Combiner<? super t94<? super T>, ? super Continuation<? super jab>, ?> block) {
        // The unchecked cast through the raw type only changes generic bounds; the same object is
        // stored.
        this.block = (Combiner<t94<? super T>, Continuation<? super jab>, Object>) (Combiner) block;
    }

    @Override
    public Object case__3(t94<? super T> collector, Continuation<? super jab> cont) {
        Object res = this.block.invoke(collector, cont);
        // A suspended block must propagate the marker; otherwise the block's result is replaced by
        // jab.for__4.
        if (res == CoroutineBase.suspended()) {
           return res;
        }

        return jab.for__4;
    }
}
