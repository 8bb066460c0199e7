/*
 * Collects upstream values for TransformLatestFlow; the holder shared across emits keeps the
 * currently running transform job, so each new value can stop the previous one.
 */
package unnamed

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector

class LatestCollector<T, R>(
    private val latestJob: MutableHolder<Job?>,
    private val scope: CoroutineScope,
    private val flow: TransformLatestFlow<T, R>,
    private val downstream: FlowCollector<R>
) : FlowCollector<T> {

    // Cancels the transformation of the previous value before starting the new one
    override suspend fun emit(value: T) {
        latestJob.element?.let {
            it.cancel(ChildCancelledException())

            // Joining waits until the cancelled transform has finished, so two transforms never
            // run at once.
            it.join()
        }

        // UNDISPATCHED runs the transformer immediately in the emitting coroutine's thread until
        // its first suspension.
        latestJob.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED
        ) {
            flow.transformer(downstream, value)
        }
    }
}
