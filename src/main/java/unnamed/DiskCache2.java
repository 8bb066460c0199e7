/*
 * Declares a key-based disk cache that hands out editors and snapshots, plus a builder that picks
 * the size before it constructs the cache. The builder needs a directory. The size is a clamped
 * fraction of the total space of that directory's storage, or fallbackMaxSize when the fraction is
 * zero or negative.
 */
package unnamed;

public interface DiskCache2 {
    Editor edit(String key);

    FileSystem2 getFileSystem();

    Snapshot get(String key);

    boolean remove(String key);

    public final class Builder {
        public FsPath directory;
        public long fallbackMaxSize;
        public FileSystem2 fileSystem = DefaultFileSystems.system();
        public double maxSizeFraction = 0.02d;
        public long minSize = 10485760;
        public long maxSize = 262144000;

        public final DiskCache2 build() {
            FsPath path = this.directory;
            if (path != null) {
                long j;
                // Example: with the default fraction 0.02 and 1,000,000,000 bytes of total space,
                // 20,000,000 lies between minSize and maxSize and is used as is. With
                // 100,000,000,000 bytes, the 2,000,000,000 result is clamped to maxSize,
                // 262,144,000.
                double d = this.maxSizeFraction;
                if (d > 0.0d) {
                    try {
                        // Size the cache as a fraction of the storage, kept within the bounds
                        j = RangeUtils2.coerceInLong((long) (d * StorageUtils.getTotalSpace(this.fileSystem, path)), this.minSize, this.maxSize);
                    } catch (Exception unused) {
                        // If reading the total space throws, the cache still builds, with minSize
                        // as its limit.
                        j = this.minSize;
                    }
                } else {
                    j = this.fallbackMaxSize;
                }
                return new DiskCache(j, path, this.fileSystem, this.dispatcher);
            }
            // A missing directory is reported through StateFailure.raise instead of producing a
            // cache.
            StateFailure.raise("directory == null");
            return null;
        }

        public final Builder setDirectory(FsPath directory) {
            this.directory = directory;
            return this;
        }

        public Context2 dispatcher = EmptyContext.INSTANCE;
    }

    public interface Editor {
        void abort();

        FsPath getData();

        FsPath getMetadataFile();

        Snapshot toSnapshot();
    }

    public interface Snapshot extends AutoCloseable {
        Editor edit();

        FsPath getData();

        FsPath getMetadataFile();
    }
}
