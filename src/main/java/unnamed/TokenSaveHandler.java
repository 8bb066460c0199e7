/*
 * Handles an authentication result for a storage item: when the item's source is a DriveItem, its
 * id and the result's access token go to the task companion's fetchItem, and any other source is
 * ignored. Both paths return Unit.INSTANCE directly, without suspending on the continuation.
 */
package unnamed;

import com.microsoft.identity.client.IAuthenticationResult;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class TokenSaveHandler extends AuthResultHandler<StorageItem, Unit> {
    @Override // unnamed.AuthResultHandler
    public Object handleResult(StorageItem storageItem, IAuthenticationResult iAuthenticationResult, Continuation<? super Unit> continuation) {
        Object source = storageItem.getSource();
        DriveItem driveItem = source instanceof DriveItem ? (DriveItem) source : null;
        if (driveItem == null) {
            return Unit.INSTANCE;
        }
        OneDriveTask.OneDriveTaskCompanion oneDriveTaskCompanion = OneDriveTask.companion;
        String accessToken = iAuthenticationResult.getAccessToken();
        // A null access token throws NullPointerException here, before fetchItem is called.
        accessToken.getClass();
        oneDriveTaskCompanion.fetchItem(accessToken, driveItem.getId());
        return Unit.INSTANCE;
    }
}
