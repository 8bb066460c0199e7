/*
 * Derives ad-related readiness flags from consent settings, app settings, the ad store and the
 * reward config, and exposes them as LiveData. Route and flag objects are held in lazy delegates
 * that are filled on first access. getFlagState is a mediator that recomputes isReadyToNavigate on
 * each emission of the consent prefs' flag LiveData. getCachedFlag is a second mediator that
 * watches getFlagState and, on each change, recomputes canShowPanel. Each mediator emits only when
 * the value differs from the one it already holds.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppState {
    public static final AppState INSTANCE = new AppState();
    /**
     * Chosen once, when the class initializes: if the store is disabled at that moment, the no-op
     * registry is kept for the life of the process.
     */
    public static final ComponentRegistry4 lifecycleFlag = AdsManager.INSTANCE.getStore().isEnabled() ? AdsManager.INSTANCE.getStore().getRegistry() : NoOpSingleton.INSTANCE;

    /**
     * Each delegate is built with LazyThreadSafetyMode.NONE, which in Kotlin means the initializer
     * is not synchronized, so first access should come from one thread.
     */
    public static final Lazy navigation$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppState::getNavigation);

    public static final Lazy primaryRoute$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppState::getPrimaryRoute);

    public static final Lazy secondaryRoute$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppState::getSecondaryRoute);

    public static final Lazy secondLifecycle$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppState::getSecondLifecycle);

    public static final Lazy firstLifecycle$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, AppState::getFirstLifecycle);

    public final ComponentRegistry4 getLifecycleFlag() {
        return lifecycleFlag;
    }

    public final BannerRequestFactory getDefaultRoute() {
        return (BannerRequestFactory) navigation$delegate.getValue();
    }

    public static InterstitialLoader getPrimaryRoute() {
        return InterstitialLoader.INSTANCE;
    }

    public static RewardAdLoader getSecondaryRoute() {
        return RewardAdLoader.DEFAULT;
    }

    /**
     * Backed by observeFlag: emits canShowPanel results, recomputed whenever getFlagState changes.
     */
    public final LiveData<Boolean> getCachedFlag() {
        return (LiveData) firstLifecycle$delegate.getValue();
    }

    /**
     * Backed by requestFlag: emits isReadyToNavigate results, recomputed whenever the consent
     * prefs flag emits.
     */
    public final LiveData<Boolean> getFlagState() {
        return (LiveData) secondLifecycle$delegate.getValue();
    }

    public final RewardAdLoader getSessionState() {
        return (RewardAdLoader) secondaryRoute$delegate.getValue();
    }

    /**
     * The mediator only receives source updates while it has an active observer, so onFlagChanged
     * runs after the lazy value behind getCachedFlag is set.
     */
    public final LiveData<Boolean> observeFlag() {
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        LiveData<Boolean> flag = getFlagState();
        Function1 function = (Function1<Boolean, Unit>) AppState::onFlagChanged;
        result.addSource(flag, new DelegateObserver(function));
        return result;
    }

    /**
     * The incoming AdType2 value is ignored; each emission just triggers a fresh readiness check
     * written back into this mediator.
     */
    public final LiveData<Boolean> requestFlag() {
        MediatorLiveData result = new MediatorLiveData<>();
        MutableLiveData source = AdConsentSettings.getReturnValue().getPrefs().getFlagLiveData();
        Function1 function = (Function1<AdType2, Unit>) given0 -> onBindResult(result, given0);
        result.addSource(source, new DelegateObserver(function));
        return result;
    }

    /**
     * All three must hold: consent prefs not blocked, settings state ready, and ad store enabled;
     * the first failing check returns false.
     */
    public final boolean isReadyToNavigate() {
        if (AdConsentSettings.getReturnValue().getPrefs().isBlocked()) {
            return false;
        }
        if (!AppContext.INSTANCE.getSettings().getState().isReady()) {
            return false;
        }
        if (!AdsManager.INSTANCE.getStore().isEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * Requires readiness plus a positive daily ads bonus; a bonus of 0 gives false.
     */
    public final boolean canAccessSettings() {
        if (!isReadyToNavigate()) {
            return false;
        }
        return AppContext.INSTANCE.getProfile().getRewardConfig().getDailyAdsBonusPoints() > 0;
    }

    /**
     * True only when ready, video ads are enabled, and both pro hours and reward points are above
     * 0; for example, hours 24 with points 0 gives false.
     */
    public final boolean isNavigationBlocked() {
        if (!isReadyToNavigate()) {
            return false;
        }
        RewardConfig config = AppContext.INSTANCE.getProfile().getRewardConfig();
        return config.getAdVideoEnabled() && config.getAdVideoRewardProHours() > 0 && config.getAdVideoRewardPoints() > 0;
    }

    /**
     * Adds the consent settings' enabled switch on top of canAccessSettings.
     */
    public final boolean canShowPanel() {
        if (!canAccessSettings()) {
            return false;
        } else if (!AdConsentSettings.getReturnValue().isEnabled()) {
            return false;
        } else return true;
    }

    /**
     * Pushes the current canShowPanel value into the cached flag LiveData; the boolean returned
     * comes from emitIfChanged.
     */
    public final boolean checkFlagAccess() {
        return LiveDataEmitKt.emitIfChanged(getCachedFlag(), canShowPanel());
    }

    /**
     * The getClass calls throw NullPointerException for a null activity or container before the
     * adapter is built.
     */
    public final BannerAdAdapter createDisplayHolder(Activity activity, ViewGroup container) {
        activity.getClass();
        container.getClass();
        return new BannerAdAdapter(activity, container);
    }

    public static BannerRequestFactory getNavigation() {
        return BannerRequestFactory.instance;
    }

    public static LiveData getFirstLifecycle() {
        return INSTANCE.observeFlag();
    }

    public static LiveData getSecondLifecycle() {
        return INSTANCE.requestFlag();
    }

    public static Unit onFlagChanged(Boolean it) {
        INSTANCE.checkFlagAccess();
        return Unit.INSTANCE;
    }

    public static Unit onBindResult(MediatorLiveData existingFlag, AdType2 it) {
        LiveDataEmitKt.emitIfChanged(existingFlag, INSTANCE.isReadyToNavigate());
        return Unit.INSTANCE;
    }

}
