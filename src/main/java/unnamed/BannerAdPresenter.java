/*
 * Lazily builds a banner ad and its holder from the owner's activity and content layout, then
 * shows or hides it as the presenter is driven. isEnabled and onDetach both call loadBanner first,
 * so either one can create the ad. isEnabled shows the ad and makes its container visible, while
 * onDetach hides the ad and empties the container. onAttach destroys the ad and clears both
 * fields, so the next call rebuilds them. onUnbind and onAdLoaded both lead to dispatchUpdate; the
 * other listener callbacks only run the interface defaults.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;
import androidx.lifecycle.LiveData;
import kotlin.Unit;

public final class BannerAdPresenter extends BaseFragment4.Presenter implements BannerAd.Listener {
    public BannerAdAdapter container;
    public BannerAd bannerAd;

    /**
     * Runs only when either field is null, and then rebuilds both together. A missing or finishing
     * activity only describes the owner and creates nothing, and a null content layout returns
     * early. On success this presenter is registered as the ad's listener, so onAdLoaded can call
     * dispatchUpdate.
     */
    private final void loadBanner() {
        if (container == null || bannerAd == null) {
            Activity activity = getOwner().getActivity();
            if (activity != null && !activity.isFinishing() && activity != null) {
                FrameLayout layout = getOwner().getContentLayout();
                if (layout == null) {
                    return;
                }
                BannerAdAdapter holder = AppState.INSTANCE.createDisplayHolder(activity, layout);
                container = holder;
                BannerAd ad = holder.createAdFor(AdPlacement.BANNER, BannerRequestFactory.ShowBannerCallback.instance);
                ad.setListener(this);
                bannerAd = ad;
                return;
            }
            ReflectUtils.describeObject(getOwner());
        }
    }

    @Override
    public void onAdClicked(BannerAd bannerAd) {
        BannerAd.Listener.super.onAdClicked(bannerAd);
    }

    @Override
    public void onAdLoaded(BannerAd bannerAd, LoadedAd loadedAd) {
        // The getClass calls throw NullPointerException on a null ad or loaded result before any
        // other handling.
        bannerAd.getClass();
        loadedAd.getClass();
        BannerAd.Listener.super.onAdLoaded(bannerAd, loadedAd);
        ReflectUtils.describeObject(getOwner());
        Objects.toString(loadedAd);
        // A finished load makes the presenter push an update, so the owner can re-query isEnabled.
        dispatchUpdate();
    }

    @Override
    public void onAdOpened(BannerAd bannerAd) {
        BannerAd.Listener.super.onAdOpened(bannerAd);
    }

    @Override
    public void onAdEvent(BannerAd bannerAd, Object obj) {
        BannerAd.Listener.super.onAdEvent(bannerAd, obj);
    }

    @Override
    public void onAdClosed(BannerAd bannerAd) {
        BannerAd.Listener.super.onAdClosed(bannerAd);
    }

    /**
     * Returns true only when both the ad and its holder exist and the ad has a view after show. In
     * that case the container becomes VISIBLE and the owner is told true. Every false path leaves
     * the container's visibility unchanged.
     */
    @Override
    public boolean isEnabled() {
        loadBanner();
        BannerAd bannerAd = this.bannerAd;
        BannerAdAdapter bannerAdAdapter = container;
        if (bannerAd == null || bannerAdAdapter == null) {
            ReflectUtils.describeObject(getOwner());
            Objects.toString(bannerAd);
            Objects.toString(bannerAdAdapter);
            return false;
        }
        BannerAd.show$default(bannerAd, null, 1, null);
        // A null view after show means there is nothing to display, so the container stays as it
        // was.
        if (bannerAd.getView() == null) {
            ReflectUtils.describeObject(getOwner());
            return false;
        }
        ReflectUtils.describeObject(getOwner());
        bannerAdAdapter.getContainer().setVisibility(View.VISIBLE);
        getOwner().onVisibilityChanged(true);
        return true;
    }

    /**
     * Both fields are nulled before destroy, so a later loadBanner builds a fresh ad and holder;
     * the old holder is only dropped here, not torn down.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        BannerAd bannerAd = this.bannerAd;
        BannerAdAdapter bannerAdAdapter = this.container;
        this.bannerAd = null;
        container = null;
        Objects.toString(bannerAd);
        Objects.toString(bannerAdAdapter);
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd.toString();
        }
    }

    @Override
    public void onDetach() {
        // Loads first, so a detach with no ad yet can create one only to hide it right away.
        loadBanner();
        BannerAd bannerAd = this.bannerAd;
        BannerAdAdapter bannerAdAdapter = container;
        if (bannerAd == null || bannerAdAdapter == null) {
            ReflectUtils.describeObject(getOwner());
            Objects.toString(bannerAd);
            Objects.toString(bannerAdAdapter);
            return;
        }
        bannerAd.hide();
        ViewGroup container = bannerAdAdapter.getContainer();
        container.setVisibility(View.GONE);
        // Setting GONE and then removing all children leaves the container empty until isEnabled
        // shows a new view.
        container.removeAllViews();
        getOwner().onVisibilityChanged(false);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        ReflectUtils.describeObject(getOwner());
        LiveData cachedFlag = AppState.INSTANCE.getCachedFlag();
        BaseFragment4 owner = getOwner();
        // The observed Boolean is ignored; each emission only triggers an update.
        UnaryFunction<Boolean, Unit> function = result -> BannerAdPresenter.onResultReceived(BannerAdPresenter.this, result);
        // The observation is bound to the owner's lifecycle, so it stops when the owner is
        // destroyed.
        cachedFlag.observe(owner, new FunctionObserver(function));
    }

    /**
     * Static bridge used by the lambda in onUnbind; it returns Unit to satisfy the function's
     * Kotlin return type.
     */
    public static Unit onResultReceived(BannerAdPresenter bannerAdPresenter, Boolean result) {
        bannerAdPresenter.dispatchUpdate();
        return Unit.INSTANCE;
    }

    @Override
    public void onLoadResult(BannerAd bannerAd, LoadResult loadResult) {
        BannerAd.Listener.super.onLoadResult(bannerAd, loadResult);
    }

    @Override
    public void onAdError(BannerAd bannerAd, AdErrorCode adErrorCode, Object obj) {
        BannerAd.Listener.super.onAdError(bannerAd, adErrorCode, obj);
    }

    @Override
    public void onAdShown(BannerAd bannerAd) {
        BannerAd.Listener.super.onAdShown(bannerAd);
    }
}
