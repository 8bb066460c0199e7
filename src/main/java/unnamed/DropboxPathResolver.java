/*
 * Maps a slash-separated path to the ID of a Dropbox folder, creating each missing folder along
 * the way. resolvePath normalizes the path, then walks its segments from the root, calling
 * resolveFolderId on each growing prefix so a parent exists before its child is looked up. The ID
 * of the last segment is returned with the normalized path. resolveFolderId reads metadata and
 * falls back to creating the folder when the lookup reports not found. Checked Dropbox exceptions
 * leave resolvePath unwrapped through rethrow.
 */
package unnamed;

import com.dropbox.core.BadResponseException;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;
import com.dropbox.core.v2.files.CreateFolderErrorException;
import com.dropbox.core.v2.files.GetMetadataErrorException;

import core.base.storage.StorageException;

import java.util.Iterator;
import kotlin.text.StringsKt;

public final class DropboxPathResolver {
  public static final DropboxPathResolver INSTANCE = new DropboxPathResolver();

  public final Pair3<String, String> resolvePath(DropboxClient host, String path) {
    host.getClass();
    path = PathUtilsKt.normalizePath(path);
    int length = path.length();
    // An empty normalized path is treated as the root: changeDirectory is called with an empty
    // string and both pair elements are empty.
    if (length == 0) {
      host.files().changeDirectory("");
      return new Pair3<>("", "");
    }
    Iterable<String> fileNames = StringsKt.split(path, new char[]{'/'}, false, 0);
    Iterator<String> fileNamesIter = fileNames.iterator();
    String folderId = null;

    String currPath = "";
    while (fileNamesIter.hasNext()) {
      String fileName = fileNamesIter.next();
      // Empty segments, as from a doubled slash, are skipped; for "a/b" the prefixes "/a" and then
      // "/a/b" are resolved in that order.
      if (fileName.length() > 0) {
        currPath = new StringBuilder(currPath).append("/").append(fileName).toString();
        try {
          folderId = resolveFolderId(host, currPath);
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }
    }
    // resolveFolderId returns a non-null ID or throws, so null here means no segment was
    // non-empty.
    if (folderId == null) {
      throw StorageErrors.create(StorageErrors.FOLDER_MISSING, null, 1, null);
    }
    return new Pair3<>(path, folderId);
  }

  public final String resolveFolderId(DropboxClient host, String path)
    throws BadResponseException, InvalidAccessTokenException, NetworkIOException, RetryException, CreateFolderErrorException, GetMetadataErrorException, StorageException
  {
    try {
      FolderMetadataResult folder = host.files().getMetadata(path);
      // Anything other than a live folder at this path, such as a file or a deleted entry, is
      // reported as AUTH_EXPIRED.
      if (folder instanceof DeletedResult || !(folder instanceof FolderResult)) {
        throw StorageErrors.create(StorageErrors.AUTH_EXPIRED, null, 1, null);
      }
      String folderId = ((FolderResult) folder).getId();
      folderId.getClass();
      return folderId;
    } catch (GetMetadataErrorException e) {
      if (e.errorValue.isPath() &&
          e.errorValue.getPathValue().isNotFound()) {
        try {
          String createdId = host.files().createFolder(path).getMetadata().getId();
          createdId.getClass();
          return createdId;
        } catch (CreateFolderErrorException createError) {
          // A conflict on create means another item occupies the path, so it is wrapped as
          // AUTH_EXPIRED; any other create error propagates as is.
          if (createError.errorValue.isPath() &&
              createError.errorValue.getPathValue().isConflict()) {
            throw StorageErrors.AUTH_EXPIRED.wrap(createError);
          }
          throw createError;
        }
      } else {
        throw e;
      }
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
