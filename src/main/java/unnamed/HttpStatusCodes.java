package unnamed;

public class HttpStatusCodes {
    /**
     * Returns if the HTTP status code indicates success (i.e. 200 <= {@code statusCode} < 300).
     */
    public static boolean isSuccess(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * Returns if the HTTP Status Code indicates a redirect.
     */
    public static boolean isRedirect(int statusCode) {
        // Only these five codes count; 300, 304 and every other 3xx return false.
        switch (statusCode) {
            case 301:
            case 302:
            case 303:
            case 307:
            case 308:
                return true;
            default:
                return false;
        }
    }
}
