/*
 * Holds lazily built config objects that all wrap one shared SettingsReader, plus a throttled
 * remote config sync. The session comes from LocalConfigHolder on first use. Every other factory
 * reads it through getSession, so the first access to any of them builds the session first.
 * syncSettings loads config only when forced, or when the time that SyncCallback stored after the
 * last success is over four hours old.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class Services {
    public static final Services INSTANCE = new Services();

    /**
     * LazyThreadSafetyMode.NONE does no locking, so first access from several threads at once is
     * not guarded.
     */
    public static final Lazy sessionHolder = LazyKt.lazy(
    LazyThreadSafetyMode.NONE,
    Services::getServices);
    /**
     * Holder names differ from their contents. This one holds RemoteConfigValues read by getUser,
     * tokenHolder holds SettingsParser2 for getSettings, and syncHolder holds SettingsSerializer
     * for getNetworkCache.
     */
    public static final Lazy networkCacheHolder = LazyKt.lazy(
    LazyThreadSafetyMode.NONE,
    Services::createUser);
    public static final Lazy tokenHolder = LazyKt.lazy(
    LazyThreadSafetyMode.NONE,
    Services::createSettings);
    public static final Lazy userHolder = LazyKt.lazy(
    LazyThreadSafetyMode.NONE,
    Services::createProfile);
    public static final Lazy accountHolder = LazyKt.lazy(
    LazyThreadSafetyMode.NONE,
    Services::createAccount);

    public static final Lazy settingsHolder = LazyKt.lazy(
    LazyThreadSafetyMode.NONE,
    Services::createSession);

    public static final Lazy syncHolder = LazyKt.lazy(
    LazyThreadSafetyMode.NONE,
    Services::createNetworkCache);

    public static SettingsParser2 createSettings() {
    return new SettingsParser2(INSTANCE.getSession());
}
    public static JsonCacheStore createAccount() {
    return new JsonCacheStore(INSTANCE.getSession());
}
    public static ConfigSerializer createProfile() {
    return new ConfigSerializer(INSTANCE.getSession());
}
    public static SettingsReader getServices() {
    return INSTANCE.loadSession();
}
    public static RemoteConfigValues createUser() {
    return new RemoteConfigValues(INSTANCE.getSession());
}
    public static ResultLoader createSession() {
    return new ResultLoader(INSTANCE.getSession());
}
    public static void syncSettingsDefault(Services services, boolean force, int mask, Object marker) {
    // Bit 1 of mask marks force as omitted, and force then defaults to false; marker is not read.
    services.syncSettings((mask & 1) != 0 ? false : force);
}
    public static SettingsSerializer createNetworkCache() {
    return new SettingsSerializer(INSTANCE.getSession());
}

    public final SettingsParser2 getSettings() {
    return (SettingsParser2) tokenHolder.getValue();
}
    public final JsonCacheStore getAccount() {
    return (JsonCacheStore) accountHolder.getValue();
}
    public final RemoteConfigValues getUser() {
    return (RemoteConfigValues) networkCacheHolder.getValue();
}
    public final SettingsReader getSession() {
    return (SettingsReader) sessionHolder.getValue();
}
    public final ResultLoader getSettingsHolder() {
    return (ResultLoader) settingsHolder.getValue();
}

    // True when the last sync happened within the past four hours.
    public final boolean isRecentlySynced() {
    long lastSync = MmkvConfigStore.getThrowValue().getLastSuccessRequestConfig();
    // The window is 4 × 60 × 60 × 1000 = 14,400,000 ms. A stored value of zero or less means never
    // synced. Math.abs also treats a stored time up to four hours in the future as recent.
    return (lastSync > 0) && Math.abs(System.currentTimeMillis() - lastSync) < (4 * 60 * 60 * 1000);
}

    public final SettingsReader loadSession() {
    // Calls buildRequest on every call, whereas getSession returns the value cached on first use.
    return LocalConfigHolder.INSTANCE
            .getInstance()
            .buildRequest();
}
    public final void syncSettings(boolean force) {
        if (force || !isRecentlySynced()) {
            LocalConfigHolder.INSTANCE
                    .getInstance()
                    .load(new SyncCallback());
        }
    }
    public final SettingsSerializer getNetworkCache() {
    return (SettingsSerializer) syncHolder.getValue();
}
    public final ConfigSerializer getProfile() {
        return (ConfigSerializer) userHolder.getValue();
    }
}
