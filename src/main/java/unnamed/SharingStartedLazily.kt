/*
 * A SharingStarted policy that emits START once, the first time the subscriber count goes above
 * zero, and never emits STOP. Sharing therefore keeps running after all subscribers leave.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

class SharingStartedLazily : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = LazyFlow(subscriptionCount)

    override fun toString(): String = "SharingStarted.Lazily"

    class LazyFlow(private val subscriptionCount: StateFlow<Int>) : Flow<SharingCommand> {
        override suspend fun collect(collector: FlowCollector<SharingCommand>) {
            // Each collection of the command flow gets its own fresh started flag, so the
            // once-only rule applies per collection rather than globally.
            val emitter = Emitter(Ref.BooleanRef(), collector)
            subscriptionCount.collect(emitter)
        }
    }

    class Emitter(
        private val started: Ref.BooleanRef,
        private val collector: FlowCollector<SharingCommand>
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            emitStartOnce(count = value)
        }

        // Emits START once, as soon as the first subscriber appears.
        suspend fun emitStartOnce(count: Int) {
            // Example: counts 0, 1, 0, 2 produce a single START, at the 1. The later drop to zero
            // and the rise to 2 emit nothing.
            if (count > 0 && !started.element) {
                started.element = true
                collector.emit(SharingCommand.START)
            }
        }
    }
}
