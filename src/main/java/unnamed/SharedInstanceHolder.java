/*
 * Creates its one shared instance eagerly, when the class is initialized.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance;

    static {
        instance = new SharedInstanceHolder();
    }
}
