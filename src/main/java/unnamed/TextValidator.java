package unnamed;

public class TextValidator {
    /**
     * Delegates entirely to WebViewFeatures.isValid and adds no checks of its own.
     */
    public static boolean isValid(String value) {
        return WebViewFeatures.isValid(value);
    }
}
