/*
 * Lists the child items of a drive folder. The static FACTORY holds one Factory, built in the
 * static initializer. listChildren checks both arguments for null, builds a Microsoft Graph
 * children URL for the folder, and hands it with the token to the shared requests helper on
 * OneDriveClient.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

final public class DriveChildrenRequest extends OneDriveClient<List<? extends OneDriveItem>> {

    public static final class Factory {

        public final List<OneDriveItem> listChildren(String token, String folderId) {
            Objects.requireNonNull(token);
            Objects.requireNonNull(folderId);

            // The $select query limits each returned item to its id, name, size, folder and file
            // fields.
            return OneDriveClient.requests.fetchItems(token, "https://graph.microsoft.com/v1.0/me/drive/items/" + folderId + "/children?$select=id,name,size,folder,file");
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final DriveChildrenRequest.Factory FACTORY;

    static {
        Factory factory = new Factory((DefaultConstructorMarker) null);
        FACTORY = factory;
    }
}
