/*
 * Passes toggle events on to a lazily built ToggleView and an optional ScrollCoordinatorModel, and
 * runs a dismiss callback when an unchecked toggle's progress reaches at least 0.99.
 */
package unnamed

class ToggleController(val controller: ScrollCoordinatorModel? = null) : ToggleEvents,
    ToggleView.Listener {

    /**
     * NONE mode does no locking, so the view should first be touched from a single thread.
     */
    val view by lazy(LazyThreadSafetyMode.NONE) { ToggleView(this) }
    private var onDismiss: (() -> Unit)? = null

    override fun onProgressChanged(checked: Boolean, progress: Float?) {
        view.setChecked(checked)
        // Progress 0.995 while unchecked fires the callback; 0.98 or a null progress does not.
        if (!checked && progress != null && progress >= 0.99F) {
            onDismiss?.invoke()
        }
    }

    fun setOnClosed(onDismiss: (() -> Unit)?): ToggleController {
        this.onDismiss = onDismiss
        return this;
    }

    override fun onVisibilityChanged(visible: Boolean, reset: Boolean) {
        val cc = controller ?: return
        cc.setEnabled(visible)
        // A visible toggle without reset takes the hide path as well.
        if (visible && reset) {
            cc.onReset()
        } else {
            cc.onHide()
        }
    }

    fun bind(target: ToggleTarget?) {
        target?.attachToggle(this)
    }
}
