/*
 * Hosts a list of Fun components for one activity and fans activity callbacks out to them. Funs
 * are added first. setup then registers this object as a lifecycle observer, builds proxies over
 * the funs that implement FunLifecycle, FunCallback and FunOptionsMenu, and attaches every fun.
 * Lifecycle events, activity results and menu calls go through those proxies. State is saved and
 * restored in a Bundle keyed by each fun's class canonical name. setup must come before
 * restoreState, because restoreState reads the host.
 */
package core.writer.base.fun;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.collection.ArrayMap;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.ButterKnife;

import core.common.util.ArrayUtils;
import core.common.util.ListenerProxy;
import core.writer.base.BaseActivity;
import core.writer.base.fun.Fun.FunCallback;
import core.writer.base.fun.Fun.FunLifecycle;
import core.writer.base.fun.Fun.FunOptionsMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FunManager implements LifecycleObserver, FunLifecycle, FunOptionsMenu, FunCallback {
    /**
     * Kept in add order, which is the order every loop visits the funs.
     */
    private List<Fun> funs = new ArrayList<>(20);

    /**
     * Holds one ListenerProxy per interface type. A proxy is filled from funs only while it is
     * empty, so later additions are not picked up once it has members.
     */
    private final Map<Class, ListenerProxy> providers = new ArrayMap<>();
    /**
     * Each key is the type's canonical name with the flag appended, e.g. "a.B" plus false gives
     * "a.Bfalse". Entries are built once and never rebuilt.
     */
    private final Map<String, ArrayList<Fun>> funListCache = new ArrayMap<>();

    private BaseActivity host;
    private FunLifecycle lifecycle;
    private FunCallback resultListener;
    private FunOptionsMenu menuListener;
    private Bundle savedState;

    public FunManager() {
    }

    public FunManager(Fun... funs) {
        add(funs);
    }

    /**
     * Refused once setup has built all three core proxies. An empty array is a no-op, and
     * duplicates are kept.
     */
    public FunManager add(Fun... funs) {
        if (isSetUp()) {
            throw new IllegalStateException("Setup must be called before setup");
        }
        if (ArrayUtils.isEmpty(funs)) {
            return this;
        }
        Collections.addAll(this.funs, funs);
        return this;
    }

    /**
     * newInstance needs an accessible no-argument constructor. Its reflection exceptions propagate
     * to the caller.
     */
    public FunManager addClass(Class<? extends Fun> funClz) throws IllegalAccessException, InstantiationException {
        return add(funClz.newInstance());
    }

    public boolean isSetUp() {
        return lifecycle != null && resultListener != null && menuListener != null;
    }

    /**
     * Call this before the host starts. Catch-up events delivered during addObserver are forwarded
     * to lifecycle, which is assigned only on the next line. The proxies are built before any fun
     * is attached.
     */
    public void setup(BaseActivity host) {
        host.getLifecycle().addObserver(this);
        lifecycle = getProvider(FunLifecycle.class);
        resultListener = getProvider(FunCallback.class);
        menuListener = getProvider(FunOptionsMenu.class);

        this.host = host;
        for (Fun fun : funs) {
            fun.attach(this);
        }
    }

    /**
     * Two funs of the same class share one key, so only the last one saved keeps its state. With
     * no saved bundle, every fun gets null.
     */
    public Parcelable getSavedState(Fun fun) {
        String key = fun.getClass().getCanonicalName();
        return savedState != null ? savedState.getParcelable(key) : null;
    }

    /**
     * View binding runs only when the host has a content view. Every fun then gets its restore
     * call, even when its state is null.
     */
    public void restoreState(Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        final boolean hasContentView = getHost().getContentView() != null;
        if (hasContentView) {
            for (Fun fun : funs) {
                ButterKnife.bind(fun, getHost());
            }
        }
        for (Fun fun : funs) {
            fun.onRestoreState(getSavedState(fun));
        }
    }

    public void notifyReady() {
        for (Fun fun : funs) {
            fun.onReady();
        }
    }

    public Bundle saveState() {
        // Funs whose onSaveState returns null are left out, so on restore they receive null.
        Bundle bundle = new Bundle(funs.size());
        for (Fun fun : funs) {
            Parcelable state = fun.onSaveState();
            if (state != null) {
                bundle.putParcelable(fun.getClass().getCanonicalName(), state);
            }
        }
        return bundle;
    }

    @Override
    public void onCreate() {
        lifecycle.onCreate();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        lifecycle.onStart();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        lifecycle.onResume();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        lifecycle.onPause();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        lifecycle.onStop();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        lifecycle.onDestroy();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return resultListener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuListener.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return menuListener.onOptionsItemSelected(item);
    }

    public <T extends BaseActivity> T getHost() {
        return (T) host;
    }

    /**
     * Matches the exact class only, so subclasses do not match. Returns the first match in add
     * order, or null when none matches.
     */
    public <T extends Fun> T findFun(Class<T> clazz) {
        for (Fun fun : funs) {
            if (fun.getClass() == clazz) {
                return (T) fun;
            }
        }
        return null;
    }

    public final <T> T getProvider(Class<T> type) {
        return provide(type, false);
    }

    /**
     * Only interfaces are accepted, since the proxy implements the type. The proxy collects every
     * fun assignable to it. requireSingle throws when two or more funs implement the type, and
     * allows none.
     */
    public final <T> T provide(Class<T> type, boolean requireSingle) {
        if (!type.isInterface()) {
            throw new IllegalArgumentException("Type must be interface, " + "current one is " + type.getCanonicalName());
        }

        ListenerProxy proxy = providers.get(type);
        if (proxy == null) {
            proxy = ListenerProxy.of(type).flags(3);
            providers.put(type, proxy);
        }
        if (proxy.isEmpty()) {
            for (Fun fun : funs) {
                if (type.isAssignableFrom(fun.getClass())) {
                    proxy.add(fun);
                }
            }
        }

        if (requireSingle && proxy.size() > 1) {
            throw new IllegalStateException();
        }

        return proxy.get();
    }

    public final <T> List<T> findAllFuns(Class<T> type) {
        return collectFuns(type, false);
    }

    /**
     * With directSubclassOnly, a fun matches only if its immediate superclass is exactly type. For
     * example, B extends A matches A, but C extends B does not, and an interface type never
     * matches. A clone is returned so callers cannot change the cached list.
     */
    public final <T> List<T> collectFuns(Class<T> type, boolean directSubclassOnly) {
        String key = type.getCanonicalName() + directSubclassOnly;
        ArrayList<Fun> cache = funListCache.get(key);
        if (cache == null) {
            cache = new ArrayList<>();
            for (Fun fun : funs) {
                Class clazz = fun.getClass();
                if (!directSubclassOnly && type.isAssignableFrom(clazz)
                        || directSubclassOnly && type == clazz.getSuperclass()) {
                    cache.add(fun);
                }
            }
            funListCache.put(key, cache);
        }
        return (List<T>) cache.clone();
    }
}
