/*
 * Tracks the requested screen orientation of the most recently resumed activity and exposes it as
 * a state flow. startObserving subscribes to lifecycle events, keeps only Resumed events, and
 * writes each activity's orientation into shared state, so every Resumed event overwrites the
 * previous value. Exceptions thrown during collection are logged by the inner handler instead of
 * propagating.
 */
package unnamed

import android.content.pm.ActivityInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class OrientationRepository {
    /**
     * Guards startObserving so that only one collection is launched.
     */
    private val started = MutableStateFlow(false)

    private val exceptionHandler = ExceptionLogger(CoroutineExceptionHandler.Key)
    /**
     * Starts as UNSPECIFIED and stays there until the first Resumed event arrives.
     */
    private val orientation = MutableStateFlow(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

    val orientationFlow: StateFlow<Int>
        get() = orientation

    private val lifecycle: ActivityLifecycleProvider
    private val scope: CoroutineDispatcher
    private val logger: Logger

    constructor(lifecycle: ActivityLifecycleProvider, scope: CoroutineDispatcher, logger: Logger) {
        this.lifecycle = lifecycle
        this.scope = scope
        this.logger = logger
    }

    fun startObserving() {
        // Only the first call starts observing; later calls return at once.
        if (!started.compareAndSet(false, true)) return

        val flow = lifecycle.events()
        if (flow == null) {
            logger.error("Unity Ads could not observe the activity lifecycle: no Application")
            // Cleared so that a later call to startObserving can try again.
            started.value = false
            return
        }

        val orientationFlow = flow
                .filterIsInstance<ActivityLifecycleEvent.Resumed>()
                .map { it.activity }

        orientationFlow.onEach { ref ->
            val activity = ref.get()
            // If the reference no longer yields an activity, the value falls back to UNSPECIFIED
            // instead of keeping a stale orientation.
            orientation.value = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }.launchIn(CoroutineScope(SupervisorJob() + scope + exceptionHandler))
    }

    /**
     * Only logs exceptions from the collection coroutine; a failure ends that collection, and
     * nothing restarts it.
     */
    private inner class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.error("Unity Ads failed to track the resumed activity orientation", exception)
        }
    }
}
