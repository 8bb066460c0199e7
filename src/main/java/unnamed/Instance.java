/*
 * Holds one shared INSTANCE and no state.
 */
package unnamed;

public final class Instance {
    public static final Instance INSTANCE = new Instance();
}
