/*
 * Keeps named config entries filled with JSON from Firebase Remote Config. Getters return an entry
 * at once and start a fetch when it has no JSON. fetchRemote limits fetches to one per six hours
 * while values exist, and the fetching flag blocks overlapping requests. After a successful fetch
 * the time is saved, and entries still lacking JSON are re-read through applyConfig, which parses
 * the string stored under the entry's key.
 */
package core.writer.config.remote;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.app.data.AppSettings;
import common.app.data.config.base.BaseConfig;
import common.app.data.config.extra.ExtraConfig;
import common.app.util.JsonUtil;
import common.base.util.ArrayUtil;
import common.base.util.ComponentFactory;

import org.json.JSONObject;

public class RemoteConfigs {
    public final static RemoteConfigs instance = new RemoteConfigs();

    static {
        System.loadLibrary("core");
    }

    public final FirebaseRemoteConfig remoteConfig;
    public final ComponentFactory<ConfigEntry, Void> callbacks;
    public boolean fetching;

    public RemoteConfigs() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        callbacks = new ComponentFactory<>();
        callbacks.setOnCreatedListener(this::onConfigLoaded);
    }

    private void onConfigLoaded(ConfigEntry entry, Void v) {
        applyConfig(entry);
    }

    private void loadIfMissing(ConfigEntry entry) {
        if (!entry.hasJson()) {
            applyConfig(entry);
        }
    }

    private void onFetchComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            AppSettings.getPrefs().setRemoteConfigFetchTime(System.currentTimeMillis());
            // Only entries still without JSON are re-read, so an entry that already holds JSON
            // keeps it after a newer fetch.
            callbacks.forEach(this::loadIfMissing);
        } else {
            Log.w("RemoteConfigs", "Remote config fetch failed", task.getException());
        }
        fetching = false;
    }

    public final void fetchIfMissing(ConfigEntry entry) {
        if (!entry.hasJson()) {
            fetchRemote();
        }
    }

    public BaseConfig getBaseConfig() {
        ConfigEntry entry = callbacks.get(BaseConfig.class);
        fetchIfMissing(entry);
        // Returns the entry at once, possibly still without JSON, and the cast needs the stored
        // entry to be a BaseConfig.
        return (BaseConfig) entry;
    }

    public ExtraConfig getExtraConfig() {
        ConfigEntry entry = callbacks.get(ExtraConfig.class);
        fetchIfMissing(entry);
        return (ExtraConfig) entry;
    }

    public void fetchRemote() {
        long fetchTime = AppSettings.getPrefs().getRemoteConfigFetchTime();
        // Skips fetching when the last success is under six hours old and values exist. A fetch
        // two hours ago with values present returns here, but an empty value set fetches anyway.
        // Math.abs also counts a clock set backwards.
        if (fetchTime > 0L && Math.abs(System.currentTimeMillis() - fetchTime)
                < 6 * 60 * 60 * 1000 /* 6 hours */ &&
                !ArrayUtil.isEmpty(remoteConfig.getAll())) {
            return;
        }
        if (fetching) return;
        fetching = true;
        remoteConfig.fetchAndActivate().addOnCompleteListener(this::onFetchComplete);
    }

    public final void applyConfig(ConfigEntry entry) {
        final String defaultConfig = null;
        String remoteConfig = TextUtils.isEmpty(defaultConfig) ?
                this.remoteConfig.getString(entry.key) : defaultConfig;
        // Clearing first means a missing key or a parse failure leaves the entry without JSON, so
        // the next getter call asks for a fetch again.
        entry.clear();
        try {
            JSONObject json = JsonUtil.parse(remoteConfig);
            if (null != json) {
                entry.setJson(json);
            }
        } catch (Throwable e) {
            entry.clear();
        }
    }

    public static abstract class ConfigEntry {
        public final String key;
        public JSONObject json;

        public ConfigEntry(String key) {
            this.key = key;
        }

        public void clear() {
            json = null;
        }

        public boolean hasJson() {
            return null != json;
        }

        public void setJson(JSONObject json) {
            clear();
            this.json = json;
        }
    }
}
