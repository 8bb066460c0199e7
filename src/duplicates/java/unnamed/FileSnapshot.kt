package unnamed

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Class for holding a snapshot of the files and last modified timestamp inside
 * our chosen directory.
 */
class FileSnapshot(val files: Collection<Pair<String, File>>, val dirCount: Int,
                   val fileCount: Int, val hiddenCount: Int) {

    /** @return true if there are no files, false if otherwise. */
    val isEmpty: Boolean get() = files.isEmpty();

    /**
     * Compute the hash from the file snapshot.
     * @return the computed hash.
     */
    fun computeDigest(): String? {
        if (isEmpty) return "";
        val md5Digester: MessageDigest;
        try {
            md5Digester = MessageDigest.getInstance("MD5");
        } catch (nsae: NoSuchAlgorithmException) {
            rethrowAsIllegalState(nsae);
        }
        md5Digester.reset();
        // Entry order changes the digest. createSnapshot sorts by relative path, so the same files
        // always give the same digest whatever the walk order.
        for (file in files) {
            val path = file.first.toByteArray();
            md5Digester.update(path);
            // Each entry feeds in its path and then its last-modified time as decimal text.
            // Adding, removing, renaming or touching a file therefore changes the digest.
            val lastModified = file.second.lastModified().toString().toByteArray();
            md5Digester.update(lastModified);
        }
        return md5Digester.digest().toHex();
    }

    companion object {
        /** Pair a file with its path relative to [canonicalDirPath]. */
        fun createEntry(canonicalDirPath: String, file: File): Pair<String, File> {
            return FileUtils.getCanonicalPathOf(file).removePrefix(canonicalDirPath) to file;
        }

        /** Check if a given file is a visible one. */
        fun isVisible(file: File): Boolean = !file.isHidden;

        /** Check if a given file matches our filter. */
        fun matchesFilter(filter: FileCounter, file: File): Boolean = filter.accept(file);

        /**
         * Creates the snapshot of the files in our accessible storage.
         * @return the created snapshot.
         */
        fun createSnapshot(): FileSnapshot {
            val fileFilter = FileCounter();
            val filterdCanonicalPath =
                FileUtils.getCanonicalPathOf(SessionManager.current().storageDir());
            // With the trailing separator, removePrefix leaves relative paths without a leading
            // separator.
            val sanitizeedCanonicalPath = if (!filterdCanonicalPath.endsWith(File.separator)) {
                filterdCanonicalPath + File.separator;
            } else {
                filterdCanonicalPath;
            }
            val files = SessionManager.current().storageDir().walk().
                    onEnter(Companion::isVisible).
                    filter { matchesFilter(fileFilter, it) }.
                    map { createEntry(sanitizeedCanonicalPath, it) }.
                    toMutableList();
            if (files.size > 1) {
                files.sortWith(PathComparator());
            }
            // The counts come from the filter, which saw every entry that the walk reached.
            return FileSnapshot(files, fileFilter.dirCount, fileFilter.fileCount,
                    fileFilter.hiddenCount);
        }
    }
}
