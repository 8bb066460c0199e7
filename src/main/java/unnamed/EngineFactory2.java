/*
 * Returns a new DefaultEngine as the Engine each time create is called.
 */
package unnamed;

public final class EngineFactory2 {
    public static final Engine create() {
        return new DefaultEngine();
    }
}
