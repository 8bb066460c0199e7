/*
 * Forms a tree of dispatchers that all forward to one NavigationEventDispatcherImpl, which the
 * root creates and each child takes from its parent. Each node keeps its own sets of handlers and
 * inputs so that duplicates never reach the shared implementation. Disposal and disabling are
 * inherited: a node counts as disposed or disabled when any ancestor is. Every method except
 * removeInput calls fail() once the node is disposed. The event methods do nothing when the node
 * is disabled.
 */
package unnamed

@Suppress("TooManyFunctions")
class NavigationEventDispatcher2(
    private var parent: NavigationEventDispatcher2?,
    private val owner: Listener4,
) {
    val dispatcherImpl_: NavigationEventDispatcherImpl
        get() = dispatcherImpl

    constructor(owner: Listener4): this(null, owner)

    /**
     * Uses the constructor's `parent`, so a child and its parent register handlers into the same
     * implementation.
     */
    private val dispatcherImpl: NavigationEventDispatcherImpl = parent?.dispatcherImpl ?: NavigationEventDispatcherImpl()
    var enabled = true
    var disposed = false
    private val children = mutableSetOf<NavigationEventDispatcher2>()
    private val inputs = mutableSetOf<NavigationEventInput<*>>()
    private val handlers = mutableSetOf<BackCallback>()

    init {
        // The parent's `children` set already exists because the parent was fully constructed
        // first.
        parent?.children?.add(this)
    }

    /**
     * Walks up the ancestors, so disposing a parent also disposes every node below it.
     */
    val isDisposed: Boolean
        get() = parent?.isDisposed == true || disposed

    private fun checkNotDisposed() {
        if (isDisposed) {
            fail("This NavigationEventDispatcher has already been disposed and cannot be used.")
        }
    }

    // Disabled as soon as any ancestor is disabled.
    val isEnabled: Boolean
        get() {
            val parent = parent
            if (parent != null && !parent.isEnabled) {
                return false
            }
            return enabled
        }

    /**
     * Default handlers go in at priority -1, a value that addHandler itself refuses.
     */
    fun addDefaultHandler(handler: BackCallback) {
        checkNotDisposed()
        // A handler already in the set returns false here and is not registered a second time.
        if (handlers.add(handler)) {
            dispatcherImpl.addHandler(this, handler, -1)
        }
    }

    fun addHandler(handler: BackCallback, priority: Int) {
        checkNotDisposed()
        // Only 0 and 1 are accepted; for example, priority 2 goes to failWithValue and nothing is
        // registered.
        if (priority == 1 || priority == 0) {
            if (handlers.add(handler)) {
                dispatcherImpl.addHandler(this, handler, priority)
            }
        } else {
            failWithValue("Unsupported priority value: ", priority)
        }
    }

    fun addInput(input: NavigationEventInput<*>, priority: Int = 1) {
        checkNotDisposed()
        if (inputs.add(input)) {
            dispatcherImpl.addInput(this, input, priority)
        }
    }

    /**
     * No disposal check here, so inputs can still be removed after the node is disposed.
     */
    fun removeInput(input: NavigationEventInput<*>) {
        if (inputs.remove(input)) {
            dispatcherImpl.removeInput(input)
        }
    }

    fun cancelEvent(handler: BackCallback, priority: Int) {
        checkNotDisposed()
        // A disabled node or ancestor makes this call do nothing, while a disposed node goes to
        // fail().
        if (isEnabled) {
            dispatcherImpl.cancelEvent(handler, priority)
        }
    }

    fun sendEvent(handler: BackCallback, priority: Int) {
        checkNotDisposed()
        if (isEnabled) {
            // Only sendEvent passes the owner listener to the implementation.
            dispatcherImpl.sendEvent(handler, priority, owner)
        }
    }

    fun dispatch(handler: BackCallback, priority: Int, event: NavigationEvent) {
        checkNotDisposed()
        if (isEnabled) {
            dispatcherImpl.dispatch(handler, priority, event)
        }
    }

    fun dispatchUp(handler: BackCallback, priority: Int, event: NavigationEvent) {
        checkNotDisposed()
        if (isEnabled) {
            dispatcherImpl.dispatchUp(handler, priority, event)
        }
    }

    companion object {
    }
}
