/*
 * Lists the storage's remote folder using the access token from an authentication result and turns
 * each returned DriveItem into a StorageItem. The remote path is first passed to checkIsFolder and
 * then to fetchChildren, both with the same token. The suspend-style signature returns the
 * finished list directly.
 */
package unnamed;

import com.microsoft.identity.client.IAuthenticationResult;

import core.base.storage.StorageException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class AccountSyncUseCase extends AbstractAuthenticatedService {
    public Object syncAccountsFromToken(Unit unit,
                                        IAuthenticationResult authResult,
                                        final Continuation<? super List<StorageItem>> continuation)
            throws StorageException {
        DriveFolderCheckTask.Companion folderCheckFactory = DriveFolderCheckTask.Companion;
        String accessToken1 = authResult.getAccessToken();
        // getClass() throws NullPointerException on a null token before any remote call is made.
        accessToken1.getClass();

        folderCheckFactory.checkIsFolder(accessToken1, this.getStorage().getRemotePath());

        DriveChildrenRequest.Companion folderItemSyncManagerFactory = DriveChildrenRequest.Companion;
        String accessToken2 = authResult.getAccessToken();
        accessToken2.getClass();
        Iterable<DriveItem> items = folderItemSyncManagerFactory.fetchChildren(accessToken2, this.getStorage().getRemotePath());
        // Items are wrapped one to one and in iteration order, so an empty folder yields an empty
        // list.
        final Collection destination = new ArrayList(CollectionSizes.collectionSizeOrDefault(items, 10));
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            final DriveItem it = (DriveItem) item;
            final StorageItem wrapper = UrlPathUtils.createWrapper(it);
            destination.add(wrapper);
        }
        return destination;
    }

    /**
     * Erased bridge for the generic interface; it casts the first argument to Unit, throwing
     * ClassCastException for any other type, and delegates.
     */
    @Override
    public Object syncAccountsFromToken(Object unit, IAuthenticationResult authResult, Continuation continuation)
            throws StorageException {
        return syncAccountsFromToken((Unit) unit, authResult, continuation);
    }
}
