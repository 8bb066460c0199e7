package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implementation of the Runner interface that simply invokes the block with the given continuation.
 */
public final class SuspendRunner implements Runner {
    /**
     * The tag is ignored and no timeout is applied; the block's result for cont is returned as is.
     */
    @Override
    public Object runWithTimeout(String tag, Function1<? super Continuation<? super Fetchable>, ? extends Object> block, Continuation<? super Fetchable> cont) {
        return block.invoke(cont);
    }
}
