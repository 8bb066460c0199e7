/*
 * Forwards the resume, pause and destroy events of whatever lifecycle it is registered on to the
 * `timer`, and ignores all other events.
 */
package core.mate.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import helpers.TimerControl

class TimerAutoObserver : LifecycleEventObserver {

    /**
     * This must be assigned before the first lifecycle event arrives, or reading it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var timer: TimerControl

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> timer.onResume()
            Lifecycle.Event.ON_PAUSE -> timer.onPause()
            Lifecycle.Event.ON_DESTROY -> timer.onDestroy()
            else -> { }
        }
    }
}
