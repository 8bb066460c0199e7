/*
 * Helpers over a Sardine WebDAV client that walk a server path one segment at a time, create
 * directories that are missing, turn ZIP resources into StorageItems and map HTTP failures to
 * DriveError.AUTH_EXPIRED. resolveEntry lists each directory level and picks the child whose name
 * equals the segment. When no child matches, it calls findDirectory, which creates the directory
 * and lists it as a single resource. checkAuth runs resolveEntry on a path and treats a null
 * result, or a 401, 403, 404 or 405 status, as expired credentials. Every href is built with
 * joinPath.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.impl.SardineException;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SardineUtilsKt {

  /**
   * Creates the directory first, then lists it at single-resource depth. The first entry is
   * returned only if its content type equals the directory kind; otherwise the result is null.
   */
  public static final DavResource findDirectory(WebDavAuth config,
      String fullHref) {
    config.getClient().createDirectory(fullHref);
    List<DavResource> result = config.getClient().list(fullHref, Depth.SINGLE_RESOURCE.getValue());
    DavResource resource = result != null ? CollectionsKt.firstOrNull(result) : null;
    return resource != null && Intrinsics.areEqual(ResourceKind.DIR.getValue(),
        resource.getContentType())
        ? resource : null;
  }

  public static final DavResource resolveEntry(WebDavAuth config, String path) {
    // Splitting keeps empty pieces, so "/a//b/" gives "", "a", "", "b", "". The length check below
    // skips them, which means a path of "" or "/" returns null.
    String[] segments = StringsKt.split(path, new String[]{"/"}, false, 0).toArray(new String[0]);
    // The walk starts at the server root, joined as a directory.
    String currentHref = joinPath(config.getServer(), "",
        true);
    DavResource targetResource = null;

    for (String seg : segments) {
      if (seg.length() != 0) {

        // A segment for which FileUtils.containsSeparator is true ends the whole lookup with null.
        if (FileUtils.containsSeparator(seg)) {
          return null;
        }

        List<DavResource> children = config.getClient()
            .list(currentHref,
                Depth.DIRECTORY_LIST.getValue());

        // The entry with the shortest href is skipped when matching by name
        Iterator<DavResource> iterator = children.iterator();
        // Only a strictly shorter path replaces the current pick, so on ties the first entry wins.
        // In a WebDAV listing that includes the listed collection itself, that collection has the
        // shortest path, so excluding it keeps the parent from matching the segment.
        DavResource shortest;
        if (!iterator.hasNext()) {
          shortest = null;
        } else {
          shortest = iterator.next();
          if (iterator.hasNext()) {
            int minLength = shortest.getPath().length();

            do {
              DavResource candidate = iterator.next();
              int length = candidate.getPath().length();
              if (minLength > length) {
                shortest = candidate;
                minLength = length;
              }
            } while (iterator.hasNext());
          }
        }

        Iterator<DavResource> childIterator = children.iterator();

        // The loop ends with targetResource null when no other child has the segment's name. A
        // match that is not a directory aborts the lookup with null.
        while (true) {
          if (!childIterator.hasNext()) {
            targetResource = null;
            break;
          }

          targetResource = childIterator.next();
          if (targetResource == shortest || !Intrinsics.areEqual(targetResource.getName(), seg)) {
            continue;
          }

          if (!Intrinsics.areEqual(ResourceKind.DIR.getValue(),
              targetResource.getContentType())) {
            return null;
          }
          break;
        }
        // currentHref advances even when nothing matched, so findDirectory below creates the
        // missing segment under it.
        currentHref = joinPath(currentHref, seg, true);

        if (targetResource == null) {
          targetResource = findDirectory(config, currentHref);
          if (targetResource == null) {
            return null;
          }
        }
      }
    }
    return targetResource;
  }

  public static final StorageItem toZipEntry(DavResource resource) {
    // Only resources whose content type equals the ZIP kind and that have a non-empty name become
    // StorageItems. The size comes from getContentLength.
    if (!Intrinsics.areEqual(resource.getContentType(), ResourceKind.ZIP.getValue())) {
      return null;
    } else {
      String name = resource.getName();
      if (name == null || name.length() == 0) {
        name = null;
      }

      if (name == null) {
        return null;
      } else {
        Number contentLength = resource.getContentLength();
        long size = contentLength.longValue();
        return new StorageItem(resource, name, size);
      }
    }
  }

  public static final void checkAuth(WebDavAuth config, String serverUrl) {
    try {
      try {
        // The AUTH_EXPIRED thrown here is also caught below. It is not a SardineException, so it
        // is rethrown unchanged.
        if (resolveEntry(config, serverUrl) == null) {
          throw DriveError.AUTH_EXPIRED.toException();
        }
      } catch (Throwable e) {
        SardineException sardineException = e instanceof SardineException ? (SardineException) e : null;
        Integer statusCode = sardineException != null ? sardineException.getStatusCode() : null;
        boolean authFailure = statusCode != null
            && (statusCode == 401 || statusCode == 403 || statusCode == 404 || statusCode == 405);
        throw authFailure
            ? DriveError.AUTH_EXPIRED.toException()
            : e;
      }
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves this method through rethrow, even though the method
      // declares no throws clause.
      throw rethrow(thrown);
    }
  }

  public static final String relativePath(String host, String rootPath,
      String href) {
    // The match is case-sensitive and takes the first occurrence of rootPath. For example,
    // rootPath "/dav" in href "/x/dav/a" keeps "/dav/a" to join onto host. The result is null when
    // rootPath is absent.
    int index = StringsKt.indexOf(href, rootPath, 0, false);
    return index >= 0 ? joinPath(host, href.substring(index), false)
        : null;
  }

  public static final String joinPath(String parent, String name,
      boolean isDir) {
    // '/' is the separator, and '/' is also passed as the last argument only for directories;
    // files pass null.
    return PathUtilsKt2.joinPath(parent, name, "/", isDir ? "/" : null);
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
