/*
 * Wraps a Play Billing QueryProductDetailsResult object and reads its product list by reflection,
 * wrapping each element in ProductDetails.
 */
package unnamed

class ProductDetailsQueryResult(
    val rawResult: Any
) : QueryResultBase(mapOf("getProductDetailsList" to arrayOf<Class<*>>())) {

    val productDetails: List<ProductDetails>
        get() {
            // Re-invoked on every read of productDetails; a null list yields an empty result.
            val items = invokeMethod(
                "getProductDetailsList",
                rawResult
            ) as List<*>? ?: return emptyList()

            return buildList(items.size) {
                for (item in items) {
                    add(ProductDetails(item))
                }
            }
        }

    companion object

    override val resultClassName: String
        get() = "com.android.billingclient.api.QueryProductDetailsResult"
}
