/*
 * Shows a banner ad in the owner's content layout and takes it down again. Banners come from one
 * factory shared by all instances, and that factory builds them lazily. isEnabled builds the
 * banner view and keeps it, and onDetach releases it and hides the container. When the factory
 * releases a banner it emits on resultLiveData. This makes a LiveData merged in onUnbind recompute
 * its key and call dispatchUpdate.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class BannerHolder : BaseFragment4.Presenter() {

    companion object {
        /**
         * Each release reported by the factory emits on resultLiveData, so observers of the merged
         * LiveData recompute the banner key.
         */
        private val bannerFactory =
            LazyCachedFactory(::createBanner)
                .also { factory -> factory.onReleased = { initResultLiveData() } }

        val resultLiveData = LiveDataHolder<Unit>()

        fun initResultLiveData() {
            LiveDataEmitKt.emit(resultLiveData, Unit)
        }

        private fun createBanner() = AppState.INSTANCE.defaultRoute.createFromRequest(
            AdPlacement.BANNER,
            BannerRequestFactory.ShowBannerCallback.instance
        )
    }

    private var banner: ViewMaker? = null
    private var bannerView: View? = null

    /**
     * Returns true only when a banner view was made and added. A hidden owner just starts the
     * factory early and gets false.
     */
    override fun isEnabled(): Boolean {
        if (!owner.isVisibleToUser) {
            ReflectUtils.describeObject(owner)
            bannerFactory.ensureStarted()
            return false
        }

        val container = owner.contentLayout ?: return false
        val banner = bannerFactory.getOrCreate() ?: run {
            ReflectUtils.describeObject(owner)
            return false
        }
        banner.setViewMakers(getEventSinks())

        // The banner is released when it yields no view, so a banner that failed is not kept.
        val view = banner.makeView(container, null) ?: run {
            ReflectUtils.describeObject(owner)
            banner.loadedAd?.startTimestamp
            banner.release()
            return false
        }

        // The banner and view are kept so onDetach can release them and empty the container.
        this.banner = banner
        this.bannerView = view
        ReflectUtils.describeObject(owner)
        banner.loadedAd?.startTimestamp
        container.visibility = View.VISIBLE
        container.addView(view)
        owner.onVisibilityChanged(true)

        return true
    }

    override fun onAttach() {
        super.onAttach()
        val banner = this.banner
        this.banner = null
        this.bannerView = null
        banner.toString()
        banner?.release()
    }

    /**
     * Either source changing recomputes the key; idle time 0 with the panel allowed gives
     * "0_true".
     */
    private fun createResultLiveData(): LiveData<String> {
        val output = MediatorLiveData<String>()
        val cachedFlag = AppState.INSTANCE.cachedFlag
        output.addSource(cachedFlag) { _ ->
            LiveDataEmitKt.emitIfChanged(output, bannerKey())
        }
        output.addSource(resultLiveData) { _ ->
            LiveDataEmitKt.emitIfChanged(output, bannerKey())
        }
        return output
    }

    /**
     * The fields are cleared before the banner is released. If no view was ever attached, the
     * container and the owner's visibility are left alone.
     */
    override fun onDetach() {
        val banner = this.banner
        val bannerView = this.bannerView
        this.banner = null
        this.bannerView = null
        banner?.release()
        if (bannerView == null) {
            return
        }

        ReflectUtils.describeObject(owner)
        ViewExtensionsKt.removeFromParentNow(bannerView)
        val container = owner.contentLayout
        container.toString()
        if (container != null) {
            container.visibility = View.GONE
            container.removeAllViews()
        }
        owner.onVisibilityChanged(false)
    }

    /**
     * Each call builds a new merged LiveData tied to the owner's lifecycle, and every emission
     * calls dispatchUpdate.
     */
    override fun onUnbind() {
        super.onUnbind()
        ReflectUtils.describeObject(owner)
        createResultLiveData().observe(owner) { dispatchUpdate() }
    }

    private fun bannerKey() = "${bannerFactory.getIdleTime()}_${AppState.INSTANCE.canShowPanel()}"

    fun getEventSinks() = listOf(ResourceToaster2())
}
