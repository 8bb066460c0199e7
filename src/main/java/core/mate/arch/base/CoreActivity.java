/*
 * Base activity that wires per-concern dispatchers (key, configuration, intent, activity result,
 * menu, permission) and an event manager into the Android activity callbacks. Each dispatcher is
 * created on its first getter call, and the matching callback forwards to it only if it already
 * exists, so unused concerns fall straight through to the superclass. onCreate inflates layoutRes
 * when nonzero, then either sets up the event manager or finishes the activity, depending on the
 * onPrepareActivity hook. Every setContentView overload binds the lazy views right after the
 * content is set, and the bind helpers delegate to BindingHelper.Companion.
 */
package core.mate.arch.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.Unit;

import f9.Launchable;

import g9.BindingHost;
import g9.EventManager;
import g9.EventManagers;
import g9.LazyView;

import h9.ConfigDispatcher;
import h9.IntentDispatcher;
import h9.IntentHost;
import h9.KeyAction;
import h9.KeyDispatcher;
import h9.KeyHost;
import h9.MenuDispatcher;
import h9.MenuHost;
import h9.PermissionDispatcher;
import h9.ResultDispatcher;
import h9.ViewBinder;
import h9.ViewProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public class CoreActivity extends AppCompatActivity implements BindingHost, ViewProvider, ViewBinder, IntentHost, KeyHost, MenuHost, ViewFactory, BindingHelper, Launchable {
    /**
     * Nothing here assigns this, so it stays 0 by default, and onCreate then skips setContentView.
     */
    public int layoutRes;
    /**
     * Read and written here only through getViewProperties and setViewProperties.
     */
    public List<LazyView<?>> viewProperties;
    /**
     * Null until initEventManager, events() or forceAttachEventManager fills it.
     */
    public EventManager eventManager;
    /**
     * Each dispatcher field stays null until its getter is called; the callbacks check the field
     * directly rather than calling the getter, so an unrequested dispatcher never receives events.
     */
    public KeyDispatcher keyDispatcher;
    public ConfigDispatcher configDispatcher;
    public IntentDispatcher intentDispatcher;
    public ResultDispatcher resultDispatcher;
    public MenuDispatcher menuDispatcher;
    public PermissionDispatcher permissionDispatcher;

    public CoreActivity() {
    }

    @Override
    public <T extends View> LazyView<T> bind(int id, Function1<? super T, Unit> block) {
        return BindingHelper.Companion.bind(this, id, block);
    }

    public <T extends View> LazyView<T> bindClick(int id, Function1<? super View, Unit> block) {
        return BindingHelper.Companion.bindClick(this, id, block);
    }

    @Override
    public <T extends View> LazyView<T> bindDebounceClick(int id, long interval, Function1<? super View, Unit> block) {
        return BindingHelper.Companion.bindDebounceClick(this, id, interval, block);
    }

    public void bindView(Activity activity) {
        BindingHelper.Companion.bindView(this, activity);
    }

    public void clearView() {
        BindingHelper.Companion.clearView(this);
    }

    /**
     * A manager that is already set wins over onCreateEventManager; if the hook returns null,
     * events() installs EventManagers.DEFAULT. Whichever manager results is attached to this
     * activity and then started, so this must not run twice for the same manager unless attach and
     * start tolerate that.
     */
    public void initEventManager(Bundle savedInstanceState) {
        if (this.getEventManager() == null) {
            EventManager eventManager = this.onCreateEventManager(savedInstanceState);
            if (eventManager != null) {
                this.setEventManager(eventManager);
            }
        }

        EventManager manager = this.events();
        manager.attach(this);
        manager.start();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return ViewFactory.Companion.createView(this, inflater, container);
    }

    /**
     * Never returns null: on first use with no manager it stores DEFAULT as a side effect, which
     * forceAttachEventManager still treats as replaceable.
     */
    @Override
    public EventManager events() {
        EventManager manager = this.getEventManager();
        if (manager == null) {
            EventManager fallback = EventManagers.DEFAULT;
            this.setEventManager(fallback);
            manager = fallback;
        }

        return manager;
    }

    public EventManager getEventManager() {
        return this.eventManager;
    }

    /**
     * Only a null or DEFAULT manager may be replaced, compared with equals. Example: the hook
     * returns null, so onCreate leaves DEFAULT in place; forceAttachEventManager(custom) detaches
     * DEFAULT, stores custom, and initEventManager skips the hook because a manager is now set,
     * then attaches and starts custom. A second call throws IllegalStateException.
     */
    public final void forceAttachEventManager(EventManager mgr, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        if (this.getEventManager() == null || Intrinsics.areEqual(this.getEventManager(), EventManagers.DEFAULT)) {
            EventManager current = this.getEventManager();
            if (current != null) {
                current.detach();
            }

            this.setEventManager(mgr);
            this.initEventManager(savedInstanceState);
        } else {
            throw new IllegalStateException("EventManager is already initialized".toString());
        }
    }

    @Override
    public ConfigDispatcher getConfigDispatcher() {
        // Created on first call; the null check below only guards the re-read of the field.
        if (this.configDispatcher == null) {
            this.configDispatcher = new ConfigDispatcher();
        }

        ConfigDispatcher dispatcher = this.configDispatcher;
        if (dispatcher == null) {
            throw new IllegalStateException("Required value was null.".toString());
        } else {
            return dispatcher;
        }
    }

    @Override
    public IntentDispatcher getIntentDispatcher() {
        // Same lazy creation as the other getters, but reading into a local so no null check is
        // needed.
        IntentDispatcher dispatcher = this.intentDispatcher;
        if (dispatcher == null) {
            dispatcher = new IntentDispatcher();
            this.intentDispatcher = dispatcher;
        }

        return dispatcher;
    }

    @Override
    public KeyDispatcher getKeyDispatcher() {
        if (this.keyDispatcher == null) {
            this.keyDispatcher = new KeyDispatcher();
        }

        KeyDispatcher dispatcher = this.keyDispatcher;
        if (dispatcher == null) {
            throw new IllegalStateException("Required value was null.".toString());
        } else {
            return dispatcher;
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MenuDispatcher getMenuDispatcher() {
        if (this.menuDispatcher == null) {
            this.menuDispatcher = new MenuDispatcher();
        }

        MenuDispatcher dispatcher = this.menuDispatcher;
        if (dispatcher == null) {
            throw new IllegalStateException("Required value was null.".toString());
        } else {
            return dispatcher;
        }
    }

    public PermissionDispatcher getPermissionDispatcher() {
        PermissionDispatcher dispatcher = this.permissionDispatcher;
        if (dispatcher == null) {
            dispatcher = new PermissionDispatcher();
            this.permissionDispatcher = dispatcher;
        }

        return dispatcher;
    }

    @Override
    public ResultDispatcher getResultDispatcher() {
        if (this.resultDispatcher == null) {
            this.resultDispatcher = new ResultDispatcher();
        }

        ResultDispatcher dispatcher = this.resultDispatcher;
        if (dispatcher == null) {
            throw new IllegalStateException("Required value was null.".toString());
        } else {
            return dispatcher;
        }
    }

    @Override
    public List<LazyView<?>> getViewProperties() {
        return this.viewProperties;
    }

    @Override
    public Intent newIntent(Class<?> clz) {
        Intrinsics.checkNotNullParameter(clz, "clz");
        return new Intent(this, clz);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first; the dispatcher only sees results if getResultDispatcher was
        // called earlier.
        super.onActivityResult(requestCode, resultCode, data);
        ResultDispatcher dispatcher = this.resultDispatcher;
        if (dispatcher != null) {
            dispatcher.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // The superclass handles the change before the dispatcher, and only an already-created
        // dispatcher is notified.
        super.onConfigurationChanged(newConfig);
        ConfigDispatcher dispatcher = this.configDispatcher;
        if (dispatcher != null) {
            dispatcher.onConfigurationChanged(newConfig);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getLayoutRes() != 0) {
            this.setContentView(this.getLayoutRes());
        }

        if (this.onPrepareActivity()) {
            this.initEventManager(savedInstanceState);
        } else {
            this.finish();
        }
    }

    /**
     * Hook for subclasses; the default null makes events() fall back to EventManagers.DEFAULT.
     */
    public EventManager onCreateEventManager(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuDispatcher dispatcher = this.menuDispatcher;
        boolean handled = false;
        if (dispatcher != null) {
            MenuInflater inflater = this.getMenuInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "getMenuInflater(...)");
            // The dispatcher inflates into the same menu before super runs.
            handled = dispatcher.onCreateOptionsMenu(menu, inflater);
        }

        // Super is always called, even when the dispatcher already returned true; the menu shows
        // if either returns true.
        return super.onCreateOptionsMenu(menu) || handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        KeyDispatcher dispatcher = this.keyDispatcher;
        boolean handled;
        if (dispatcher != null) {
            handled = dispatcher.dispatch(KeyAction.DOWN, keyCode, event);
        } else {
            handled = false;
        }

        return handled || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        KeyDispatcher dispatcher = this.keyDispatcher;
        boolean handled;
        if (dispatcher != null) {
            handled = dispatcher.dispatch(KeyAction.LONG_PRESS, keyCode, event);
        } else {
            handled = false;
        }

        return handled || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        KeyDispatcher dispatcher = this.keyDispatcher;
        boolean handled;
        if (dispatcher != null) {
            handled = dispatcher.dispatch(KeyAction.SHORTCUT, keyCode, event);
        } else {
            handled = false;
        }

        return handled || super.onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        KeyDispatcher dispatcher = this.keyDispatcher;
        boolean handled;
        if (dispatcher != null) {
            handled = dispatcher.dispatch(KeyAction.UP, keyCode, event);
        } else {
            handled = false;
        }

        return handled || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The superclass sees the new intent before the dispatcher, which is notified only if
        // created.
        super.onNewIntent(intent);
        IntentDispatcher dispatcher = this.intentDispatcher;
        if (dispatcher != null) {
            dispatcher.onNewIntent(intent);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        MenuDispatcher dispatcher = this.menuDispatcher;
        // Unlike the menu creation callback, super is skipped when the dispatcher reports the item
        // as handled.
        return (dispatcher != null ? dispatcher.onOptionsItemSelected(item) : false) || super.onOptionsItemSelected(item);
    }

    /**
     * Returning false makes onCreate call finish() and skip event manager setup.
     */
    public boolean onPrepareActivity() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results reach the dispatcher after the superclass, and only if getPermissionDispatcher
        // was called before.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDispatcher dispatcher = this.permissionDispatcher;
        if (dispatcher != null) {
            dispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.bindView(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.bindView(this);
    }

    @Override
    public void setContentView(int layoutRes) {
        super.setContentView(layoutRes);
        this.bindView(this);
    }

    @Override
    public void bindView(BindingTarget target) {
        BindingHelper.Companion.bindView(this, target);
    }

    @Override
    public void setViewProperties(List<LazyView<?>> viewProperties) {
        this.viewProperties = viewProperties;
    }

    public void setEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public void bindView(View view) {
        BindingHelper.Companion.bindView(this, view);
    }

    public void bindView(Fragment fragment) {
        BindingHelper.Companion.bindView(this, fragment);
    }
}
