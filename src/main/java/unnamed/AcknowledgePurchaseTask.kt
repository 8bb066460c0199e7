/*
 * Acknowledges a Play Billing purchase that arrives as an ActivationSession. Params must be a
 * PurchaseItem with a purchase, or a DEV_ERROR PaymentException is thrown. Purchases that are
 * already acknowledged return at once without a billing call. Any response other than OK is turned
 * into a FAILED_CALL PaymentException that carries both the mapped status and the raw code.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import core.base.activation.payment.PaymentException

internal class AcknowledgePurchaseTask(
    context: BillingContext
) : BillingTask<ActivationSession, Unit>(context) {

    override suspend fun exec(
        billingClient: BillingClientWrapper,
        params: ActivationSession
    ) {
        // A params object of another type and a PurchaseItem whose purchase is null both end in
        // this throw.
        val data = (params as? PurchaseItem)?.purchase
            ?: throw PaymentException(ErrorCode.DEV_ERROR, "Params $params is not a BillingPurchase")
        // Skipping here avoids a second acknowledge request for the same purchase token.
        if (data.isAcknowledged) {
            return
        }
        val ackParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(data.purchaseToken)
            .build()
        val result = billingClient.acknowledgePurchase(ackParams)
        if (result.responseCode != BillingResponseCode.OK) {
            // Map the Play Billing response code onto the local status
            val responseStatus = when (result.responseCode) {
                -3 -> BillingResponseStatus.SERVICE_TIMEOUT
                -2 -> BillingResponseStatus.FEATURE_NOT_SUPPORTED
                -1 -> BillingResponseStatus.SERVICE_DISCONNECTED
                0 -> BillingResponseStatus.OK
                1 -> BillingResponseStatus.USER_CANCELED
                2 -> BillingResponseStatus.SERVICE_UNAVAILABLE
                3 -> BillingResponseStatus.BILLING_UNAVAILABLE
                4 -> BillingResponseStatus.ITEM_UNAVAILABLE
                5 -> BillingResponseStatus.DEVELOPER_ERROR
                6 -> BillingResponseStatus.ERROR
                7 -> BillingResponseStatus.ITEM_ALREADY_OWNED
                8 -> BillingResponseStatus.ITEM_NOT_OWNED
                else -> BillingResponseStatus.UNKNOWN
            }
            // The raw response code is kept next to the mapped status, so a code outside the table
            // still has its number after it maps to UNKNOWN. For example, 7 gives
            // ITEM_ALREADY_OWNED with 7 kept.
            throw PaymentException(
                ErrorCode.FAILED_CALL,
                "Failed to acknowledge purchase",
                PaymentResult(
                    responseStatus,
                    result.debugMessage,
                    result.responseCode
                )
            )
        }
    }
}
