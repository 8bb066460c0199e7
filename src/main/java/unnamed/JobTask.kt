/*
 * Wraps one launch of a Task2 block, with callbacks chained onto a single CompositeCallback.
 * Callbacks can only be added while the task is pending, before launch. Launch nulls scope, block
 * and context so the work runs once, then the coroutine signals start, runs the block and
 * dispatches its Result3 as success or error, followed by onSubscribe with the whole result. When
 * the job finishes, cancellation is recorded and every callback is dropped.
 */
package unnamed

import core.kit.CoreApp
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class JobTask<Result>(
    private var scope: CoroutineScope?,
    private var block: Task2<Unit, Result>?,
    private var context: CoroutineContext?
) : Cancelable {

    private var deferred: CompositeCallback<Result>? = null

    @Volatile
    var cancelled = false
        private set

    private var job: Job? = null

    /**
     * Both fields are nulled by launch and by reset, so this is false once the task has launched.
     */
    val isPending: Boolean
        get() = scope != null || block != null

    init {
        if (CoreApp.instance.bridge.debugEnabled()) {
            val stack = ThrowableLogger.getStackTraceString(Exception())
            // Fails if the task is still not launched a second after creation.
            scope?.launch {
                delay(1000)
                // The check coroutine runs on the task's own scope, so it fires only if that scope
                // is still active after a second; the error message carries the stack captured at
                // creation.
                if (!isPending) return@launch
                error("Dude, you forget to launch a job, $stack")
            }
        }
    }

    fun launch(): Job? {
        val s = scope
        val b = block
        // Returns null without side effects if the task has already launched or the scope is no
        // longer active, and registered callbacks are kept.
        if (s == null || !s.isActive || b == null) {
            return null
        }
        // The context is copied locally before the fields are nulled, because the coroutine body
        // runs after that.
        val effectiveContext = context
        scope = null
        block = null
        context = null
        val launchedJob = s.launch {
            signalStart()
            val result = b.execSafeWith(effectiveContext)
            dispatchResult(result)
        }
        job = launchedJob
        // onCompletion runs after a normal end, a failure or a cancel, and reset then drops all
        // callbacks.
        launchedJob.invokeOnCompletion(::onCompletion)
        return launchedJob
    }

    override fun cancel() {
        // Before launch job is null, so this does nothing. On the JVM this exception type is the
        // java.util.concurrent one that onCompletion tests for, so a cancel here sets cancelled.
        job?.cancel(kotlin.coroutines.cancellation.CancellationException("Canceled by called"))
    }

    private fun getDeferred(): CompositeCallback<Result> {
        return deferred ?: CompositeCallback<Result>().also {
            deferred = it
        }
    }


    fun addCallback(xe: ResultCallback10<Result>?): JobTask<Result> {
        // After launch isPending is false, so callbacks added later, and null ones, are silently
        // ignored.
        if (isPending && xe != null) {
            getDeferred().addCallback(xe)
        }
        return this
    }

    fun onFailure(handler: (Throwable) -> Unit): JobTask<Result> {
        if (isPending) {
            getDeferred().addCallback(object : ResultCallback10<Result> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    handler(e)
                }
            })
        }
        return this
    }

    fun onSuccess(handler: (Result) -> Unit): JobTask<Result> {
        if (isPending) {
            getDeferred().addCallback(object : ResultCallback10<Result> {
                override fun onSuccess(o: Result) {
                    super.onSuccess(o)
                    handler(o)
                }
            })
        }
        return this
    }


    fun onComplete(handler: (Result3<Result>) -> Unit): JobTask<Result> {
        if (isPending) {
            getDeferred().addCallback(object : ResultCallback10<Result> {
                override fun onSubscribe(mp: Result3<Result>) {
                    super.onSubscribe(mp)
                    handler(mp)
                }
            })
        }
        return this
    }

    fun withProgress(t: Showable2?): JobTask<Result> {
        if (t != null && isPending) {
            // signalStart calls onComplete when the coroutine begins and completeDeferred calls
            // onSubscribe at the end, so t is shown while the block runs and hidden afterwards.
            addCallback(object : ResultCallback10<Result> {
                override fun onComplete() {
                    super.onComplete()
                    t.show()
                }

                override fun onSubscribe(mp: Result3<Result>) {
                    super.onSubscribe(mp)
                    t.hide()
                }
            })
        }
        return this
    }

    /**
     * Success or error is delivered first, then onSubscribe receives the whole result, so
     * onComplete handlers see the outcome last.
     */
    private fun dispatchResult(mp: Result3<Result>) {
        when (mp) {
            is Success -> {
                deliverSuccess(mp.data)
                completeDeferred(mp)
            }

            is Failure -> {
                // A cancellation sets the flag and skips the error callback. onSubscribe still runs.
                if (mp.isCancellation()) {
                    cancelled = true
                    completeDeferred(mp)
                    return
                }
                if (mp.isCancellation()) {
                    cancelled = true
                }
                failDeferred(mp.cause)
                completeDeferred(mp)
            }
        }
    }

    private fun completeDeferred(mp: Result3<Result>) {
        deferred?.onSubscribe(mp)
    }

    private fun failDeferred(e: Throwable) {
        deferred?.onError(e)
    }

    private fun deliverSuccess(o: Result) {
        deferred?.onSuccess(o)
    }

    private fun signalStart() {
        deferred?.onComplete()
    }

    /**
     * e is null on a normal finish, so cancelled is set only by cancellation.
     */
    private fun onCompletion(e: Throwable?) {
        if (e is CancellationException) {
            cancelled = true
        }
        reset()
    }

    private fun reset() {
        scope = null
        block = null
        context = null
        // Clearing the list as well as the reference leaves no handlers reachable through a
        // CompositeCallback that something else may still hold.
        deferred?.items?.clear()
        deferred = null
        job = null
    }
}
