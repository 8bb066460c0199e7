package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * The remote settings when no config server is set: the last config the app cached, a JSON object
 * in its files folder, and each property's own default for what the cache lacks. A sync reads the
 * cache again.
 */
public final class LocalConfigLoader extends BaseLoader {
    public File cacheFile;
    public volatile JSONObject values = new JSONObject();

    public LocalConfigLoader() {
        super("local");
    }

    @Override
    public void initialize(@NonNull Application app) {
        super.initialize(app);
        this.cacheFile = new File(app.getFilesDir(), "remote_config.json");
        try {
            this.values = readCache();
        } catch (Exception e) {
            // An unreadable cache leaves every value at its default.
            this.values = new JSONObject();
        }
    }

    public JSONObject readCache() throws Exception {
        if (cacheFile == null || !cacheFile.isFile()) {
            return new JSONObject();
        }
        return new JSONObject(FilesKt.readText(cacheFile, Charsets.UTF_8));
    }

    @NonNull
    @Override
    public SettingsReader buildRequest() {
        return new Reader();
    }

    @Override
    public void load(Callback<Boolean> callback) {
        try {
            this.values = readCache();
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(Boolean.TRUE);
        }
    }

    /**
     * Reads the values as the remote reader does: getBoolean tells whether the config holds the
     * key, hasValue gives the flag's value; a missing key reads as an empty string or zero.
     */
    public final class Reader extends SettingsReader {
        @Override
        public boolean getBoolean(String key) {
            return values.has(key);
        }

        @Override
        public int getInt(String key) {
            return (int) getLong(key);
        }

        @Override
        public long getLong(String key) {
            return values.optLong(key, 0L);
        }

        @Override
        public String getString(String key) {
            return values.optString(key, "");
        }

        @Override
        public boolean hasValue(String key) {
            return values.optBoolean(key, false);
        }
    }
}
