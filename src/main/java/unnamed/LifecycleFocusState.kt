package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * A flow that emits the focused state of the app
 *
 * Listens to activity lifecycle events, and emits on every resumed or paused event
 */
internal class LifecycleFocusState(
    lifecycleResolver: Resolver3,
    dispatcherProvider: TaskDispatcher2,
    private val logger: Logger6
) {
    /**
     * Exposes the app's current focus state. See [ActivityFocus]
     *
     * The most recent value is replayed to new subscribers.
     */
    val focusState: SharedFlow<ActivityFocus> = lifecycleResolver
        .lifecycleEvents()
        ?.filter()
        ?.map()
        ?.shareIn(
            scope = CoroutineScope(
                new__3() + dispatcherProvider + LifecycleFocusErrorHandler(
                    key = CoroutineExceptionHandler,
                    outer = this
                )
            ),
            started = SharingStarted.for__4(),
            replay = 1
        ) ?: run {
            // lifecycleEvents() gave null, so no focus can be observed. This fallback has replay
            // 0, unlike the shared path, so a new subscriber gets no last state from this class.
            logger.error("Could not subscribe to lifecycle flow: no Application")
            MutableSharedFlow()
        }

    /**
     * A map-flow operation, that converts the [ActivityLifecycleEvent] activity lifecycle events to [ActivityFocus] states
     *
     * Source flow:    activity lifecycle events {Resumed, Paused}
     * Mapping logic:  Resumed -> focused with the activity | anything else -> unfocused with the activity
     */
    private fun Flow<ActivityLifecycleEvent>.map(): Flow<ActivityFocus> =
        FocusStateMappedFlow(
            upstream = this
        )

    /**
     * A filter-flow operation, that filters out the non-relevant [ActivityLifecycleEvent] activity lifecycle events
     *
     * It allows emitting events from the states: {Resumed, Paused}
     */
    private fun Flow<ActivityLifecycleEvent>.filter(): Flow<ActivityLifecycleEvent> =
        FocusStateFilterFlow(
            upstream = this
        )


    /**
     * This handler is placed in the sharing scope under the CoroutineExceptionHandler key. A
     * failure while collecting lifecycle events is then logged here instead of going to the
     * default uncaught-exception handling.
     */
    private class LifecycleFocusErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val outer: LifecycleFocusState
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            outer.logger.error(
                "Unity Ads failed to observe the focus state",
                exception
            )
        }
    }

    private class FocusStateFilterFlow(
        private val upstream: Flow<ActivityLifecycleEvent>
    ) : Flow<ActivityLifecycleEvent> {
        override suspend fun collect(collector: FlowCollector<ActivityLifecycleEvent>) {
            // A new filtering collector is made for each collect call, so no state is shared
            // between subscribers.
            upstream.collect(
                collector = FocusStateFilterCollector(
                    downstream = collector
                )
            )
        }

        /**
         * A [FlowCollector] implementation that passes along the events that have relevance
         * for the focus state.
         * - Activity Resumed
         * - Activity Paused
         *
         * The other events are ignored.
         */
        private class FocusStateFilterCollector(
            private val downstream: FlowCollector<ActivityLifecycleEvent>
        ) : FlowCollector<ActivityLifecycleEvent> {
            override suspend fun emit(value: ActivityLifecycleEvent) {
                // Events that are neither resumed nor paused are never emitted, so downstream sees
                // only those two, in upstream order.
                when (value) {
                    is ActivityLifecycleEvent.Resumed,
                    is ActivityLifecycleEvent.Paused -> downstream.emit(value)
                    else -> Unit
                }
            }
        }
    }


    private class FocusStateMappedFlow(
        private val upstream: Flow<ActivityLifecycleEvent>
    ) : Flow<ActivityFocus> {
        override suspend fun collect(collector: FlowCollector<ActivityFocus>) {
            upstream.collect(
                collector = FocusStateMapCollector(
                    downstream = collector
                )
            )
        }

        /**
         * Converts the activity states to focus states.
         * A resumed activity is emitted as [ActivityFocus.Focused],
         * any other event as [ActivityFocus.Unfocused]; both carry the activity instance.
         */
        private class FocusStateMapCollector(
            private val downstream: FlowCollector<ActivityFocus>
        ) : FlowCollector<ActivityLifecycleEvent> {
            /**
             * This relies on the filter running first. Only Resumed and Paused arrive here, so
             * else means Paused. Without the filter, every other lifecycle event would also come
             * out as Unfocused.
             */
            override suspend fun emit(value: ActivityLifecycleEvent) {
                downstream.emit(
                    value = when (value) {
                        is ActivityLifecycleEvent.Resumed -> ActivityFocus.Focused(value.activity)
                        else -> ActivityFocus.Unfocused(value.activity)
                    }
                )
            }
        }
    }
}
