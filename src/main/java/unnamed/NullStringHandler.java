/*
 * Registry singleton whose lookup returns null for every key.
 */
package unnamed;

public final class NullStringHandler extends FactoryRegistry {
    public static final NullStringHandler INSTANCE = new NullStringHandler();

    @Override
    public Void findEntry(String key) {
        return null;
    }
}
