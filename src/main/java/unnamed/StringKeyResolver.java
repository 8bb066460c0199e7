/*
 * Converts an input string to NativeAdMeta through UriHelper.parse, passing only the string.
 */
package unnamed;

public final class StringKeyResolver implements ValueTransformer<String,NativeAdMeta> {
    @Override
    public NativeAdMeta apply(String inputValue, ImageOptions parameter) {
        return UriHelper.parse(inputValue, null, 1, null);
    }
}
