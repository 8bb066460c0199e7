/*
 * Wraps another cr7 resolver so that a STATUS_STOPPED_ON_SYMLINK response is followed instead of
 * ending the request. try__3 pulls the symlink record from the response and rebuilds the target
 * from the request path and that record. It normalizes the result, then invokes the operation on a
 * new j1a holding that path. Other responses, and all new__3 calls, go to the delegate.
 */
package unnamed;

import com.hierynomus.smbj.paths.PathResolveException;

import java.util.List;

public class SymlinkAwareResolver implements cr7 {

    public cr7 delegate;

    public StatusFilter symlinkStatusFilter;

    public SymlinkAwareResolver(final cr7 resolver) {
        this.delegate = resolver;
        // The filter captures the constructor argument, not the field, so reassigning delegate
        // later does not change which filter is consulted.
        this.symlinkStatusFilter = new StatusFilter() {
            @Override
            public boolean accepts(long statusCode) {
                return statusCode == v87.STATUS_STOPPED_ON_SYMLINK.getValue()
                        || resolver.for__4().accepts(statusCode);
            }
        };
    }

    /**
     * Returns the first SymlinkRecord among the parser's records, or null if the parser is null or
     * holds none.
     */
    public static RecordParser.SymlinkRecord findSymlinkBuffer(RecordParser parser) {
        if (parser != null) {
            for (RecordParser.Record record : parser.getRecords()) {
                if (record instanceof RecordParser.SymlinkRecord) {
                    return (RecordParser.SymlinkRecord) record;
                }
            }
        }
        return null;
    }

    public final String resolveSymlinkPath(String requestPath, final RecordParser.SymlinkRecord symlinkBuffer) {
        // The value from getFlags is used as a byte count from the end of the request path. That
        // tail is appended unchanged after the substitute name.
        int unparsedPathLength = symlinkBuffer.getFlags();
        String unparsedPath = takeLastBytes(requestPath, unparsedPathLength);
        String substituteName = symlinkBuffer.getSubstituteName();
        String substitutePath;
        // Example: request a\link\x, a 2-byte tail \x and substitute b. A directory record gives
        // b\x; otherwise the base a\link keeps its parent, giving a\b\x.
        if (symlinkBuffer.isDirectory()) {
            StringBuilder substitutePathBuilder = new StringBuilder();
            substitutePathBuilder.append(substituteName).append(unparsedPath);
            substitutePath = substitutePathBuilder.toString();
        } else {
            String requestPathBase = dropLastBytes(requestPath, unparsedPathLength);
            StringBuilder substitutePathBuilder = new StringBuilder();
            // Keep the parent directory of the link and put the substitute name in its place
            int lastIndexOfBackslash = requestPathBase.lastIndexOf('\\');
            // If the base has no backslash, none of it is kept.
            if (lastIndexOfBackslash != -1) {
                substitutePathBuilder.append(requestPathBase, 0, lastIndexOfBackslash).append('\\');
            }

            substitutePathBuilder.append(substituteName).append(unparsedPath);

            substitutePath = substitutePathBuilder.toString();
        }

        return normalizePath(substitutePath);
    }

    public final String dropLastBytes(String requestPath, int unparsedPathLength) {
        byte[] requestPathBytes = ByteConverter.toBytes(requestPath);
        // Lengths are in bytes of ByteConverter's encoding, so the cut can differ from a char
        // count for non-ASCII names.
        return new String(requestPathBytes, 0, requestPathBytes.length - unparsedPathLength, CharsetHolder.CHARSET);
    }

    @Override
    public StatusFilter for__4() {
        return symlinkStatusFilter;
    }

    public final String takeLastBytes(String requestPath, final int unparsedPathLength) {
        byte[] requestPathBytes = ByteConverter.toBytes(requestPath);
        return new String(
                requestPathBytes,
                requestPathBytes.length - unparsedPathLength, unparsedPathLength,
                CharsetHolder.CHARSET);
    }

    @Override
    public <T> T new__3(TreeConnection treeConnection, j1a smbPath, cr7.new_<T> operation) {
        return delegate.new__3(treeConnection, smbPath, operation);
    }

    public final String normalizePath(String path) {
        // Drops '.' segments and deletes each '..' together with the segment before it. A leading
        // '..' is simply dropped. Example: a\.\b\..\c gives a\c.
        List<String> parts = StringUtils2.split(path, '\\');
        int i = 0;
        while (i < parts.size()) {
            String part = parts.get(i);
            if (".".equals(part)) {
                parts.remove(i);
                continue;
            }
            if ("..".equals(part)) {
                if (i > 0) {
                    parts.remove(i);
                    i--;
                }
                parts.remove(i);
                continue;
            }
            i++;
        }
        return StringUtils2.join(parts, '\\');
    }

    @Override
    public <T> T try__3(TreeConnection treeConnection, g39 msg,
                        j1a smbPath, cr7.new_<T> operation) throws PathResolveException {
        if (msg.try__3().super__2() == v87.STATUS_STOPPED_ON_SYMLINK.getValue()) {
            RecordParser.SymlinkRecord symlinkBuffer = findSymlinkBuffer(msg.else__3());
            // A symlink status with no record to follow is reported with the original status code.
            if (symlinkBuffer == null) {
                throw new PathResolveException(msg.try__3().super__2(), "Create failed for " + smbPath + ": missing symlink data");
            }
            String requestPath = smbPath.try__3();
            String resolvedPath = resolveSymlinkPath(requestPath, symlinkBuffer);
            // The new path keeps the first two components of the original j1a. The operation runs
            // directly rather than through the delegate.
            return operation.for__4(new j1a(smbPath.for__4(), smbPath.case__3(), resolvedPath));
        } else {
            return delegate.try__3(treeConnection, msg, smbPath, operation);
        }
    }
}
