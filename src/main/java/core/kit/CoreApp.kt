package core.kit

import android.app.Application
import android.content.Context
import unnamed.OptionalServices

/**
 * The application base: it holds the running instance, reachable before onCreate runs, and the
 * optional services that the app supplies through [bridge].
 */
abstract class CoreApp : Application() {

    abstract val bridge: OptionalServices

    override fun attachBaseContext(base: Context) {
        // Set before anything else runs in the app, so every later call may read it.
        instance = this
        super.attachBaseContext(base)
    }

    companion object {
        /**
         * Reading this before the app was attached throws UninitializedPropertyAccessException.
         */
        lateinit var instance: CoreApp
            private set

        val context: Context
            get() = instance
    }
}
