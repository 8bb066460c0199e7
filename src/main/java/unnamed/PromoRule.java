package unnamed;

import java.util.Objects;

import core.base.arch.activity.BaseActivity;

/**
 * The rule to show a popup dialog.
 */
public final class PromoRule extends BaseComponent {

    public PromoRule() {
        super(null);
    }

    /**
     * Checks whether the popup may be shown.
     */
    @Override
    public boolean canShow(RouteContext main, BaseActivity parent, RateDialogBase dialog) {
        Objects.requireNonNull(main);
        Objects.requireNonNull(parent);
        Objects.requireNonNull(dialog);
        // Every check must pass, and the first failing one returns false.
        if (AppSettings.getUsageState().isDisabled()) {
            return false;
        }
        if (WindowUtils.hasImmersiveFlags(parent)) {
            return false;
        }
        if (!FeatureFlags.INSTANCE.getPromoSettings().isEnabled()) {
            return false;
        }
        Services services = Services.INSTANCE;
        if (services.getNetworkCache().getConfig().isEmpty()) {
            return false;
        }
        // Not shown until the usage minimum reaches the config count.
        if (AppSettings.getUsageState().getMinValue() < services.getNetworkCache().getConfig().getCount()) {
            return false;
        }
        int limit = services.getNetworkCache().getConfig().getLimit();
        int version = AppSettings.getVersionInfo().getVersion();
        // A limit below 1 never allows the popup. For example, limit 3 allows versions 3 and
        // above.
        return 1 <= limit && limit <= version;
    }

    @Override
    public boolean canDismiss(RouteContext main, BaseActivity parent, RateDialogBase dialog) {
        Objects.requireNonNull(main);
        Objects.requireNonNull(parent);
        Objects.requireNonNull(dialog);
        PopupPack popupPack = RateDlgFrag.Companion.createPopup();
        DialogView2 adView = ComponentAccess.getComponent(dialog);
        if (adView != null) {
            adView.enqueue(popupPack, false);
        }
        // Always returns true, but the dialog is shown only when the dialog's activity has a popup queue.
        return true;
    }

}
