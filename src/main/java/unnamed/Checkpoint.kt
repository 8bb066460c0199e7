/*
 * Matches when the subclass's current value equals expectedValue; setting cancelled makes matches
 * false whatever the values.
 */
package unnamed

abstract class Checkpoint(
    public val expectedValue: Int,
    public val label: String? = null
) {
    public var cancelled: Boolean = false

    public open fun matches(): Boolean {
        if (cancelled) {
            return false
        }

        return currentValue() == expectedValue
    }

    public abstract fun currentValue(): Int
}
