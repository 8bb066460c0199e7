/*
 * Supplies the app's implementations of the OptionalServices hooks, and each getter returns the
 * INSTANCE of one nested singleton. These cover crash reporting, proxy activity intents, a
 * paid-edition flag, a theme for dialog fragments, and a bridge that reads and writes theme
 * settings through MmkvConfigStore. Every singleton is built in a static initializer, so no call
 * order is needed before use.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.proxy.ProxyActivity;

import java.util.Iterator;
import androidx.fragment.app.Fragment;

public final class DefaultConfig3
implements OptionalServices {

    public static final boolean AVAILABLE;
    public static final DefaultConfig3 INSTANCE;

    static {
        // Fixed to false here and final, so isAvailable always returns false.
        AVAILABLE = false;
        DefaultConfig3 coreServices = new DefaultConfig3();
        INSTANCE = coreServices;
    }

    public static final class ErrorLogger
    implements ErrorReporter2 {

        public static final ErrorLogger INSTANCE;

        static {
            ErrorLogger genericErrorReporter = new ErrorLogger();
            INSTANCE = genericErrorReporter;
        }
        @Override
        public void report(Throwable e, String message) {
            // Every error goes to the app's crash handler.
            CrashHandler.INSTANCE.reportCrash(e, message);
        }

    }


    public static final class IntentFactory
    implements ProxyIntentFactory {

        public static final IntentFactory INSTANCE;

        static {
            IntentFactory proxyIntentFactory = new IntentFactory();
            INSTANCE = proxyIntentFactory;
        }
        @Override
        public Intent newProxyIntent(Class<? extends FragmentLifecycleDelegate> clazz, Class<? extends FragmentLifecycleDelegate> clazz2) {
            return ProxyActivity.Companion.createIntent(clazz, clazz2);
        }

    }


    public static final class PremiumCheck
    implements FlagSource {

        public static final PremiumCheck INSTANCE;

        static {
            PremiumCheck prefs = new PremiumCheck();
            INSTANCE = prefs;
        }
        @Override
        public boolean isEnabled() {
            // Read on every call, not cached. It is true only while the edition is a paid one or a
            // reward that has not run out.
            return MmkvConfigStore.getReturnValue().isEditionValid();
        }

    }


    public static final class ThemeIdResolver
    implements FragmentHook {

        public static final ThemeIdResolver INSTANCE;

        static {
            ThemeIdResolver fragmentDelegate = new ThemeIdResolver();
            INSTANCE = fragmentDelegate;
        }
        /**
         * Only a BaseDialogFragment3 whose style asks for the app theme is changed; any other
         * fragment, or one with no activity or no matching mode, gets the interface's default
         * result.
         */
        @Override
        public Integer onFragmentAttached(Fragment fragment) {
            if (fragment instanceof BaseDialogFragment3) {
                BaseDialogFragment3 dialog = (BaseDialogFragment3) fragment;
                if (dialog.getStyle().isUseAppTheme()) {
                    FragmentActivity activity = dialog.getActivity();
                    Integer themeId;
                    if (activity != null) {
                        // The host activity's value for the theme attribute, as an int; it is null
                        // when the fragment has no activity, and then the loop below finds no
                        // match.
                        themeId = ThemeAttributes.resolveThemeInteger(activity, ResourceIds17.appThemeId);
                    } else {
                        themeId = null;
                    }
                    AppThemeMode match = null;
                    // Picks the first AppThemeMode whose attribute id equals the resolved value
                    // and returns its theme resource; the order of AppThemeMode.getAll decides
                    // which wins if two modes share an id.
                    Iterator<AppThemeMode> iterator = AppThemeMode.getAll().iterator();
                    while (iterator.hasNext()) {
                        AppThemeMode mode = iterator.next();
                        int id = mode.getAttrRes();
                        if (themeId != null && id == themeId.intValue()) {
                            match = mode;
                            break;
                        }
                    }
                    if (match != null) {
                        return match.getThemeRes();
                    }
                }
            }
            return FragmentHook.super.onFragmentAttached(fragment);
        }

    }



    /**
     * Every value is read from or written to the app's settings on each call. getQueue and
     * getPreviousTrack return the fixed defaults instead: the light and the dark theme; the int of
     * getVolume/getRepeatMode is held here.
     */
    public static final class ThemeSettings
    implements AppBridge {

        public static final ThemeSettings INSTANCE;
        public static final RangeSettings LIGHT_THEME;
        public static final RangeSettings DARK_THEME;
        /** The one int the core library keeps through the bridge; no setting of the app holds it. */
        public int extra;

        static {
            ThemeSettings preferences = new ThemeSettings();
            INSTANCE = preferences;
            LIGHT_THEME = AppThemeMode.LIGHT_CLASSIC;
            DARK_THEME = AppThemeMode.DARK_CLASSIC;
        }
        /**
         * Returns the value last passed to setVolume or setRepeatMode, 0 before either is called.
         */
        @Override
        public int getVolume() {
            return extra;
        }

        /**
         * True only when the stored night mode is SCHEDULE; any other mode gives false.
         */
        @Override
        public boolean isPlaying() {
            return MmkvConfigStore.getPublicValue().getAppNightMode() == NightMode.SCHEDULE;
        }

        @Override
        public int getRepeatMode() {
            return extra;
        }

        /**
         * Always the light default, while getNextTrack reads the stored light theme; setQueue
         * writes that stored value, so getQueue never reflects it.
         */
        @Override
        public RangeSettings getQueue() {
            return LIGHT_THEME;
        }

        /**
         * Writes the same field as setRepeatMode: after setVolume(3), getRepeatMode returns 3.
         */
        @Override
        public void setVolume(int value) {
            extra = value;
        }

        @Override
        public LangMode getPlaybackState() {
            return MmkvConfigStore.getPublicValue().getLangMode();
        }

        @Override
        public void setRepeatMode(int value) {
            extra = value;
        }

        /**
         * Start of the automatic night theme as stored in settings; getPosition returns the
         * matching end.
         */
        @Override
        public long getDuration() {
            return MmkvConfigStore.getPublicValue().getAutoNightThemeStart();
        }

        @Override
        public void setQueue(RangeSettings type) {
            // The light theme. The value must be an AppThemeMode, or the cast throws
            // ClassCastException.
            MmkvConfigStore.getPublicValue().setAppLightThemeMode((AppThemeMode)type);
        }

        @Override
        public long getPosition() {
            return MmkvConfigStore.getPublicValue().getAutoNightThemeEnd();
        }

        /**
         * The same stored value that isPlaying compares with SCHEDULE.
         */
        @Override
        public NightMode getSession() {
            return MmkvConfigStore.getPublicValue().getAppNightMode();
        }

        @Override
        public RangeSettings getCurrentTrack() {
            return MmkvConfigStore.getPublicValue().getAppDarkThemeMode();
        }

        /**
         * Always the dark default; getCurrentTrack and setCurrentTrack read and write the stored
         * dark theme.
         */
        @Override
        public RangeSettings getPreviousTrack() {
            return DARK_THEME;
        }

        @Override
        public RangeSettings getNextTrack() {
            return MmkvConfigStore.getPublicValue().getAppLightThemeMode();
        }

        @Override
        public void setCurrentTrack(RangeSettings type) {
            // The dark theme. The value must be an AppThemeMode, or the cast throws
            // ClassCastException.
            MmkvConfigStore.getPublicValue().setAppDarkThemeMode((AppThemeMode)type);
        }

    }

    @Override
    public boolean isAvailable() {
        return AVAILABLE;
    }

    /**
     * Each getter returns a final singleton built in its class's static initializer, so callers
     * get the same object on every call.
     */
    @Override
    public ErrorReporter2 getOptionalHeader() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public ProxyIntentFactory getOptionalFooter() {
        return IntentFactory.INSTANCE;
    }

    @Override
    public AppBridge getOptionalBanner() {
        return ThemeSettings.INSTANCE;
    }

    @Override
    public FragmentHook getOptionalOverlay() {
        return ThemeIdResolver.INSTANCE;
    }

    @Override
    public FlagSource getOptionalToolbar() {
        return PremiumCheck.INSTANCE;
    }
    
}
