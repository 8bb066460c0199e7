/*
 * Lifecycle helpers: one re-registers an observer by removing it before adding it again, and the
 * other suspends until an observer's onStartElement callback runs.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun Lifecycle.reattachObserver(observer: LifecycleObserver) {
    removeObserver(observer)
    addObserver(observer)
}

suspend fun Lifecycle.awaitStarted() {
    // Returns at once when the state is STARTED or RESUMED.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    var holder: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val observer = object : EventVisitor() {
                override fun onStartElement(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }
            }
            // Kept outside the lambda so the finally block can remove the observer.
            holder = observer
            addObserver(observer)
        }
    } finally {
        // Runs after a resume and after cancellation, so the observer never stays registered.
        holder?.let { removeObserver(it) }
    }
}
