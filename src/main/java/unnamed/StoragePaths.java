package unnamed;

import java.io.File;

/**
 * Supplies the root location and the directories where the app keeps its files.
 */
public interface StoragePaths {

    FileKind.Location getRootDir();

    File getBookDir();

    File getBackupDir();

    File getCoverDir();

    File getFontDir();

    File getExportDir();

    File getTempDir();
}
