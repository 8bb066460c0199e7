/*
 * Builds a multi-line text describing a payment failure from an error code, plus an optional
 * message, result and exception.
 */
package unnamed;

public final class ErrorMessages {

    public static final String formatError(PaymentError errorCode, String errorMessage, PaymentResult result, Exception exception) {
        StringBuilder sb = new StringBuilder("error: " + errorCode);
        // A null or empty message is left out, so formatError(e, "", null, null) gives only the
        // first line, "error: " followed by e.
        if (errorMessage != null && errorMessage.length() != 0) {
            sb.append("\nmessage: " + errorMessage);
        }

        if (result != null) {
            sb.append("\nresult: " + result.getCode());
            String debugMessage = result.getMsg();
            if (debugMessage.length() > 0) {
                sb.append("\ndebug: " + debugMessage);
            }

            // The original object is printed only when present, through its string form.
            Object original = result.getOriginal();
            if (original != null) {
                sb.append("\noriginal: " + original);
            }
        }

        if (exception != null) {
            sb.append("\nerror: " + exception.getMessage());
        }

        return sb.toString();
    }
}
