// Stand-in for the WeChat purchase server's lost offers request (and its endpoint): it sends
// nothing and answers that the server lists no offer, so nothing can be bought through it.
package unnamed

class OffersRequest(private val appId: String) {
    fun build(): OffersRequest = this

    /** The offers of the given products: none. */
    fun <P, T> asTask(products: List<ItemKey>): UseCase<P, List<T>> =
        UseCase<P, List<T>> { _ -> emptyList<T>() }
}
