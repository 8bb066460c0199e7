/*
 * Decides once, at construction, whether data collection is on. A value stored in a private
 * preferences file named after the instance wins; otherwise the manifest meta-data entry decides;
 * otherwise the flag is true. Both lookups go through the context returned by getProtectedContext,
 * and isEnabled reads the cached flag under the object's lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class DataCollectionConfig {

    public final SharedPreferences prefs;

    public final Context context;

    public final EventPublisher listener;

    public boolean enabled;

    public DataCollectionConfig(Context context, String instanceName, EventPublisher listener) {
        this.context = getProtectedContext(context);
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + instanceName, Context.MODE_PRIVATE);
        this.listener = listener;
        // Must run after context and prefs are assigned, since readStoredFlag uses both.
        this.enabled = readStoredFlag();
    }

    public static Context getProtectedContext(Context context) {
        return ContextUtils.createDeviceProtectedStorageContext(context);
    }

    public final boolean readManifestFlag() {
        try {
            PackageManager pm = this.context.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A missing package, no package manager or no meta-data key all fall through to enabled.
        return true;
    }

    public synchronized boolean isEnabled() {
        return this.enabled;
    }

    public final boolean readStoredFlag() {
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            // The default true is never used here, because contains was checked first.
            return this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        return readManifestFlag();
    }
}
