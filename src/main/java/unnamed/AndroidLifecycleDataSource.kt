/*
 * Tracks whether the app process is in the foreground as a boolean state flow. On construction it
 * registers itself as a process lifecycle observer from a main-thread coroutine, so registration
 * happens after the constructor returns. From then on, ON_START and ON_STOP events rewrite the one
 * shared state, which observe() and currentValue() both read.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AndroidLifecycleDataSource : BooleanFlowSource, LifecycleEventObserver {

    /**
     * Starts as true, so readers see foreground until the first ON_STOP arrives, even before
     * registration has run.
     */
    private val foregroundState = MutableStateFlow(true)
    private val foregroundFlow = foregroundState.asStateFlow()

    init {
        registerAppLifecycle()
    }

    fun registerAppLifecycle() {
        MainScope().launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@AndroidLifecycleDataSource)
        }
    }

    override fun observe(): StateFlow<Boolean> {
        return foregroundFlow
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START -> true, ON_STOP -> false, any other event keeps the current value
        foregroundState.value = when (event) {
            Lifecycle.Event.ON_START -> true
            Lifecycle.Event.ON_STOP -> false
            else -> foregroundState.value
        }
    }

    override fun currentValue(): Boolean {
        return foregroundState.value
    }
}
