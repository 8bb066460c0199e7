/*
 * Resolves the DataStore file for a named preferences store by appending ".preferences_pb".
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class PreferenceFiles {

    public static final File getPreferencesFile(Context context, String name) {
        // Null checks.
        context.getClass();
        name.getClass();
        return androidx.datastore.DataStoreFile.dataStoreFile(context, name + ".preferences_pb");
    }
}
