/*
 * Helpers that start Kotlin suspend lambdas from Java by calling them directly with a
 * continuation. callSuspend and callSuspendWithArgs wrap the caller's completion through
 * wrapCompletion and invoke the block with the wrapper. createCoroutine returns an unstarted
 * continuation that runs the block when first resumed, or lets a CoroutineCreator block build its
 * own. intercepted returns a ContinuationImpl's intercepted continuation, otherwise the
 * continuation itself. Each wrapper uses the lighter base class when the completion's context is
 * the empty context.
 */
package unnamed;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CoroutinesKt {

    /**
     * Invokes the suspending block with the argument and a wrapped completion.
     * @param blocker code to run.
     * @param arg argument.
     * @param continuation continuation.
     * @return call result.
     */
    public static <R, T> Object callSuspend(Function2<? super R, ? super Continuation<? super T>, ?> blocker,
                                            R arg, Continuation<? super T> continuation) {
        Objects.requireNonNull(blocker);
        Objects.requireNonNull(continuation);
        // The block receives a wrapper whose invokeSuspend rethrows a failure result and returns a
        // success unchanged, not the caller's continuation.
        Continuation wrapped = wrapCompletion(DebugProbes.castToContinuation(continuation));
        Function2 operation = (Function2) FunctionCasts.asFunction(blocker, 2);
        // Whatever the block returns is handed back to the caller unchanged.
        return operation.invoke(arg, wrapped);
    }


    public static <R, P, T> Object callSuspendWithArgs(
            OnCancellationHandler<? super R, ? super P, ? super Continuation<? super T>, ?> block, R arg,
            P secondArg, Continuation<? super T> continuation) {
        Objects.requireNonNull(block);
        Objects.requireNonNull(continuation);
        Continuation wrapped = wrapCompletion(DebugProbes.castToContinuation(continuation));
        // Same pattern as callSuspend, with a three-argument handler called through invoke2.
        OnCancellationHandler handler = (OnCancellationHandler) FunctionCasts.asFunction(block, 3);
        return handler.invoke2(arg, secondArg, wrapped);
    }

    public static <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ?> block,
                                                            R receiver, Continuation<? super T> continuation) {
        Objects.requireNonNull(block);
        Objects.requireNonNull(continuation);
        Continuation completion = DebugProbes.castToContinuation(continuation);
        // A block that is not a CoroutineCreator gets a hand-built state machine below, and a
        // creator builds its own continuation at the end.
        if (!(block instanceof CoroutineCreator)) {
            CoroutineContext coroutineContext = completion.getContext();
            // The empty context selects the base class, and any other context is passed to
            // ContinuationImpl.
            if (coroutineContext == EmptyContext.INSTANCE) {
                return (Continuation<Unit>) (Continuation) new BaseContinuationImpl(completion) {

                    public int label;

                    @Override
                    public Object invokeSuspend(Object result) {
                        // label holds the state. On the first resume, case 0 sets label to 1 and
                        // runs the block with this as its continuation. When the block later
                        // resumes this continuation, case 1 sets label to 2 and rethrows a failure
                        // or returns the value. Any further resume is treated as an error.
                        switch (this.label) {
                            case 0:
                                this.label = 1;
                                Failures.throwIfFailure(result);
                                Function2 operation = (Function2) FunctionCasts.asFunction(block, 2);
                                return operation.invoke(receiver, this);
                            case 1:
                                this.label = 2;
                                Failures.throwIfFailure(result);
                                return result;
                            default:
                                ErrorLog.fail("This coroutine had already completed");
                        }
                        return null;
                    }
                };
            } else {
                return (Continuation<Unit>) (Continuation) new ContinuationImpl(completion, coroutineContext) {

                    public int label;

                    @Override
                    public Object invokeSuspend(Object result) {
                        // Same state machine as the empty-context branch, differing only in the
                        // base class and context.
                        switch (this.label) {
                            case 0:
                                this.label = 1;
                                Failures.throwIfFailure(result);
                                Function2 operation = (Function2) FunctionCasts.asFunction(block, 2);
                                return operation.invoke(receiver, this);
                            case 1:
                                this.label = 2;
                                Failures.throwIfFailure(result);
                                return result;
                            default:
                                ErrorLog.fail("This coroutine had already completed");
                        }
                        return null;
                    }
                };
            }
        }
        // The block creates the continuation itself from the receiver and the completion.
        return ((CoroutineCreator) block).create(receiver, completion);
    }

    /**
     * Wraps the completion into a continuation that returns the result as is.
     */
    public static final <T> Continuation<T> wrapCompletion(
        Continuation<? super T> continuation
    ) {
        // The completion's context selects the wrapper class, as in createCoroutine.
        Object coroutineContext = continuation.getContext();
        return coroutineContext == EmptyContext.INSTANCE ?
            (Continuation<T>) new BaseContinuationImpl((Continuation) continuation) {

                @Override
                public Object invokeSuspend(Object result) {
                    Failures.throwIfFailure(result);
                    return result;
                }
            } :
            (Continuation<T>) new ContinuationImpl((Continuation) continuation, (CoroutineContext) coroutineContext) {

                @Override
                public Object invokeSuspend(Object result) {
                    Failures.throwIfFailure(result);
                    return result;
                }
            };
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Objects.requireNonNull(continuation);
        // Only a ContinuationImpl is asked for its intercepted form. Anything else, or a null
        // result from intercepted(), returns the input continuation.
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        Continuation interceptedContinuation = impl != null ? impl.intercepted() : null;

        return interceptedContinuation != null ? interceptedContinuation : (Continuation<T>) continuation;
    }

}
