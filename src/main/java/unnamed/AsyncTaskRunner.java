/*
 * Runs a task body on a given executor and reports its outcome in two ways: a LazyValue that
 * starts as IN_PROGRESS and is later published as SUCCESS or a Failure, and a ListenableFuture
 * completed through a CallbackToFutureAdapter completer. launch creates both and wraps them in a
 * LoadStateFuture. runAsync hands runInner to the executor, and runInner runs the body between the
 * workflow's onAction and clearCache calls when the workflow is enabled.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import unnamed.ListenableFuture;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AsyncTaskRunner {
    public static void runInner(OnboardingWorkflow onboardingWorkflow, String label, Function0<Unit> initializer, LazyValue releaser, CallbackToFutureAdapter.Completer completer) {
        // The flag is read once, so the clearCache in finally is paired with onAction even if the
        // workflow's enabled state changes while the body runs.
        boolean enabled = onboardingWorkflow.isEnabled();
        try {
            if (enabled) {
                onboardingWorkflow.onAction(label);
            }
            try {
                initializer.invoke();
                LoadState.State.Success success = LoadState.SUCCESS;
                releaser.publish(success);
                completer.set(success);
            } catch (Throwable throwable) {
                releaser.publish(new LoadState.State.Failure(throwable));
                completer.setException(throwable);
            }
        } finally {
            if (enabled) {
                onboardingWorkflow.clearCache();
            }
        }
    }

    public static Unit runAsync(Executor executor, OnboardingWorkflow onboardingWorkflow, String label, Function0<Unit> function0, LazyValue releaser, CallbackToFutureAdapter.Completer completer) {
        executor.execute(
            () -> {
                runInner(onboardingWorkflow, label, function0, releaser, completer);
            }
        );
        return Unit.INSTANCE;
    }

    public static final LoadState launch(
            OnboardingWorkflow onboardingWorkflow,
            String label,
            Executor executor,
            Function0<Unit> function0
    ) {
        // Each getClass call throws NullPointerException here, on the caller's thread, when that
        // argument is null, before any work is scheduled.
        onboardingWorkflow.getClass();
        label.getClass();
        executor.getClass();
        function0.getClass();

        LazyValue releaser = new LazyValue(LoadState.IN_PROGRESS);
        ListenableFuture future =
                CallbackToFutureAdapter.getFuture(
                        completer -> runAsync(executor, onboardingWorkflow, label, function0, releaser, completer)
                );

        future.getClass();
        return new LoadStateFuture(releaser, future);
    }
}
