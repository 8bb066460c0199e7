/*
 * Downloads a remote Dropbox path into a local file, closing the output stream on both success and
 * failure. It then requires the result to be a non-empty regular file before returning that same
 * File.
 */
package unnamed;

import com.dropbox.core.BadResponseException;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;
import com.dropbox.core.v2.files.DownloadErrorException;

import core.base.storage.StorageException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DropboxDownloader {

    public static final DropboxDownloader INSTANCE = new DropboxDownloader();

    public final File download(DropboxClient client, String remotePath, File localFile) throws
            BadResponseException, InvalidAccessTokenException, NetworkIOException, RetryException,
            DownloadErrorException, StorageException, IOException {
        // Each getClass() call throws NullPointerException for a null argument before any file is
        // touched.
        client.getClass();
        remotePath.getClass();
        localFile.getClass();

        // Opening the stream creates or truncates localFile, so a failed download can leave it
        // partial or empty.
        FileOutputStream os = new FileOutputStream(localFile);
        try {
            DownloadResult meta = client.files().download(PathUtilsKt.withIdPrefix(remotePath)).downloadTo(os);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableUtils.closeAndSuppress(os, e);
            }
        }
        CloseableUtils.closeAndSuppress(os, null);
        // Checked only after the stream is closed, so the size reflects everything written; a
        // missing or zero-length file raises the BAD_FILE storage error.
        if (!localFile.isFile() || localFile.length() <= 0) {
            throw StorageErrors.create(StorageErrors.BAD_FILE, null, 1, null);
        }
        return localFile;
    }
}
