package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ConstraintStateCollector(
    private val downstream: FlowCollector<ConstraintResult.NotMet>
) : FlowCollector<ConstraintResult> {

    /**
     * Met results are dropped without being emitted downstream.
     */
    override suspend fun emit(value: ConstraintResult) {
        if (value is ConstraintResult.NotMet) {
            downstream.emit(value)
        }
    }
}
