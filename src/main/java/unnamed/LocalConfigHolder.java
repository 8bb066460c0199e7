package unnamed;

/**
 * The app's one remote-settings loader while no config server is set: the local cache.
 */
public final class LocalConfigHolder extends AppScopedHolder {
    public static final LocalConfigHolder INSTANCE = new LocalConfigHolder();

    @Override
    public BaseLoader buildInstance() {
        return new LocalConfigLoader();
    }
}
