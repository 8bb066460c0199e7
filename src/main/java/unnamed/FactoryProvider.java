/*
 * Lazily creates a DefaultFactoryProvider on the first getInstance call and keeps it in the public
 * INSTANCE field.
 */
package unnamed;

public abstract class FactoryProvider {
    public static FactoryProvider INSTANCE = null;

    public static FactoryProvider getInstance() {
        FactoryProvider instance = INSTANCE;
        if (instance == null) {
            instance = new DefaultFactoryProvider();
            INSTANCE = instance;
        }
        return instance;
    }
}
