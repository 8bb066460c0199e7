/*
 * Creates a folder through the Microsoft Graph drive API and returns the new item's id, throwing a
 * storage error when the response has none. The static Companion instance is the only entry point;
 * its createFolder posts a JSON body to either a parent item's children or the given root's
 * children.
 */
package unnamed;

import core.base.storage.StorageException;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OneDriveFolderCreator extends OneDriveClient<String>  {
    public static final class Companion {
        public Companion() {}

        public final String createFolder(String token, RootType root, String parentId, String name) throws StorageException, JSONException {
            String url;
            // A null or empty parentId puts the folder under the root's API path instead of under
            // a specific item.
            if (parentId != null && parentId.length() != 0) {
                url = "https://graph.microsoft.com/v1.0/me/drive/items/" + parentId + "/children";
            } else {
                url = "https://graph.microsoft.com/v1.0" + root.getApiPath() + "/children";
            }
            JSONObject body = new JSONObject().put("name", name).put("folder", new JSONObject())
                    .put("@microsoft.graph.conflictBehavior", "fail");
            String folderId = null;
            String id = OneDriveClient.requests.request(token, "POST", url, body.toString()).optString("id");
            // A missing or empty id falls through to the BAD_FILE error.
            if (id != null) {
                if (id.length() != 0) {
                    folderId = id;
                }
                if (folderId != null) {
                    return folderId;
                }
            }
            throw StorageErrors.toException$default(StorageErrors.BAD_FILE, null, 1, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
