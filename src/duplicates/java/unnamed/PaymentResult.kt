/*
 * Bundles a billing response code with a message and an optional source object.
 */
package unnamed

data class PaymentResult(
    val code: BillingResponseCode,
    val msg: String,
    val original: Any? = null
)
