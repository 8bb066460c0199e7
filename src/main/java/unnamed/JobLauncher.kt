/*
 * Runs a use case once in a coroutine scope and passes its outcome to the callbacks registered on
 * it. Callers chain addCallback, onError, onSuccess, onResult or wrap while scope and block are
 * still set, then call start, which clears those fields so that later registrations and repeat
 * starts do nothing. In the launched coroutine the holder's onStart fires first, then the block
 * runs through FlowBuilder.execSafeWith, and dispatchResult sends the Outcome4 to onError or
 * onSuccess and then to onComplete. When the job ends, onCompletion records any cancellation and
 * reset drops the callbacks and the job reference.
 */
package unnamed

import android.util.Log
import core.kit.CoreApp
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class JobLauncher<Result> internal constructor(
    var scope: CoroutineScope?,
    var block: UseCase<Unit, Result>?,
    var context: CoroutineDispatcher?
) : Cancellable {

    /**
     * Created lazily by getHolder, and emptied and dropped by reset once the job completes.
     */
    private var resultHolder: CompositeCallback<Result>? = null

    /**
     * Set only by start, so it is null before start and again after reset; cancel does nothing at
     * those times.
     */
    private var job: Job? = null

    /**
     * Volatile, so a read on another thread sees a flag that the coroutine or its completion
     * handler has set.
     */
    @Volatile
    var cancelled = false

    /**
     * Sebagai pastian task jalan
     */
    init {
        // debug mode only
        if (CoreApp.instance.bridge.isAvailable()) {
            // Debug builds only: the stack is captured at construction so the warning points to
            // where the launcher was made; it fires if start has not consumed the block within
            // one second.
            val trace = StackTraces.getStackTraceString(Exception(), 0)
            scope?.launch {
                delay(1000.milliseconds)
                if (!hasPendingWork()) {
                    return@launch
                }
                LogBridge.INSTANCE.log(JobLauncher::class.java.simpleName, Log.WARN, "Dude, you forget to launch a job, $trace", null)
            }
        }
    }

    /**
     * Before start, job is null, so this does nothing.
     */
    override fun cancel() {
        job?.cancel(CancellationException("Canceled by called"))
    }

    /**
     * Returns null and launches nothing when scope or block is already null (never set, already
     * started or reset) or the scope is no longer active; the fields are left unchanged in that
     * case.
     */
    fun start(): Job? {
        val localScope = scope ?: return null
        val localBlock = block ?: return null
        if (!localScope.isActive) {
            return null
        }

        val localContext = context
        // Clearing these before launching makes hasPendingWork false, so a second start returns
        // null and later registrations are ignored.
        scope = null
        block = null
        context = null

        val launchJob = localScope.launch {
            notifyFinally()
            val data = FlowBuilder.execSafeWith(
                localBlock,
                localContext
            )
            dispatchResult(data)
        }
        job = launchJob
        // Completion handlers run on a normal end, on failure and on cancellation, and they run at
        // once if the job has already finished, so reset always follows.
        launchJob.invokeOnCompletion(::onCompletion)
        return launchJob
    }

    fun deliverResult(result: Outcome4<Result>) {
        resultHolder?.onComplete(result)
    }

    /**
     * This is the gate for every registration method: it is true from construction until start or
     * reset clears scope and block.
     */
    fun hasPendingWork(): Boolean {
        return scope != null || block != null
    }

    /**
     * The holder's item list is cleared before the reference is dropped, so any code still holding
     * the holder reaches no callbacks.
     */
    fun reset() {
        scope = null
        block = null
        context = null
        resultHolder?.getItems()?.clear()
        resultHolder = null
        job = null
    }

    private fun notifyFinally() {
        resultHolder?.onStart()
    }

    private fun onCompletion(e: Throwable?) {
        // This covers a job cancelled before dispatchResult runs, for example through cancel, when
        // no callback has been told.
        if (e is CancellationException) {
            cancelled = true
        }
        reset()
    }

    /**
     * Creates the holder lazily on first use and returns the same instance until reset clears it.
     */
    fun getHolder(): CompositeCallback<Result> {
        if (resultHolder == null) {
            resultHolder = CompositeCallback()
        }
        return resultHolder!!
    }

    fun deliverFailure(e: Throwable) {
        resultHolder?.onError(e)
    }

    /**
     * For example, a SuccessResult carrying 5 calls onSuccess(5) and then onComplete with the same
     * result.
     */
    private fun dispatchResult(result: Outcome4<Result>) {
        // A cancelled failure sets the flag and reaches only onComplete. Otherwise onError or
        // onSuccess fires first, then onComplete.
        if (result is FailureResult) {
            if (result.isCancellation) {
                cancelled = true
                deliverResult(result)
                return
            }
            if (result.isCancellation) {
                cancelled = true
            }
            deliverFailure(result.exception2)
            deliverResult(result)
        } else if (result is SuccessResult<*>) {
            // The cast is unchecked because SuccessResult is matched with a star projection.
            @Suppress("UNCHECKED_CAST")
            deliverSuccess(result.data as Result)
            deliverResult(result)
        }
    }

    fun deliverSuccess(result: Result) {
        resultHolder?.onSuccess(result)
    }

    fun addCallback(callback: ResultCallback9<Result>?): JobLauncher<Result> {
        // Listeners are kept only before start; once start clears scope and block, they are
        // dropped without notice.
        if (hasPendingWork() && callback != null) {
            getHolder().addItem(callback)
        }
        return this
    }

    /**
     * Only onError is overridden here, so the other events keep the interface's default behaviour.
     */
    fun onError(action: (Throwable) -> Unit): JobLauncher<Result> {
        if (hasPendingWork()) {
            getHolder().addItem(
                object : ResultCallback9<Result> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        action.invoke(e)
                    }
                }
            )
        }
        return this
    }

    fun onSuccess(action: (Result) -> Unit): JobLauncher<Result> {
        if (hasPendingWork()) {
            getHolder().addItem(
                object : ResultCallback9<Result> {
                    override fun onSuccess(result: Result) {
                        super.onSuccess(result)
                        action.invoke(result)
                    }
                }
            )
        }
        return this
    }

    fun onResult(action: (Outcome4<Result>) -> Unit): JobLauncher<Result> {
        if (hasPendingWork()) {
            getHolder().addItem(
                object : ResultCallback9<Result> {
                    override fun onComplete(result: Outcome4<Result>) {
                        super.onComplete(result)
                        action.invoke(result)
                    }
                }
            )
        }
        return this
    }

    /**
     * The popup is shown on onStart and hidden on onComplete. Because dispatchResult calls
     * onComplete after both success and failure, the popup is hidden either way.
     */
    fun wrap(popup: Popup?): JobLauncher<Result> {
        val targetView = popup
        if (targetView != null && hasPendingWork()) {
            addCallback(
                object : ResultCallback9<Result> {
                    override fun onStart() {
                        super.onStart()
                        targetView.show()
                    }

                    override fun onComplete(result: Outcome4<Result>) {
                        super.onComplete(result)
                        targetView.hide()
                    }
                }
            )
        }
        return this
    }
}
