/*
 * Runs a three-argument suspending block as a trampoline, so nested calls of the block through
 * invoke don't deepen the thread stack. invoke only records the new receiver and continuation and
 * reports suspension. runLoop then calls the block for that receiver and feeds results back into
 * the waiting continuation. It stops once resumeWith has cleared the continuation. The result
 * field holds UNDECIDED whenever no value is pending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class CoroutineBuilder<T, R> extends SuspendTransform<T, R> implements Continuation<R> {
    public TriFunction<? super SuspendTransform<?,?>, Object, ? super Continuation<Object>, ? extends Object> block;
    public Object receiver;
    public Continuation<Object> continuation;
    public Object result;

	public CoroutineBuilder(TriFunction<? super SuspendTransform<T, R>, ? super T, ? super Continuation<? super R>, ? extends Object> block, T receiver) {
			super(null);
			this.block = (TriFunction<? super SuspendTransform<?, ?>, Object, ? super Continuation<Object>, ? extends Object>) (TriFunction) block;
			this.receiver = receiver;
			this.continuation = (Continuation<Object>)this;
			this.result = SentinelValues2.getUNDECIDED();
		}

		@Override public Object invoke(T receiver, Continuation<? super R> continuation) {
			this.continuation = (Continuation<Object>)continuation;
			this.receiver = receiver;
			final Object suspended = CoroutineBase.getCOROUTINE_SUSPENDED();
			if (suspended == CoroutineBase.getCOROUTINE_SUSPENDED()) {
				DebugProbesKt.probeCoroutineSuspended(continuation);
			}
			return suspended;
		}

		@Override public Context2 getContext() {
			return EmptyContext.INSTANCE;
		}

		@Override public void resumeWith(Object result) {
			this.continuation = null;
			this.result = result;
		}

		/**
		 * Each pass handles one of three cases. A cleared continuation means the final value is in
		 * result; it is passed through Failures.throwIfFailure and returned. A pending value is
		 * handed to the current continuation after result is reset. With no pending value, the
		 * block runs for the current receiver.
		 */
		public final R runLoop() {
			while (true) {
				final Object result = this.result;
				final Continuation<Object> continuation = this.continuation;
				if (continuation == null) {
					Failures.throwIfFailure(result);
					return (R)result;
				}

				if (!Intrinsics.areEqual(SentinelValues2.getUNDECIDED(), result)) {
					this.result = SentinelValues2.getUNDECIDED();
					continuation.resumeWith(result);
				} else {
					final Object r;
					try {
						r = !(this.block instanceof BaseContinuationImpl)
                                ? CoroutinesKt.callSuspendWithArgs(this.block, this, this.receiver, continuation)
                                : ((TriFunction<SuspendTransform<T, R>, T, Continuation<? super R>, Object>)TypeIntrinsics.beforeCheckcastToFunctionOfArity(this.block, 3)).invoke(this, (T)this.receiver, continuation);
					} catch (Throwable e) {
						 Result.Companion companion = Result.Companion;
						// An exception from the block becomes a failure result for the waiting
						// continuation instead of escaping runLoop, and the loop carries on.
						continuation.resumeWith(Failures.wrapException(e));
						continue;
					}
					if (r != CoroutineBase.getCOROUTINE_SUSPENDED()) {
						continuation.resumeWith(r);
					}

				}
			}
		}
	}
