/*
 * Makes a Kotlin coroutine continuation report a supplied Context2 as its context, while each
 * resume goes straight to the wrapped continuation. The debugger-facing frame chain runs through
 * the wrapped continuation when it is a stack frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/** @noinspection unchecked, NullableProblems */
public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame
{
    public final Continuation<T> delegate;
    public final Context2 context;

    @SuppressWarnings("unchecked")
    public ContinuationWrapper(Continuation<? super T> delegate, Context2 context)
    {
        // The cast is unchecked, but it holds in practice: resumeWith only forwards values, and a
        // continuation that accepts a supertype of T can take them.
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    @Override public CoroutineStackFrame getCallerFrame()
    {
        // The frame chain continues only through a delegate that is itself a CoroutineStackFrame.
        return this.delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) this.delegate : null;
    }

    @Override public Context2 getContext()
    {
        return this.context;
    }

    /**
     * The result object passes through unchanged, so this wrapper changes only the reported
     * context.
     */
    @Override public void resumeWith(Object o)
    {
        this.delegate.resumeWith(o);
    }
}
