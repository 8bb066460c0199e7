/*
 * Returns a new TraceContextPropagator as the TextMapPropagator on each call.
 */
package unnamed;

public class ProviderFactory {
    public static TextMapPropagator create() {
        return new TraceContextPropagator();
    }
}
