/*
 * Resolves a datastore file name to a path inside the unityAdsDatastore folder under the
 * application's files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DatastoreFiles {
    public static final File getDatastoreFile(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "unityAdsDatastore/" + fileName);
    }
}
