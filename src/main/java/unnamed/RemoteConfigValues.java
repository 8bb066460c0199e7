/*
 * Exposes the app's remote settings, read through a SettingsReader. The constructor wraps most
 * values in unsynchronized lazies, so each is read once on first access and then kept for the
 * object's life. The tracker, type, URL, source, title, auto backup and enabled-by-default getters
 * call getSettings() on every access instead, so they reflect later changes. The static read
 * methods supply a fallback when settings are null or a key is absent, and some range-check
 * numbers before accepting them. The getters only unbox or cast what the lazies hold.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class RemoteConfigValues extends ConfiguredHolder implements BooleanTeller {
    /**
     * Each Lazy holds the result of its matching read method; the getters cast it to Boolean,
     * Number or String.
     */
    public final Lazy batchLimit;
    public final Lazy maxEntries;
    public final Lazy retryCount;
    public final Lazy shortDelay;
    public final Lazy pollIntervalSeconds;
    public final Lazy maxCacheAgeMillis;
    public final Lazy timeoutMillis;
    public final Lazy cacheTtlMillis;
    public final Lazy defaultPriority;
    public final Lazy retentionMillis;
    public final Lazy maxRetries;
    public final Lazy refreshInterval;
    public final Lazy minVersion;
    public final Lazy enableFeatureA;
    public final Lazy enableFeatureB;
    public final Lazy enableFeatureC;
    public final Lazy decorAutofillBlocked;
    public final Lazy contentAutofillBlocked;
    public final Lazy restricted;
    public final Lazy refundId;

    public RemoteConfigValues(SettingsReader settings) {
        super(settings);
        // Each lambda captures the constructor's settings argument, not getSettings(). NONE adds
        // no locking, so first access is meant to happen on one thread.
        this.batchLimit = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readBatchLimit(settings));
        this.maxEntries = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readMaxEntries(settings));
        this.retryCount = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readRetryCount(settings));
        this.shortDelay = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readShortDelay(settings));
        this.pollIntervalSeconds = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readPollIntervalSeconds(settings));
        this.maxCacheAgeMillis = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readMaxCacheAgeMillis(settings));
        this.timeoutMillis = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readTimeoutMillis(settings));
        this.cacheTtlMillis = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readCacheTtlMillis(settings));
        this.defaultPriority = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readDefaultPriority(settings));
        this.retentionMillis = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readRetentionMillis(settings));
        this.maxRetries = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readMaxRetries(settings));
        this.refreshInterval = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readRefreshInterval(settings));
        this.minVersion = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readMinVersion(settings));
        this.enableFeatureA = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readEnableFeatureA(settings));
        this.enableFeatureB = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readEnableFeatureB(settings));
        this.enableFeatureC = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readEnableFeatureC(settings));
        this.decorAutofillBlocked = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readDecorAutofillBlocked(settings));
        this.contentAutofillBlocked = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readContentAutofillBlocked(settings));
        this.restricted = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readRestricted(settings));
        this.refundId = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> readRefundId(settings));
    }

    public final boolean isEnableFeatureB() {
        // Unboxing assumes readEnableFeatureB returned a Boolean, as it always does through its
        // boolean return type.
        return ((Boolean) this.enableFeatureB.getValue()).booleanValue();
    }

    public final boolean isEnableFeatureC() {
        return ((Boolean) this.enableFeatureC.getValue()).booleanValue();
    }

    /** Whether the editor keeps autofill off its whole window. */
    public final boolean isDecorAutofillBlocked() {
        return ((Boolean) this.decorAutofillBlocked.getValue()).booleanValue();
    }

    /** Whether the editor keeps autofill off its content view. */
    public final boolean isContentAutofillBlocked() {
        return ((Boolean) this.contentAutofillBlocked.getValue()).booleanValue();
    }

    /** Whether the editor's text views keep their classifier and listeners when detached. */
    public final boolean isRestricted() {
        return ((Boolean) this.restricted.getValue()).booleanValue();
    }

    public final long getCacheTtlMillis() {
        // Read as Number then longValue, matching the long that readCacheTtlMillis returns.
        return ((Number) this.cacheTtlMillis.getValue()).longValue();
    }

    public final long getTimeoutMillis() {
        return ((Number) this.timeoutMillis.getValue()).longValue();
    }

    public final int getBatchLimit() {
        return ((Number) this.batchLimit.getValue()).intValue();
    }

    @Override
    public boolean tellBooleanValue(int flag, boolean defaultValue) {
        // Defers to the interface's default implementation and adds nothing.
        return BooleanTeller.super.tellBooleanValue(flag, defaultValue);
    }

    /** Hours between two checks for a newer version. */
    public final int getRefreshInterval() {
        return ((Number) this.refreshInterval.getValue()).intValue();
    }

    /** The refund contact that the purchase dialogs show; null while none is configured. */
    public final String getRefundId() {
        return (String) this.refundId.getValue();
    }

    public final boolean isTrackerEventEnabled(String event) {
        // The key is built per event, so event "open" reads "tracker_event_enabled_open". It is
        // read fresh each call and an absent key counts as enabled.
        return ConfigHelper.getBoolean(getSettings(), "tracker_event_enabled_" + event, true);
    }

    public final int getRetryCount() {
        return ((Number) this.retryCount.getValue()).intValue();
    }

    /** How leaving the app starts a backup from Android 12 on: 1 watches the activities, any other value the process. */
    public final int getType() {
        // Not cached: read from getSettings() on every call, with 1 as the fallback.
        return ConfigHelper.getInt(getSettings(), StringsKt.decodeToString(new byte[]{}), 1);
    }

    /** The page that explains the WebDAV login; null while none is configured. */
    public final String getWebDavHelpUrl() {
        SettingsReader settings = getSettings();
        // Read on every call rather than through a lazy, so a newly stored value shows up at once.
        return settings != null ? settings.getString(StringsKt.decodeToString(new byte[]{})) : null;
    }

    /** The app's help page, which the link page's help opens; null while none is configured. */
    public final String getHelpUrl() {
        SettingsReader settings = getSettings();
        return settings != null ? settings.getString(StringsKt.decodeToString(new byte[]{})) : null;
    }

    /** The text that the rewards page's share card shares with the app's name; empty while none is configured. */
    public final String getSource() {
        SettingsReader settings = getSettings();
        String source = settings != null ? settings.getString(StringsKt.decodeToString(new byte[]{})) : null;
        // A null from the reader becomes "", so callers never need a null check.
        return source != null ? source : "";
    }

    /** The web page that the about page's web row opens, shown only when set; empty while none is configured. */
    public final String getTitle() {
        SettingsReader settings = getSettings();
        String url = settings != null ? settings.getString(StringsKt.decodeToString(new byte[]{})) : null;
        return url != null ? url : "";
    }

    /** The Markdown guide's page, which the editor menu's guide item opens; null while none is configured. */
    public final String getMarkdownGuideUrl() {
        SettingsReader settings = getSettings();
        return settings != null ? settings.getString(StringsKt.decodeToString(new byte[]{})) : null;
    }

    /** Whether backups may start without the user asking: on leaving the app, by the schedule, at the start. */
    public final boolean isAutoBackupEnabled() {
        // Read fresh each time; an absent key leaves backups allowed, since the fallback is true.
        return ConfigHelper.getBoolean(getSettings(), StringsKt.decodeToString(new byte[]{}), true);
    }

    public final long getRetentionMillis() {
        return ((Number) this.retentionMillis.getValue()).longValue();
    }

    public final int getPollIntervalSeconds() {
        return ((Number) this.pollIntervalSeconds.getValue()).intValue();
    }

    public final boolean isEnabledByDefault() {
        // Read fresh each time with true as the fallback.
        return ConfigHelper.getBoolean(getSettings(), StringsKt.decodeToString(new byte[]{}), true);
    }

    public final long getMaxCacheAgeMillis() {
        return ((Number) this.maxCacheAgeMillis.getValue()).longValue();
    }

    public final boolean isEnableFeatureA() {
        return ((Boolean) this.enableFeatureA.getValue()).booleanValue();
    }

    public final int getDefaultPriority() {
        return ((Number) this.defaultPriority.getValue()).intValue();
    }

    public final int getMaxRetries() {
        return ((Number) this.maxRetries.getValue()).intValue();
    }

    public final int getMinVersion() {
        return ((Number) this.minVersion.getValue()).intValue();
    }

    public final int getShortDelay() {
        return ((Number) this.shortDelay.getValue()).intValue();
    }

    // Missing values and values below 10 seconds fall back to the default.
    public static long readCacheTtlMillis(SettingsReader settings) {
        String key = StringsKt.decodeToString(new byte[]{});
        if (settings == null || !settings.getBoolean(key)) {
            // Example: settings that hold 5000 give 30000 because 5000 < 10000; exactly 10000 is
            // accepted.
            return 30000;
        }
        // getLong runs only after getBoolean(key) reports the value, so an absent key never
        // reaches it.
        long ttl = settings.getLong(key);
        return ttl >= 10000 ? ttl : 30000;
    }

    public static int readBatchLimit(SettingsReader settings) {
        // 800 is used when no value is stored.
        return ConfigHelper.getInt(settings, StringsKt.decodeToString(new byte[]{}), 800);
    }

    public static boolean readEnableFeatureA(SettingsReader settings) {
        return ConfigHelper.getBoolean(settings, StringsKt.decodeToString(new byte[]{}), false);
    }

    public static int readPollIntervalSeconds(SettingsReader settings) {
        return ConfigHelper.getInt(settings, StringsKt.decodeToString(new byte[]{}), 2);
    }

    // Values of one hour or less fall back to the default.
    public static long readMaxCacheAgeMillis(SettingsReader settings) {
        long maxCacheAgeMillis;
        String key = StringsKt.decodeToString(new byte[]{});
        // Short-circuit order keeps getLong behind both the null check and getBoolean. Example:
        // exactly 3600000 fails the strict > test and yields 57600000 ms, sixteen hours.
        if (settings != null && settings.getBoolean(key) && (maxCacheAgeMillis = settings.getLong(key)) > 3600000) {
            return maxCacheAgeMillis;
        }
        return 57600000;
    }

    public static int readShortDelay(SettingsReader settings) {
        return ConfigHelper.getInt(settings, StringsKt.decodeToString(new byte[]{}), 2);
    }

    public static long readTimeoutMillis(SettingsReader settings) {
        long timeoutMillis;
        String key = StringsKt.decodeToString(new byte[]{});
        // Zero and negative timeouts are rejected, so only a positive stored value replaces the
        // 30000 ms fallback.
        if (settings != null && settings.getBoolean(key) && (timeoutMillis = settings.getLong(key)) > 0) {
            return timeoutMillis;
        }
        return 30000;
    }

    public static boolean readEnableFeatureB(SettingsReader settings) {
        return ConfigHelper.getBoolean(settings, StringsKt.decodeToString(new byte[]{}), true);
    }

    public static int readMaxEntries(SettingsReader settings) {
        return ConfigHelper.getInt(settings, StringsKt.decodeToString(new byte[]{}), 800);
    }

    public static boolean readEnableFeatureC(SettingsReader settings) {
        return ConfigHelper.getBoolean(settings, StringsKt.decodeToString(new byte[]{}), true);
    }

    public static boolean readDecorAutofillBlocked(SettingsReader settings) {
        return ConfigHelper.getBoolean(settings, StringsKt.decodeToString(new byte[]{}), false);
    }

    public static boolean readContentAutofillBlocked(SettingsReader settings) {
        return ConfigHelper.getBoolean(settings, StringsKt.decodeToString(new byte[]{}), false);
    }

    public static boolean readRestricted(SettingsReader settings) {
        return ConfigHelper.getBoolean(settings, StringsKt.decodeToString(new byte[]{}), false);
    }

    public static String readRefundId(SettingsReader settings) {
        // A null reader gives null, and the lazy keeps that null, so getRefundId stays null for
        // this object even if settings change later.
        return settings != null ? settings.getString(StringsKt.decodeToString(new byte[]{})) : null;
    }

    public static int readRefreshInterval(SettingsReader settings) {
        // The fallback of 72 is three days in the hours unit that getRefreshInterval uses.
        return ConfigHelper.getInt(settings, StringsKt.decodeToString(new byte[]{}), 72);
    }

    public static int readRetryCount(SettingsReader settings) {
        return ConfigHelper.getInt(settings, StringsKt.decodeToString(new byte[]{}), 20);
    }

    public static int readMaxRetries(SettingsReader settings) {
        return ConfigHelper.getInt(settings, StringsKt.decodeToString(new byte[]{}), 5);
    }

    public static int readMinVersion(SettingsReader settings) {
        return ConfigHelper.getInt(settings, StringsKt.decodeToString(new byte[]{}), 1);
    }

    public static long readRetentionMillis(SettingsReader settings) {
        long retentionMillis;
        String key = StringsKt.decodeToString(new byte[]{});
        // Unlike the timeout, 0 passes here because the test is >= 0; a negative value gives
        // 259200000 ms, three days.
        if (settings != null && settings.getBoolean(key) && (retentionMillis = settings.getLong(key)) >= 0) {
            return retentionMillis;
        }
        return 259200000;
    }

    public static int readDefaultPriority(SettingsReader settings) {
        // Reads through getIntDefault rather than getInt, with -1 as the fallback.
        return ConfigHelper.getIntDefault(settings, StringsKt.decodeToString(new byte[]{}), -1);
    }
}
