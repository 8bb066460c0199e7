package unnamed

import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicInteger

class LiveValueItem(targetRef: String? = null) : ViewModelBase3(targetRef) {
    override fun execute() {
        // Passes this instance itself as the value for liveData.
        LiveDataEmitKt.emit(liveData, this)
    }

    val liveData: LiveData<ViewModelBase3> = LiveDataHolder(this)

    private val counter = AtomicInteger()

    /** The last id that next() handed out; 0 before the first. */
    val value: Int
        get() = counter.get()

    /** Hands out the next id and fires this item, so its observers see that it moved. */
    fun next(): Int {
        val id = counter.incrementAndGet()
        dispatch()
        return id
    }
}
