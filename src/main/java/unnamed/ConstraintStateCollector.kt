/*
 * Filters a stream of constraint results, forwarding only ConstraintsNotMet values to the wrapped
 * collector and dropping every other result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ConstraintStateCollector(
    private val downstream: FlowCollector<ConstraintResult.ConstraintsNotMet>
) : FlowCollector<ConstraintResult> {

    override suspend fun emit(value: ConstraintResult) {
        if (value is ConstraintResult.ConstraintsNotMet) {
            downstream.emit(value)
        }
    }
}
