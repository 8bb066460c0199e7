/*
 * Keeps the app's persisted main settings (home folder, lock and safe-mode options, language,
 * night and theme modes, the auto-night window, and version and update bookkeeping) in one
 * singleton whose typed preference fields read and write through the Parser<MmkvPreferences>
 * returned by createFactory. Each accessor follows the Kotlin property-delegate convention: it
 * passes its preference the instance and the KProperty entry at the matching index of properties.
 * Static fields must initialize in textual order, with properties and INSTANCE first, because
 * every preference built in the static block takes INSTANCE as its owner. A few methods combine
 * values, such as resetting the daily auto flags when the night window changes or checking a
 * received update version.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * All settings live in static preference fields bound to INSTANCE, so the accessors on any
 * instance reach the same delegates.
 */
public final class AppConfig extends NamedWorker {
    /**
     * Accessors find their entry by position, from 0 for homePath to 28 for lastAutoDayTimestamp.
     * Inserting or reordering an entry shifts every later index, and the accessors would then hand
     * their delegate the wrong property.
     */
    public static final KProperty<?>[] properties = {new MutablePropertyReference1Impl(AppConfig.class, "homePath", "getHomePath()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "openLastEdited", "getOpenLastEdited()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "useStorageDir", "getUseStorageDir()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "shouldAskMigration", "getShouldAskMigration()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "firstInstalledVersion", "getFirstInstalledVersion()I", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "startTimes", "getStartTimes()I", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "noDefaultArticle", "getNoDefaultArticle()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "recordedVersionCode", "getRecordedVersionCode()I", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "lastRecordedVersionCode", "getLastRecordedVersionCode()I", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "appPatternLockPattern", "getAppPatternLockPattern()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "appFingerprintLockEnabled", "getAppFingerprintLockEnabled()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "secureSafeModeEnabled", "getSecureSafeModeEnabled()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "secureAutoLockMode", "getSecureAutoLockMode()Lcore/writer/config/main/AutoLockMode;", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "forgetGestureBootTimestamp", "getForgetGestureBootTimestamp()J", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "langMode", "getLangMode()Lcore/base/arch/config/LangMode;", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "autoNightThemeStart", "getAutoNightThemeStart()J", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "autoNightThemeEnd", "getAutoNightThemeEnd()J", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "onceAutoDayToday", "getOnceAutoDayToday()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "onceAutoNightToday", "getOnceAutoNightToday()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "appNightMode", "getAppNightMode()Lcore/base/arch/theme/NightMode;", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "appLightThemeMode", "getAppLightThemeMode()Lcore/writer/config/main/AppThemeMode;", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "appDarkThemeMode", "getAppDarkThemeMode()Lcore/writer/config/main/AppThemeMode;", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "lastCheckedUpdateTime", "getLastCheckedUpdateTime()J", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "lastReceivedUpdateVersion", "getLastReceivedUpdateVersion()I", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "updateAppNoticeShownTimes", "getUpdateAppNoticeShownTimes()I", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "isNightTheme", "isNightTheme()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "isAutoNightThemeEnable", "isAutoNightThemeEnable()Z", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "lastAutoNightTimestamp", "getLastAutoNightTimestamp()J", 0),
            new MutablePropertyReference1Impl(AppConfig.class, "lastAutoDayTimestamp", "getLastAutoDayTimestamp()J", 0)};
    /**
     * Must be initialized before the static block, since static initializers run in textual order
     * and every preference there receives INSTANCE as owner; declared later, they would receive
     * null.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    /**
     * One StepDispatcher is created at class load and handed out by createFactory on every call.
     */
    public static final Parser<MmkvPreferences> prefsProvider = new StepDispatcher();
    /**
     * Defaults to null, so getHomePath returns null until a path is stored, and returns "" after
     * markRootPathInvalid clears it.
     */
    public static final StringPreference homePath;
    public static final BooleanPreference openLastEdited;
    public static final BooleanPreference useStorageDir;
    public static final BooleanPreference shouldAskMigration;
    /**
     * Defaults to -1 until setFirstInstalledVersion stores a real value; recordedVersionCode and
     * lastRecordedVersionCode use the same default.
     */
    public static final IntPreference firstInstalledVersion;
    public static final IntPreference startTimes;
    public static final BooleanPreference noDefaultArticle;
    public static final IntPreference recordedVersionCode;
    public static final IntPreference lastRecordedVersionCode;
    public static final StringPreference appPatternLockPattern;
    public static final BooleanPreference appFingerprintLockEnabled;
    public static final BooleanPreference secureSafeModeEnabled;
    /**
     * Enum preferences are held as raw EnumPreference2, which is why their getters cast the result
     * to the enum type.
     */
    public static final EnumPreference2 secureAutoLockMode;
    public static final LongPreference forgetGestureBootTimestamp;
    public static final EnumPreference2 langMode;
    public static final LongPreference autoNightThemeStart;
    public static final LongPreference autoNightThemeEnd;
    public static final BooleanPreference onceAutoDayToday;
    public static final BooleanPreference onceAutoNightToday;
    public static final EnumPreference2 appNightMode;
    public static final EnumPreference2 appLightThemeMode;
    public static final EnumPreference2 appDarkThemeMode;
    public static final LongPreference lastCheckedUpdateTime;
    public static final IntPreference lastReceivedUpdateVersion;
    public static final IntPreference updateAppNoticeShownTimes;
    public static final BooleanPreference isNightTheme;
    public static final BooleanPreference isAutoNightThemeEnable;
    public static final LongPreference lastAutoNightTimestamp;
    public static final LongPreference lastAutoDayTimestamp;

    static {
        // Each preference receives INSTANCE as owner, a key and the default that its getter
        // returns while nothing is stored.
        homePath = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
        openLastEdited = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        useStorageDir = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        shouldAskMigration = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        firstInstalledVersion = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);
        startTimes = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);
        noDefaultArticle = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        recordedVersionCode = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);
        lastRecordedVersionCode = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);
        appPatternLockPattern = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);
        appFingerprintLockEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        secureSafeModeEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        // Auto-lock starts as AutoLockMode.DISABLE until setSecureAutoLockMode stores another
        // mode.
        secureAutoLockMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), AutoLockMode.class, AutoLockMode.DISABLE, false);
        forgetGestureBootTimestamp = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
        langMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), LangMode.class, LangMode.SYSTEM, false);
        // Defaults: 20:00 and 08:00 in milliseconds
        autoNightThemeStart = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 72000000L);
        autoNightThemeEnd = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 28800000L);
        onceAutoDayToday = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        onceAutoNightToday = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        // The night-mode default is taken from NightMode.Companion.getDefault() once, when the
        // class loads, not on each read.
        appNightMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), NightMode.class, NightMode.Companion.getDefault(), false);
        String lightKey = StringsKt.decodeToString(new byte[]{});
        // One companion supplies both defaults: light theme from getLightMode, dark theme from
        // getDarkMode.
        AppThemeMode.Companion themeCompanion = AppThemeMode.Companion;
        appLightThemeMode = new EnumPreference2<>(INSTANCE, lightKey, AppThemeMode.class, themeCompanion.getLightMode(), false);
        appDarkThemeMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), AppThemeMode.class, themeCompanion.getDarkMode(), false);
        lastCheckedUpdateTime = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
        lastReceivedUpdateVersion = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);
        updateAppNoticeShownTimes = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);
        isNightTheme = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
        // Among the boolean preferences here, this is the only one that defaults to true, so
        // automatic night switching is on until turned off.
        isAutoNightThemeEnable = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);
        lastAutoNightTimestamp = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
        lastAutoDayTimestamp = new LongPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1L);
    }

    /**
     * Runs from the INSTANCE initializer, before the static block, so the preference fields are
     * still null while this constructor executes.
     */
    public AppConfig() {
        super(Edition.MAIN);
    }

    public final void setAppNightMode(NightMode mode) {
        appNightMode.setValue(this, properties[19], mode);
    }

    public final boolean getSecureSafeModeEnabled() {
        // Returns false until a value is stored.
        return secureSafeModeEnabled.getValue(this, properties[11]);
    }

    public final void setAppPatternLockPattern(String pattern) {
        appPatternLockPattern.setValue(this, properties[9], pattern);
    }

    public final void setAutoNightThemeEnd(long time) {
        // Stores the end of the auto-night window as a millisecond value on the same scale as its
        // 28800000 default.
        autoNightThemeEnd.setValue(this, properties[16], time);
    }

    public final boolean getShouldAskMigration() {
        // Returns false until setShouldAskMigration stores true.
        return shouldAskMigration.getValue(this, properties[3]);
    }

    // Updates the given bounds and clears today's one-shot auto switches
    public final void setAutoNightThemeRange(Long start, Long end) {
        // A null bound keeps the stored value. For example, (null, 25200000L) changes only the end
        // and leaves the start at its stored or default 72000000.
        if (start != null) {
            setAutoNightThemeStart(start);
        }
        if (end != null) {
            setAutoNightThemeEnd(end);
        }
        // Both daily flags are cleared even when start and end are both null, so the auto switch
        // can fire again today under the window.
        setOnceAutoNightToday(false);
        setOnceAutoDayToday(false);
    }

    public final int getLastReceivedUpdateVersion() {
        // The int delegate returns a boxed value, so it is read as Number and unboxed; it yields
        // -1 until setLastReceivedUpdateVersion runs.
        return ((Number) lastReceivedUpdateVersion.getValue(this, properties[23])).intValue();
    }

    public final void setAutoNightThemeStart(long time) {
        autoNightThemeStart.setValue(this, properties[15], time);
    }

    public final boolean getNoDefaultArticle() {
        return noDefaultArticle.getValue(this, properties[6]);
    }

    public final void setFirstInstalledVersion(int version) {
        firstInstalledVersion.setValue(this, properties[4], version);
    }

    public final AppThemeMode getAppDarkThemeMode() {
        // Cast needed for the raw EnumPreference2; returns the companion's dark mode until one is
        // stored.
        return (AppThemeMode) appDarkThemeMode.getValue(this, properties[21]);
    }

    public final boolean getOpenLastEdited() {
        return openLastEdited.getValue(this, properties[1]);
    }

    public final void setForgetGestureBootTimestamp(long timestamp) {
        forgetGestureBootTimestamp.setValue(this, properties[13], timestamp);
    }

    /** Drops a working-folder path that can no longer be used, if it is still the stored one. */
    public final void markRootPathInvalid(String path) {
        // Clears only when the argument equals the stored path. With "/a" stored,
        // markRootPathInvalid("/b") or null leaves "/a" in place, so a newer folder is not wiped
        // by a check on an old one.
        if (path != null && path.equals(getHomePath())) {
            setHomePath("");
        }
    }

    public final void setHomePath(String path) {
        homePath.setValue(this, properties[0], path);
    }

    public final void setLangMode(LangMode mode) {
        langMode.setValue(this, properties[14], mode);
    }

    public final void setAppDarkThemeMode(AppThemeMode mode) {
        appDarkThemeMode.setValue(this, properties[21], mode);
    }

    public final String getAppPatternLockPattern() {
        // Returns null until a pattern is stored.
        return appPatternLockPattern.getValue(this, properties[9]);
    }

    public final void setAppFingerprintLockEnabled(boolean enabled) {
        appFingerprintLockEnabled.setValue(this, properties[10], enabled);
    }

    public final boolean getUseStorageDir() {
        return useStorageDir.getValue(this, properties[2]);
    }

    public final void setLastCheckedUpdateTime(long time) {
        lastCheckedUpdateTime.setValue(this, properties[22], time);
    }

    public final void setLastReceivedUpdateVersion(int version) {
        lastReceivedUpdateVersion.setValue(this, properties[23], version);
    }

    public final void setLastRecordedVersionCode(int versionCode) {
        lastRecordedVersionCode.setValue(this, properties[8], versionCode);
    }

    public final void setOnceAutoDayToday(boolean value) {
        onceAutoDayToday.setValue(this, properties[17], value);
    }

    public final void setOnceAutoNightToday(boolean value) {
        onceAutoNightToday.setValue(this, properties[18], value);
    }

    public final long getAutoNightThemeEnd() {
        // Unboxed from the long delegate; 28800000 until setAutoNightThemeEnd or
        // setAutoNightThemeRange stores another end.
        return ((Number) autoNightThemeEnd.getValue(this, properties[16])).longValue();
    }

    public final void setOpenLastEdited(boolean value) {
        openLastEdited.setValue(this, properties[1], value);
    }

    public final void setRecordedVersionCode(int versionCode) {
        recordedVersionCode.setValue(this, properties[7], versionCode);
    }

    public final int getRecordedVersionCode() {
        // Returns -1 until setRecordedVersionCode runs.
        return ((Number) recordedVersionCode.getValue(this, properties[7])).intValue();
    }

    public final AutoLockMode getSecureAutoLockMode() {
        // Returns AutoLockMode.DISABLE until a mode is stored.
        return (AutoLockMode) secureAutoLockMode.getValue(this, properties[12]);
    }

    // True when a received update version is newer than version code 7680
    public final boolean isUpdateAvailable() {
        int version = getLastReceivedUpdateVersion();
        // The stored default -1 stops here, so a fresh install reports no update.
        if (version <= 0) {
            return false;
        }
        // Compares against a fixed code: 7680 gives false, 7681 gives true.
        return version > 7680;
    }

    public final long getAutoNightThemeStart() {
        // Unboxed from the long delegate; returns the static-block default until a start is
        // stored.
        return ((Number) autoNightThemeStart.getValue(this, properties[15])).longValue();
    }

    public final void setSecureAutoLockMode(AutoLockMode mode) {
        secureAutoLockMode.setValue(this, properties[12], mode);
    }

    public final void setSecureSafeModeEnabled(boolean enabled) {
        secureSafeModeEnabled.setValue(this, properties[11], enabled);
    }

    public final long getForgetGestureBootTimestamp() {
        // Returns -1 until setForgetGestureBootTimestamp runs.
        return ((Number) forgetGestureBootTimestamp.getValue(this, properties[13])).longValue();
    }

    public final void setShouldAskMigration(boolean value) {
        shouldAskMigration.setValue(this, properties[3], value);
    }

    public final String getHomePath() {
        // May be null (never set) or "" (cleared by markRootPathInvalid), so callers need to
        // handle both.
        return homePath.getValue(this, properties[0]);
    }

    public final int getStartTimes() {
        // Returns 0 until incrementStartTimes or setStartTimes stores a count.
        return ((Number) startTimes.getValue(this, properties[5])).intValue();
    }

    public final boolean getAppFingerprintLockEnabled() {
        return appFingerprintLockEnabled.getValue(this, properties[10]);
    }

    public final LangMode getLangMode() {
        // Returns LangMode.SYSTEM until setLangMode stores another mode.
        return (LangMode) langMode.getValue(this, properties[14]);
    }

    public final void setAppLightThemeMode(AppThemeMode mode) {
        appLightThemeMode.setValue(this, properties[20], mode);
    }

    public final void setStartTimes(int times) {
        startTimes.setValue(this, properties[5], times);
    }

    @Override
    public Parser<MmkvPreferences> createFactory() {
        return prefsProvider;
    }

    public final AppThemeMode getAppLightThemeMode() {
        // Cast needed for the raw EnumPreference2; returns the companion's light mode until one is
        // stored.
        return (AppThemeMode) appLightThemeMode.getValue(this, properties[20]);
    }

    public final long getLastCheckedUpdateTime() {
        // Returns -1 until setLastCheckedUpdateTime runs.
        return ((Number) lastCheckedUpdateTime.getValue(this, properties[22])).longValue();
    }

    public final int incrementStartTimes() {
        // The read and the write are separate delegate calls. Starting from the default 0, the
        // first call stores and returns 1, and the second returns 2.
        int times = getStartTimes() + 1;
        setStartTimes(times);
        return times;
    }

    public final void setUpdateAppNoticeShownTimes(int times) {
        updateAppNoticeShownTimes.setValue(this, properties[24], times);
    }

    public final void setUseStorageDir(boolean value) {
        useStorageDir.setValue(this, properties[2], value);
    }

    public final int getUpdateAppNoticeShownTimes() {
        // Returns 0 until setUpdateAppNoticeShownTimes stores a count.
        return ((Number) updateAppNoticeShownTimes.getValue(this, properties[24])).intValue();
    }

    public final NightMode getAppNightMode() {
        // Returns the NightMode default captured at class load until setAppNightMode stores
        // another mode.
        return (NightMode) appNightMode.getValue(this, properties[19]);
    }
}
