/*
 * Exposes a TypedIterable of strings through getStringFlow for callers to consume.
 */
package unnamed;

public interface StringProvider2 {
    TypedIterable<String> getStringFlow();
}
