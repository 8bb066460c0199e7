/*
 * Immutable result pairing an Image with the request that produced it, its data source, its memory
 * and disk cache keys, and two flags. It satisfies ImageHolder by returning the stored image and
 * request. equals and hashCode cover all seven fields in the same order, so results with equal
 * contents compare and hash alike.
 */
package unnamed;

public final class SuccessResult3 implements ImageHolder {

    public final Image image;
    public final AdResponse request;
    public final DataSource2 dataSource;
    public final CacheKeys.MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult3(Image image, AdResponse request, DataSource2 dataSource, CacheKeys.MemoryCacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, 
                        boolean isPlaceholderCached) {
        
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessResult3)) return false;
        SuccessResult3 that = (SuccessResult3) other;
        
        if (!Objects2.equal(image, that.image)) return false;
        if (!Objects2.equal(request, that.request)) return false;
        // Uses != rather than a value comparison, so two results match only when they hold the
        // same DataSource2 instance.
        if (dataSource != that.dataSource) return false;
        if (!Objects2.equal(memoryCacheKey, that.memoryCacheKey)) return false;
        if (!Objects2.equal(diskCacheKey, that.diskCacheKey)) return false;
        if (isSampled != that.isSampled) return false;

        if (isPlaceholderCached != that.isPlaceholderCached) return false;
        return true;
    }

    @Override
    public AdResponse getRequest() {
        return request;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public int hashCode() {
        // Dereferences image, request and dataSource directly, so hashing needs all three
        // non-null; each step multiplies the running value by 31 before adding the next field's
        // hash.
        int result = image.hashCode();
        result = 31 * result + request.hashCode();
        result = 31 * result + dataSource.hashCode();
        // Only the two cache keys are null-checked here, and a null key contributes 0.
        result = 31 * result + (memoryCacheKey != null ? memoryCacheKey.hashCode() : 0);
        result = 31 * result + (diskCacheKey != null ? diskCacheKey.hashCode() : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + Boolean.hashCode(isSampled);

        result = 31 * result + Boolean.hashCode(isPlaceholderCached);
        return result;
    }

    public final DataSource2 getDataSource() {
        return dataSource;
    }

    @Override
    public String toString() {
        return "SuccessResult(image=" + image + ", request=" + request + ", dataSource=" + dataSource + ", memoryCacheKey=" 
                + memoryCacheKey + ", diskCacheKey=" + diskCacheKey + ", isSampled=" + isSampled + ", isPlaceholderCached=" 
                + isPlaceholderCached + ")";
    }
}
