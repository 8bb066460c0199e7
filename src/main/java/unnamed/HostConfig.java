/*
 * Supplies the app-wide settings provider as a singleton whose getters mostly return fixed nested
 * singletons for error reporting, proxy intents, fragment theme resolution, theme settings and
 * private mode. Theme and color values are read from and written to stores obtained through
 * MmkvConfigStore on each call, so nothing is cached here. The fragment resolver maps a themed
 * dialog to the theme whose primary color matches the activity's theme color attribute, falling
 * back to the interface default. Debug is off as a compile-time constant.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.proxy.ProxyActivity;

import java.util.Iterator;
import androidx.fragment.app.Fragment;

public final class HostConfig implements SettingsProvider4 {
    public static final HostConfig INSTANCE = new HostConfig();


    public static final boolean DEBUG = false;


    public static final class ErrorReporter implements ErrorReporter2 {

        public static final ErrorReporter INSTANCE = new ErrorReporter();

        @Override
        public void reportError(Throwable throwable, String messageFormat) {
            // A null throwable fails here before reaching CrashHandler; messageFormat is passed
            // through unchecked.
            requireNonNull(throwable);
            CrashHandler.INSTANCE.reportCrash(throwable, messageFormat);
        }
    }

    public static final class ProxyIntentFactory implements IntentFactory {
        public static final ProxyIntentFactory INSTANCE = new ProxyIntentFactory();

        @Override
        public Intent createProxyIntent(Class<? extends FragmentLifecycleBridge> barId, Class<? extends FragmentLifecycleBridge> fragmentClass) {
            // Only barId is null-checked; fragmentClass goes to ProxyActivity as given.
            requireNonNull(barId);
            return ProxyActivity.Companion.createIntent(barId, fragmentClass);
        }
    }

    public static final class FragmentThemeResolver implements ThemeResolver {
        public static final FragmentThemeResolver INSTANCE = new FragmentThemeResolver();

        @Override
        public Integer resolveThemeId(Fragment fragment) {

            // A null fragment throws before any theme lookup.
            requireNonNull(fragment);
            // Only a themed BaseDialogFragment3 can get a matched theme; every other fragment, and
            // any failed match, gets the interface default.
            if (fragment instanceof BaseDialogFragment3) {
                BaseDialogFragment3 dialog = (BaseDialogFragment3) fragment;
                // Unthemed dialogs skip the color lookup entirely and get the default.
                if (dialog.getOptions().isThemed()) {
                    FragmentActivity activity = dialog.getActivity();
                    // Stays null when the dialog has no activity, which makes the loop below find
                    // no match.
                    Integer themeColor;
                    if (activity != null) {
                        themeColor = IconResolver.resolveAttribute(activity, ResourceIds12.themeColorAttr);
                    } else {
                        themeColor = null;
                    }
                    // Find the theme whose color matches the one resolved from the activity.
                    ThemeSource match = null;
                    // Iteration follows the order of ThemeSource.all(), which decides the winner
                    // when several themes share a primary color.
                    Iterator<ThemeSource> iterator = ThemeSource.all().iterator();
                    while (iterator.hasNext()) {
                        ThemeSource theme = iterator.next();
                        // The null guard means a missing theme color walks every ThemeSource
                        // without matching; the first theme with an equal primary color wins.
                        if (themeColor != null && theme.getPrimaryColor() == themeColor.intValue()) {
                            match = theme;
                            break;
                        }
                    }
                    if (match != null) {
                        return match.getThemeResId();
                    }
                }
            }

            return ThemeResolver.super.resolveThemeId(fragment);
        }

    }

    public static final class ThemeSettingsImpl implements ThemeSettings {

        public static final ThemeSettingsImpl INSTANCE = new ThemeSettingsImpl();

        /**
         * Fixed choices returned by getLightTheme and getDarkTheme, independent of stored
         * preferences.
         */
        public static final Selectable LIGHT_THEME = ThemeSource.LIGHT_CLASSIC;
        public static final Selectable DARK_THEME = ThemeSource.DARK_CLASSIC;

        @Override
        public Selectable getActiveTheme() {
            // Reads the theme preferences on each call; nothing is cached in this class.
            return MmkvConfigStore.getThemePreferences().getStoreName();
        }

        @Override
        public Selectable getDefaultTheme() {
            return MmkvConfigStore.getThemePreferences().getDefaultTheme();
        }

        @Override
        public Selectable getLightTheme() {
            return LIGHT_THEME;
        }

        @Override
        public Selectable getDarkTheme() {
            return DARK_THEME;
        }

        @Override
        public long getThemeId() {
            return MmkvConfigStore.getThemePreferences().getThemeId();
        }

        @Override
        public void applyTheme(Selectable theme) {
            requireNonNull(theme);
            // The cast requires theme to be a ThemeSource; any other Selectable throws
            // ClassCastException.
            MmkvConfigStore.getThemePreferences().applyTheme((ThemeSource) theme);
        }

        @Override
        public void setTheme(Selectable theme) {
            requireNonNull(theme);
            // Same ThemeSource cast requirement as applyTheme.
            MmkvConfigStore.getThemePreferences().setTheme((ThemeSource) theme);
        }

        @Override
        public boolean isTranslucent() {
            return MmkvConfigStore.getThemePreferences().isTranslucent();

        }

        @Override
        public FontSettings getFontSettings() {
            return MmkvConfigStore.getThemePreferences().getFontSettings();
        }

        @Override
        public void setOpacity(int value) {
            // setOpacity and setAlphaLevel both write the same color level value.
            MmkvConfigStore.getAppPreferences().setColorLevel(value);
        }

        @Override
        public void setAlphaLevel(int value) {
            MmkvConfigStore.getAppPreferences().setColorLevel(value);
        }

        @Override
        public long getTimestamp() {
            return MmkvConfigStore.getThemePreferences().getTimestamp();
        }

        @Override
        public int getLevel() {
            // getLevel and getRevision both return the stored color level, so they always agree.
            return MmkvConfigStore.getAppPreferences().getColorLevel();
        }

        @Override
        public int getRevision() {
            return MmkvConfigStore.getAppPreferences().getColorLevel();
        }

        @Override
        public WindowStyle getWindowStyle() {
            return MmkvConfigStore.getThemePreferences().getWindowStyle();
        }

    }

    public static final class PrivateModeProvider implements PrivateModeSetting {

        public static final PrivateModeProvider INSTANCE = new PrivateModeProvider();

        @Override
        public boolean isPrivateEnabled() {
            // Reads the private-mode flag from user preferences on each call.
            return MmkvConfigStore.getUserPreferences().doNothing().isPrivateModeEnabled();
        }

    }

    @Override
    public boolean isDebug() {
        // Always false because DEBUG is a constant.
        return DEBUG;
    }

    @Override
    public DefaultBmaProvider getRegistry() {
        // Unlike the other getters this returns a DefaultBmaProvider instance rather than a nested
        // class.
        return DefaultBmaProvider.INSTANCE2;
    }

    @Override
    public PrivateModeSetting getPrivateModeProvider() {
        return PrivateModeProvider.INSTANCE;
    }

    @Override
    public ErrorReporter2 getErrorReporter() {
        return ErrorReporter.INSTANCE;
    }

    @Override
    public IntentFactory getIntentFactory() {
        return ProxyIntentFactory.INSTANCE;
    }

    @Override
    public ThemeSettings getThemeSettings() {
        return ThemeSettingsImpl.INSTANCE;
    }

    @Override
    public ThemeResolver getResolver() {
        return FragmentThemeResolver.INSTANCE;
    }

}
