package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import kotlin.LazyThreadSafetyMode;

public final class FileRef {

    // region root bound holder
    @NonNull
    public final File root;
    /**
     * Computed once, on the first getKey call, and reused after that; root is final, so the key
     * never needs recomputing.
     */
    public final kotlin.Lazy key = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> keyOf(this));
    /**
     * Stays -1 until refreshRootModified runs; File.lastModified gives 0 for a missing root, so -1
     * means never read.
     */
    public long rootModified = -1;

    public FileRef(@NonNull File root) {
        this.root = root;
    }

    public static String keyOf(FileRef ref) {
        // A book's key is its folder's name: its title, and the key its own editor theme is kept under.
        return ref.root.getName();
    }

    @NonNull
    public final String getKey() {
        return (String) key.getValue();
    }

    // endregion

    // region cached files
    public final void refreshRootModified() {
        this.rootModified = root.lastModified();
    }

    /**
     * The meta and package getters re-read their modified times only on first use or after a name
     * change, so otherwise this updates only rootModified.
     */
    public final void refresh() {
        this.refreshRootModified();
        this.getMetaFile();
        this.getPackageFile();
    }

    public final long getRootModified() {
        return rootModified;
    }

    @NonNull
    public final File getRoot() {
        return root;
    }

    // endregion

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !Objects2.areEqual(FileRef.class, o.getClass())) return false;
        FileRef ct = (FileRef) o;
        return Objects2.areEqual(root, ct.root);
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals, which compares root.
        return root.getPath().hashCode();
    }

    @Override
    public final String toString() {
        return FileUtils.getCanonicalPathOf(root);
    }

    // region package & meta

    public File packageFile;

    // the cached file is resolved again when the configured name has changed
    @NonNull
    public final File getPackageFile() {
        File cache = this.packageFile;
        String name = MmkvConfigStore.getConstValue().getIntroFileName();
        if (cache != null && Objects2.areEqual(cache.getName(), name)) {
            return cache;
        }
        File file = new File(root, name);
        this.packageFile = file;
        // Captured only when the file is resolved again; 0 if the file does not exist yet.
        this.packageModified = file.lastModified();
        return file;
    }

    public long packageModified = -1;

    public final long getPackageModified() {
        return this.packageModified;
    }

    public File metaFile;

    // the cached file is resolved again when the configured name has changed
    @NonNull
    public final File getMetaFile() {
        File cache = this.metaFile;
        String name = MmkvConfigStore.getConstValue().getCoverFileName();
        if (cache != null && Objects2.areEqual(cache.getName(), name)) {
            return cache;
        }
        File file = new File(root, name);
        this.metaFile = file;
        this.metaModified = file.lastModified();
        return file;
    }

    public long metaModified = -1;

    public final long getMetaModified() {
        return this.metaModified;
    }

    // endregion

}
