/*
 * Checked exception that carries a PaymentError plus an optional message, PaymentCode and cause.
 * The text returned by getMessage() is built by PaymentErrors.describe from all four values, and
 * the raw values stay readable through public final fields.
 */
package core.base.pay;

import payment.PaymentCode;
import payment.PaymentError;
import payment.PaymentErrors;

public final class PaymentException extends Exception {
    public final PaymentError getError() {
        return this.error;
    }

    public final PaymentError error;

    public PaymentException(@org.jetbrains.annotations.NotNull()
    PaymentError error, @org.jetbrains.annotations.Nullable()
    java.lang.String message, @org.jetbrains.annotations.Nullable()
    PaymentCode code, @org.jetbrains.annotations.Nullable()
    java.lang.Exception cause) {
        // The cause also goes to Exception, so getCause() returns the same object as the cause
        // field.
        super(PaymentErrors.describe(error, message, code, cause), cause);
        this.error = error;
        this.message = message;
        this.code = code;
        this.cause = cause;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String message;
    @org.jetbrains.annotations.Nullable()
    public final PaymentCode code;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Exception cause;
}
