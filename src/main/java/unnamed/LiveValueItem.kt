package unnamed

import androidx.lifecycle.LiveData

class LiveValueItem(targetRef: String? = null) : ViewModelBase3(targetRef) {
    override fun execute() {
        // Passes this instance itself as the value for liveData.
        emit2(liveData, this)
    }

    val liveData: LiveData<ViewModelBase3> = mu6(this)
}
