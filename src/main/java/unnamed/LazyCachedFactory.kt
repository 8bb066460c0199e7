/*
 * Holds at most one BannerAd, created lazily by factory, with this object registered as its
 * listener. getOrCreate hands out the ad once it is loaded and releasable, and clears instance so
 * the next call builds a fresh one. Otherwise it starts or restarts loading and returns null. When
 * the current instance finishes loading, onReleased is invoked.
 */
package unnamed

open class LazyCachedFactory<T : BannerAd>(
    val factory: Function0<T>,
) : BannerAd.Listener {
    var onReleased: Function0<Unit>? = null
    var instance: T? = null

    override fun onAdLoaded(ad: BannerAd?) {
        super.onAdLoaded(ad)
    }

    override fun onLoadFinished(ad: BannerAd, loadResult: LoadedAd) {
        super.onLoadFinished(ad, loadResult)

        if (ad === instance) {
            onReleased?.invoke()
        }
    }

    override fun onAdClosed(ad: BannerAd?) {
        super.onAdClosed(ad)
    }

    override fun onAdEvent(ad: BannerAd?, event: Any?) {
        super.onAdEvent(ad, event)
    }

    override fun onAdOpened(ad: BannerAd?) {
        super.onAdOpened(ad)
    }

    fun ensureStarted() {
        val i = this.instance
        if (i == null) {
            val x = factory()
            x.addListener(this)
            instance = x
            x.start()
        } else {
            i.start()
        }
    }

    fun releaseIfIdle(): T? {
        val i = this.instance ?: return null

        val la = i.getLoadedAd()

        if (i.isReleasable() && la != null) {
            // An ad past the 20*60*1000 limit has its load cancelled, but it stays as instance, so
            // the next ensureStarted calls start() on it again.
            if (la.isExpired(20 * 60 * 1000)) {
                i.cancelLoad()
                return null
            }
            instance = null
            return i
        }
        return null
    }

    fun getOrCreate(): T? {
        val s = releaseIfIdle()
        return if (s == null) {
            ensureStarted()
            null
        } else s
    }

    fun getIdleTime(): Long? {
        val i = instance ?: return null
        // This is null when there is no instance or it has no loaded ad.
        return i.getLoadedAd()?.getStartTimestamp()
    }

    override fun onResult(ad: BannerAd?, result: LoadResult?) {
        super.onResult(ad, result)
    }

    override fun onAdError(ad: BannerAd?, errorCode: AdErrorCode?, error: Any?) {
        super.onAdError(ad, errorCode, error)
    }

    override fun onAdDestroyed(ad: BannerAd?) {
        super.onAdDestroyed(ad)
    }

    companion object {
    }
}
