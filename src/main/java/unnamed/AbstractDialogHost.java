/*
 * Runs a lazily created ad controller for a fragment and drives its show flow. show checks that
 * the fragment is showing, that features are not restricted and that a network is available; then,
 * if canDisplay reports false, it starts the controller, optionally behind a non-cancelable
 * loading dialog. Listener callbacks record whether the ad started and whether it delivered a
 * result. onStop, onDismiss, onError, onFailure and showError all end in resetState, which clears
 * both flags and hides the dialog. Subclasses supply createController, canShow and isReady.
 */
package unnamed;

public abstract class AbstractDialogHost<T extends BannerAd> extends BaseFragment3 implements
        BannerAd.Listener,
        CardBinder {

    /**
     * Loading popup shown while the controller starts; null when none is up.
     */
    public Popup dialog;
    /**
     * Set by onStart and reported to onVisibilityChanged before resetState clears it.
     */
    public boolean started;
    /**
     * Set by onResult and reported to onVisibilityChanged before resetState clears it.
     */
    public boolean resultReceived;

    public T controller;

    /**
     * On the first call it creates the controller, stores it before loading, starts its load and
     * subscribes this host to it. Later calls return the same instance without loading again.
     */
    public final T getController() {
        T ad = this.controller;
        if (ad == null) {
            ad = createController();
            this.controller = ad;
            ad.load();
            AdSubscriber.subscribe(ad, this).attach(this);
        }
        return ad;
    }

    /**
     * Hook that receives both flags as they stood when the placement stopped; it does nothing by
     * default.
     */
    public void onVisibilityChanged(boolean started, boolean result) {
    }

    private void resetState() {
        started = false;
        resultReceived = false;
        Popup dialogFragment = dialog;
        if (dialogFragment != null && dialogFragment.isShowing()) {
            Popup dialogFragment2 = dialog;
            if (dialogFragment2 != null) {
                dialogFragment2.hide();
            }
        }
        dialog = null;
    }

    /**
     * Reports false whenever the app is not ready to navigate, and consults isReady only
     * otherwise.
     */
    @Override
    public final boolean isEnabled() {
        boolean ready;
        if (!AppState.INSTANCE.isReadyToNavigate()) {
            ready = false;
        } else {
            ready = isReady();
        }
        return ready;
    }

    @Override
    public void onStop(BannerAd placement) {
        placement.getClass();
        // The hook runs before resetState; in the other order it would always see false, false.
        onVisibilityChanged(started, resultReceived);
        resetState();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Only an existing controller is reloaded; none is created here.
        T ad = this.controller;
        if (ad != null) {
            ad.load();
        }
    }

    @Override
    public void onDismiss(BannerAd placement, LoadedAd result) {
        placement.getClass();
        result.getClass();
        resetState();
        // A new display check runs only when the dismissed placement is this host's own
        // controller.
        if (Objects2.areEqual(controller, placement)) {
            canDisplay();
        }
    }

    @Override
    public void onLoaded(final BannerAd placement) {
        BannerAd.Listener.super.onLoaded(placement);
    }

    public abstract boolean canShow(final T ad);

    @Override
    public CardItemBinding6 inflateCard(final int layoutId, final int viewType, final int position) {
        return CardBinder.super.inflateCard(layoutId, viewType, position);
    }

    public abstract T createController();

    /**
     * Runs from the delayed post in show: it starts the placement and, if the placement reports
     * failure, shows the network error and resets state.
     */
    public static void showDelayed(BannerAd placement, AbstractDialogHost host) {
        BannerAd.start$default(placement, null, 1, null);
        if (placement.isFailed()) {
            host.showError();
        }
    }

    /**
     * Bit 1 of mask makes showDialog default to true, so mask 1 with showDialog false calls
     * show(true). A non-null handler is rejected with an exception.
     */
    public static void show$default(AbstractDialogHost host, boolean showDialog, int mask, Object handler) {
        if (handler == null) {
            host.show((mask & 1) != 0 ? true : showDialog);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
    }

    @Override
    public void onResult(BannerAd placement, Object reward) {
        placement.getClass();
        resultReceived = true;
    }

    @Override
    public void onClicked(final BannerAd placement) {
        BannerAd.Listener.super.onClicked(placement);
    }

    public final void show(final boolean showDialog) {
        // Nothing happens while the fragment is not showing.
        if (FragmentVisibilityKt.isFragmentShowing(this)) {
            if (AdConsentSettings.getReturnValue().isRestricted()) {
                ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.feature_restricted, null, 0, 6, null);
                return;
            }
            if (!ConnectivityChecker2.hasNetworkCapability$default(ConnectivityChecker2.INSTANCE, 0, null, 3, null)) {
                ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.network_error, null, 0, 6, null);
                return;
            }
            // Makes sure the controller exists and is loading before the display check.
            final T controller = this.getController();
            if (!this.canDisplay()) {
                if (showDialog) {
                    final Popup dialog = this.dialog;
                    // A dialog that is already showing means a start is pending, so a second one
                    // is neither shown nor started.
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    final LoadingDialog loadingDialog = LoadingDialog.Companion.forHost(this);
                    // With no loading dialog available, the controller is started at once without
                    // one.
                    if (loadingDialog == null) {
                        BannerAd.start$default(controller, null, 1, null);
                        return;
                    }
                    final Popup dialog2 = this.dialog;
                    // Any earlier popup is hidden before the new dialog replaces the reference.
                    if (dialog2 != null) {
                        dialog2.hide();
                    }
                    loadingDialog.makeNonCancelable();
                    this.dialog = (Popup)loadingDialog;
                    loadingDialog.show();
                    // The start is posted 100 ms later on the activity's handler, after the dialog
                    // has been shown.
                    HandlerPartsKt.getHandler(requireBaseActivity()).postDelayed(() -> showDelayed(controller, this), 100L);
                } else {
                    BannerAd.start$default(controller, null, 1, null);
                }
            }
        }
    }

    public abstract boolean isReady();

    public final void showError() {
        ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.network_error, null, 0, 6, null);
        resetState();
    }

    /**
     * Returns false without calling canShow while the fragment is hidden; otherwise it may create
     * the controller through getController.
     */
    public final boolean canDisplay() {
        if (!FragmentVisibilityKt.isFragmentShowing(this)) {
            return false;
        }
        return this.canShow(this.getController());
    }

    @Override
    public void onError(final BannerAd placement, final LoadResult result) {
        placement.getClass();
        result.getClass();
        // Both error callbacks show the same failure toast and then reset state.
        ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.ad_failed, null, 0, 6, null);
        resetState();
    }

    @Override
    public void onFailure(final BannerAd placement, final AdErrorCode errorCode, final Object ad) {
        placement.getClass();
        errorCode.getClass();
        ResourceToaster.showToast$default(LocaleResourceCache.getCurrentResources(), StringIds.ad_failed, null, 0, 6, null);
        resetState();
    }

    @Override
    public void onStart(BannerAd placement) {
        placement.getClass();
        started = true;
    }
}
