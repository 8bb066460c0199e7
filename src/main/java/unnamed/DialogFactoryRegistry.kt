package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The callbacks the app registers for its dialogs and popup queues; none until they are set.
 */
class DialogFactoryRegistry {

    interface Callbacks {
        /**
         * Called with the queue's owner when a popup queue restores its state.
         */
        fun onEvent(owner: LifecycleOwner)

        /**
         * The factory dialog builders use instead of their shared default; null keeps the default.
         */
        fun getQuaternaryHandler(): DialogFactory2?
    }

    companion object {
        @JvmStatic
        var callbacks: Callbacks? = null
    }
}
