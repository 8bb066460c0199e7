/*
 * Keeps a set of config listeners, together with the dependencies of a fetch handler that the
 * constructor builds from the same arguments. setEnabled passes the flag to the handler. When
 * disabling, it also calls notifyListeners, which acts on the handler only if at least one
 * listener is registered.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;

public class RemoteConfigManager2 {
    public final com.google.firebase.remoteconfig.internal.case_ fetchHandler;
    /**
     * The field initializer creates the set before the constructor body runs, so the handler is
     * given this same non-null set object. CopyOnWriteArraySet lets readers iterate while other
     * threads add or remove listeners.
     */
    public final Set<ConfigCallback> listeners = new CopyOnWriteArraySet<>();
    public final c54 firebaseApp;
    public final com.google.firebase.remoteconfig.internal.try_ metadataClient;
    public final ConfigStore configStore;
    public final ConfigCache configCache;
    public final Context context;
    public final String namespace;
    public final com.google.firebase.remoteconfig.internal.else_ throttler;
    public final ScheduledExecutorService executor;

    /**
     * Synchronized on this instance, like setEnabled, so calls to the handler made from these two
     * methods never interleave.
     */
    public final synchronized void notifyListeners() {
        if (!this.listeners.isEmpty()) {
            this.fetchHandler.continue__2();
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        this.fetchHandler.package__2(enabled);
        if (!enabled) {
            notifyListeners();
        }
    }

    public RemoteConfigManager2(c54 firebaseApp, ConfigStore configStore, com.google.firebase.remoteconfig.internal.try_ firebaseInstallationsApi, ConfigCache configCache, Context context, String namespace, com.google.firebase.remoteconfig.internal.else_ configThrottlerByError, ScheduledExecutorService scheduledExecutorService) {
        this.fetchHandler = new com.google.firebase.remoteconfig.internal.case_(firebaseApp, configStore, firebaseInstallationsApi, configCache, context, namespace, this.listeners, configThrottlerByError, scheduledExecutorService);
        this.firebaseApp = firebaseApp;
        this.metadataClient = firebaseInstallationsApi;
        this.configStore = configStore;
        this.configCache = configCache;
        this.context = context;
        this.namespace = namespace;
        this.throttler = configThrottlerByError;
        this.executor = scheduledExecutorService;
    }
}
