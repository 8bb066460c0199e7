/*
 * Resolves slash-separated paths against a WebDAV server through the LoginRequest's client,
 * walking down from the root one directory listing at a time. findResource drives the walk and
 * falls back to findDirectory when a name is not among the listed children. ensureAuthenticated
 * uses findResource as a probe and turns access failures into AUTH_EXPIRED. toZipFile converts
 * ZIP-typed resources into StorageItem values, and joinPath builds every path the walk lists.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.impl.SardineException;

import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class DavResolverKt {
    /**
     * Validates the path with the client, lists it at single-resource depth and returns the first
     * entry only when its type is DIR; a null listing or a non-directory entry gives null.
     */
    public static final SardineResource findDirectory(LoginRequest login, String path) {
        login.getClass();
        path.getClass();
        login.getClient().validatePath(path);
        List<SardineResource> listing = login.getClient().list(path, ListDepth.SINGLE_RESOURCE.getValue());
        SardineResource resource = listing == null ? null : CollectionUtils4.first(listing);
        if (resource != null && KotlinStubsKt.objectsEqual(ResourceKind.DIR.getValue(), resource.getType())) {
            return resource;
        }
        return null;
    }

    public static final SardineResource findResource(LoginRequest login, String path) {
        login.getClass();
        path.getClass();
        // Empty segments from a leading, trailing or doubled slash are skipped below, so "/a//b/"
        // walks a and then b; a path with no names at all returns null.
        String[] segments = (String[])StringsKt.split(path, new String[]{"/"}, false, 0).toArray(new String[0]);
        // The walk starts at the login root path, kept with a trailing slash like each later
        // currentPath.
        String currentPath = joinPath(login.getRootPath(), "", true);
        SardineResource sardineResource = null;
        for (String segment : segments) {
            if (segment.length() != 0) {
                if (FileUtils2.containsSeparator(segment)) {
                    return null;
                }
                // Each step lists the current directory together with its children; a null listing
                // throws NullPointerException on the next line.
                List<SardineResource> listing = login.getClient().list(currentPath, ListDepth.DIRECTORY_LIST.getValue());
                listing.getClass();
                // The entry with the shortest path stands for the listed directory itself
                Iterator<SardineResource> iterator = listing.iterator();
                SardineResource self;
                if (!iterator.hasNext()) {
                    self = null;
                } else {
                    self = iterator.next();
                    if (iterator.hasNext()) {
                        int length = self.getPath().length();
                        do {
                            SardineResource candidate = iterator.next();
                            int candidateLength = candidate.getPath().length();
                            if (length > candidateLength) {
                                self = candidate;
                                length = candidateLength;
                            }
                        } while (iterator.hasNext());
                    }
                }
                // Looks for a child other than the directory itself whose name equals the segment;
                // a matching child that is not DIR ends the lookup with null, so every segment,
                // the last one included, must name a directory.
                Iterator<SardineResource> childIterator = listing.iterator();
                while (true) {
                    if (!childIterator.hasNext()) {
                        sardineResource = null;
                        break;
                    }
                    sardineResource = childIterator.next();
                    if (sardineResource == self || !KotlinStubsKt.objectsEqual((Object) sardineResource.getName(), (Object) segment)) {
                        continue;
                    }
                    if (!KotlinStubsKt.objectsEqual(ResourceKind.DIR.getValue(), sardineResource.getType())) {
                        return null;
                    }
                    break;
                }
                // currentPath advances even when no child matched, and findDirectory then asks the
                // server about that path directly; only if that also fails is the result null.
                currentPath = joinPath(currentPath, segment, true);
                if (sardineResource == null) {
                    sardineResource = findDirectory(login, currentPath);
                    if (sardineResource == null) {
                        return null;
                    }
                }
            }
        }
        // Holds the resource found for the last non-empty segment.
        return sardineResource;
    }

    public static final StorageItem toZipFile(SardineResource zipFile) {
        zipFile.getClass();
        // Only ZIP-typed resources with a non-empty name become StorageItems; a missing content
        // length throws NullPointerException.
        if (!KotlinStubsKt.objectsEqual(zipFile.getType(), ResourceKind.ZIP.getValue())) {
            return null;
        }
        String displayName = zipFile.getName();
        if (displayName == null || displayName.length() == 0) {
            displayName = null;
        }
        if (displayName == null) {
            return null;
        }
        Number length = zipFile.getContentLength();
        length.getClass();
        return new StorageItem(zipFile, displayName, length.longValue());
    }

    /**
     * Probes testPath through findResource: a null result, or a SardineException with status 401,
     * 403, 404 or 405, becomes AUTH_EXPIRED, and any other failure is rethrown unchanged.
     */
    public static final void ensureAuthenticated(LoginRequest login, String testPath) {
        try {
            login.getClass();
            testPath.getClass();
            try {
                SardineResource resource = findResource(login, testPath);
                if (resource == null) {
                    // This error also reaches the catch below, which rethrows it unless it is a
                    // SardineException carrying one of those codes.
                    throw StorageErrors.create$default(StorageErrors.AUTH_EXPIRED, null, 1, null);
                }
            } catch (Throwable error) {
                SardineException sardineException = error instanceof SardineException
                        ? (SardineException)error : null;
                Integer statusCode = sardineException != null ?
                        sardineException.getStatusCode() : null;
                if ((statusCode != null && statusCode == 401) || (statusCode != null && statusCode == 403) || (statusCode != null && statusCode == 404) || (statusCode != null && statusCode == 405)) {
                    throw StorageErrors.create$default(StorageErrors.AUTH_EXPIRED, null, 1, null);
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    public static final String resolveAfter(String basePath, String marker, String fullPath) {
        basePath.getClass();
        marker.getClass();
        fullPath.getClass();
        // Uses the first occurrence of marker. The tail keeps the marker, e.g. fullPath
        // "/x/docs/a" with marker "docs" joins basePath with "docs/a"; null when marker is absent.
        int markerIndex = StringsKt.indexOf(fullPath, marker, 0, false);
        return markerIndex >= 0 ? joinPath(basePath, fullPath.substring(markerIndex), false) : null;
    }

    public static final String joinPath(String base, String child, boolean withTrailingSlash) {
        base.getClass();
        child.getClass();
        // The separator is always "/"; the trailing slash is passed only when requested, otherwise
        // null.
        return PathUtils2.joinPath(base, child, "/", withTrailingSlash ? "/" : null);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
