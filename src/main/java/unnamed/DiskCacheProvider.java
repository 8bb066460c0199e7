/*
 * Creates the disk cache lazily in the app cache directory under "coil3_disk_cache", and both
 * accessors read it through the same lazy holder.
 */
package unnamed;

public final class DiskCacheProvider {
    public static final Lazy diskCacheLazy = LazyFactory.lazy(DiskCacheProvider::buildDiskCache);

    public static final DiskCache2 getDiskCache() {
        return (DiskCache2) diskCacheLazy.getValue();
    }

    public static final DiskCache2 diskCache() {
        return getDiskCache();
    }

    public static DiskCache2 buildDiskCache() {
        return new DiskCache2.Builder().setDirectory(AppPaths.cacheDir.resolve("coil3_disk_cache")).build();
    }
}
