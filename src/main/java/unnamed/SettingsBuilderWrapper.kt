/*
 * Thin wrapper that sets timing, size, count and cache-hit values on a CacheLoadStats builder and
 * then builds it. Each setter forwards its value unchanged.
 */
package unnamed

class SettingsBuilderWrapper(
    private val builder: CacheLoadStats.Builder
) {

    fun setCachingTimeMs(value: Long) {
        builder.setCachingTimeMs(value)
    }

    fun setLoadTimeMs(value: Long) {
        builder.setLoadTimeMs(value)
    }

    fun build(): CacheLoadStats = builder.build()

    fun setIntValue(value: Int) {
        builder.setMandatoryFilesRequested(value)
    }

    fun setBoolValue(value: Boolean) {
        builder.setCacheHit(value)
    }

    fun setCachedAssetSizeBytes(value: Long) {
        builder.setCachedAssetSizeBytes(value)
    }

    companion object Factory {
        /**
         * The builder is kept by reference, so edits made to it elsewhere also appear in build.
         */
        fun create(builder: CacheLoadStats.Builder): SettingsBuilderWrapper {
            return SettingsBuilderWrapper(builder)
        }
    }
}
