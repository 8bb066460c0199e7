/*
 * Resolves a value for a target, root type and id by normalizing the id, trying the cache lookup
 * and falling back to the remote lookup. Callers use the shared static StorageLookup instance.
 */
package unnamed;

import core.base.storage.StorageException;

import org.json.JSONException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StorageValueReader extends OneDriveClient<String> {
  public static final StorageLookup instance = new StorageLookup(null);

  public static final class StorageLookup {
    public StorageLookup(DefaultConstructorMarker marker) {
      this();
    }

    /** Looks the value up in the cache first, then remotely. */
    public final String lookupValue(
        String target,
        final RootType rootType,
        final String id
    ) throws StorageException, JSONException {
      // getClass() calls act as null checks, so a null argument fails before any lookup.
      target.getClass();
      rootType.getClass();
      id.getClass();

      final String normalized = UrlPathUtils.normalizePath(id);
      // An id that normalizes to an empty path returns null without querying either store.
      if (normalized.length() == 0) {
        return null;
      }
      final String cached = CacheStorageLookup.instance.lookupValue(target, rootType, normalized);
      // An empty cached string counts as a miss, so the remote lookup is used.
      if (cached != null && cached.length() != 0) {
        return cached;
      }
      return RemoteStorageLookup.instance.lookupValue(target, rootType, normalized);
    }

    public StorageLookup() {

    }
  }
}
