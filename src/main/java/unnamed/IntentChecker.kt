package unnamed

import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import core.kit.CoreApp

/**
 * A launcher shortcut that a settings row (IntentPreference) asks the launcher to pin: [resolve]
 * answers whether the request was made.
 */
interface IntentChecker {
    fun resolve(intent: Intent): Boolean?

    companion object {
        /** Whether the launcher pins shortcuts on request; the shortcut rows show only then. */
        fun isAvailable(): Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(CoreApp.instance)
    }
}
