/*
 * Builds the shared disk cache lazily through diskCacheLazy, pointing it at a "coil3_disk_cache"
 * directory on the system file system, and both getters return that lazy's value.
 */
package unnamed;

public final class DiskCacheKt {
    public static final Lazy diskCacheLazy = LazyFactory.lazy(DiskCacheKt::buildDiskCache);

    public static DiskCache buildDiskCache() {
        final DiskCache.Builder builder = new DiskCache.Builder();

        return builder.directory(FileSystemType.SYSTEM.toPath("coil3_disk_cache")).build();
    }

    public static final DiskCache getSharedDiskCache() {
        return (DiskCache) DiskCacheKt.diskCacheLazy.getValue();
    }

    public static final DiskCache getDiskCache() {
        final DiskCache diskCache = DiskCacheKt.getSharedDiskCache();

        return diskCache;
    }
}
