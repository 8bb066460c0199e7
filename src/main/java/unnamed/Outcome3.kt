package unnamed

/**
 * Final outcome
 */
internal sealed class Outcome3 {
    /**
     * Dismissed outcome
     */
    object Dismissed : Outcome3()
}
