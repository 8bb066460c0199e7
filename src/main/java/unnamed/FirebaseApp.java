package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.provider.FirebaseInitProvider;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Public class to initialize, communicate and interact with Firebase services. */
public class FirebaseApp {

    public static final Object LOCK = new Object();

    public static final Map<String, FirebaseApp> INSTANCES = new IndexedHashMap<>();

    public final Context applicationContext;
    public final String name;
    public final AppOptions options;
    public final ComponentRuntime componentRuntime;

    public final Provider8<HeartbeatController> dataCollectionProvider;
    public final AtomicBoolean automaticCollection = new AtomicBoolean(false);
    public final AtomicBoolean deleted = new AtomicBoolean();
    public final List<BackgroundStateCallback> backgroundListeners = new CopyOnWriteArrayList<>();
    public final List<LifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();

    public final LazyProvider<HeartbeatInfo> heartbeatInfoProvider;

    /**
     * Context and options must be non-null and name non-empty. Construction does not initialize
     * components. The caller first registers the app in INSTANCES and then calls
     * initializeComponents.
     */
    public FirebaseApp(Context applicationContext, String name, AppOptions options) {
        this.applicationContext = Preconditions.checkNotNull(applicationContext);
        this.name = Preconditions.checkNotEmpty(name);
        this.options = Preconditions.checkNotNull(options);
        Config2 config = FirebaseInitProvider.new__3();

        // The outer "Firebase" section is closed at the end of the constructor. Each nested
        // section is closed before the next one opens.
        TraceCompat.beginSection("Firebase");
        TraceCompat.beginSection("ComponentDiscovery");
        List<Provider8<ComponentRegistrar>> registrars =
            ComponentDiscovery.discover(applicationContext, ComponentDiscoveryService.class)
                .getRegistrars();
        TraceCompat.endSection();

        TraceCompat.beginSection("Runtime");
        ComponentRuntime.Builder builder =
            ComponentRuntime.builder(ExecutorProvider.INSTANCE)
                .addRegistrars(registrars)
                .addRegistrar(new FirebaseCommonRegistrar())
                .addRegistrar(new ExecutorsRegistrar())
                .addComponent(Component.of(applicationContext, Context.class))
                .addComponent(Component.of(this, FirebaseApp.class))
                .addComponent(Component.of(options, AppOptions.class))
                .setProcessor(new ComponentsProcessor());

        // Config2 is added only when user storage is unlocked at construction and
        // FirebaseInitProvider.try__3() returns true.
        if (UserUnlockUtil.isUserUnlocked2(applicationContext) && FirebaseInitProvider.try__3()) {
          builder.addComponent(Component.of(config, Config2.class));
        }

        this.componentRuntime = builder.build();

        TraceCompat.endSection();

        // This is lazy, so the persistence key and StatsPublisher are resolved on first use, after
        // the runtime exists.
        this.heartbeatInfoProvider =
            new LazyProvider<>(
                () ->
                    new HeartbeatInfo(
                        applicationContext,
                        getPersistenceKey(),
                        componentRuntime.get(StatsPublisher.class)));
        this.dataCollectionProvider =
            componentRuntime.getProvider(HeartbeatController.class);
        // Each return to the foreground flushes heartbeats. This happens only while automatic
        // collection is enabled.
        addBackgroundStateChangeListener(
            background -> {
              if (!background) {
                dataCollectionProvider.get().flushHeartbeats();
              }
            });

        TraceCompat.endSection();
    }

    /** Returns the default instance; fails if it has not been initialized. */
    public static FirebaseApp getDefaultInstance() {
        // Every successful call flushes heartbeats while holding LOCK.
        synchronized (LOCK) {
            FirebaseApp defaultApp = INSTANCES.get("[DEFAULT]");
            if (defaultApp == null) {
                throw new IllegalStateException(
                  "Default FirebaseApp is not initialized in this process "
                                         + ProcessUtils.getMyProcessName()
                                         + ". Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            defaultApp.dataCollectionProvider.get().flushHeartbeats();
            return defaultApp;
        }
    }

    /**
     * Returns the default instance, initializing it from the resources of {@code context} if needed,
     * or null if no options are found there.
     */
    public static FirebaseApp getInstance(Context context) {
        synchronized (LOCK) {
            // Checking and initializing under one lock keeps two callers from both creating the
            // default app. The monitor is reentrant, so initializeNamedApp can lock again.
            if (INSTANCES.containsKey("[DEFAULT]")) {
                return getDefaultInstance();
            } else {
              AppOptions options = AppOptions.fromResources(context);
                if (options == null) {
                    return null;
                }
                return initializeApp(context, options);
            }
        }
    }

    /**
     * Initializes the default {@link FirebaseApp} instance.
     *
     * @param context The Android {@link Context} for the options to resolve resources.
     */
    public static FirebaseApp initializeApp(Context context, AppOptions options) {
        return initializeNamedApp(context, options, "[DEFAULT]");
    }

    /**
     * Initializes a {@link FirebaseApp} instance under the given name.
     *
     * @throws IllegalStateException if an app with the same name has already been initialized.
     */
    public static FirebaseApp initializeNamedApp(Context context, AppOptions options, String name) {
        // Runs outside LOCK. Repeated calls register nothing new, because of compareAndSet.
        BackgroundStateObserver.ensureRegistered(context);
        // Names are trimmed, so " a" and "a" name the same app. A null name throws.
        name = normalizeName(name);

        Context applicationContext = context;
        if (context.getApplicationContext() != null) {
            applicationContext = context.getApplicationContext();
        }

        FirebaseApp firebaseApp;
        synchronized (LOCK) {
            // A duplicate normalized name throws IllegalStateException and leaves the existing app
            // in place.
            Preconditions.checkState(
                !INSTANCES.containsKey(name), "FirebaseApp name " + name + " already exists!");

            Preconditions.checkNotNull(applicationContext, "Application context cannot be null.");
            firebaseApp = new FirebaseApp(applicationContext, name, options);
            INSTANCES.put(name, firebaseApp);
        }

        // Runs outside LOCK, after the app is already visible in INSTANCES.
        firebaseApp.initializeComponents();
        return firebaseApp;
    }

    /** Normalizes the app name. */
    public static String normalizeName(String name) {
        return name.trim();
    }

    public static class BackgroundStateObserver implements BackgroundDetector.BackgroundStateChangeListener {

        public static AtomicReference<BackgroundStateObserver> instance = new AtomicReference<>();

        public static void ensureRegistered(Context applicationContext) {
                register(applicationContext);
            }

        public static void register(Context applicationContext) {
            // Only an Application context can host the detector. Any other context registers
            // nothing.
            if (applicationContext.getApplicationContext() instanceof Application) {
                Application application = (Application) applicationContext.getApplicationContext();

                if (instance.get() == null) {
                    BackgroundStateObserver newObserver = new BackgroundStateObserver();
                    // Only one concurrent caller wins the swap, and the others drop their observer
                    // unused.
                    if (instance.compareAndSet(null, newObserver)) {
                        BackgroundDetector.initialize(application);
                        BackgroundDetector.getInstance().addListener(newObserver);
                    }
                }
            }
        }

        @Override
        public void onBackgroundStateChanged(boolean background) {
            synchronized (getLock()) {

                // Iterate over a copy of the instances.
                for (FirebaseApp firebaseApp : new ArrayList<>(INSTANCES.values())) {
                    if (firebaseApp.automaticCollection.get()) {
                        firebaseApp.dispatchBackgroundState(background);
                    }
                }
            }
        }
    }

    public static class UserUnlockReceiver extends BroadcastReceiver {

        public static AtomicReference<UserUnlockReceiver> instance = new AtomicReference<>();

        public final Context applicationContext;

        public UserUnlockReceiver(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static void ensureRegistered(Context applicationContext) {
            register(applicationContext);
        }

        /**
         * At most one receiver is ever registered. instance is not cleared after unregister, so
         * later calls never register again.
         */
        public static void register(Context applicationContext) {
            if (instance.get() == null) {
                UserUnlockReceiver newReceiver = new UserUnlockReceiver(applicationContext);
                if (instance.compareAndSet(null, newReceiver)) {
                    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_USER_UNLOCKED);
                    applicationContext.registerReceiver(newReceiver, intentFilter);
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (getLock()) {
                // Initializes every app when storage unlocks and then unregisters, so this runs
                // only for the first unlock.
                for (FirebaseApp firebaseApp : INSTANCES.values()) {
                    initializeInstance(firebaseApp);
                }
            }
            unregister();
        }

        public void unregister() {
            applicationContext.unregisterReceiver(this);
        }
    }

    private static void initializeInstance(FirebaseApp firebaseApp) {
        firebaseApp.initializeComponents();
    }

    /** Returns the lock used by static methods dealing with {@link FirebaseApp} instances. */
    private static Object getLock() {
        return LOCK;
    }

    /**
     * Adds a {@link LifecycleListener} to this {@link FirebaseApp}.
     *
     * @param listener the listener to add.
     */
    public void addLifecycleListener(LifecycleListener listener) {
        checkNotDeleted();
        Preconditions.checkNotNull(listener);
        lifecycleListeners.add(listener);
    }

    /** Fail if attempting to use a deleted FirebaseApp. */
    public final void checkNotDeleted() {
        Preconditions.checkState(!deleted.get(), "FirebaseApp was deleted");
    }

    /** Returns the component registered in this app's runtime for {@code anInterface}. */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T> T get2(Class<T> anInterface) {
        checkNotDeleted();
        return componentRuntime.get(anInterface);
    }

    /** Returns the application context. */
    public Context getApplicationContext() {
        checkNotDeleted();
        return applicationContext;
    }

    /** Returns the name of this {@link FirebaseApp}. */
    public String getName() {
        checkNotDeleted();
        return name;
    }

    /** Returns true if it is the default ({@code "[DEFAULT]"}) app. */
    public boolean isDefaultApp() {
        // getName throws on a deleted app, so this does too.
        return "[DEFAULT]".equals(getName());
    }

    /** Returns the options for this {@link FirebaseApp}. */
    public AppOptions getOptions() {
        checkNotDeleted();
        return options;
    }

    /** Returns true if data collection is default enabled for this {@link FirebaseApp}. */
    public boolean isDataCollectionDefaultEnabled() {
        checkNotDeleted();
        return heartbeatInfoProvider.get().isEnabled();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the name, which INSTANCES keeps unique.
        if (!(o instanceof FirebaseApp)) {
            return false;
        }
        FirebaseApp firebase = (FirebaseApp) o;
        return name.equals(firebase.getName());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /** A listener interface to be notified of this {@link FirebaseApp}'s background state transitions. */
    public interface BackgroundStateCallback {
        /** Called when the app moves between background and foreground. */
        void onBackgroundStateChanged(boolean background);

    }

    /**
     * While user storage is locked, components stay uninitialized. The unlock receiver later
     * initializes every registered app.
     */
    public final void initializeComponents() {
        if (!UserUnlockUtil.isUserUnlocked2(applicationContext)) {
          // Fails if this app was deleted.
          getName();
          UserUnlockReceiver.ensureRegistered(applicationContext);
            return;
        }

        // Throws for a deleted app before any initialization.
        getName();
        componentRuntime.initialize(isDefaultApp());
        dataCollectionProvider.get().flushHeartbeats();
    }

    public final void dispatchBackgroundState(boolean background) {
        for (BackgroundStateCallback backgroundState : backgroundListeners) {
            backgroundState.onBackgroundStateChanged(background);
        }
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("name", name).add("options", options).toString();
    }

    public String getPersistenceKey() {
        // Name and API key are each Base64 encoded URL-safe without padding and joined by "+".
        // That character is outside the URL-safe alphabet, so the split is unambiguous. Example:
        // name "a" and key "b" give "YQ+Yg".
        return Base64Utils.encodeUrlSafeNoPadding(getName().getBytes(Charset.defaultCharset()))
            + "+"
            + Base64Utils.encodeUrlSafeNoPadding(
                getOptions().getApiKey().getBytes(Charset.defaultCharset()));
    }

    /**
     * Adds a listener to be notified when this {@link FirebaseApp}'s background / foreground
     * state changes.
     *
     * @param listener a listener to be called when background state is changed.
     */
    public void addBackgroundStateChangeListener(BackgroundStateCallback listener) {
        checkNotDeleted();
        // A listener added while already in the background gets true at once, so it does not miss
        // the current state.
        if (automaticCollection.get() && BackgroundDetector.getInstance().isInBackground()) {
            listener.onBackgroundStateChanged(true);
        }
        backgroundListeners.add(listener);
    }

}
