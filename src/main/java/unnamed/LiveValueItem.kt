package unnamed

import androidx.lifecycle.LiveData

class LiveValueItem(targetRef: String? = null) : ViewModelBase3(targetRef) {
    override fun execute() {
        // Passes this instance itself as the value for liveData.
        LiveDataEmitKt.emit(liveData, this)
    }

    val liveData: LiveData<ViewModelBase3> = LiveDataHolder(this)
}
