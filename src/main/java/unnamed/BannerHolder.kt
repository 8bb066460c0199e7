package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class BannerHolder : BaseFragment4.Presenter() {

    companion object {
        /**
         * One factory is shared by every holder. When it releases a banner it emits on
         * resultLiveData, so each observer recomputes its key and may refresh.
         */
        private val bannerFactory =
            LazyCachedFactory(::createBanner)
                .also { factory -> factory.setOnReleased { initResultLiveData() } }

        val resultLiveData = LiveDataHolder<Unit>()

        fun initResultLiveData() {
            resultLiveData.emit(Unit)
        }

        private fun createBanner() = AppState.defaultRoute.createFromRequest(
            AdPlacement.BANNER,
            BannerRequestFactory.ShowBannerCallback
        )
    }

    private var banner: ViewMaker? = null
    private var bannerView: View? = null

    /**
     * Returns true only after a banner view has been made and added. While the owner is hidden it
     * only starts the factory early and reports false.
     */
    override fun isEnabled(): Boolean {
        if (!owner.isVisibleToUser) {
            owner.describeObject()
            bannerFactory.ensureStarted()
            return false
        }

        val container = owner.contentLayout ?: return false
        val banner = bannerFactory.getOrCreate() ?: run {
            owner.describeObject()
            return false
        }
        banner.setViewMakers(getEventSinks())

        // If no view can be made, the banner is released here, because no field refers to it yet
        // and nothing else would free it.
        val view = banner.makeView(container) ?: run {
            owner.describeObject()
            banner.loadedAd?.startTimestamp
            banner.release()
            return false
        }

        // The banner and view are stored before the view is added, so onAttach and onDetach can
        // release them later.
        this.banner = banner
        this.bannerView = view
        owner.describeObject()
        banner.loadedAd?.startTimestamp
        container.visibility = View.VISIBLE
        container.addView(view)
        owner.setBannerShown(true)

        return true
    }

    /**
     * The fields are cleared before release, so the holder never points at a banner that is
     * already released.
     */
    override fun onAttach() {
        super.onAttach()
        val banner = this.banner
        this.banner = null
        this.bannerView = null
        banner.toString()
        banner?.release()
    }

    /**
     * A key is pushed whenever cachedFlag or resultLiveData fires. emitIfChanged drops repeats, so
     * refresh runs only when the key differs.
     */
    private fun createResultLiveData(): LiveData<String> {
        val output = MediatorLiveData<String>()
        val cachedFlag = AppState.cachedFlag
        output.addSource(cachedFlag) { _ ->
            output.emitIfChanged(bannerKey())
        }
        output.addSource(resultLiveData) { _ ->
            output.emitIfChanged(bannerKey())
        }
        return output
    }

    /**
     * The banner is always released. The container is hidden and emptied only if a view was
     * actually shown.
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

        owner.describeObject()
        bannerView.removeFromParent()
        val container = owner.contentLayout
        container.toString()
        if (container != null) {
            container.visibility = View.GONE
            container.removeAllViews()
        }
        owner.setBannerShown(false)
    }

    override fun onUnbind() {
        super.onUnbind()
        owner.describeObject()
        // A new merged source is created on each call. It is observed with the owner as its
        // lifecycle.
        createResultLiveData().observe(owner) { refresh() }
    }

    /**
     * Idle time and panel state joined by an underscore, e.g. "1500_true".
     */
    private fun bannerKey() = "${bannerFactory.getIdleTime()}_${AppState.canShowPanel()}"

    fun getEventSinks() = listOf(ResourceToaster2())
}
