/*
 * Suspends until tracking a work spec yields a constraints-not-met result, logging every change,
 * and returns that result's reason.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

suspend fun ConstraintTracker.awaitConstraintsNotMet(
    spec: WorkSpec
): Int = awaitConstraintsNotMetInternal(spec)

private suspend fun ConstraintTracker.awaitConstraintsNotMetInternal(
    spec: WorkSpec
): Int = track(spec)
    .onEach { Logger.get().verbose(TAG, "Constraints changed for $spec") }
    .let { upstream ->
        // Lets through only the states in which the constraints are not met
        object : Flow<ConstraintResult.NotMet> {
            override suspend fun collect(collector: FlowCollector<ConstraintResult.NotMet>) {
                upstream.collect(ConstraintStateCollector(collector))
            }
        }
    }
    .first()
    .reason
