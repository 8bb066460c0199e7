/*
 * Fetches product details from the primary caller and turns to the fallback when the primary is
 * unavailable or fails.
 */
package unnamed

internal class FallbackProductDetailsFetcher(
    private val primaryFetcher: RemoteCaller,
    private val fallbackFetcher: RemoteCaller
) : RemoteCaller {
    override suspend fun fetchProductDetails(productId: String): Outcome {
        return when (val primaryResult = primaryFetcher.fetchProductDetails(productId)) {
            is Outcome.Success -> primaryResult
            is Outcome.Unavailable -> fallbackFetcher.fetchProductDetails(productId)
            is Outcome.Failure -> {
                val fallbackResult = fallbackFetcher.fetchProductDetails(productId)
                if (fallbackResult is Outcome.Success) {
                    fallbackResult
                } else {
                    // The fallback result is used only if it succeeded. Otherwise the primary's
                    // Failure is returned, so callers see the first error.
                    primaryResult
                }
            }
        }
    }
}
