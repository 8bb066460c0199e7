/*
 * Base activity that wraps its context with the app locale, applies theme, orientation and the
 * secure-window flag around the lifecycle, and controls how the activity is recreated. The order
 * matters: attachBaseContext localizes the base context before onCreate, and onCreate applies the
 * orientation lock and theme before calling super. Flags written in onSaveInstanceState are read
 * back by the next instance's onCreate. recreate obeys superRecreateBlocked, while smoothRecreate
 * sets that block and restarts the activity through its own intent.
 */
package core.base.arch.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import core.base.arch.BaseApp;
import core.kit.arch.base.CoreActivity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityThemeHelper;
import unnamed.Analytics;
import unnamed.AttrIds;
import unnamed.BarStyle;
import unnamed.Chain;
import unnamed.ClassNames;
import unnamed.ComponentAccess;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Refreshable;
import unnamed.JankStatsObserver;
import unnamed.KotlinStubsKt;
import unnamed.Layouts;
import unnamed.LocaleUtils;
import unnamed.MmkvConfigStore;
import unnamed.Orientation;
import unnamed.OrientationHelper;
import unnamed.PartsProvider;
import unnamed.ProcessStateHelper;
import unnamed.StoreExtensions;
import unnamed.WindowUtilsKt;

/**
 * Base activity class.
 * <p>
 * Provides a set of features and boilerplate helpers for common usecases.
 * </p>
 *
 * @see CoreActivity
 */
public abstract class BaseActivity extends CoreActivity implements PartsProvider, Refreshable {
    public static final Companion Companion = new Companion(null);

    /**
     * Companion object.
     */
    public static final class Companion{
        public Companion(DefaultConstructorMarker marker){
            this();
        }

        /// Constructor
        public Companion(){}
    }

    /// Parts
    public final Map<String, Object> parts = new LinkedHashMap<>();

    /// State handling
    public boolean recreating;
    /**
     * Once set, recreate() does nothing until unblockSuperRecreate() clears it; smoothRecreate
     * sets it and never clears it.
     */
    public boolean superRecreateBlocked;
    /**
     * When true, onSaveInstanceState stores the "auto_attach_popup_queue" flag, so the recreated
     * instance calls ComponentAccess.getComponent in onCreate.
     */
    public boolean shouldRestorePopupQueue;

    /// Secure
    public boolean secureWindow;

    /// Layout
    public LayoutInflater cachedInflater;

    /// Context
    public Context attachedContext;

    /// Flags
    public final boolean defaultThemeEnabled;
    /**
     * Both flags are final and always true, so a subclass changes behaviour by overriding
     * isDefaultThemeEnabled or isLandscapeLocked rather than these fields.
     */
    public final boolean landscapeLocked;

    public BaseActivity() {
        defaultThemeEnabled = true;
        landscapeLocked = true;
    }

    public boolean isDefaultThemeEnabled()      {return defaultThemeEnabled;}
    public boolean isLandscapeLocked()          {return landscapeLocked;}

    /// Automatically restores popup queue after recreation
    public final void autoRestorePopupQueue() {shouldRestorePopupQueue = true;}

    /// Blocks calls to super.recreate
    public final void blockSuperRecreate()   {superRecreateBlocked = true;}

    /// Applies theme and orientation settings
    public final void applyThemeAndOrientation() {
        // The helper theme is always applied; the bar-style chain and the landscape or portrait
        // setup run only when the default theme is enabled.
        ActivityThemeHelper.INSTANCE.applyTheme(this);
        if(isDefaultThemeEnabled()){
            Chain chain = Analytics.INSTANCE.chainFor(this).withOptions(BarStyle.THEME, BarStyle.THEME);
            if(isLandscapeLocked()){
                chain.withScope(Orientation.LANDSCAPE);
                Analytics.INSTANCE.getLandscape().apply(this);
            }else{
                Analytics.INSTANCE.getPortrait().apply(this);
            }
        }
    }

    /**
     * Wraps the base context with the app locale.
     */
    @Override
    public void attachBaseContext(Context base) {
        attachedContext = base;
        // The locale comes from the stored language setting, so changing that setting only affects
        // contexts attached afterwards, for example after a recreate.
        Locale appLocale = MmkvConfigStore.getPublicValue().getLangMode().getLocale();
        var context =
                base != null
                        ? LocaleUtils.createLocalizedContext$default(base, appLocale, false, false, 6, null)
                        : null;
        LocaleUtils.setAppLocale(appLocale);
        // Super gets the localized context, so getBaseContext(), and through it getResources()
        // below, resolve against the app locale. A null base is passed through as null.
        super.attachBaseContext(context);
    }

    /**
     * Gets attached context
     */
    public final Context getAttachedContext() {
        return this.attachedContext;
    }

    /**
     * @inheritDoc
     */
    @Override
    public LayoutInflater getLayoutInflater(){
        if(cachedInflater == null){
            // Built once from the localized base context and cloned onto this activity, so
            // inflated views use the activity as their context. getSystemService routes inflater
            // requests here, so LayoutInflater.from(this) returns this same cached instance.
            cachedInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        }
        return cachedInflater;
    }

    /**
     * @inheritDoc
     */
    @Override
    public Map<String, Object> getParts(){
        return parts;
    }

    /**
     * @inheritDoc
     */
    @Override
    public Resources getResources(){
        // Uses the base context's resources, which attachBaseContext localized, instead of the
        // activity's default lookup.
        return getBaseContext().getResources();
    }

    /**
     * @inheritDoc
     */
    @Override
    public Object getSystemService(String name) {
        if(KotlinStubsKt.objectsEqual(Context.LAYOUT_INFLATER_SERVICE, name)){
            return getLayoutInflater();
        }
        return super.getSystemService(name);
    }

    /**
     * Gets if activity is recreating
     */
    public final boolean isRecreating() {
        return recreating;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void refresh() {}

    /**
     * @inheritDoc
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // apply theme before super call
        OrientationHelper.applyOrientationLock(this);
        applyThemeAndOrientation();
        // Theme and orientation are applied before super.onCreate so they are in place before any
        // view is created from the theme.
        super.onCreate(savedInstanceState);

        // secure
        if(MmkvConfigStore.getPublicValue().getSecureSafeModeEnabled()){
            // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
            // displays; secureWindow records that it was added here.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            secureWindow = true;
        }

        // attach queue
        if (savedInstanceState != null && savedInstanceState.getBoolean("auto_attach_popup_queue")) {
            // Runs only when the previous instance saved the popup-queue flag; the component is
            // fetched for its side effect and the return value is ignored.
            ComponentAccess.getComponent(this);
        }

        // restore process state
        ProcessStateHelper.INSTANCE.restoreState(savedInstanceState);

        // observe the window when the bridge is enabled
        var isInternalBuild = BaseApp.Companion.getInstance().getBridge().isAvailable();
        // Frame-jank tracking is attached only when the bridge reports itself available and a root
        // view exists; addOrGet ties the observer to the lifecycle.
        if(isInternalBuild){
            var rootView = Layouts.findRootView(BaseActivity.this);
            if(rootView != null){
                var observer = new JankStatsObserver();
                observer.attachToWindow(getWindow(), rootView, "activity", ClassNames.displayNameOf(BaseActivity.this));
                var lifecycle = BaseActivity.this.getLifecycle();
                if(lifecycle != null){
                    StoreExtensions.addOrGet(lifecycle, observer);
                }
            }
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored base context once the activity is destroyed.
        this.attachedContext = null;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onResume() {
        super.onResume();

        var window = getWindow();
        // Re-applied on every resume from the current setting, so a change made while the activity
        // was paused takes effect when the user returns.
        WindowUtilsKt.setSecureFlag(window, MmkvConfigStore.getPublicValue().getSecureSafeModeEnabled());

        // refresh() is empty here; subclasses override it to update their content after each
        // resume.
        refresh();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(shouldRestorePopupQueue){
            // The key must match the one onCreate checks when restoring.
            outState.putBoolean("auto_attach_popup_queue", true);
        }
        // Paired with ProcessStateHelper.restoreState in onCreate, which receives this same
        // bundle.
        ProcessStateHelper.INSTANCE.saveState(outState);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void recreate(){
        // While blocked, the call is silently ignored and recreating stays unchanged.
        if(!superRecreateBlocked){
            recreating = true;
            super.recreate();
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation){
        // While the orientation is locked, every requested orientation change is dropped.
        if(OrientationHelper.isOrientationLocked(this)){
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Recreates the activity by restarting it with its own intent.
     */
    public final void smoothRecreate(){
        // The block keeps any later recreate() call on this finishing instance from also
        // restarting it. A new instance is started with the same intent before this one finishes,
        // and the custom enter and exit animations replace the default transition.
        recreating = true;
        blockSuperRecreate();
        super.startActivity(getIntent());
        super.finish();
        overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
    }

    /**
     * Unlocks super.recreate function.
     */
    public final void unblockSuperRecreate(){
        superRecreateBlocked = false;
    }
}
