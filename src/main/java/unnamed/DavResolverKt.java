package unnamed;

import com.thegrizzlylabs.sardineandroid.impl.SardineException;

import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class DavResolverKt {
    /**
     * Returns the entry only when the first item listed at SINGLE_RESOURCE depth is a directory,
     * otherwise null; the path is passed to validatePath before listing.
     */
    public static final SardineResource findDirectory(LoginRequest findDirectory, String resolveAfter) {
        findDirectory.getClass();
        resolveAfter.getClass();
        findDirectory.getClient().validatePath(resolveAfter);
        List<SardineResource> listList = findDirectory.getClient().list(resolveAfter, ListDepth.SINGLE_RESOURCE.getValue());
        SardineResource sardineResource = listList == null ? null : CollectionUtils4.first(listList);
        if (sardineResource != null && KotlinStubsKt.objectsEqual(ResourceKind.DIR.getValue(), sardineResource.getType())) {
            return sardineResource;
        }
        return null;
    }

    public static final SardineResource findResource(LoginRequest findResource, String resolveAfter) {
        findResource.getClass();
        resolveAfter.getClass();
        // Empty segments from leading, trailing or doubled slashes are skipped below, so a path
        // with no non-empty segment returns null.
        String[] strings = (String[])StringsKt.split(resolveAfter, new String[]{"/"}, false, 0).toArray(new String[0]);
        // The walk starts at the root path and descends one segment per pass.
        String joinPath = joinPath(findResource.getRootPath(), "", true);
        SardineResource sardineResource = null;
        for (String str12 : strings) {
            if (str12.length() != 0) {
                // A segment that FileUtils2 still sees as containing a separator ends the lookup
                // with null.
                if (FileUtils2.containsSeparator(str12)) {
                    return null;
                }
                List<SardineResource> listList3 = findResource.getClient().list(joinPath, ListDepth.DIRECTORY_LIST.getValue());
                listList3.getClass();
                // The entry with the shortest path stands for the listed directory itself
                Iterator<SardineResource> iterator = listList3.iterator();
                SardineResource next;
                if (!iterator.hasNext()) {
                    next = null;
                } else {
                    next = iterator.next();
                    if (iterator.hasNext()) {
                        int length = next.getPath().length();
                        do {
                            SardineResource next2 = iterator.next();
                            int length2 = next2.getPath().length();
                            // Strict comparison, so on equal path lengths the earlier entry stays
                            // the self entry.
                            if (length > length2) {
                                next = next2;
                                length = length2;
                            }
                        } while (iterator.hasNext());
                    }
                }
                // Looks for a child with exactly this segment's name, skipping the self entry. A
                // match that is not a directory returns null, so this method only ever returns
                // directories or null.
                Iterator<SardineResource> iterator2 = listList3.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        // Reset here so a result from the previous segment is not carried over
                        // when no child matches.
                        sardineResource = null;
                        break;
                    }
                    sardineResource = iterator2.next();
                    if (sardineResource == next || !KotlinStubsKt.objectsEqual((Object) sardineResource.getName(), (Object) str12)) {
                        continue;
                    }
                    if (!KotlinStubsKt.objectsEqual(ResourceKind.DIR.getValue(), sardineResource.getType())) {
                        return null;
                    }
                    break;
                }
                joinPath = joinPath(joinPath, str12, true);
                // With no matching entry in the listing, the joined path is probed directly, and
                // only a failed probe returns null.
                if (sardineResource == null) {
                    sardineResource = findDirectory(findResource, joinPath);
                    if (sardineResource == null) {
                        return null;
                    }
                }
            }
        }
        return sardineResource;
    }

    /**
     * Null unless the type is ZIP and the name is non-empty; a null content length throws.
     */
    public static final StorageItem toZipFile(SardineResource zipFile) {
        zipFile.getClass();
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

    public static final void ensureAuthenticated(LoginRequest ensureAuthenticated, String testPath) {
        try {
            ensureAuthenticated.getClass();
            testPath.getClass();
            try {
                SardineResource sardineResourceResolveResource = findResource(ensureAuthenticated, testPath);
                if (sardineResourceResolveResource == null) {
                    // Thrown inside the try, so it also passes through the catch below.
                    throw StorageErrors.create$default(StorageErrors.AUTH_EXPIRED, null, 1, null);
                }
            } catch (Throwable sardineExceptionSardineThrowable) {
                SardineException sardineException = sardineExceptionSardineThrowable instanceof SardineException
                        ? (SardineException)sardineExceptionSardineThrowable : null;
                Integer statusCode = sardineException != null ?
                        sardineException.getStatusCode() : null;
                // These four status codes are all reported as AUTH_EXPIRED; any other throwable is
                // rethrown unchanged.
                if ((statusCode != null && statusCode == 401) || (statusCode != null && statusCode == 403) || (statusCode != null && statusCode == 404) || (statusCode != null && statusCode == 405)) {
                    throw StorageErrors.create$default(StorageErrors.AUTH_EXPIRED, null, 1, null);
                }
                throw sardineExceptionSardineThrowable;
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions leave this method without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    public static final String resolveAfter(String str, String marker, String fullPath) {
        str.getClass();
        marker.getClass();
        fullPath.getClass();
        // Uses the first occurrence of marker. The tail keeps the marker, e.g. fullPath
        // "/x/docs/a" with marker "docs" joins str with "docs/a"; null when marker is absent.
        int iIndexOf$default = StringsKt.indexOf(fullPath, marker, 0, false);
        return iIndexOf$default >= 0 ? joinPath(str, fullPath.substring(iIndexOf$default), false) : null;
    }

    public static final String joinPath(String str, String str2, boolean z) {
        str.getClass();
        str2.getClass();
        return PathUtils2.joinPath(str, str2, "/", z ? "/" : null);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
