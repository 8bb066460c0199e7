package unnamed

/** Caches string content in a bundle under a fixed key. */
internal class ParcelableCacheStore : CacheSaver {

    override fun save(destination: BundleHolder, key: String): Boolean {
        // Content longer than 128000 characters is not stored, and false tells the caller so. Note
        // that the key parameter is the content itself.
        if (key.length > MAX_PARCEL_SIZE) return false
        destination.getBundle().putString("parcelable_cache_content", key)
        return true
    }

    override suspend fun load(source: BundleHolder): String? {
        // Null when nothing has been saved into this bundle.
        return source.getBundle().getString("parcelable_cache_content")
    }

    override fun clear() {
        super.clear()
    }

    companion object {

        /**
         * Longest content that is cached.
         */
        private const val MAX_PARCEL_SIZE = 128000
    }
}
