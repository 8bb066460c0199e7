package unnamed;

import java.io.File;

public final class FileRecencyComparator extends FileComparator {
    @Override
    public int compareFiles(File file, File file2) {
        file.getClass();
        file2.getClass();
        Version3.Companion companion = Version3.Companion;
        Version3 forPackage = companion.forPackage(FileDeleter2.getDisplayName(file));
        Version3 forPackage2 = companion.forPackage(FileDeleter2.getDisplayName(file2));
        if (forPackage != null) {
            return forPackage2 != null ? forPackage.compareTo(forPackage2) : 1;
        }
        if (forPackage2 != null) {
            return -1;
        }
        return -Objects2.compareValues(Long.valueOf(file.lastModified()), Long.valueOf(file2.lastModified()));
    }
}
