/*
 * Loads and shows rewarded-offers ads. The companion's load resolves a coroutine scope from the
 * session container, builds load options with a random object id and the REWARDED_OFFERS format,
 * and returns a new instance wrapping the loaded AdObject through the listener. show stores the
 * show configuration on that AdObject, sets its activity, and forwards ShowController callbacks to
 * the publisher listener as public completion states and error codes. Both entry points skip all
 * coroutine work and report failure when no application context is set. Each instance also watches
 * the ad's state flow and calls onAdExpired the first time it becomes EXPIRED.
 */
package com.unity3d.ads

import android.content.Context
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import unnamed.AdFormat
import unnamed.AdLoader3
import unnamed.AdLoaderHolder
import unnamed.AdObject
import unnamed.AdState
import unnamed.AppContexts
import unnamed.ByteStringUuids
import unnamed.DependencyModule
import unnamed.ErrorCode
import unnamed.InitState
import unnamed.LoadConfiguration2
import unnamed.MainThreadRunner
import unnamed.SafeCallback
import unnamed.ServiceKey
import unnamed.SessionStore
import unnamed.ShowConfigurationInternal
import unnamed.ShowController
import unnamed.UnityAdsLoadListener
import unnamed.UnityAdsShowListener

/**
 * The executor runs the expiry callback; load passes in the SafeCallback resolved from the session
 * container.
 */
class RewardedOffersAd internal constructor(
    private val adUnit: AdObject,
    private val executor: SafeCallback
) {
    /**
     * Read only when the expiry event arrives, so a listener set any time before expiry is still
     * called.
     */
    var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

    init {
        // Notify the expiry listener the first time the ad reaches the expired state.
        adUnit.adPlayer?.scope?.launch {
            adUnit.state
                .filter { it == AdState.EXPIRED }
                .take(1)
                .collect {
                    executor.execute { onAdExpired?.onAdExpired(this@RewardedOffersAd) }
                }
        }
    }

    fun show(context: Context, showConfiguration: ShowConfiguration? = null, listener: RewardedOffersShowListener? = null) {
        // Without an application context, the only effect is onFailed with the show-internal
        // error, posted through MainThreadRunner, and only when a listener was given.
        if (AppContexts.getApplicationContext() == null) {
            MainThreadRunner.run {
                if (listener != null) {
                    val errorCode = ErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                    val unityAdsError = UnityAdsError(errorCode.code, getShowErrorMsg(errorCode))
                    listener.onFailed(this@RewardedOffersAd, unityAdsError)
                }
            }
            return
        }
        val showScope = DependencyModule.session.resolve(ServiceKey("show_scope", CoroutineScope::class)) as CoroutineScope
        showScope.launch {
            val showControllerOptions = UnityAdsShowOptions().apply {
                // The object id comes from the loaded ad's opportunity id, so the show targets the
                // same opportunity. A null configuration gives a null reward string and empty
                // extras.
                objectId = ByteStringUuids.toUuid(adUnit.opportunityId).toString()
                this.showConfiguration = ShowConfigurationInternal(showConfiguration?.customRewardString, showConfiguration?.extras.orEmpty())
            }
            // Both values are written to the AdObject before ShowController runs, so later code
            // reading the ad sees them. With no configuration, both become null.
            adUnit.showConfiguration = showConfiguration
            adUnit.playerServerId = showConfiguration?.customRewardString
            val sessionStore = DependencyModule.session.resolve(ServiceKey(type = SessionStore::class)) as SessionStore
            val activity = sessionStore.activity
            val adLoader3 = DependencyModule.session.resolve(ServiceKey(type = AdLoader3::class)) as AdLoader3
            val initState = DependencyModule.session.resolve(ServiceKey(type = InitState::class)) as InitState
            commitExtras(context, activity, showConfiguration)
            val effectiveActivity = resolveEffectiveActivity(context, activity, adUnit, adLoader3, initState)
            // The activity is held weakly, so the ad object does not keep it alive. If none is
            // resolved, the reference is cleared to null.
            adUnit.activityRef = effectiveActivity?.let {
                WeakReference(it)
            }
            ShowController().show(adUnit.placementId, showControllerOptions, object : UnityAdsShowListener {
                override fun onStart(placementId: String) {
                    listener?.onStarted(this@RewardedOffersAd)
                }

                override fun onClick(placementId: String) {
                    listener?.onClicked(this@RewardedOffersAd)
                }

                override fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                    // Covers both completion states one to one, so COMPLETED never turns into
                    // SKIPPED or the reverse.
                    val showFinishState = when (state) {
                        UnityAds.UnityAdsShowCompletionState.COMPLETED -> ShowFinishState.COMPLETED
                        UnityAds.UnityAdsShowCompletionState.SKIPPED -> ShowFinishState.SKIPPED
                    }
                    listener?.onCompleted(this@RewardedOffersAd, showFinishState)
                }

                override fun onError(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
                    // Only TIMEOUT, EXPIRED and ALREADY_SHOWING get their own codes; for example,
                    // ALREADY_SHOWING becomes PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN. Any other
                    // error becomes SHOW_INTERNAL. The incoming message is replaced by
                    // getShowErrorMsg for the chosen code.
                    val errorCode = when (error) {
                        UnityAds.UnityAdsShowError.TIMEOUT -> ErrorCode.PUBLIC_ERROR_CODE_TIMEOUT
                        UnityAds.UnityAdsShowError.EXPIRED -> ErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED
                        UnityAds.UnityAdsShowError.ALREADY_SHOWING -> ErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
                        else -> ErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                    }
                    val showError = UnityAdsError(errorCode.code, getShowErrorMsg(errorCode))
                    listener?.onFailed(this@RewardedOffersAd, showError)
                }

                override fun onLeftApplication(placementId: String) {
                }

                override fun onRewarded(placementId: String) {
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun load(configuration: LoadConfiguration, listener: LoadListener<RewardedOffersAd>) {
            // Without an application context, the listener gets a null ad and a not-initialized
            // error, and nothing is launched.
            if (AppContexts.getApplicationContext() == null) {
                MainThreadRunner.run {
                    val errorCode = ErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED
                    val unityAdsError = UnityAdsError(
                        errorCode.code, "Unity Ads SDK ad load failed: The Unity Ads SDK is not initialized. Initialize the SDK before loading ads."
                    )
                    listener.onAdLoaded(null, unityAdsError)
                }
                return
            }
            val loadScope = DependencyModule.session.resolve(ServiceKey("load_scope", CoroutineScope::class)) as CoroutineScope
            loadScope.launch {
                // Exceptions thrown while building the options or starting the load are caught and
                // reported as a null ad with an unexpected-load error.
                runCatching {
                    val loadConfigurationInternal = LoadConfiguration2(
                        configuration.placementId, null, null, null,
                        configuration.extras.toMap(), AdFormat.REWARDED_OFFERS
                    )
                    val loadControllerOptions = UnityAdsLoadOptions().apply {
                        // A new random UUID for each call gives two loads of the same placement
                        // different object ids.
                        objectId = UUID.randomUUID().toString()
                        loadConfiguration = loadConfigurationInternal
                    }
                    AdLoaderHolder.getInstance().load(configuration.placementId, loadControllerOptions, object : UnityAdsLoadListener {
                        override fun onAdLoaded(adUnit: AdObject) {
                            // The callback executor is resolved again on each successful load and
                            // handed to the new instance.
                            val scheduledExecutorService = DependencyModule.session.resolve(ServiceKey(type = SafeCallback::class)) as SafeCallback
                            listener.onAdLoaded(RewardedOffersAd(adUnit, scheduledExecutorService), null)
                        }

                        override fun onAdLoadFail(error: UnityAdsError) {
                            listener.onAdLoaded(null, error)
                        }
                    })
                }.onFailure { exception ->
                    MainThreadRunner.run { listener.onAdLoaded(null, unexpectedLoadError(exception)) }
                }
            }
        }

        /**
         * Always uses the INIT_UNKNOWN code and appends the exception message. For example,
         * IllegalStateException("boom") yields "Unity Ads SDK load failed due to unexpected error:
         * boom", and a null message appends "null".
         */
        fun unexpectedLoadError(exception: Throwable): UnityAdsError {
            return UnityAdsError(
                ErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.code,
                "Unity Ads SDK load failed due to unexpected error: " + exception.message
            )
        }
    }
}
