/*
 * Holds two Int flows built the same way; incrementSecondCounter emits the value 1 into the second
 * through tryEmit.
 */
package unnamed

class PairedCounterViewModel : BaseViewModel() {
    val firstCounter = MutableFlowFactory.create<Int>(0, 1)
    val secondCounter = MutableFlowFactory.create<Int>(0, 1)

    fun incrementSecondCounter() {
        secondCounter.tryEmit(1)
    }

    companion object
}
