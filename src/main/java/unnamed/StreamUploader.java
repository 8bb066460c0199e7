/*
 * FileItem able to upload a stream to a remote path.
 */
package unnamed;

import java.io.InputStream;

public interface StreamUploader extends FileItem {
    AuthCredentials uploadStream(String remoteFilePath, InputStream stream, Long number, String mime);
}
