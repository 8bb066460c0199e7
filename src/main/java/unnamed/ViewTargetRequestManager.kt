package unnamed

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Dispose pending requests for [view] when it's detached from the window. */
class ViewTargetRequestManager(
    private val view: View
) : View.OnAttachStateChangeListener {

    private var target: ViewTargetDisposable? = null
    private var job: Job? = null
    private var requestDelegate: ViewObserver? = null
    private var attached = false

    /** Set the current [ViewTargetDisposable]. */
    fun setTarget(target: ViewTargetDisposable?) {
        this.target?.clearJob()
        this.target = target
    }

    /** Dispose the active request and any pending requests. */
    @Synchronized
    fun dispose() {
        job?.cancel()
        // Main.immediate runs the clear inline when already on the main thread; otherwise it is
        // posted to it. A later dispose or a new delegate cancels the pending job.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            setTarget(null)
        }
        requestDelegate = null
    }

    /** Get the request delegate for the current request. */
    @Synchronized
    fun track(awaitable: AwaitableValue<out RequestResult>): ViewObserver {
        val task = requestDelegate
        // The delegate is reused only on the main thread right after a reattach. Clearing attached
        // means the next call creates a new delegate, which makes this one stale.
        if (task != null && Threads.isMainThread() && attached) {
            attached = false
            return task.apply { setSubscription(awaitable) }
        } else {
            job?.cancel()
            job = null
            return ViewObserver(view, awaitable).also { requestDelegate = it }
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        val target = target ?: return
        attached = true
        target.cancelRequest()
    }

    override fun onViewDetachedFromWindow(view: View) {
        target?.clearJob()
    }

    /** Return 'true' if [viewObserver] is no longer the current request delegate. */
    @Synchronized
    fun isStale(viewObserver: ViewObserver): Boolean {
        // Compares identity, so any delegate replaced by track counts as stale.
        return viewObserver !== requestDelegate
    }
}
