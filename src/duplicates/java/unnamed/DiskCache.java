/*
 * Declares a key-addressed disk cache in which reads return a Snapshot and writes go through an
 * Editor, and both expose a data file and a metadata file for the entry. A Snapshot can be
 * reopened for writing with edit, and Editor.commit turns a finished write back into a Snapshot.
 * Builder gathers the file system, directory, size limits and coroutine context, then build works
 * out the byte budget and hands everything to DiskCache2. setDirectory must be called before
 * build, because build has no fallback directory.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public interface DiskCache {

    interface Snapshot {

        void close();

        Editor edit();

        LocalFile getData();

        LocalFile getMetadataFile();
    }

    interface Editor extends AutoCloseable {

        Snapshot commit();

        LocalFile getData();

        LocalFile getMetadataFile();
    }

    Snapshot get(String key);

    FileSystemType getFileSystem();

    Editor edit(String key);

    boolean remove(String key);

    public static final class Builder {
        public FileSystemType fileSystem;
        public double cacheFraction;
        public long minSize;
        public long maxSize;
        public LocalFile directory;
        public Context2 dispatcher;
        public long fixedSize;

        /**
         * Defaults: the cache takes 2% of the volume, with at least 10 MiB (10485760 bytes) and at
         * most 250 MiB. fixedSize stays 0 unless set, and it is only used when cacheFraction is
         * not positive.
         */
        public Builder() {
            this.fileSystem = Defaults.createDefaultMode();
            this.cacheFraction = 0.02D;
            this.minSize = 10485760L;
            this.maxSize = 250L * 1024L * 1024L;
            this.dispatcher = EmptyCoroutineContext.INSTANCE;
        }

        public final Builder setDirectory(LocalFile directory) {
            this.directory = directory;
            return this;
        }

        public final DiskCache build() {
            LocalFile directory = this.directory;
            if (directory == null) {
                // StateErrors.fail is expected to throw, so the null return after it is never
                // reached in practice.
                StateErrors.fail("directory == null");
                return null;
            }
            // A positive fraction sizes the cache from the directory's volume, clamped to the limits.
            long size;
            if (this.cacheFraction > 0.0D) {
                try {
                    // Example: on a 64 GiB volume, 0.02 gives about 1.28 GiB, which is clamped
                    // down to the 250 MiB maxSize. If reading the volume size throws, the cache
                    // falls back to minSize instead of failing the build.
                    double bytes = this.cacheFraction * (double) FileSystemStats.totalBytes(this.fileSystem, directory);
                    size = RangeUtils.coerceLong((long) bytes, this.minSize, this.maxSize);
                } catch (Exception e) {
                    size = this.minSize;
                }
            } else {
                size = this.fixedSize;
            }
            return new DiskCache2(size, directory,
                     this.fileSystem, this.dispatcher);
        }
    }
}
