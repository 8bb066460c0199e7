/*
 * Base activity that applies the app's configured locale to its context, keeps the window's
 * FLAG_SECURE in line with the secure-mode setting, and offers a smooth recreation that starts a
 * fresh instance instead of calling the platform recreate. smoothRecreate saves state into a
 * Bundle and starts a new intent carrying it under "recreate_state", with the original intent
 * under "recreate_last_intent". The new instance reads that state back through retrieveState in
 * onCreate and initEventManager, and getIntent unwraps the original intent. Both
 * onSaveInstanceState overloads strip "recreate_state" from the live intent, so later restores
 * fall back to the platform's saved state.
 */
package core.writer.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import core.mate.arch.base.CoreActivity;

import res.AnimRes;

import settings.AppSettings;

import monitor.Monitor;

import support.LocaleUtils;
import support.StateHelper;

import guard.Guards;

import compat.IntentExtras;

import ui.Indicator;
import ui.Refreshable;

import parts.PartsHost;
import parts.PopupQueue;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseActivity
        extends CoreActivity implements PartsHost, Refreshable {
    /**
     * Set to true by recreate and by smoothRecreate and never reset here; read through
     * isRecreating.
     */
    public boolean recreating;
    /**
     * While true, recreate returns without doing anything; smoothRecreate sets it, so the
     * finishing instance ignores any later recreate.
     */
    public boolean superRecreateBlocked;
    /**
     * When true, onSaveInstanceState writes "auto_attach_popup_queue", and the next onCreate then
     * calls PopupQueue.restore.
     */
    public boolean autoRestorePopup;
    /**
     * Tracks whether FLAG_SECURE is on the window, so updateSecureMode touches the window only
     * when this and the setting differ.
     */
    public boolean secureMode;
    /**
     * The context as passed in, before locale wrapping; it is cleared in onDestroy.
     */
    public Context attachedContext;
    public LayoutInflater layoutInflater;
    public final Map<String, Object> parts = new LinkedHashMap<>();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        attachedContext = base;
        Locale locale = AppSettings.instance().localeSettings().locale();
        // The wrapped context becomes the base context, so getResources and getLayoutInflater,
        // which read getBaseContext, pick up this locale.
        Context context = base != null
                ? LocaleUtils.wrap(base, locale, false, false, 6, null)
                : null;
        LocaleUtils.applyLocale(locale);
        super.attachBaseContext(context);
    }

    public final void autoRestorePopupQueue() {
        autoRestorePopup = true;
    }

    public final void blockSuperRecreate() {
        superRecreateBlocked = true;
    }

    @Override
    public void initEventManager(Bundle savedState) {
        // Uses the same state source as onCreate, preferring a "recreate_state" bundle over
        // savedState.
        super.initEventManager(retrieveState(savedState));
    }

    public final Context getAttachedContext() {
        return attachedContext;
    }

    /**
     *
     * get last recreation intent if exist
     *
     * */
    @Override
    public Intent getIntent() {
        // After smoothRecreate, the starting intent is the wrapper, and the intent it carries is
        // returned instead; code that needs the wrapper itself calls super.getIntent.
        Intent it = super.getIntent();

        if (it != null) {
            Intent p = IntentExtras
                    .getParcelableExtra(it, "recreate_last_intent", Intent.class);

            if (p != null) {
                it = p;
            }
        }
        return it;
    }

    /**
     *
     * return always the base inflater wrapped based on active
     * locale settings
     *
     * */
    @Override
    public LayoutInflater getLayoutInflater() {
        LayoutInflater li = layoutInflater;
        // Asks the base context, not this one, for its inflater, because LayoutInflater.from(this)
        // would re-enter getSystemService and getLayoutInflater and loop; the clone is bound to
        // this activity.
        LayoutInflater it = li == null
                ? LayoutInflater.from(getBaseContext()).cloneInContext(this)
                : li;

        layoutInflater = it;
        return it;
    }

    @Override
    public Map<String, Object> getParts() {
        return parts;
    }

    /**
     *
     * return the resources of the base context, which carries the
     * configured locale
     *
     * */
    @Override
    public Resources getResources() {
        Context context = getBaseContext();

        return context.getResources();
    }

    @Override
    public Object getSystemService(String name) {
        // Inflater requests get the cached instance, so LayoutInflater.from(this) and
        // getLayoutInflater return the same object.
        return Context.LAYOUT_INFLATER_SERVICE.equals(name)
                ? getLayoutInflater()
                : super.getSystemService(name);
    }

    public final boolean isRecreating() {
        return recreating;
    }


    public final Indicator makeIndicator() {
        return new Indicator(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedState) {
        Guards.prepare(this);
        // State is resolved before super.onCreate, so the superclass restores from the recreate
        // bundle when one is present.
        Bundle restoredState = retrieveState(savedState);
        Monitor.instance.attach(this);
        super.onCreate(restoredState);

        AppSettings settings = AppSettings.instance();

        if (settings.isSecureMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // Recording the flag lets updateSecureMode in onResume see it as already on.
            secureMode = true;
        }
        if (restoredState != null && restoredState.getBoolean("auto_attach_popup_queue")) {
            PopupQueue.restore(this);
        }
        // Pairs with StateHelper.save in onSaveInstanceState; restoredState is null on a fresh
        // start.
        StateHelper.instance.restore(restoredState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        attachedContext = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The setting may have changed while paused, so each resume syncs the flag before calling
        // refresh.
        updateSecureMode();
        refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        Intent it = super.getIntent();

        // Once removed, retrieveState on a later restore falls back to the platform's savedState
        // instead of reusing an old recreate bundle.
        if (it!= null && it.hasExtra("recreate_state")) {
            it.removeExtra("recreate_state");
        }
    }

    @Override
    public void recreate() {
        if (superRecreateBlocked) {
            return;
        }
        recreating = true;
        super.recreate();
    }

    public final Bundle retrieveState(Bundle savedState) {
        Bundle result = savedState;
        // Example: an intent with "recreate_state" returns that bundle; an intent without it, or
        // no intent, returns savedState.
        Intent it = super.getIntent();

        if (it != null) {
            result = it.getBundleExtra("recreate_state");

            if (result == null) {
                result = savedState;
            }
        }
        return result;
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        // Orientation requests are dropped while Guards reports this activity as locked.
        if (Guards.isLocked(this)) {
            return;
        }
        super.setRequestedOrientation(orientation);
    }

    /**
     *
     * start a new instance of this activity carrying the saved state and
     * the current intent, then finish this one
     *
     * */
    public final void smoothRecreate() {
        recreating = true;
        blockSuperRecreate();

        Bundle outState = new Bundle();

        // The overridden onSaveInstanceState runs, so the popup-queue key and StateHelper data are
        // in outState.
        onSaveInstanceState(outState);

        Intent it = new Intent(this, this.getClass());

        it.putExtra("recreate_state", outState);

        // The overridden getIntent returns the original intent, so repeated smooth recreations
        // carry the first launch intent instead of nesting wrappers.
        Intent lastIntent = getIntent();

        if (lastIntent != null) {
            it.putExtra("recreate_last_intent", lastIntent);
        }
        super.startActivity(it);
        super.finish();
        // The transition is set after finish so it applies to this switch between instances.
        overridePendingTransition(AnimRes.enter, AnimRes.exit);
    }

    public final void unblockSuperRecreate() {
        superRecreateBlocked = false;
    }

    public final void updateSecureMode() {
        boolean secureCompat = AppSettings.instance().isSecureMode();

        // Example: flag on and setting off clears it; flag off and setting on adds it; if they
        // match, nothing changes.
        if (secureMode && !secureCompat) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            secureMode = false;
            return;
        }
        if (!secureMode && secureCompat) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            secureMode = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (autoRestorePopup) {
            // The next instance's onCreate reads this key to restore the popup queue.
            outState.putBoolean("auto_attach_popup_queue", true);
        }
        StateHelper.instance.save(outState);

        Intent it = super.getIntent();

        if (it != null && it.hasExtra("recreate_state")) {
            it.removeExtra("recreate_state");
        }
    }

    @Override
    public void refresh() {
    }
}
