/*
 * Wraps a broadcast receiver around an IntentFilter and passes each received Intent to one
 * settable callback. Registration goes through BusHub keyed by busKey, and the registered flag
 * makes repeated register or unregister calls do nothing. Once attached to a LifecycleOwner it
 * registers at once and unregisters when the owner is destroyed.
 */
package core.writer.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import bus.BusHub

open class LiveBroadcastReceiver (val intentFilter: IntentFilter) : BroadcastReceiver(), LifecycleEventObserver {
    private var autoRegister = false
    private var busKey = false
    private var registered: Boolean = false
    private var callback: ((Intent) -> Unit)? = null

    constructor (vararg actions: String) : this(IntentFilter().apply {
        actions.forEach { addAction(it) }
    })

    fun setCallback(callback: (Intent) -> Unit): LiveBroadcastReceiver = apply {
        this.callback = callback
    }

    fun attachTo(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
        // Registers immediately rather than waiting for a lifecycle event, so broadcasts arrive
        // even before the owner resumes.
        register()
    }

    fun register() {
        if (!registered) {
            BusHub.get(busKey).register(this, intentFilter)
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            BusHub.get(busKey).unregister(this)
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        callback?.invoke(intent)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Pause and resume change registration only when autoRegister is set, while ON_DESTROY
        // unregisters in every case.
        if (autoRegister && event == Lifecycle.Event.ON_RESUME) {
            register()
        } else if (autoRegister && event == Lifecycle.Event.ON_PAUSE) {
            unregister()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unregister()
        }
    }

}
