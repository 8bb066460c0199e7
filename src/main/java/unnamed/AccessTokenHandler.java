/*
 * Records the access token from an authentication result in the OneDrive token cache, together
 * with the id of the OneDriveItem behind the given storage item. Storage items not backed by a
 * OneDriveItem are skipped, and the task ends with Unit either way.
 */
package unnamed;

import com.microsoft.identity.client.IAuthenticationResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AccessTokenHandler extends BaseOneDriveTask<StorageItem, Unit> {
    @Override
    public Object process(StorageItem data, IAuthenticationResult authenticationResult, Continuation<? super Unit> continuation) {
        Object source = data.getStorage();
        OneDriveItem oneDriveItem;
        if (!(source instanceof OneDriveItem)) {
            oneDriveItem = null;
        } else {
            oneDriveItem = (OneDriveItem) source;
        }
        // A null storage also fails the instanceof test, so it ends up here and nothing is cached.
        if (oneDriveItem == null) {
            return Unit.INSTANCE;
        }
        OneDriveTokenCache.Companion tokenCache = OneDriveTokenCache.Companion;
        String accessToken = authenticationResult.getAccessToken();
        tokenCache.put(accessToken, oneDriveItem.getId());
        return Unit.INSTANCE;
    }
}
