/*
 * Uploads a file for the task's account inside the base task's authenticated run. It first runs
 * the folder check with the access token and account id, then uploads with the token read again,
 * and returns Unit.
 */
package unnamed;

import com.microsoft.identity.client.IAuthenticationResult;

import core.base.storage.StorageException;
import core.base.storage.microsoft.OneDriveHttpException;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OneDriveUploadTask extends BaseOneDriveTask<File, Unit> {
  
  @Override
  public Object process(File file, IAuthenticationResult result, Continuation<? super Unit> continuation) throws StorageException, OneDriveHttpException, IOException, JSONException {
    DriveItemValidator.Companion validator = DriveItemValidator.companion;
    String token = result.getAccessToken();
    // If this check throws, the upload below is never reached.
    validator.checkIsFolder(token, this.getAuth().getAccountId());
    DriveUploader.Companion uploader = DriveUploader.companion;
    String uploadToken = result.getAccessToken();
    uploader.upload(uploadToken, file, this.getAuth().getAccountId());
    return Unit.INSTANCE;
  }
}
