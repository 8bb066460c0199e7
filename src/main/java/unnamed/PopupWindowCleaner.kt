/*
 * Holds a weak reference to a popup and dismisses it when the lifecycle is destroyed or after a
 * delay in the owner's lifecycle scope. The first dismissNow clears the reference, so later calls
 * return false and delayDismiss returns null.
 */
package unnamed

import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopupWindowCleaner(
    private var popupWindow: WeakReference<PopupWindow>?
) : LifecycleListener2 {

    fun dismissNow(): Boolean {
        val window = popupWindow?.get()
        // Read before dismissing; false if the popup was already collected or hidden.
        val result = window?.isShowing == true
        window?.also {
            PopupLifecycleBinder.dismissSafely(it)
        }
        // Clearing it makes any later dismissNow or delayDismiss do nothing.
        popupWindow?.clear()
        popupWindow = null
        return result
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismissNow()
        }
    }

    fun delayDismiss(owner: LifecycleOwner, delayMillis: Long): Job? {
        return popupWindow?.let {
            // The coroutine runs in lifecycleScope, so it is cancelled if the owner is destroyed
            // first; the ON_DESTROY branch still dismisses the popup.
            owner.lifecycleScope.launch {
                delay(delayMillis.milliseconds)
                dismissNow()
            }
        }
    }
}
