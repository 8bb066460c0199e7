/*
 * OneDrive task that downloads the item with a given id into a local file. execute first makes
 * sure the destination file exists. It then passes the access token from the authentication
 * result, the id and that file to OneDriveFileDownloader, and returns whatever the downloader
 * returns. Params is a value holder whose equality and hash both use the id and the destination.
 */
package unnamed;

import com.microsoft.identity.client.IAuthenticationResult;

import core.base.storage.StorageException;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadFileTask extends BaseOneDriveTask<DownloadFileTask.Params, File> {

    public static final class Params {
        public final File dst;
        public final String fileId;

        public Params(String str, File file) {
            this.fileId = str;
            this.dst = file;
        }

        public final String getFileId() {
            return this.fileId;
        }

        public final File getDst() {
            return this.dst;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual factor 31, matching equals, which compares the
            // same two fields. Equal Params therefore always hash alike.
            return (this.fileId.hashCode() * 31) + this.dst.hashCode();
        }

        @Override
        public String toString() {
            return "Params(fileId=" + this.fileId + ", dst=" + this.dst + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params)) {
                return false;
            }
            Params params = (Params) other;
            if (!Intrinsics.areEqual(this.fileId, params.fileId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dst, params.dst)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public Object execute(Params params, IAuthenticationResult iAuthenticationResult, Continuation<? super File> continuation) throws StorageException {
        // The 1 is the Kotlin default mask, so the boolean flag keeps its default value here.
        File ensureFile$default = FileUtils2.ensureFile$default(params.getDst(), false, 1, null);
        // A null result means the destination could not be prepared. In that case no download
        // starts and a StorageException for BAD_FILE is thrown.
        if (ensureFile$default != null) {
            OneDriveFileDownloader.OneDriveDownloadFactory oneDriveDownloadFactory = OneDriveFileDownloader.INSTANCE;
            String accessToken = iAuthenticationResult.getAccessToken();
            // The continuation is not used. The downloader's result is returned directly as the
            // task's value.
            return oneDriveDownloadFactory.downloadItem(accessToken, params.getFileId(), ensureFile$default);
        }
        throw StorageErrors.create$default(StorageErrors.BAD_FILE, null, 1, null);
    }
}
