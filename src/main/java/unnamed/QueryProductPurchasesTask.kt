/*
 * Asks the billing client for the purchases of one product type and returns each as a
 * PurchaseWrapper. The ProductType enum becomes the "inapp" or "subs" type string that
 * QueryPurchasesParams expects. A non-OK response code is thrown as a PaymentException, with the
 * code turned into a BillingResponse value.
 */
package unnamed

import com.android.billingclient.api.QueryPurchasesParams
import core.base.activation.payment.PaymentException

internal class QueryProductPurchasesTask(billingClient: BillingClientWrapper) : BaseBillingTask<ProductType, List<Item>>(billingClient) {

	override suspend fun exec(client: BillingWrapper, context: ProductType): List<Item> {
		val params = QueryPurchasesParams.newBuilder()
			.setProductType(
				when (context) {
					ProductType.INAPP -> "inapp"
					ProductType.SUBS -> "subs"
				}
			)
			.build()
		val result = client.queryPurchases(params)
		if (result.billingResult.responseCode == 0) {
			// No purchases gives an empty list rather than an exception.
			return result.purchasesList.map { PurchaseWrapper(it) }
		} else {
			val errorCode = ErrorCode.FAILED_CALL
			val message = "Failed to query purchase for type $context"
			val billingResult = result.billingResult
			// Codes outside -3 to 8 fall to UNKNOWN; for example, 12 becomes UNKNOWN, but
			// BillingResponseInfo still carries the raw 12.
			val response = when (billingResult.responseCode) {
				-3 -> BillingResponse.SERVICE_TIMEOUT
				-2 -> BillingResponse.FEATURE_NOT_SUPPORTED
				-1 -> BillingResponse.SERVICE_DISCONNECTED
				0 -> BillingResponse.OK
				1 -> BillingResponse.USER_CANCELED
				2 -> BillingResponse.SERVICE_UNAVAILABLE
				3 -> BillingResponse.BILLING_UNAVAILABLE
				4 -> BillingResponse.ITEM_UNAVAILABLE
				5 -> BillingResponse.DEVELOPER_ERROR
				6 -> BillingResponse.ERROR
				7 -> BillingResponse.ITEM_ALREADY_OWNED
				8 -> BillingResponse.ITEM_NOT_OWNED
				else -> BillingResponse.UNKNOWN
			}
			throw PaymentException(
				errorCode,
				message,
				BillingResponseInfo(response, billingResult.debugMessage, billingResult.responseCode)
			)
		}
	}
}
