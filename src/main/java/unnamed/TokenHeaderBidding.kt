/*
 * Fetches a header bidding token result from the source, runs validate on it, and returns that
 * same object.
 */
package unnamed

import com.unity3d.ads.TokenConfiguration

class TokenHeaderBidding(private val source: HeaderBiddingTokenSource) :
    HeaderBiddingTokenProvider {
    override suspend fun invoke(
        context: Int,
        key: TokenConfiguration?
    ): HeaderBiddingTokenResult {
        val collectionFlow = this.source.fetchToken(context, key)
        collectionFlow.validate()
        return collectionFlow
    }

    companion object {

    }
}
