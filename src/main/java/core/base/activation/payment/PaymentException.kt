/*
 * Exception that carries a payment error with an optional detail, status and cause, and builds its
 * message from all four through ErrorMessages.formatError.
 */
package core.base.activation.payment

import unnamed.PaymentError
import unnamed.ErrorMessages
import unnamed.PaymentResult

class PaymentException(
    val request: PaymentError,
    val detail: String? = null,
    val status: PaymentResult? = null,
    override val cause: Exception? = null
) : Exception(ErrorMessages.formatError(request, detail, status, cause), cause)
