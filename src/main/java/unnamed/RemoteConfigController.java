/*
 * Coordinates remote configuration across three caches: fetched, activated and defaults. activate
 * waits for the pendingRealtime task, then fetchAndActivate copies the fetched container into the
 * activated cache when it differs. It then clears the fetched cache, forwards a JSON array from
 * the container to the ExperimentManager and notifies the update notifier. Defaults come from an
 * XML resource or a map. Typed reads go through lockedConfigValues, and instances come from the
 * app's component registry via create.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.internal.else_;
import com.google.firebase.remoteconfig.internal.new_;
import com.google.firebase.remoteconfig.internal.try_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigController {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final ConfigCache activatedCache;
    public final ConfigUpdateNotifier configUpdateNotifier;
    public final ConfigStore configStore;
    public final Context context;
    public final ConfigCache defaultsCache;
    public final FirebaseAppHandle firebaseApp;
    public final ConfigCache fetchedCache;
    public final Executor firebaseExecutor;
    public final ExperimentManager firelogService;
    public final ConfigValues2 lockedConfigValues;
    public final try_ pendingRealtime;
    public final else_ realtime;
    public final RemoteConfigManager2 settings;

    public RemoteConfigController(Context context, FirebaseAppHandle firebaseApp, ConfigStore configStore, ExperimentManager firelogService, Executor firebaseExecutor, ConfigCache fetchedCache, ConfigCache activatedCache, ConfigCache defaultsCache, try_ pendingRealtime, ConfigValues2 lockedConfigValues, else_ realtime, RemoteConfigManager2 settings, ConfigUpdateNotifier configUpdateNotifier) {
        this.context = context;
        this.firebaseApp = firebaseApp;
        this.configStore = configStore;
        this.firelogService = firelogService;
        this.firebaseExecutor = firebaseExecutor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.pendingRealtime = pendingRealtime;
        this.lockedConfigValues = lockedConfigValues;
        this.realtime = realtime;
        this.settings = settings;
        this.configUpdateNotifier = configUpdateNotifier;
    }

    /**
     * Example: fetched and activated configs load and are equal, so the result is false and
     * nothing is written. If the activated load failed, the configs count as different and
     * activation proceeds. A failed or null fetched result also gives false.
     */
    public Task<Boolean> fetchAndActivate() {
        final Task<new_> fetchedConfigTask = this.fetchedCache.get();
        final Task<new_> activatedConfigTask = this.activatedCache.get();
        // whenAllComplete waits for both reads even if one fails, so the success checks below see
        // finished tasks.
        return Tasks.whenAllComplete(fetchedConfigTask, activatedConfigTask).continueWithTask(this.firebaseExecutor, allTasks -> {
            if (!fetchedConfigTask.isSuccessful() || fetchedConfigTask.getResult() == null) {
                return Tasks.forResult(false);
            }
            new_ fetchedContainer = fetchedConfigTask.getResult();
            if (activatedConfigTask.isSuccessful() && !RemoteConfigController.hasDifferentConfig(fetchedContainer, activatedConfigTask.getResult())) {
                return Tasks.forResult(false);
            }
            return this.activatedCache.put(fetchedContainer).continueWith(this.firebaseExecutor, putTask -> handleFetchResult(putTask));
        });
    }

    public final boolean handleFetchResult(Task<new_> fetchTask) {
        // A failed put into the activated cache yields false and leaves the fetched cache intact.
        if (!fetchTask.isSuccessful()) {
            return false;
        }
        this.fetchedCache.clear();
        new_ fetchedContainer = fetchTask.getResult();
        if (fetchedContainer != null) {
            notifyListener(fetchedContainer.goto__3());
            this.configUpdateNotifier.notifyListeners(fetchedContainer);
        }
        // Still true when the put result is null; notification is skipped in that case.
        return true;
    }

    public void notifyListener(JSONArray payloads) {
        // Skipped when there is no ExperimentManager; JSON or ABT errors are swallowed, so
        // activation still reports success.
        if (this.firelogService != null) {
            try {
                this.firelogService.setExperiments(jsonToConfigMaps(payloads));
            } catch (JSONException | AbtException e) {
            }
        }
    }

    /**
     * Example: [{"a":"1"},{}] gives [{a=1}, {}], and an empty array gives an empty list. An
     * element that is not an object throws JSONException, which notifyListener swallows.
     */
    public static List<Map<String, String>> jsonToConfigMaps(JSONArray jsonArray) throws JSONException {
        List<Map<String, String>> result = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Map<String, String> row = new HashMap<>();
            JSONObject rowObject = jsonArray.getJSONObject(i);
            Iterator<String> itr = rowObject.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                row.put(key, rowObject.getString(key));
            }
            result.add(row);
        }
        return result;
    }

    public static boolean hasDifferentConfig(new_ firstContainer, new_ secondContainer) {
        // A null second container counts as different; otherwise the values each container returns
        // from catch__2 are compared with equals.
        return secondContainer == null || !firstContainer.catch__2().equals(secondContainer.catch__2());
    }

    public Task<Void> initialize() {
        // The result is mapped to a null Void; a failure propagates, and activate's onSuccessTask
        // then skips fetchAndActivate.
        return this.pendingRealtime.catch__2().onSuccessTask(Executors2.directExecutor(), unused -> Tasks.forResult(null));
    }

    public Task<Boolean> activate() {
        return initialize().onSuccessTask(this.firebaseExecutor, unused -> fetchAndActivate());
    }

    public static RemoteConfigController getInstance() {
        return create(FirebaseAppHandle.getDefaultInstance());
    }

    public static RemoteConfigController create(FirebaseAppHandle app) {
        return app.getComponent(AppState2.class).get();
    }

    public Task<Void> setDefaultsResource(int resourceId) {
        return setDefaultsMap(XmlMapLoader.loadStringMap(this.context, resourceId));
    }

    public final Task<Void> setDefaultsMap(Map<String, String> defaultsMap) {
        try {
            // A map that cannot be turned into JSON yields an already completed task rather than a
            // failed one, so callers cannot tell that the defaults were not stored.
            return this.defaultsCache.put(new_.super__2().new__3(defaultsMap).for__4()).onSuccessTask(Executors2.directExecutor(), unused -> Tasks.forResult(null));
        } catch (JSONException e) {
            return Tasks.forResult(null);
        }
    }

    /**
     * Every typed getter reads lockedConfigValues, not the caches.
     */
    public String getString(String key) {
        return this.lockedConfigValues.getString(key);
    }

    public long getLong(String key) {
        return this.lockedConfigValues.getLong(key);
    }

    public boolean getBoolean(String key) {
        return this.lockedConfigValues.getBoolean(key);
    }

    public RemoteConfigValue getValue(String key) {
        return this.lockedConfigValues.getValue(key);
    }

    public Map<String, RemoteConfigValue> getAllConfigs() {
        return this.lockedConfigValues.getAll();
    }

    public Task<Void> registerListener(DeveloperSettings developerSettings) {
        // Registration runs on firebaseExecutor, and the returned task completes once that call
        // returns.
        return Tasks.call(this.firebaseExecutor, () -> {
            this.realtime.super__2(developerSettings);
            return null;
        });
    }

    public void setDeveloperMode(boolean enabled) {
        this.settings.setEnabled(enabled);
    }

    public ConfigInfo getInfo() {
        return this.realtime.case__3();
    }

    /**
     * Starts a read of each cache and discards the returned tasks.
     */
    public void loadAllCaches() {
        this.activatedCache.get();
        this.defaultsCache.get();
        this.fetchedCache.get();
    }

    public ConfigUpdateNotifier getResultListener() {
        return this.configUpdateNotifier;
    }
}
