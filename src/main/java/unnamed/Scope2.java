/*
 * Describes two Google Drive access scopes and a resolver that picks one from a folder or space
 * name. Each scope is a singleton that gives an id and an OAuth scope string. The drive scope also
 * carries a root folder name. The app data scope carries a space name, which is the same string as
 * its id.
 */
package unnamed;

public interface Scope2 {

    /**
     * Lets callers reach the resolver through the interface as Scope2.INSTANCE.
     */
    static final ScopeResolver INSTANCE = ScopeResolver.INSTANCE;

    String getId();

    String getScope();

    final class DriveScope implements Scope2 {
        public static final DriveScope INSTANCE = new DriveScope();

        public static final String SCOPE_URL = "https://www.googleapis.com/auth/drive.file";
        public static final String ID = "drive";

        public static final String ROOT_FOLDER = "root";

        @Override
        public String getId() {
            return ID;
        }

        @Override
        public String getScope() {
            return SCOPE_URL;
        }

        public String getRootFolder() {
            return ROOT_FOLDER;
        }
    }

    final class AppDataScope implements Scope2 {
        public static final AppDataScope INSTANCE = new AppDataScope();

        public static final String SCOPE_URL = "https://www.googleapis.com/auth/drive.appdata";
        public static final String SPACE = "appDataFolder";

        public static final String ID = "appDataFolder";

        @Override
        public String getId() {
            return ID;
        }

        @Override
        public String getScope() {
            return SCOPE_URL;
        }

        public String getSpace() {
            return SPACE;
        }
    }

    final class ScopeResolver {
        public static final ScopeResolver INSTANCE = new ScopeResolver();

        // Any folder other than the app data space needs the drive scope.
        public final Scope2 resolve(String override) {
            // Example: null, an empty string or appDataFolder resolve to AppDataScope, while root
            // or any other folder id resolves to DriveScope.
            return override != null && override.length() != 0 && !Objects2.areEqual(override, AppDataScope.INSTANCE.getSpace())
                    ? DriveScope.INSTANCE
                    : AppDataScope.INSTANCE;
        }
    }
}
