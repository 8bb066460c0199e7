/*
 * Forwards done, error, cancel and warning events to an optional listener after the base class
 * handles each one; clear() detaches the listener so later events stop at the base class.
 */
package unnamed

open class ForwardingTextWatcher(var listener: TextChangeListener? = null) : TextWatcherBase() {
    override fun onDone() {
        super.onDone()
        listener?.onDone()
    }

    open fun clear() {
        listener = null
    }

    override fun onError(errorCode: Int, errorMessage: CharSequence) {
        super.onError(errorCode, errorMessage)
        listener?.onError(errorCode, errorMessage)
    }

    /**
     * The editable is not passed on, because the listener's onCancel takes no arguments.
     */
    override fun onCancel(editable: Editable2) {
        super.onCancel(editable)
        listener?.onCancel()
    }

    override fun onWarning(warningCode: Int, warningMessage: CharSequence) {
        super.onWarning(warningCode, warningMessage)
        listener?.onWarning(warningCode, warningMessage)
    }
}
