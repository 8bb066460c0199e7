package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Visibility state for an overlay-style UI element.
 *
 * Exposes [visible] as a [LiveData] plus [show]/[hide] mutators.
 */
class OverlayVisibility(
    val visible: LiveData<Boolean> = MutableLiveData(false)
) : Popup {
    override fun show() {
        LiveDataEmitKt.emitIfChanged(visible, true)
    }

    override fun hide() {
        LiveDataEmitKt.emitIfChanged(visible, false)
    }

    /**
     * A null value, never emitted, counts as not showing.
     */
    override fun isShowing(): Boolean = visible.value == true
}
