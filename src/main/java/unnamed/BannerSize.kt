/*
 * Describes a banner's width and height in a data class, with two shared presets (320x50 and
 * 300x250) read through companion getters backed by lazy holders.
 */
package unnamed

data class BannerSize(
    val width: Int,
    val height: Int,
) {
    companion object {
        private val mobileBannerLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) { BannerSize(320, 50) }
        private val mediumRectangleLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) { BannerSize(300, 250) }

        val mediumRectangle: BannerSize
            get() = mediumRectangleLazy.value

        val mobileBanner: BannerSize
            get() = mobileBannerLazy.value
    }
}
