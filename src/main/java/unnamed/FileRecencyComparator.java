/*
 * Orders files by a Version3 parsed from each display name. A file with a version sorts after one
 * without. Two versioned files compare by version. When neither name parses, the more recently
 * modified file comes first, because the lastModified comparison is negated.
 */
package unnamed;

import java.io.File;

public final class FileRecencyComparator extends FileComparator {
    @Override
    public int compareFiles(File first, File second) {
        first.getClass();
        second.getClass();
        Version3.Companion companion = Version3.Companion;
        Version3 firstVersion = companion.forPackage(FileDeleter2.getDisplayName(first));
        Version3 secondVersion = companion.forPackage(FileDeleter2.getDisplayName(second));
        if (firstVersion != null) {
            return secondVersion != null ? firstVersion.compareTo(secondVersion) : 1;
        }
        if (secondVersion != null) {
            return -1;
        }
        return -Objects2.compareValues(Long.valueOf(first.lastModified()), Long.valueOf(second.lastModified()));
    }
}
