/*
 * Activity base that routes framework callbacks to per-concern dispatchers and binds lazily
 * declared views. Each dispatcher is created on the first call to its getter. The matching
 * callback (results, permissions, configuration, keys, options menu, new intents) reads the field
 * directly, so a dispatcher nobody has requested yet receives nothing. Layout inflation happens in
 * onActivityPrepared, which EventActivity calls from onCreate only after onPrepareActivity returns
 * true. Every setContentView variant re-runs view binding afterwards, so bound views resolve
 * against the new content.
 */
package core.kit.arch.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.ConfigDispatcherProvider;
import unnamed.ConfigurationDispatcher;
import unnamed.Errors3;
import unnamed.IntentDispatcherHost;
import unnamed.IntentListenerHub;
import unnamed.KeyDispatcherHost;
import unnamed.KeyAction;
import unnamed.KeyDispatcher;
import unnamed.LayoutProvider;
import unnamed.MenuDispatcherProvider;
import unnamed.OptionsMenuDispatcher;
import unnamed.PermissionDispatcher;
import unnamed.ResultDispatcher;
import unnamed.ResultDispatcherHost;
import unnamed.UnaryFunction;
import kotlin.Unit;
import unnamed.ViewBinder2;
import unnamed.ViewFinder;
import unnamed.LazyView;

public class CoreActivity extends EventActivity implements
    KeyDispatcherHost,
    MenuDispatcherProvider,
    ResultDispatcherHost,
    ConfigDispatcherProvider,
    IntentDispatcherHost,
    LayoutProvider,
    ViewBinder2,
    ActivityLauncher {
    public PermissionDispatcher permissionDispatcher;
    public ConfigurationDispatcher configDispatcher;
    public KeyDispatcher keyDispatcher;
    public ResultDispatcher resultDispatcher;
    public OptionsMenuDispatcher menuDispatcher;
    public IntentListenerHub intentDispatcher;
    /**
     * Layout resource inflated in onActivityPrepared; the default 0 means no layout is set
     * automatically and the subclass must call setContentView itself.
     */
    public int layoutRes;

    /**
     * The binding and layout methods below forward unchanged to the ViewBinder2 and LayoutProvider
     * defaults.
     */
    @Override
    public <T extends View> LazyView<T> bind(int id, UnaryFunction<? super T, Unit> init) {
        return ViewBinder2.super.bind(id, init);
    }

    @Override
    public <T extends View> LazyView<T> bindClick(int id, UnaryFunction<? super View, Unit> onClick) {
        return ViewBinder2.super.bindClick(id, onClick);
    }

    @Override
    public <T extends View> LazyView<T> bindDebounceClick(int id, long interval, UnaryFunction<? super View, Unit> onClick) {
        return ViewBinder2.super.bindDebounceClick(id, interval, onClick);
    }

    @Override
    public void bindView(Activity activity) {
        ViewBinder2.super.bindView(activity);
    }

    @Override
    public void bindView(View view) {
        ViewBinder2.super.bindView(view);
    }

    @Override
    public void bindView(Fragment fragment) {
        ViewBinder2.super.bindView(fragment);
    }

    @Override
    public void bindView(ViewFinder owner) {
        ViewBinder2.super.bindView(owner);
    }

    @Override
    public void clearView() {
        ViewBinder2.super.clearView();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return LayoutProvider.super.createView(inflater, parent);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * Returns this activity itself, for callers that need a FragmentActivity.
     */
    public FragmentActivity fetchActivity() {
        return this;
    }

    /**
     * Runs the parent hook first, then inflates layoutRes when it is set; inflation goes through
     * the setContentView override below, so views are bound at this point too.
     */
    @Override
    public void onActivityPrepared() {
        super.onActivityPrepared();
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
    }

    /**
     * Created lazily like the other dispatchers; until this getter runs,
     * onRequestPermissionsResult has nothing to forward to.
     */
    public PermissionDispatcher getPermissionDispatcher() {
        if (this.permissionDispatcher == null) {
            this.permissionDispatcher = new PermissionDispatcher();
        }
        return permissionDispatcher;
    }

    /**
     * Creates the dispatcher on first use and returns that same instance on every later call, so
     * listeners registered through it keep receiving configuration changes.
     */
    @Override
    public ConfigurationDispatcher getConfigDispatcher() {
        if (this.configDispatcher == null) {
            this.configDispatcher = new ConfigurationDispatcher();
        }
        if (configDispatcher == null) {
            Errors3.fail("Required value was null.");
        }
        return this.configDispatcher;
    }

    /**
     * Lazily created; the key callbacks below skip dispatching entirely while this field is still
     * null.
     */
    @Override
    public KeyDispatcher getKeyDispatcher() {
        if (this.keyDispatcher == null) {
            this.keyDispatcher = new KeyDispatcher();
        }
        if (keyDispatcher == null) {
            Errors3.fail("Required value was null.");
        }
        return this.keyDispatcher;
    }

    /**
     * Lazily created; onActivityResult forwards to it only once it exists.
     */
    @Override
    public ResultDispatcher getResultDispatcher() {
        if (this.resultDispatcher == null) {
            this.resultDispatcher = new ResultDispatcher();
        }
        if (resultDispatcher == null) {
            Errors3.fail("Required value was null.");
        }
        return this.resultDispatcher;
    }

    /**
     * Lazily created; the options menu callbacks consult it only once it exists.
     */
    @Override
    public OptionsMenuDispatcher getMenuDispatcher() {
        if (this.menuDispatcher == null) {
            this.menuDispatcher = new OptionsMenuDispatcher();
        }
        if (menuDispatcher == null) {
            Errors3.fail("Required value was null.");
        }
        return this.menuDispatcher;
    }

    /**
     * Lazily created; onNewIntent notifies listeners only once it exists.
     */
    @Override
    public IntentListenerHub getIntentDispatcher() {
        if (this.intentDispatcher == null) {
            this.intentDispatcher = new IntentListenerHub();
        }
        return this.intentDispatcher;
    }

    /**
     * The framework handling runs first, then the dispatcher receives the same request code,
     * result code and data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultDispatcher resultDispatch = this.resultDispatcher;
        if (resultDispatch != null) {
            resultDispatch.dispatch(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDispatcher permissionDispatch = this.permissionDispatcher;
        if (permissionDispatch != null) {
            permissionDispatch.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The framework handles the change first, then the dispatcher is told about the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ConfigurationDispatcher configDispatch = this.configDispatcher;
        if (configDispatch != null) {
            configDispatch.dispatchConfigurationChanged(configuration);
        }
    }

    /**
     * The dispatcher gets the first chance; super.onKeyUp runs only when the dispatcher does not
     * consume the event, so a consumed key never reaches the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        KeyDispatcher keyDispatch = this.keyDispatcher;
        boolean consumed = (keyDispatch != null) && keyDispatch.dispatchKey(KeyAction.UP, keyCode, event);
        return consumed || super.onKeyUp(keyCode, event);
    }

    /**
     * Same order as onKeyUp, with the event tagged as a DOWN action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyDispatcher keyDispatch = this.keyDispatcher;
        boolean consumed = (keyDispatch != null) && keyDispatch.dispatchKey(KeyAction.DOWN, keyCode, event);
        return consumed || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        KeyDispatcher keyDispatch = this.keyDispatcher;
        boolean consumed = (keyDispatch != null) && keyDispatch.dispatchKey(KeyAction.LONG_PRESS, keyCode, event);
        return consumed || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        KeyDispatcher keyDispatch = this.keyDispatcher;
        boolean consumed = (keyDispatch != null) && keyDispatch.dispatchKey(KeyAction.SHORTCUT, keyCode, event);
        return consumed || super.onKeyShortcut(keyCode, event);
    }

    /**
     * Unlike the other callbacks, the dispatcher runs before super and super is always called as
     * well; the menu is shown if either reports true, so super returning false with the dispatcher
     * returning true still shows it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        OptionsMenuDispatcher menuDisp = this.menuDispatcher;
        boolean menuHandled = false;
        if (menuDisp != null) {
            MenuInflater inflater = getMenuInflater();
            menuHandled = menuDisp.dispatchCreateOptionsMenu(menu, inflater);
        }
        return super.onCreateOptionsMenu(menu) || menuHandled;
    }

    /**
     * The dispatcher is asked first; super runs only if no dispatched handler claims the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        OptionsMenuDispatcher menuDisp = this.menuDispatcher;
        boolean itemHandled = (menuDisp != null) && menuDisp.dispatchItemSelected(item);
        return itemHandled || super.onOptionsItemSelected(item);
    }

    /**
     * Listeners are notified after the framework has processed the new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IntentListenerHub intentDisp = this.intentDispatcher;
        if (intentDisp != null) {
            intentDisp.notifyListeners(intent);
        }
    }

    /**
     * Binding runs after super so the new content is in place when views are looked up.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindView((Activity)this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView((Activity)this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindView((Activity)this);
    }

    /**
     * List of lazily bound views, exposed to ViewBinder2 through the getter and setter below; it
     * starts null.
     */
    public List<LazyView<?>> viewProperties;
    
    @Override
    public List<LazyView<?>> getViewProperties() {
        return viewProperties;
    }
    
    @Override
    public void setViewProperties(List<LazyView<?>> value) {
        viewProperties = value;
    }

    /**
     * Builds an explicit intent for the given class, using this activity as the context.
     */
    @Override
    public Intent newIntent(Class<?> clazz) {
        return new Intent(this, clazz);
    }
}
