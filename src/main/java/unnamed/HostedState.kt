/*
 * Base for keyed states that report to a ConnectivityWatcher host. attachHost must run before
 * notifyState, which passes the key, an optional state and a cause to the host's listener, if it
 * has one.
 */
package unnamed

sealed class HostedState : Router() {
    abstract val key: StateKey
    lateinit var host: ConnectivityWatcher

    fun attachHost(watcher: ConnectivityWatcher) {
        host = watcher
    }

    open fun onVisibilityChanged(hidden: Boolean) = Unit

    open fun onClear() = Unit

    open fun onPayload(payload: WebDavHost) = Unit

    override fun onResult(data: Any?) {
        super.onResult(data)
    }

    override fun onExit() {
        super.onExit()
    }

    fun notifyState(state: ConnectionState? = null, cause: Throwable? = null) =
        host.listener()?.onFailure(key, state, cause)
}
