package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each vertical scroll step that a page reports to the bar's trigger, as a scroll of the
 * bar's own list would.
 */
class ScrollCoordinatorFlowCollector(private val model: TouchTrigger) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model.onScroll(0, value)
    }
}
