/*
 * Runs a block on an executor and exposes its outcome two ways: through a LiveDataHolder that
 * starts in progress and becomes success or failure, and through a ListenableFuture completed with
 * the same value or cause. createTracedFuture builds both and wraps them in one holder. The
 * adapter's callback hands the work to the executor through executeAsync. runAndRecord then calls
 * the block, records the outcome, and brackets the call with tracer log and clear when tracing is
 * enabled.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TracedFutures {

    // Runs the block and reports its outcome to both the holder and the future.
    public static final void runAndRecord(
            EventLogger tracer,
            String traceName,
            Function0 block,
            LiveDataHolder mutableLiveData,
            CallbackToFutureAdapter.Completer completer) {
        // Read once, so log and clear stay paired even if the tracer's enabled state changes while
        // the block runs.
        boolean isTracing = tracer.isEnabled();

        try {
            if (isTracing) {
                tracer.log(traceName);
            }

            try {
                block.invoke();

                // In both branches the holder is set before the future completes.
                ResultHolder.ResultState.Success value = ResultHolder.success;
                mutableLiveData.setValue(value);
                completer.set(value);
            } catch (Throwable cause) {
                ResultHolder.ResultState.Failure value = new ResultHolder.ResultState.Failure(cause);
                mutableLiveData.setValue(value);
                completer.setException(cause);
            }
        } finally {
            if (isTracing) {
                tracer.clear();
            }
        }
    }

    public static Unit executeAsync(Executor executor, EventLogger tracer, String traceName, Function0 block, LiveDataHolder mutableLiveData, CallbackToFutureAdapter.Completer completer) {
        completer.getClass();
        // Only schedules the work and returns at once, so the adapter's callback does not wait for
        // the block.
        executor.execute(() -> runAndRecord(
                tracer,
                traceName,
                block,
                mutableLiveData,
                completer));
        return Unit.INSTANCE;
    }

    public static final ResultHolder createTracedFuture(EventLogger tracer, String traceName, Executor executor, Function0<Unit> block) {

        tracer.getClass();
        traceName.getClass();
        executor.getClass();
        block.getClass();
        // Starts in progress, so observers see a value before the block has run.
        LiveDataHolder mutableLiveData = new LiveDataHolder<>(ResultHolder.inProgress);
        // CallbackToFutureAdapter runs this lambda during getFuture, so the block is already
        // submitted to the executor when this method returns.
        ListenableFuture future = CallbackToFutureAdapter.getFuture(
                (completer) -> {

                    return executeAsync(
                            executor,
                            tracer,
                            traceName,
                            block,
                            mutableLiveData,
                            completer);
                });

        future.getClass();
        return new FutureLiveDataHolder(mutableLiveData, future);
    }
}
