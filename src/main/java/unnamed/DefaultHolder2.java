/*
 * Exposes a single shared instance through INSTANCE; the class holds no state.
 */
package unnamed;

public final class DefaultHolder2 {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
