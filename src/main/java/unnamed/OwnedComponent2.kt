/*
 * Base `Router` for components that belong to a `PrinterDataComp` owner set through `assignOwner`
 * or `setOwner`. The lifecycle, layout, text and error callbacks are empty hooks for subclasses,
 * and `reloadDefault` replaces the current route with `NullDefault`.
 */
package unnamed

import java.io.File

internal abstract class OwnedComponent2 : Router() {

    private lateinit var owner: PrinterDataComp

    /**
     * Stays false unless a subclass overrides it.
     */
    open val isReady: Boolean
        get() = false

    internal open fun reloadDefault() {
        navigate(NullDefault::class.java, replace = true)
    }

    internal open fun onStart() {
        // no-op in base class
    }

    internal open fun assignOwner(h: PrinterDataComp) {
        setOwner(h)
    }

    internal open fun onLayoutResult(i: Int, x: PrinterBundle, e: Throwable? = null) {
        // no-op in base class
    }

    internal open fun onPause() {}

    internal open fun onResume() {}

    fun setOwner(owner: PrinterDataComp) {
        this.owner = owner
    }

    /**
     * Throws UninitializedPropertyAccessException if called before `setOwner` or `assignOwner`.
     */
    fun getOwner(): PrinterDataComp {
        return owner
    }

    internal open fun onTextLoaded(i: Int, v: TextSource, file: File?, s: String?, e: Throwable? = null) {
        // no-op in base class
    }

    internal open fun onError(i: Int, code: ErrorCode?, e: Throwable?) {
        // no-op in base class
    }

    internal open fun onStop() {}

    open fun onDetach() {}
}
