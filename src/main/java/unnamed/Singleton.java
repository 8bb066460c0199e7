package unnamed;

/**
 * Eagerly created single instance, reached through INSTANCE; it holds no state.
 */
public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
