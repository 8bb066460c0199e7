package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.DirectExecutor
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches a new coroutine in a scope built from [context] and returns a [ListenableFuture]
 * for its eventual result.
 *
 * When the coroutine completes successfully, the future resolves to its return value.
 * When the block throws a [CancellationException], the future is cancelled; any other
 * exception completes the future exceptionally.
 *
 * Cancelling the returned [ListenableFuture] cancels the [Job] of [context], if it has one.
 */
fun <T> future(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): ListenableFuture<T> {
    // The future is completed only through the completer. Cancelling it cancels the coroutine only
    // when the context carries a Job.
    return CallbackToFutureAdapter.getFuture { completer ->
        startCoroutine(context, start, block, completer)
    }
}

private fun <T> startCoroutine(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> T,
    completer: CallbackToFutureAdapter.Completer<T>
): Job {
    val job = context[Job]
    // Registered before launching, so a cancel that arrives before the coroutine starts still
    // reaches the Job. Without a Job in the context, the coroutine keeps running after the future
    // is cancelled.
    completer.addCancellationListener({ job?.cancel() }, DirectExecutor.INSTANCE)
    val coroutine = CoroutineScope(context).launch(
        start = start
    ) {
        try {
            completer.set(block())
        } catch (e: CancellationException) {
            completer.setCancelled()
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }
    return coroutine
}

/**
 * Runs [block] on this [Executor] and returns a [ListenableFuture] for its eventual result.
 *
 * The block's return value becomes the future's value. If the block throws, the future
 * completes exceptionally. If the future is cancelled before the block starts, the block
 * is skipped; once it has started it is not interrupted.
 */
fun <V : Any> Executor.launch(
    text: String,
    block: () -> V
): ListenableFuture<V> {
    return CallbackToFutureAdapter.getFuture { completer ->
        resolveFuture(this, text, block, completer)
    }
}

private fun <V : Any> resolveFuture(
    executor: Executor, text: String, block: () -> V,
    completer: CallbackToFutureAdapter.Completer<V>
): String {
    // The flag is set by the cancelling thread and read on the executor thread.
    val cancelled = AtomicBoolean(false)
    completer.addCancellationListener({ cancelled.set(true) }, DirectExecutor.INSTANCE)
    executor.execute {
        // The flag is checked only once, before the block starts, so a cancel after this point
        // lets the block run to completion.
        if (cancelled.get()) return@execute
        try {
            completer.set(block())
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }

    // The text is handed back to the adapter as the resolver's tag.
    return text
}
