package unnamed;

import com.microsoft.identity.client.IAuthenticationResult;

import core.base.storage.StorageException;
import core.base.storage.microsoft.OneDriveHttpException;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

public final class OneDriveUploadTask extends BaseOneDriveTask<File, w89> {
  
  /**
   * The folder check runs before the upload. Both calls use the access token from the same result
   * and the same account id.
   */
  @Override
  public Object process(File file, IAuthenticationResult result, kh1<? super w89> continuation) throws StorageException, OneDriveHttpException, IOException, JSONException {
    DriveItemValidator.Companion validator = DriveItemValidator.companion;
    String token = result.getAccessToken();
    validator.checkIsFolder(token, this.getAuth().getAccountId());
    DriveUploader.Companion uploader = DriveUploader.companion;
    String uploadToken = result.getAccessToken();
    uploader.upload(uploadToken, file, this.getAuth().getAccountId());
    return w89.for__4;
  }
}
