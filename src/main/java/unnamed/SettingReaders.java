/*
 * Declares four typed SettingStore keys, built with the constants 4, MimeFilter.imageFilter, TRUE
 * and 1.0, and reads each one through Prefs.read from the scope's state settings.
 */
package unnamed;

public final class SettingReaders {
    public static final SettingStore.Key2<Integer> intKey = new SettingStore.Key2<>(4);
    public static final SettingStore.Key2<MimeFilter> modeKey = new SettingStore.Key2<>(MimeFilter.imageFilter);
    public static final SettingStore.Key2<Boolean> flagKey = new SettingStore.Key2<>(Boolean.TRUE);
    public static final SettingStore.Key2<Double> ratioKey = new SettingStore.Key2<>(1.0);

    public static final double readRatio(ScopeHost.Scope2 scope) {
        return ((Number) Prefs.read(scope.getState().getSettings(), ratioKey)).doubleValue();
    }

    public static final MimeFilter readMode(ScopeHost.Scope2 scope) {
        return Prefs.read(scope.getState().getSettings(), modeKey);
    }

    public static final int readInt(ScopeHost.Scope2 scope) {
        return ((Number) Prefs.read(scope.getState().getSettings(), intKey)).intValue();
    }

    public static final boolean readFlag(ScopeHost.Scope2 scope) {
        // Unboxed directly, so a null from Prefs.read throws NullPointerException here, as the
        // Number casts and unboxing in readRatio and readInt would too.
        return Prefs.read(scope.getState().getSettings(), flagKey).booleanValue();
    }
}
