/*
 * Runs a one-time background job that calls close on the connector in the given dispatcher
 * context, times it with a monotonic clock, logs any non-cancellation failure, and passes the
 * elapsed milliseconds to the metrics object under a success or failure key.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Warms the signals that are not collected at init, only once, and reports how long it took.
 */
class WarmNonInitSignals(private val scope: CoroutineScope,
                         private val flow: TaskDispatcher2,
                         private val signals: Connector,
                         private val metrics: AdLoader3,
                         private val logger : Logger6) : Action3 {

    /**
     * Set from false to true by the first invoke and never reset, so repeated or concurrent calls
     * launch at most one job.
     */
    private val started = AtomicBoolean(false)

    override operator fun invoke() {
        if (!started.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            // Marked before switching context, so the reported time also includes any wait to
            // enter the dispatcher.
            val m = TimeSource.Monotonic.markNow()
            // Cancellation is passed on; any other failure is only recorded.
            val result = try {
                withContext(flow) {
                    signals.close()
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            val exception = result.exceptionOrNull()
            if (exception != null) {
                logger.error("Failed to warm non-init signals: ${exception.message}", exception)
            }
            metrics.loadAdById(
                if (result.isSuccess) "native_warm_non_init_signals_success_time"
                else "native_warm_non_init_signals_failure_time",
                m.elapsedNow().toMillis()
            )
        }
    }
}
