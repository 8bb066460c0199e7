/*
 * Models two Drive storage spaces, each a singleton giving a folder name and the OAuth scope that
 * grants access to it. SpaceResolver chooses between them from a folder string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface DriveSpace {

    String getFolderName();
    String getScope();

    final class AppDataSpace implements DriveSpace {
        public static final AppDataSpace INSTANCE = new AppDataSpace();

        public static final String SCOPE_URL = "https://www.googleapis.com/auth/drive.appdata";

        public static final String FOLDER_NAME = "appDataFolder";
        /**
         * Same value as FOLDER_NAME; getFolder returns this one, and resolve compares against it.
         */
        public static final String DEFAULT_FOLDER_NAME = "appDataFolder";

        public String getFolder() {
            return DEFAULT_FOLDER_NAME;
        }

        @Override
        public String getFolderName() {
            return FOLDER_NAME;
        }

        @Override
        public String getScope() {
            return SCOPE_URL;
        }
    }

    final class DriveFileSpace implements DriveSpace {
        public static final DriveFileSpace INSTANCE = new DriveFileSpace();

        public static final String SCOPE_URL = "https://www.googleapis.com/auth/drive.file";

        public static final String FOLDER_NAME = "drive";
        /**
         * Differs from FOLDER_NAME: getRootFolder gives the root id, while getFolderName gives the
         * space name.
         */
        public static final String ROOT_FOLDER = "root";

        public String getRootFolder() {
            return ROOT_FOLDER;
        }

        @Override
        public String getFolderName() {
            return FOLDER_NAME;
        }

        @Override
        public String getScope() {
            return SCOPE_URL;
        }
    }

    final class SpaceResolver {
        public static final SpaceResolver INSTANCE = new SpaceResolver();

        // An empty folder or the app data folder selects the app data space.
        public final DriveSpace resolve(String folder) {
            // Any other string picks the file space: null, "" or "appDataFolder" give
            // AppDataSpace, while "root" or "drive" give DriveFileSpace.
            return (folder == null || folder.length() == 0 || Intrinsics.areEqual(folder, AppDataSpace.INSTANCE.getFolder())) ? AppDataSpace.INSTANCE : DriveFileSpace.INSTANCE;
        }
    }

    /**
     * An interface field, so implicitly public static final; DriveSpace.resolver and
     * SpaceResolver.INSTANCE are the same object.
     */
    SpaceResolver resolver = SpaceResolver.INSTANCE;
}
