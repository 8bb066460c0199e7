/*
 * Maps a slash-separated path to the id of a remote folder, creating folders that are missing.
 * resolvePath normalizes the path, drops empty segments and calls getFolderId for each growing
 * prefix, so every parent exists before its child is looked up or created. getFolderId reads
 * metadata and, on a qualifying path lookup error, creates the folder instead. Unexpected entries
 * and some failures become DriveError values, and checked exceptions leave resolvePath undeclared.
 */
package unnamed;

import com.dropbox.core.BadResponseException;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;
import com.dropbox.core.v2.files.CreateFolderErrorException;
import com.dropbox.core.v2.files.GetMetadataErrorException;

import core.base.storage.StorageException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.text.StringsKt;

public final class FolderResolver {
    public static final FolderResolver INSTANCE = new FolderResolver();

    public final String getFolderId(CredentialAuthRequest credentialAuthRequest, String path) throws BadResponseException,
            InvalidAccessTokenException, NetworkIOException, RetryException, CreateFolderErrorException,
            GetMetadataErrorException, StorageException {
        try {
            ConfigItem configItem = credentialAuthRequest.getRemoteClient().getMetadata(path);
            // Only a FolderEntry that is not a FileEntry yields an id; any other metadata throws
            // DriveError.AUTH_EXPIRED.
            if (configItem instanceof FileEntry || !(configItem instanceof FolderEntry)) {
                throw DriveError.create$default(DriveError.AUTH_EXPIRED, null, 1, null);
            }
            return ((FolderEntry) configItem).getId();
        } catch (GetMetadataErrorException e) {
            // Only this kind of path lookup error falls back to creating the folder
            if (!e.errorValue.isPath() || !e.errorValue.getPathValue().new__3()) {
                throw e;
            }
            try {
                return credentialAuthRequest.getRemoteClient().createFolderV2(path).getMetadata().getId();
            } catch (CreateFolderErrorException createError) {
                // A create failure whose path error satisfies case__3 is wrapped as AUTH_EXPIRED;
                // any other create error is rethrown as is.
                if (createError.errorValue.isPath() && createError.errorValue.getPathValue().case__3()) {
                    throw DriveError.AUTH_EXPIRED.wrap(createError);
                }
                throw createError;
            }
        }
    }

    public final kotlin.Pair<String, String> resolvePath(CredentialAuthRequest credentialAuthRequest, String path) {
        try {
            String normalized = PathNormalizer.normalize(path);
            // An empty normalized path resets the namespace and returns an empty pair without any
            // lookup.
            if (normalized.length() == 0) {
                credentialAuthRequest.getRemoteClient().setNamespace("");
                return new kotlin.Pair<>("", "");
            }
            // Leading or doubled slashes give empty parts, which the loop drops; e.g. a//b yields
            // segments a and b, looked up as /a and then /a/b.
            Iterable<String> parts = StringsKt.split(normalized, new char[]{'/'}, false, 0);
            Collection<String> segments = new ArrayList<>();
            Iterator<String> it = parts.iterator();
            while (it.hasNext()) {
                String segment = it.next();
                if (segment.length() > 0) {
                    segments.add(segment);
                }
            }
            String folderId = null;
            String prefix = "";
            // Walks the path one segment at a time, resolving each folder in turn
            for (String name : segments) {
                String folderPath = new StringBuilder(prefix).append("/").append(name).toString();
                folderId = getFolderId(credentialAuthRequest, folderPath);
                prefix = folderPath;
            }
            // folderId stays null only when every segment was empty.
            if (folderId != null) {
                return new kotlin.Pair<>(normalized, folderId);
            }
            // Reached when the normalized path is non-empty but holds only slashes.
            throw DriveError.create$default(DriveError.FOLDER_MISSING, null, 1, null);
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves the method unchanged through sneakyThrow;
            // the throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
