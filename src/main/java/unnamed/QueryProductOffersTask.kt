/*
 * Turns a list of ProductSku into offer specs by querying Google Play Billing for product details.
 * execute runs up to two queries, one for in-app products and one for subscriptions, and checks
 * each response code. It then matches every requested SKU to a ProductDetails and builds an offer
 * from it. A failed query, an empty result, a missing SKU or an unusable offer throws
 * PaymentException, so the list either resolves fully or fails.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import core.base.activation.payment.PaymentException

class QueryProductOffersTask(wrapper: BillingClientWrapper) : BaseBillingTask<List<ProductSku>, List<AbstractAdSpec>>(wrapper) {

    /**
     * Returns null without calling billing when no SKU has the given type; otherwise sends one
     * query holding every SKU of that type.
     */
    suspend fun queryProducts(billing: BillingWrapper, list: List<ProductSku>, type: ProductType): ProductDetailsResult? {
        val inapps = list.filter { it.type == type }

        if (inapps.isEmpty()) return null

        val products = inapps.map {
            with(QueryProductDetailsParams.Product.newBuilder()) {
                setProductId(it.sku)
                setProductType(when (type) {
                    ProductType.INAPP -> "inapp"
                    ProductType.SUBS -> "subs"
                })
                build()
            }
        }
        return with(QueryProductDetailsParams.newBuilder()) {
            setProductList(products)
            billing.queryProductDetails(build())
        }
    }

    fun checkResult(result: ProductDetailsResult?, s: String) {
        // A null result means that type was never queried, so there is nothing to check.
        if (result == null) return
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) return

        // Maps the billing response code to BillingResponseStatus and keeps the raw code and the
        // debug message; codes not listed become UNKNOWN.
        throw PaymentException(ErrorCode.FAILED_CALL, s, DebugInfo(
            code = when (result.billingResult.responseCode) {
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> BillingResponseStatus.FEATURE_NOT_SUPPORTED
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> BillingResponseStatus.SERVICE_DISCONNECTED
                BillingClient.BillingResponseCode.OK -> BillingResponseStatus.OK
                BillingClient.BillingResponseCode.USER_CANCELED -> BillingResponseStatus.USER_CANCELED
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> BillingResponseStatus.SERVICE_UNAVAILABLE
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BillingResponseStatus.BILLING_UNAVAILABLE
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> BillingResponseStatus.ITEM_UNAVAILABLE
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> BillingResponseStatus.DEVELOPER_ERROR
                BillingClient.BillingResponseCode.ERROR -> BillingResponseStatus.ERROR
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> BillingResponseStatus.ITEM_ALREADY_OWNED
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> BillingResponseStatus.ITEM_NOT_OWNED
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> BillingResponseStatus.SERVICE_TIMEOUT
                else -> BillingResponseStatus.UNKNOWN
            },
            message = result.billingResult.debugMessage,
            billingResultCode = result.billingResult.responseCode,
        ))
    }

    override suspend fun execute(billing: BillingWrapper, filters: List<ProductSku>): List<AbstractAdSpec> {
        // The inapp result is checked before the subs query runs, so a failed inapp query throws
        // without querying subscriptions.
        val inappResult = queryProducts(billing, filters, ProductType.INAPP)
        checkResult(inappResult, "Failed to query inapp product details")

        val subsResult = queryProducts(billing, filters, ProductType.SUBS)
        checkResult(subsResult, "Failed to query subs product details")

        // Output keeps the order of filters, one spec per requested SKU, so duplicate SKUs give
        // duplicate specs.
        return filters.map { toAdSpec(inappResult, subsResult, it) }
    }

    fun toAdSpec(inappResult: ProductDetailsResult?, subsResult: ProductDetailsResult?, product: ProductSku): AbstractAdSpec {
        val itemResult = when (product.type) {
            ProductType.INAPP -> inappResult
            ProductType.SUBS -> subsResult
        }

        val ttn = when (product.type) {
            ProductType.INAPP -> "inapp"
            ProductType.SUBS -> "subs"
        }

        // A null or empty detail list for the SKU's type throws EMPTY before any matching is
        // tried.
        val products = itemResult?.productDetailsList
        if (products.isNullOrEmpty()) throw PaymentException(ErrorCode.EMPTY, "No offers could be found")

        // Matches on both id and type string, so an id returned under the other type does not
        // count.
        val productDetail = products.firstOrNull { it.productId == product.sku && it.productType == ttn }
        productDetail ?: throw PaymentException(ErrorCode.MISMATCH, "Failed to match sku $product")

        return buildOffer(productDetail, product) ?: throw PaymentException(ErrorCode.MISMATCH, "Failed to parse offer for sku $product from $productDetail")
    }

    fun buildOffer(details: ProductDetails, product: ProductSku): AbstractAdSpec? {
        // In-app offers need oneTimePurchaseOfferDetails; without it the method falls through and
        // returns null.
        if (details.productType == "inapp" && product.type == ProductType.INAPP) {
            val oneTimeOffer = details.oneTimePurchaseOfferDetails
            if (oneTimeOffer != null) return SubscriptionOffer2(product, details, oneTimeOffer)
        }

        if (details.productType == "subs" && product.type == ProductType.SUBS) {
            // Offers are tried in the order returned and the first with a qualifying phase wins;
            // null offers and offers without phases are skipped.
            for (offerDetails in details.subscriptionOfferDetails.orEmpty()) {
                if (offerDetails == null) continue

                val pricingPhaseList = offerDetails.pricingPhases?.pricingPhaseList ?: continue

                // Infinitely recurring, paid phase without a cycle limit (not a trial or intro price)
                val pricingPhaseNoTrial = pricingPhaseList
                    .firstOrNull { it.recurrenceMode == 1
                            && it.priceAmountMicros > 0
                            && it.billingCycleCount == 0
                    }

                // For example, phases [trial at 0 micros for 1 cycle, 4990000 micros with infinite
                // recurrence] select the second phase, while an offer with only a trial phase is
                // skipped.
                if (pricingPhaseNoTrial != null) {
                    return SubscriptionOffer(product, details, offerDetails, pricingPhaseNoTrial, pricingPhaseList)
                }
            }
        }

        // A null here makes toAdSpec throw MISMATCH.
        return null
    }

}
