/*
 * Replaces a string with the TextLookup result for it, passing the provider's fallback as second
 * argument; the input is kept when that result is null or empty.
 */
package unnamed;

public final class FallbackStringProvider extends StringTransformer {

    public final ResultFunction<String> fallbackProvider;

    public FallbackStringProvider(ResultFunction<String> fallbackProvider) {
        this.fallbackProvider = fallbackProvider;
    }

    @Override
    public String transform(String string) {
        var fallback = this.fallbackProvider.invoke();

        fallback = TextLookup.INSTANCE.lookup(string, fallback);

        if (fallback != null && fallback.length() != 0) {
            string = fallback;
        }

        return string;
    }
}
