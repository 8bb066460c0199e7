/*
 * Checks through the Microsoft Graph drive API that an item id names a folder, and reports failure
 * as a StorageException.
 */
package unnamed;

import core.base.storage.StorageException;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DriveItemValidator extends OneDriveClient<Unit> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void checkIsFolder(String accessToken, String driveItemId) throws StorageException {
            // Requests only the id and folder fields; Graph includes the folder facet only for
            // folder items, so its presence is the test below.
            JSONObject json = OneDriveClient.Companion.request$default(OneDriveClient.requests, accessToken, "GET", "https://graph.microsoft.com/v1.0/me/drive/items/" + driveItemId + "?$select=id,folder", null, 8, null);
            // A missing response and a non-folder item both raise the same AUTH_EXPIRED error, so
            // callers cannot tell the two apart.
            if (json == null) {
                throw StorageErrors.create$default(StorageErrors.AUTH_EXPIRED, null, 1, null);
            } else if (!json.has("folder")) {
                throw StorageErrors.create$default(StorageErrors.AUTH_EXPIRED, null, 1, null);
            }
        }
    }
}
