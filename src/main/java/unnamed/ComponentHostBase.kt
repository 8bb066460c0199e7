/*
 * Base Router for hosts of a BookColumnsFragment; every hook is an open no-op or null/false
 * default, so subclasses override only what they use.
 */
package unnamed

abstract class ComponentHostBase : Router() {

    /**
     * Reading comp before setComponent throws UninitializedPropertyAccessException.
     */
    lateinit var comp: BookColumnsFragment

    open fun setInitialItems(items: List<FileRef>) {}

    open fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Subclasses that override must keep assigning comp.
     */
    open fun setComponent(component: BookColumnsFragment) {
        comp = component
    }

    open fun onReset() {}

    open fun onReady() {}

    open fun getItemAt(position: Int): FileRef? = null

    open val isInterceptingTouch: Boolean
        get() = false

}
