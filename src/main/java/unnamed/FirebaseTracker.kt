/*
 * Loads remote configuration through the RemoteConfigController singleton, which is set up lazily
 * on first access. load activates it and reports the outcome through CompleteListener, and
 * buildRequest hands out a DelegatingReader over the same controller.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FirebaseTracker(private val startTime: Long, private val sampleRate: Int?) : BaseLoader("firebase") {
    val settings: RemoteConfigController by lazy(LazyThreadSafetyMode.NONE) { createSettings() }

    val reader: SettingsReader by lazy(LazyThreadSafetyMode.NONE) { DelegatingReader(settings) }

    fun createSettings(): RemoteConfigController {
        return RemoteConfigController.getInstance().also {
            it.registerListener(DeveloperSettings.Builder().setStartTime(startTime).build())
            // When sampleRate is null, setDefaultsResource is not called.
            sampleRate?.run(it::setDefaultsResource)
        }
    }

    override fun load(listener: BaseLoader.Callback<Boolean>?) {
        // With a null listener, activation still runs but its outcome goes unreported.
        settings.activate().also { task ->
            listener?.run { task.addOnCompleteListener(CompleteListener(this)) }
        }
    }

    override fun buildRequest(): SettingsReader = reader

    class CompleteListener<T> constructor(private val callback: BaseLoader.Callback<T>) : OnCompleteListener<T> {

        override fun onComplete(task: Task<T>) {
            // A failed task passes its exception, which may be null, to onError. A successful one
            // passes its result to onSuccess.
            if (!task.isSuccessful) {
                val exception = task.exception
                callback.onError(exception)
            } else {
                callback.onSuccess(task.result)
            }
        }
    }

    companion object
}
