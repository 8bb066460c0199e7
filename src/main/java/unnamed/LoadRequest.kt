/*
 * Registers itself as the callback of its own RequestExecutor and re-publishes that executor's
 * events. Start, success and failure each set a TaskResult state, emit it to the status LiveData
 * when present and notify the LoadCallbacks listener. Successful data also goes to the result
 * LiveData. dispatch submits a factory to the executor and returns its stamp.
 */
package unnamed

import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LoadRequest<T>(private val request: Factory<T>? = null) : LoadObserver {

    private val controller = RequestExecutor().setCallback(this)
    private var result: Any? = null
    private var listener: LoadCallbacks<T>? = null

    private var resultData: LiveData<T>? = null
    private var statusData: LiveData<TaskResult>? = null
    private var callback: Consumer<T>? = null
    private var state: TaskResult = TaskResult.Idle

    private var repeating = false
    val isLoaded get() = controller.isEnabled

    @Suppress("UNCHECKED_CAST")
    val value: T?
        get() = currentEvent?.value as T?

    val currentEvent
        get() = controller.dispatcher

    val isCancelled get() = controller.isBusy

    fun setRepeating(sticky: Boolean = true): LoadRequest<T> {
        repeating = sticky
        return this
    }

    fun setListener(listener: LoadCallbacks<T>) = apply {
        this.listener = listener
    }

    /**
     * Delivered results go to the Consumer only after the superclass handles them.
     */
    override fun deliverResult(executor: RequestExecutor, stamp: LoadStamp, it: Any) {
        super.deliverResult(executor, stamp, it)
        @Suppress("UNCHECKED_CAST")
        callback?.accept(it as T)
    }

    override fun onStart(executor: RequestExecutor, stamp: LoadStamp) {
        super.onStart(executor, stamp)
        // Each start moves the state to Empty; Idle holds only before the first start.
        state = TaskResult.Empty
        statusData?.let { LiveDataEmitKt.emit(it, state) }
        listener?.onStart(this, stamp.stamp)
    }

    override fun onSuccess(executor: RequestExecutor, stamp: LoadStamp, data: Any) {
        super.onSuccess(executor, stamp, data)
        state = TaskResult.Success(data)
        statusData?.let { LiveDataEmitKt.emit(it, state) }
        @Suppress("UNCHECKED_CAST")
        resultData?.let { LiveDataEmitKt.emit(it, data as T) }
        @Suppress("UNCHECKED_CAST")
        listener?.onSuccess(this, stamp.stamp, data as T)
        // In repeating mode, each success also pushes the current value to the Consumer and
        // flushes the executor.
        if (repeating) deliverPending()
    }

    override fun onFailure(executor: RequestExecutor, stamp: LoadStamp, failure: Throwable) {
        super.onFailure(executor, stamp, failure)
        state = TaskResult.Failure(failure)
        statusData?.let { LiveDataEmitKt.emit(it, state) }
        listener?.onFailure(this, stamp.stamp, failure)
    }

    /**
     * With a null value nothing reaches the Consumer, but the executor is still flushed.
     */
    fun deliverPending() {
        value?.let { callback?.accept(it) }
        controller.flush()
    }

    fun setRepeatingFlag(enabled: Boolean) {
        repeating = enabled
    }

    fun setCallback(callback: Consumer<T>?) {
        this.callback = callback
    }

    fun setResult(data: Any?) {
        result = data
    }

    fun getResult() = result

    fun offerResult(item: T) = controller.matches(item)

    fun setTag(name: String): LoadRequest<T> {
        controller.setRequesterName(name)
        return this
    }

    @JvmOverloads
    fun dispatch(factory: Factory<T> = checkNotNull(request)): LoadStamp {
        return controller.submit(factory)
    }
}
