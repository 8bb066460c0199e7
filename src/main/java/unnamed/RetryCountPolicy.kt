/*
 * Readiness follows the page source's availability, and a size is accepted only when both sides
 * exceed 100 pixels.
 */
package unnamed

class RetryCountPolicy(private val dataSource: PageSource) : Checker {
    companion object {}

    override fun isReady(): Boolean {
        return SourceState.isAvailable(dataSource)
    }

    // Dimensions that are not exact count as unbounded.
    override fun accepts(size: Size): Boolean {
        // For example, an exact width of 100 fails, since 100 is not above 100.
        return size.getWidth().let { if (it is Measure.Exact) it.getPixels() else Int.MAX_VALUE } > 100 &&
            size.getHeight().let { if (it is Measure.Exact) it.getPixels() else Int.MAX_VALUE } > 100
    }
}
