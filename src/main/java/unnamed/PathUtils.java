/*
 * Builds relative, backslash-separated paths and creates folder chains on a share reached through
 * a ClientFactory connection. normalizePath underlies the rest, and joinPaths and resolvePath
 * normalize their inputs through it. createDirectories normalizes the target, extends it one
 * segment at a time with joinPaths and checks each step with probeExists on the opened
 * SourceHandle.
 */
package unnamed;

import core.base.storage.StorageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PathUtils {

    public static String joinPaths$default(String prefix, String child, boolean normalizeFirst, int mask, Object marker) {
        // Default-argument bridge: bit 2 of mask forces normalizeFirst to true, whatever was
        // passed.
        if ((mask & 2) != 0) {
            normalizeFirst = true;
        }
        return PathUtils.joinPaths(prefix, child, normalizeFirst);
    }

    public static final String normalizePath(String path) {
        String trimmed = StringsKt.trim(path).toString();
        if (trimmed.length() == 0) {
            return "";
        }
        // Splits on backslash after the StringDecoder.replace call; leading, trailing and doubled
        // backslashes yield empty segments that the loop drops, while .. segments are kept.
        Iterable parts = StringsKt.split(StringDecoder.replace(trimmed, '/', '\\', false, 4, null), new char[] {'\\'}, false, 0);
        Collection kept = new ArrayList<>();
        // Drop empty segments and "." segments.
        for (Object part : parts) {
            CharSequence segment = (String) part;
            if (segment.length() > 0 && !KotlinStubsKt.objectsEqual(segment, ".")) {
                kept.add(part);
            }
        }
        // A limit of -1 means no truncation. Example: \a\\.\b\ splits into empty, a, empty, ., b
        // and empty segments, and comes out as a\b.
        return CollectionsKt.joinToString(kept, "\\", "", "", -1, "...", null);
    }

    /**
     * True for a file and false for a directory; otherwise it calls create and reports isFile
     * afterwards. If create throws, the path is checked again, and the exception propagates only
     * when the path is still neither.
     */
    public static final boolean probeExists(SourceHandle handle, String path) {
        if (handle.isFile(path)) {
            return true;
        }
        if (handle.isDirectory(path)) {
            return false;
        }
        try {
            handle.create(path);
        }
        catch (Exception exception) {
            if (handle.isFile(path)) {
                return true;
            }
            if (!handle.isDirectory(path)) {
                throw exception;
            }
            return false;
        }
        return handle.isFile(path);
    }

    public static final String resolvePath(String prefix, String path)
            throws StorageException {
        String normalizedPrefix = PathUtils.normalizePath(prefix);
        String normalizedPath = PathUtils.normalizePath(path);
        if (normalizedPrefix.length() == 0) {
            return normalizedPath;
        }
        // A path equal to the prefix, ignoring case, or starting with the prefix and a backslash
        // is returned as is; anything else goes under the prefix. Example: prefix share with path
        // docs\a gives share\docs\a, while share\docs\a stays unchanged. An empty path reaching
        // this branch throws BAD_FILE.
        if (!normalizedPath.equalsIgnoreCase(normalizedPrefix)
                && !StringDecoder.startsWithPrefix(normalizedPath, normalizedPrefix + "\\", true)) {
            if (normalizedPath.length() == 0) {
                throw new StorageException(StorageErrors.BAD_FILE, null, 2, null);
            }
            return PathUtils.joinPaths(normalizedPrefix, normalizedPath, false);
        }
        return normalizedPath;
    }

    /**
     * Connects to the share described by {@code resourceFactory} and walks {@code path}
     * one segment at a time, creating missing folders. Every opened resource is closed.
     */
    public static final boolean createDirectories(PayRequest resourceFactory, String path)
            throws IOException {
        try {
            CharSequence normalized = PathUtils.normalizePath(path);
            boolean created = false;
            ClientFactory client = new ClientFactory(RequestOptions.builder().setStrict(false).build());
            try {
                ServerConnection connection = client.open(resourceFactory.getAppId(), resourceFactory.getTimestamp());
                try {
                    ServerSession session = connection.login(new LoginCredentials(resourceFactory.getPrepayId(),
                            Objects.requireNonNull(resourceFactory.getPackageValue().toCharArray()), resourceFactory.getNonceStr()));
                    try {
                        Resource item = session.openShare(resourceFactory.getPartnerId());
                        try {
                            SourceHandle handle = (SourceHandle) item;
                            created = true;
                            if (normalized.length() != 0) {
                                String current = "";
                                Iterator iterator = StringsKt.split(normalized, new String[]{"\\"}, false, 0).iterator();
                                while (iterator.hasNext()) {
                                    // Grows the path by one segment per pass, for example a, then
                                    // a\b, then a\b\c. An empty target skips the loop and returns
                                    // true, and the first prefix where isFile and probeExists are
                                    // both false ends the loop with false.
                                    current = PathUtils.joinPaths$default(current, (String) iterator.next(), false, 2, null);
                                    if (!handle.isFile(current) && !PathUtils.probeExists(handle, current)) {
                                        created = false;
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Each resource is closed before its parent, receiving the pending
                            // throwable on failure and null on success.
                            Closeables3.closeWithSuppressed(item, e);
                            throw e;
                        }
                        Closeables3.closeWithSuppressed(item, null);
                    } catch (Throwable e) {
                        Closeables3.closeWithSuppressed(session, e);
                        throw e;
                    }
                    Closeables3.closeWithSuppressed(session, null);
                } catch (Throwable e) {
                    CloseableUtils.closeAndSuppress(connection, e);
                    throw e;
                }
                CloseableUtils.closeAndSuppress(connection, null);
            } catch (Throwable e) {
                CloseableUtils.closeAndSuppress(client, e);
                throw e;
            }
            CloseableUtils.closeAndSuppress(client, null);
            return created;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * second is always normalized but first only when normalizeFirst is set, so a caller passing
     * false must supply a normalized first; an empty side returns the other.
     */
    public static final String joinPaths(String first, String second, boolean normalizeFirst) {
        if (normalizeFirst) {
            first = PathUtils.normalizePath(first);
        }
        String normalizedSecond = PathUtils.normalizePath(second);
        if (first.length() == 0) {
            return normalizedSecond;
        }
        if (normalizedSecond.length() == 0) {
            return first;
        }
        return first + "\\" + normalizedSecond;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable leaves unwrapped, letting
        // createDirectories throw checked exceptions it does not declare.
        throw (T) thrown;
    }

}
