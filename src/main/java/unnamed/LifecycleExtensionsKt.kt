/*
 * Coroutine and observer helpers for a Lifecycle: awaitStarted suspends until the lifecycle
 * reaches STARTED, and replaceObserver registers an observer again.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.awaitStarted() {
    // Returns at once if the lifecycle is already STARTED or RESUMED, without adding an observer.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }

    var observer: LifecycleObserver? = null

    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            observer?.let(::addObserver)
        }
    } finally {
        // The finally block removes the observer whether the coroutine resumed or was cancelled,
        // so no observer stays attached.
        observer?.let(::removeObserver)
    }
}

internal inline fun Lifecycle.replaceObserver(observer: LifecycleObserver) {
    // Removing first and then adding makes the lifecycle dispatch events again from the initial
    // state up to the current one.
    removeObserver(observer)
    addObserver(observer)
}
