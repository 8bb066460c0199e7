/*
 * Drives the preparing step of a WebDAV sync. It checks the device IP address whenever a host
 * arrives as a payload or result, or when the state becomes visible with a stored host. Without an
 * address it reports REQUIRE_WIFI. Otherwise it creates and starts a SyncTask through the host
 * factory and navigates to HostingScreen with the request, address and task.
 */
package unnamed

import core.base.micro.webdav.WebDavException
import core.kit.CoreApp

class SyncWorker : HostedState<WebDavHost>() {
    var request: WebDavHost? = null

    override val key = SyncState.PREPARING

    override fun onClear() {
        super.onClear()
        Router.navigate(this, StateHolder::class.java)
    }

    override fun onVisibilityChanged(v: Boolean) {
        super.onVisibilityChanged(v)
        if (v) {
            request?.also { start(it) }
        }
    }

    override fun onPayload(data: WebDavHost) {
        super.onPayload(data)
        request = data
        start(data)
    }

    override fun onResult(data: Any) {
        super.onResult(data)
        request = data as WebDavHost
        start(data)
    }

    fun start(request: WebDavHost) {
        val address = CoreApp.instance.getIpAddress()
        if (address.isNullOrEmpty()) {
            notifyState(ErrorType.REQUIRE_WIFI)
        } else {
            runSync(address, request)
        }
    }

    fun runSync(address: String, request: WebDavHost) {
        var task: SyncTask? = null
        try {
            task = host.factory.create(address, request)
            task.start()
        } catch (e: Throwable) {
            // task is still null if create threw, so only a task that was actually created gets
            // stopped.
            task?.stop()
            when (e) {
                is WebDavException -> notifyState(e.detail)
                else -> reportError(ErrorType.ERR_UNKNOWN, e)
            }
            return
        }
        Router.navigate(this, HostingScreen::class.java, SyncArgs(request, address, task))
    }

    override fun onExit() {
        super.onExit()
        request = null
    }

    companion object
}
