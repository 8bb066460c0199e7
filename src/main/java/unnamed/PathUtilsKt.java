/*
 * Builds backslash-separated share paths and makes sure their folders exist on a remote share.
 * normalizePath is the common first step: resolvePath and joinPaths normalize their inputs before
 * joining them with one backslash. pathExists walks a normalized path one prefix at a time and
 * passes each prefix that fails the X check to ensureDirectory, all over one opened share session.
 */
package unnamed;

import core.base.storage.StorageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PathUtilsKt {

    /**
     * Resolves path against rootPath, unless path already lies under rootPath.
     * @throws StorageException if path is empty after normalization while rootPath is not
     */
    public static final String resolvePath(String rootPath, String path) throws StorageException {
        rootPath.getClass();
        path.getClass();
        String absPath = normalizePath(rootPath);
        String relativePath = normalizePath(path);
        // An empty root leaves nothing to resolve against, so the normalized path is returned as
        // it is, even when it is empty.
        if (absPath.length() == 0) {
            return relativePath;
        }
        // When relativePath fails both xfa.transient__2 against absPath and xfa.i against absPath
        // plus a backslash, it is appended to the root; if either check passes, it is returned as
        // it is.
        if (!xfa.transient__2(relativePath, absPath, true) && !xfa.i(relativePath, absPath + "\\", true)) {
            // An empty path with a non-empty root is rejected rather than resolving to the root.
            if (relativePath.length() == 0) {
                throw new StorageException(DriveError.BAD_FILE, null, 2, null);
            }
            return joinPaths(absPath, relativePath, false);
        }
        return relativePath;
    }

    /**
     * Makes sure that every folder of the path exists on the share, creating missing ones.
     * @return false if a segment of the path could not be made a folder
     */
    public static final boolean pathExists(ServerConfig ip, String path) throws IOException {
        ip.getClass();
        path.getClass();
        String fp = normalizePath(path);
        q49 thisScope = new q49(a1a.package__2().catch__2(false).for__4());
        // Each resource is closed with the failure that ended its block, if any.
        Throwable scopeError = null;
        try {
            gx1 client = thisScope.new__3(ip.getHost(), ip.getPort());
            Throwable clientError = null;
            try {
                d20 argument = new d20(ip.getUsername(), ip.getPassword().toCharArray(), ip.getDomain());
                tr9 connection = client.finally__2(argument);
                Throwable connectionError = null;
                try {
                    gv9 session = connection.new__3(ip.getShareName());
                    Throwable sessionError = null;
                    try {
                        boolean ensureFolders;
                        lx2 fs = (lx2) session;
                        // An empty path has no folders to check, so the answer is true.
                        if (fp.length() == 0) {
                            ensureFolders = true;
                        } else {
                            ensureFolders = true;
                            String current = "";
                            String text = fp;
                            String[] strings = new String[]{"\\"};
                            // current grows by one element of aga.c0's result on each pass through
                            // joinPaths with andCheck true. With elements "a", "b", "c" the
                            // prefixes checked are "a", "a\b" and "a\b\c", so parents are handled
                            // before their children.
                            Iterator<String> it = aga.c0(text, strings, false, 0, 6, null).iterator();
                            while (it.hasNext()) {
                                current = joinPaths$default(current, it.next(), false, 2, null);
                                // The first prefix that fails X and that ensureDirectory cannot
                                // settle ends the walk with false; later segments are not tried.
                                if (!fs.X(current) && !ensureDirectory(fs, current)) {
                                    ensureFolders = false;
                                    break;
                                }
                            }
                        }
                        return ensureFolders;
                    } catch (Throwable e) {
                        sessionError = e;
                        throw e;
                    } finally {
                        // Resources close innermost first: the session, then the connection, the
                        // client and the scope, each in the finally of its own block.
                        m20.for__4(session, sessionError);
                    }
                } catch (Throwable e) {
                    connectionError = e;
                    throw e;
                } finally {
                    m20.for__4(connection, connectionError);
                }
            } catch (Throwable e) {
                clientError = e;
                throw e;
            } finally {
                ui1.for__4(client, clientError);
            }
        } catch (Throwable e) {
            scopeError = e;
            throw e;
        } finally {
            ui1.for__4(thisScope, scopeError);
        }
    }

    /**
     * Returns true when share.X holds for path and false when share.W holds instead; otherwise it
     * calls M0 and reports X afterwards.
     */
    public static final boolean ensureDirectory(lx2 share, String path) {
        if (share.X(path)) {
            return true;
        }
        if (share.W(path)) {
            return false;
        }
        try {
            share.M0(path);
        } catch (Exception e) {
            // If M0 throws, X and W are checked again, so a path that reached either state anyway
            // still gets a true or false answer; only when neither holds is the exception
            // rethrown.
            if (share.X(path)) {
                return true;
            }
            if (share.W(path)) {
                return false;
            }
            throw e;
        }
        return share.X(path);
    }

    public static final String normalizePath(String path) {
        path.getClass();
        String trimmed = aga.z0(path).toString();
        if (trimmed.length() == 0) {
            return "";
        }
        // The pieces from aga.b0 are kept only when they are non-empty and not "."; the rest are
        // joined with single backslashes, so the pieces "a", "", ".", "b" give "a\b".
        Iterable segments = aga.b0(xfa.f(trimmed, '/', '\\', false, 4, null), new char[]{'\\'}, false, 0, 6, null);
        Collection kept = new ArrayList();
        for (Object element : segments) {
            String it = (String) element;
            if ((((CharSequence) it).length() > 0) && !Intrinsics.areEqual(it, ".")) {
                kept.add(element);
            }
        }
        return CollectionsKt.joinToString(kept, "\\", "", "", -1, "...", null);
    }

    public static String joinPaths$default(String base, String other, boolean andCheck, int mask, Object marker) {
        // Bit 2 of mask marks andCheck as not supplied, and it then defaults to true; marker is
        // ignored.
        if ((mask & 2) != 0) {
            andCheck = true;
        }
        return joinPaths(base, other, andCheck);
    }

    public static final String joinPaths(String base, String other, boolean andCheck) {
        base.getClass();
        other.getClass();
        if (andCheck) {
            base = normalizePath(base);
        }
        String normalizedOther = normalizePath(other);
        // An empty side yields the other side unchanged, so no leading or trailing backslash
        // appears; "a" and "b" join to "a\b".
        if (base.length() == 0) {
            return normalizedOther;
        }
        if (normalizedOther.length() == 0) {
            return base;
        }
        return base + "\\" + normalizedOther;
    }
}
