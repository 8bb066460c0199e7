/*
 * Single shared instance that lazily builds several stores, each wrapping the same settings
 * ConfigSource read from the app config, and decides when consent settings need reloading. Reading
 * a store for the first time runs its factory, which reads the settings lazy first, so the config
 * must be reachable through AppServices by then. Consent counts as fresh for under four hours
 * after the limiter's last check; refreshConsent registers a FailureCallback on the settings
 * config only when forced or stale.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.LazyThreadSafetyMode;

public final class ConsentManager {
    public static final ConsentManager INSTANCE = new ConsentManager();

    /**
     * LazyThreadSafetyMode.NONE takes no lock: each value is built by its factory on the first
     * getValue call, and the same object is returned afterwards.
     */
    public static final Lazy sessionStore = LazyFactory.create(LazyThreadSafetyMode.NONE, ConsentManager::createSessionStore);
    public static final Lazy cacheStore = LazyFactory.create(LazyThreadSafetyMode.NONE, ConsentManager::createCacheStore);
    public static final Lazy eventStore = LazyFactory.create(LazyThreadSafetyMode.NONE, ConsentManager::createEventStore);
    public static final Lazy profileStore = LazyFactory.create(LazyThreadSafetyMode.NONE, ConsentManager::createProfileStore);
    public static final Lazy networkStore = LazyFactory.create(LazyThreadSafetyMode.NONE, ConsentManager::createNetworkStore);
    /**
     * deviceStore is filled by createSettingsStore, which builds a ResultLoader; settingsStore
     * below holds the ConfigSource itself.
     */
    public static final Lazy deviceStore = LazyFactory.create(LazyThreadSafetyMode.NONE, ConsentManager::createSettingsStore);
    public static final Lazy userStore = LazyFactory.create(LazyThreadSafetyMode.NONE, ConsentManager::createUserStore);
    public static final Lazy settingsStore = LazyFactory.create(LazyThreadSafetyMode.NONE, ConsentManager::getSharedSettings);

    public static ConfigSource getSharedSettings() {
        return INSTANCE.openSettingsStore();
    }

    public final SourcesConfigParser getSessionStore() {
        return (SourcesConfigParser) sessionStore.getValue();
    }

    public final JsonArrayCache getEventStore() {
        return (JsonArrayCache) eventStore.getValue();
    }

    public final RemoteConfig getCacheStore() {
        return (RemoteConfig) cacheStore.getValue();
    }

    public final ConfigSource getSettingsStore() {
        return (ConfigSource) settingsStore.getValue();
    }

    public final ResultLoader getDeviceStore() {
        return (ResultLoader) deviceStore.getValue();
    }

    public final boolean isConsentFresh() {
        long lastChecked = PreferenceHolder.getLimiter().getLastCheckedAt();

        // A recorded check (above 0) under four hours away in either direction counts as fresh: 3
        // hours ago gives true, 5 hours ago gives false, and 0, meaning never checked, gives
        // false; abs also accepts a timestamp up to 4 hours ahead.
        return lastChecked > 0 &&
                Math.abs(System.currentTimeMillis() - lastChecked) < TimeUnit.HOURS.toMillis(4);
    }

    public final ConfigSource openSettingsStore() {
        return AppServices.INSTANCE.getConfig().getSettings().getSource();
    }

    public static void refreshConsentDefault(ConsentManager consentManager, boolean forceReload,
                                             int paramCount, Object useDefaults) {
        // Bit 1 of paramCount marks forceReload as omitted, so it falls back to false: paramCount
        // 1 calls refreshConsent(false) even when forceReload is true, while paramCount 0 passes
        // forceReload through.
        consentManager.refreshConsent((paramCount & 1) != 0 ? false : forceReload);
    }

    public final void refreshConsent(boolean forceReload) {
        if (forceReload || !isConsentFresh()) {
            PermissionConfig config = AppServices.INSTANCE
                    .getConfig()
                    .getSettings();

            config.addFailureCallback(new FailureCallback());
        }
    }

    public final NetworkStore getNetworkStore() {
        return (NetworkStore) networkStore.getValue();
    }

    public final ReaderSettingsAdapter getUserStore() {
        return (ReaderSettingsAdapter) userStore.getValue();
    }

    public final ProfileStore getProfileStore() {
        return (ProfileStore) profileStore.getValue();
    }

    public static SourcesConfigParser createSessionStore() {
        // Every factory passes INSTANCE.getSettingsStore(), so the first use of any store also
        // builds the settings lazy, and all seven stores share that one ConfigSource.
        return new SourcesConfigParser(INSTANCE.getSettingsStore());
    }

    public static JsonArrayCache createEventStore() {
        return new JsonArrayCache(INSTANCE.getSettingsStore());
    }

    public static ProfileStore createProfileStore() {
        return new ProfileStore(INSTANCE.getSettingsStore());
    }

    public static RemoteConfig createCacheStore() {
        return new RemoteConfig(INSTANCE.getSettingsStore());
    }

    public static ResultLoader createSettingsStore() {
        return new ResultLoader(INSTANCE.getSettingsStore());
    }

    public static NetworkStore createNetworkStore() {
        return new NetworkStore(INSTANCE.getSettingsStore());
    }

    public static ReaderSettingsAdapter createUserStore() {
        return new ReaderSettingsAdapter(INSTANCE.getSettingsStore());
    }
}
