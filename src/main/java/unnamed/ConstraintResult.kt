/*
 * The result of a constraint check: either met, or not met with an integer reason.
 */
package unnamed

sealed class ConstraintResult {

    object Met : ConstraintResult()

    data class ConstraintsNotMet(@JvmField val reason: Int) : ConstraintResult()
}
