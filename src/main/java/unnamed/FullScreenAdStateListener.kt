/*
 * Records a full-screen ad's lifecycle as states in a StateMachine keyed by the ad unit id. Each
 * callback first runs the listener's default handling and then records a state. attachListener
 * installs a fresh instance per ad, and preparing resets the machine so each load cycle starts
 * over.
 */
package unnamed

import unnamed.AdLifecycle.State
import unnamed.AdLifecycle.StateMachine

class FullScreenAdStateListener(id: String) : BannerAd.Listener {
    private val stateMachine = StateMachine(id)

    override fun onAdPreparing() {
        super.onAdPreparing()
        stateMachine.reset()
        stateMachine.transitionTo(State.PREPARING)
    }

    override fun onAdLoading(ad: BannerAd) {
        super.onAdLoading(ad)
        stateMachine.transitionTo(State.LOADING)
    }

    override fun onAdLoaded(ad: BannerAd, loadedAd: LoadedAd) {
        super.onAdLoaded(ad, loadedAd)
        // LOADED is recorded only when the ad reports a loaded ad; otherwise the state stays
        // LOADING.
        if (ad.getLoadedAd() == null) return
        stateMachine.transitionTo(State.LOADED)
    }

    override fun onErrorStateFailure(ad: Event, status: Status2, p2: Any?) {
        super.onErrorStateFailure(ad, status, p2)
        stateMachine.transitionTo(State.FAILED_TO_LOAD_IN_ERROR_STATE)
    }

    override fun onAdLoadedInErrorState(ad: Event, loadedAd: Any) {
        super.onAdLoadedInErrorState(ad, loadedAd)
        stateMachine.transitionTo(State.LOADED_IN_ERROR_STATE)
    }

    override fun onAdFailedToShow(ad: BannerAd, status: Status2, p2: Any?) {
        super.onAdFailedToShow(ad, status, p2)
        stateMachine.transitionTo(State.FAILED_TO_SHOW)
    }

    override fun onAdFailedToLoad(ad: BannerAd, result: LoadResult) {
        stateMachine.transitionTo(State.FAILED_TO_LOAD)
    }

    override fun onAdShown(ad: BannerAd) {
        super.onAdShown(ad)
        stateMachine.transitionTo(State.SHOWN)
    }

    override fun onAdDismissed(ad: BannerAd) {
        super.onAdDismissed(ad)
        stateMachine.transitionTo(State.CLOSED)
    }

    override fun onUserEarnedReward(ad: BannerAd, reward: Any?) {
        super.onUserEarnedReward(ad, reward)
        stateMachine.transitionTo(State.REWARDED)
    }

    override fun onAdClicked(ad: BannerAd) {
        super.onAdClicked(ad)
        stateMachine.transitionTo(State.CLICKED)
    }

    companion object {
        fun attachListener(ad: BannerAd) {
            ad.setListener(FullScreenAdStateListener(ad.getAdUnitId()))
        }
    }
}
