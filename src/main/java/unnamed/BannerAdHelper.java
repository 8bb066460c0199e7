/*
 * Manages a single banner ad for the host component. The first call to tryShowBanner or hideBanner
 * lazily creates a container holder and a BANNER-type loader session, and registers this helper as
 * the session's listener. Showing needs both objects and current output from the session. Hiding
 * pauses the session and empties the container. Data changes from the session and each value from
 * the shared ScreenState flow both lead to updateBanner. onDestroy nulls both fields and destroys
 * the session, so a later show or hide call builds them again if the activity is still usable.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerAdHelper extends AppComponent.Base implements LoaderSession2.LifecycleListener {
    /**
     * Loader session from loadBannerIfNeeded; null before the first successful load and after
     * onDestroy.
     */
    public LoaderSession2 bannerAd;
    /**
     * Holder around the component's banner container, assigned just before bannerAd and cleared
     * with it in onDestroy.
     */
    public BannerAdController adContainer;

    /**
     * Returns true only when the session and holder exist and the session still has output after
     * cancel; only then are the container and the component's banner flag switched to visible.
     */
    @Override
    public boolean tryShowBanner() {
        loadBannerIfNeeded();

        final LoaderSession2 ad = this.bannerAd;
        final BannerAdController holder = this.adContainer;
        if (ad == null || holder == null) {
            LogTags.tagOf(this.getComponent());
            Objects.toString(ad);
            Objects.toString(holder);
            return false;
        }

        // The session is cancelled through the static helper before its output is read, so the
        // visibility decision rests on whatever output remains afterwards.
        LoaderSession2.cancel(ad, null, 1, null);
        if (ad.getCurrentOutput() == null) {
            LogTags.tagOf(this.getComponent());
            return false;
        }

        LogTags.tagOf(this.getComponent());

        ViewGroup hostView = holder.getContainer();

        hostView.setVisibility(View.VISIBLE);
        this.getComponent().setBannerVisible(true);

        return true;
    }

    /**
     * Pauses the session, hides the container, removes all of its child views and sets the
     * component's banner flag to false.
     */
    @Override
    public void hideBanner() {
        loadBannerIfNeeded();

        final LoaderSession2 ad = this.bannerAd;
        final BannerAdController holder = this.adContainer;
        if (ad == null || holder == null) {
            LogTags.tagOf(this.getComponent());
            Objects.toString(ad);
            Objects.toString(holder);
            return;
        }

        ad.pauseState();
        ViewGroup hostView = holder.getContainer();
        hostView.setVisibility(View.GONE);
        hostView.removeAllViews();
        this.getComponent().setBannerVisible(false);
    }

    /**
     * Both fields are read into locals and nulled before the session is destroyed, so no later
     * call can reach the destroyed session; the holder is only dropped, not destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        LoaderSession2 bannerAd = this.bannerAd;
        BannerAdController container = this.adContainer;
        this.bannerAd = null;
        this.adContainer = null;

        Objects.toString(bannerAd);
        Objects.toString(container);

        if (bannerAd != null) {
            bannerAd.destroyState();
            bannerAd.toString();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach() {
        super.onAttach();

        LogTags.tagOf(this.getComponent());

        // Every value from the shared flow triggers updateBanner regardless of the Boolean; the
        // component is passed as the first argument to observe.
        ScreenState.INSTANCE.getSharedFlow().observe(this.getComponent(), new FunctionObserver((Function1<Boolean, Unit>) (hasData) -> handleAdLoadResult(this, hasData)));
    }

    /**
     * Static bridge for the observer lambda; it ignores hasData and always returns Unit.INSTANCE.
     */
    public static Unit handleAdLoadResult(BannerAdHelper helper, Boolean hasData) {
        helper.updateBanner();
        return Unit.INSTANCE;
    }

    /**
     * Returns at once when both objects exist. Otherwise it needs a non-finishing activity and a
     * non-null banner container, and if either check fails the fields keep their current values.
     */
    private void loadBannerIfNeeded() {
        if (this.adContainer != null && this.bannerAd != null) {
            return;
        }

        Activity activity = this.getComponent().getActivity();
        if (activity == null || activity.isFinishing() || activity == null) {
            LogTags.tagOf(this.getComponent());
            return;
        }

        FrameLayout bannerContainer = this.getComponent().getBannerContainer();
        if (bannerContainer == null) {
            return;
        }

        this.adContainer = ScreenState.INSTANCE.createPreviewHolder(activity, bannerContainer);
        LoaderSession2 ad = this.adContainer.createAd(AdType.BANNER, BannerLoader.DefaultListener.INSTANCE);
        // Registering this helper routes session data changes back into onDataChanged and so into
        // updateBanner.
        ad.addListener(this);
        this.bannerAd = ad;
    }

    @Override
    public void onStart(@NonNull LoaderSession2 loaderSession2) {
        LoaderSession2.LifecycleListener.super.onStart(loaderSession2);
    }

    /**
     * The only listener callback with behaviour of its own; the other callbacks just forward to
     * the interface defaults.
     */
    @Override
    public void onDataChanged(@NonNull LoaderSession2 loaderSession2, @NonNull LoadedAd data) {
        LoaderSession2.LifecycleListener.super.onDataChanged(loaderSession2, data);
        LogTags.tagOf(this.getComponent());
        Objects.toString(data);
        this.updateBanner();
    }

    @Override
    public void onError(@NonNull LoaderSession2 loaderSession2, @NonNull ErrorState errorState) {
        LoaderSession2.LifecycleListener.super.onError(loaderSession2, errorState);
    }

    @Override
    public void onComplete(@NonNull LoaderSession2 loaderSession2) {
        LoaderSession2.LifecycleListener.super.onComplete(loaderSession2);
    }

    @Override
    public void onResult(@NonNull LoaderSession2 loaderSession2, @Nullable Object payload) {
        LoaderSession2.LifecycleListener.super.onResult(loaderSession2, payload);
    }

    @Override
    public void onEvent(@NonNull LoaderSession2 loaderSession2, @NonNull LoaderEvent event, @Nullable Object payload) {
        LoaderSession2.LifecycleListener.super.onEvent(loaderSession2, event, payload);
    }

    @Override
    public void onPause(@NonNull LoaderSession2 loaderSession2) {
        LoaderSession2.LifecycleListener.super.onPause(loaderSession2);
    }

    @Override
    public void onStop(@NonNull LoaderSession2 loaderSession2) {
        LoaderSession2.LifecycleListener.super.onStop(loaderSession2);
    }
}
