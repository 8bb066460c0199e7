/*
 * Checks that a Dropbox path still names a folder, and reports the failing cases as an
 * AUTH_EXPIRED storage error. An empty path calls invalidate with an empty string and skips the
 * metadata lookup. Any throwable, checked ones included, leaves through sneakyThrow, so the method
 * declares no checked exceptions.
 */
package unnamed;

import com.dropbox.core.v2.files.GetMetadataErrorException;

public final class MetadataAuthChecker {
  public static final MetadataAuthChecker INSTANCE = new MetadataAuthChecker();

  public final void ensureAuthorized(DropboxClient client, String path) {
    try {
      if (path.length() == 0) {
        client.files().invalidate("");
        return;
      }
      MetadataResult metadata;
      try {
        metadata = client.files().getMetadata(path);
      } catch (GetMetadataErrorException e) {
        // Only metadata errors that meet both tests on errorValue become AUTH_EXPIRED; every other
        // lookup error is rethrown unchanged.
        if (e.errorValue.try__3() && e.errorValue.new__3().new__3()) {
          throw StorageErrors.AUTH_EXPIRED.wrap(e);
        }
        throw e;
      }

      // Only folder metadata that is not a deleted entry passes; a file or a deleted entry throws
      // AUTH_EXPIRED.
      if (metadata instanceof DeletedMetadataResult || !(metadata instanceof FolderMetadataResult)) {
        throw StorageErrors.wrap$default(StorageErrors.AUTH_EXPIRED, null, 1, null);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
