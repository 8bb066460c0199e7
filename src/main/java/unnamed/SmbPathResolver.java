package unnamed;

import com.hierynomus.smbj.paths.PathResolveException;

/**
 * Resolves a path before an operation is performed on it.
 * Resolving may be interrupted by a {@link PathResolveException}.
 */
public interface SmbPathResolver {

    /**
     * Receives the resolved path and produces the operation's result.
     */
    interface Resolution<T> {
        T apply(UncPath diskPath);
    }

    <T> T resolve(TreeConnection treeConnection, UncPath uncPath, Resolution<T> resolution);

    <T> T resolveWithPath(TreeConnection treeConnection, Smb2Message message, UncPath uncPath, Resolution<T> resolution) throws PathResolveException;

    AccessLevel getAccessLevel();

    /**
     * Applies the resolution to the given path unchanged.
     */
    SmbPathResolver DEFAULT = new SmbPathResolver() {

        // The tree connection is ignored and the path is handed on unchanged.
        @Override
        public <T> T resolve(TreeConnection treeConnection, UncPath uncPath, Resolution<T> resolution) {
            return resolution.apply(uncPath);
        }

        // Never throws PathResolveException; the message is ignored as well.
        @Override
        public <T> T resolveWithPath(TreeConnection treeConnection, Smb2Message message, UncPath uncPath, Resolution<T> resolution) {
            return resolution.apply(uncPath);
        }

        @Override
        public AccessLevel getAccessLevel() {
            return AccessLevel.DEFAULT;
        }
    };

}
