package unnamed

/**
 * Holds a raw [Long] value together with its decimal [quotient] and last digit [remainder].
 */
public class Duration(private val rawValue: Long, private val isInNanos: Boolean) {
    /**
     * Division truncates toward zero: 1234 gives 123 and 4, and -17 gives -1 and -7.
     */
    private val quotient: Long = rawValue / 10L

    private val remainder: Long = rawValue % 10L

    public companion object {
        public val Infinite: Duration = Duration(4611686018427387903L, true)

        public val MaxValue: Duration = Duration(Long.MAX_VALUE, false)
    }
}
