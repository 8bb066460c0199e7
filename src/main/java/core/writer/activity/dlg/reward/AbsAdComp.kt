/*
 * Base for reward items that earn their reward through an ad; subclasses supply the requester, the
 * loaded check and the visibility rule. The requester is created lazily, bound with this component
 * as its listener and loaded once. The load callbacks clear the waiting state and, for the current
 * requester, recheck readiness. showAd checks view validity, the licence and the network before it
 * shows anything.
 */
package core.writer.activity.dlg.reward

import c7.TimeoutTask
import core.writer.R
import core.writer.base.comp.BaseComp
import e7.NetworkUtils
import eb.LockPrefs
import la.AdManager
import mc.AppContexts
import r6.AdError
import r6.LoadedAd
import u6.AdRequestBinder
import u6.AdRequester
import xa.ViewGuard

abstract class AbsAdComp<T : AdRequester> : BaseComp(), AdRequester.Listener, RewardItem {
    @JvmField
    var adRequester: T? = null
    @JvmField
    var timeoutTask: TimeoutTask? = null
    @JvmField
    var loadPending = false
    @JvmField
    var timedOut = false

    protected fun resetState() {
        timedOut = false
        loadPending = false
        // Cancels the task only while it is still running, then drops it so that showAd can start
        // a fresh one.
        timeoutTask?.takeIf { it.isActive }?.cancel()
        timeoutTask = null
    }

    protected abstract fun createRequester(): T
    protected abstract fun isRequesterLoaded(requester: T): Boolean
    protected abstract fun canBeShown(): Boolean

    /**
     * Creation, reset, binding and loading happen only on the call that finds adRequester null;
     * every later call returns the same requester.
     */
    protected fun getOrCreateRequester(): T {
        var requester = adRequester
        if (requester == null) {
            requester = createRequester()
            adRequester = requester
            requester.reset()
            AdRequestBinder.bind(requester, this).load(this)
        }
        return requester
    }

    protected fun canShowAd(): Boolean {
        return ViewGuard.isValid(this) && isRequesterLoaded(getOrCreateRequester())
    }

    override fun onDestroy() {
        super.onDestroy()
        adRequester?.reset()
    }

    override fun setRequester(requester: AdRequester) {
        super<AdRequester.Listener>.setRequester(requester)
    }

    /**
     * Final, so every ad item is hidden while ads are globally off; in that case canBeShown is not
     * called, so the subclass values it caches stay unset.
     */
    final override fun isEnabled(): Boolean {
        return AdManager.isAdEnabled() && canBeShown()
    }

    override fun onAdFailedToLoad(requester: AdRequester, failedAd: AdError) {
        AppContexts.get().toast(R.string.tip_timeout_retry)
        resetState()
    }

    override fun onAdLoaded(requester: AdRequester, loadedAd: LoadedAd) {
        resetState()
        // Callbacks from a requester that is no longer the current one are ignored.
        if (adRequester == requester) {
            canShowAd()
        }
    }

    protected fun showAd(showLoading: Boolean = true) {
        if (!ViewGuard.isValid(this)) return
        val license = LockPrefs.getInstance().license
        if (license.isActivated) {
            AppContexts.get().toast(R.string.pro_edition_has_been_activated)
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            AppContexts.get().toast(R.string.network_is_not_stable)
            return
        }
        val requester: T = getOrCreateRequester()
        // An ad that is already loaded is handled by the subclass check, so nothing more is
        // started.
        if (canShowAd()) return
        if (showLoading) {
            // An active timeout task means a show is already pending, so repeated clicks do
            // nothing.
            if (timeoutTask.let {it != null && it.isActive }) return
            timeoutTask?.cancel()
            val task = getActivityDelegate()
            task.prepare()
            timeoutTask = task
            task.start()
            handler.postDelayed({
                requester.show()
                if (requester.isLoading) {
                    onNetworkUnstable()
                }
            }, 100)
        } else {
            requester.show()
        }
    }

    protected fun onNetworkUnstable(): Unit {
        AppContexts.get().toast(R.string.network_is_not_stable)
        resetState()
    }

}
