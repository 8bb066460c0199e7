package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hands each vertical scroll distance that a page reports on to the sheet, which shows or hides on it. */
class ScrollCoordinatorFlowCollector(private val sheet: TouchTrigger) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        sheet.onScroll(0, value)
    }
}
