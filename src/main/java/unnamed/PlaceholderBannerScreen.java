/*
 * A BannerHost.Controller that shows a banner in the host's FrameLayout container. Ads come from a
 * static ExpiringHolder, bannerLoader, whose factory builds a BANNER ad from the loading flow and
 * whose release callback posts to readyLiveData. onAttach observes a key LiveData merged from the
 * shared ready flow and readyLiveData, and each emitted key calls reloadBanner. showBanner takes
 * an ad from the holder, attaches it and keeps it in bannerAd/bannerView. hideBanner and onDestroy
 * clear those fields and destroy the ad.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaceholderBannerScreen extends BannerHost.Controller {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all instances. Every key mediator built by createKeyLiveData adds it as a source,
     * so one post reaches every observer.
     */
    public static final LiveData<Unit> readyLiveData = new LiveDataHolder<>();
    public static final ExpiringHolder<BannerAd> bannerLoader;
    public BannerAd bannerAd;
    public View bannerView;

    static {
        // Uses createBannerAd as the factory and registers a callback that posts to readyLiveData.
        ExpiringHolder n = new ExpiringHolder<>(PlaceholderBannerScreen::createBannerAd);
        n.setOnRelease(() -> postRefresh());
        bannerLoader = n;
    }

    /**
     * Ignores the readiness value and sets the mediator to the freshly computed placement key.
     */
    public static Unit completeBannerKey(MediatorData ea, PlaceholderBannerScreen t, Boolean isReady) {
        LiveDataUtils.set(ea, t.getPlacementKey());
        return Unit.INSTANCE;
    }

    public static BannerAd createBannerAd() {
        return ScreenState.INSTANCE.getLoadingFlow().buildFromRecord(AdType.BANNER,
            BannerLoader.DefaultListener.INSTANCE);
    }

    public static Unit completeKeyUpdate(MediatorData ea, PlaceholderBannerScreen t, Unit w) {
        LiveDataUtils.set(ea, t.getPlacementKey());
        return Unit.INSTANCE;
    }

    public static Unit reloadOnError(PlaceholderBannerScreen t, String key) {
        t.reloadBanner();
        return Unit.INSTANCE;
    }

    public static final Unit postRefresh() {
        LiveData refreshData = PlaceholderBannerScreen.readyLiveData;
        Unit unit = Unit.INSTANCE;
        LiveDataUtils.post(refreshData, unit);
        return unit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadableAd bannerAd = this.bannerAd;
        // Both fields are cleared before destroy, so no reference to the destroyed ad remains.
        this.bannerAd = null;
        bannerView = null;
        Objects.toString(bannerAd);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public final LiveData<String> createKeyLiveData() {
        MediatorData ea = new MediatorData<>();
        LiveData readySource = ScreenState.INSTANCE.getSharedFlow();
        // Both sources feed one mediator, and either change recomputes the key through
        // getPlacementKey.
        Function1<Boolean, Unit> onReady = given0 -> completeBannerKey(ea, this, given0);
        ConsumerChangeListener hl1 = new ConsumerChangeListener(onReady);
        ea.addSource(readySource, hl1);
        LiveData refreshSource = PlaceholderBannerScreen.readyLiveData;
        Function1<Unit, Unit> onRefresh = given0 -> completeKeyUpdate(ea, this, given0);
        ConsumerChangeListener hl2 = new ConsumerChangeListener(onRefresh);
        ea.addSource(refreshSource, hl2);
        return ea;
    }

    @Override
    public void hideBanner() {
        LoadableAd bannerAd = this.bannerAd;
        View view = this.bannerView;
        // Fields are cleared and the ad is destroyed even when no view was stored. Container
        // cleanup happens only when a view existed.
        this.bannerAd = null;
        this.bannerView = null;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (view == null) {
            return;
        }
        HostInfo.describe(getHost());
        ViewExtensions.removeFromParent$default(view, false, 1, null);
        FrameLayout container = getHost().getContainer();
        Objects.toString(container);
        if (container != null) {
            // The container is hidden and emptied, then the host is marked as not loaded.
            container.setVisibility(View.GONE);
            container.removeAllViews();
        }
        getHost().setLoaded(false);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        HostInfo.describe(getHost());
        LiveData<String> keyData = createKeyLiveData();
        BannerHost host = getHost();
        Function1<String, Unit> onKey = given0 -> reloadOnError(this, given0);
        ConsumerChangeListener hl = new ConsumerChangeListener(onKey);
        // Observation is tied to the host, and each emitted key triggers reloadBanner.
        keyData.observe(host, hl);
    }

    public final String getPlacementKey() {
        // Joins the holder's version and the fully-ready flag, so version 3 with ready true gives
        // "3_true". A change in either one produces a new key.
        return bannerLoader.getVersion() + "_" + ScreenState.INSTANCE.isFullyReady();
    }

    @Override
    public boolean showBanner() {
        // When the host is not attached, it calls acquire on the holder and reports false without
        // touching any views.
        if (!getHost().isAttached()) {
            HostInfo.describe(getHost());
            bannerLoader.acquire();
            return false;
        }
        FrameLayout container = getHost().getContainer();
        if (container == null) {
            return false;
        }
        // A null from the holder means no ad is available, so nothing is attached.
        BannerAd ad = bannerLoader.get();
        if (ad == null) {
            HostInfo.describe(getHost());
            return false;
        }
        ad.setExtras(createBannerExtras());
        // Mask 2 follows Kotlin's default-argument convention: the second parameter takes its
        // default and the passed null is ignored.
        View view = BannerAd.attach$default(ad, container, null, 2, null);
        if (view == null) {
            HostInfo.describe(getHost());
            LoadedAd loadedAd = ad.getLoadedAd();
            if (loadedAd != null) {
                loadedAd.getStartTimestamp();
            }
            // If attach yields no view, the ad is destroyed rather than kept.
            ad.destroy();
            return false;
        }
        // Only a successfully attached ad is stored, so hideBanner or onDestroy can destroy it
        // later.
        this.bannerAd = ad;
        this.bannerView = view;
        HostInfo.describe(getHost());
        LoadedAd loadedAd = ad.getLoadedAd();
        if (loadedAd != null) {
            loadedAd.getStartTimestamp();
        }
        container.setVisibility(View.VISIBLE);
        container.addView(view);
        getHost().setLoaded(true);
        return true;
    }

    public final List<AdRenderer<Object>> createBannerExtras() {
        // A one-element list holding a ViewResolver, set as the ad's extras before attaching.
        return ListUtils.singletonList(new ViewResolver());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
