/*
 * Returns a new DefaultTextPropagator, typed as TextPropagator, on each call.
 */
package unnamed;

public class SourceFactory4 {
    public static TextPropagator create() {
        return new DefaultTextPropagator();
    }
}
