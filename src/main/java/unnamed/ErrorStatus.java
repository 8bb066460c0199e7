package unnamed;

/**
 * <p>Represents an error status with a code and a message.</p>
 *
 */
public class ErrorStatus {

    public final int code;

    public final String message;

    /**
     * Instantiates a new Error status.
     */
    public ErrorStatus(int code, String message) {
        // Both values are fixed here, and the message is stored without a null check.
        this.code = code;
        this.message = message;
    }

    /**
     * Gets message.
     *
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public int getCode() {
        return code;
    }
}
