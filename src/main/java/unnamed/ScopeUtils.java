/*
 * Builds a default-scoped file system for the given root over an existing FileSystem2 through
 * ScopedFileSystems.createDefault.
 */
package unnamed;

public final class ScopeUtils {
    public static final FileSystem2 withDefaults(FileSystem2 using, FsPath root){
        return ScopedFileSystems.createDefault(root, using, null, 4, null);
    }
}
