/*
 * Checks a remote path through the client: an empty path goes to checkPath, and any other path is
 * looked up with getMetadata and must come back as a FolderEntry. A path lookup error whose path
 * value passes new__3 becomes an AUTH_EXPIRED error, and every throwable, checked or not, leaves
 * the method unchanged through sneakyThrow.
 */
package unnamed;

import com.dropbox.core.v2.files.GetMetadataErrorException;

public final class PathValidator {
    public static final PathValidator instance = new PathValidator();

    public final void validatePath(CredentialAuthRequest client, String path) {
        try {
            if (path.length() == 0) {
                client.files().checkPath("");
            } else {
                EntryMetadata metadata;
                try {
                    metadata = client.files().getMetadata(path);
                } catch (GetMetadataErrorException e) {
                    if (e.errorValue.isPath() && e.errorValue.getPathValue().new__3()) {
                        throw DriveError.AUTH_EXPIRED.toException(e);
                    }
                    throw e;
                }
                if (metadata instanceof DeletedEntry || !(metadata instanceof FolderEntry)) {
                    throw DriveError.toExceptionDefault(DriveError.AUTH_EXPIRED, null, 1, null);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
