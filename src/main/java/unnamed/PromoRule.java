package unnamed;

import java.util.Objects;

import core.base.arch.activity.BaseActivity;

/**
 * The rule to show a popup dialog.
 */
public final class PromoRule extends PromptRuleBase {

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
        if (MmkvConfigStore.getNativeValue().getShownReviewGuide2()) {
            return false;
        }
        if (WindowUtils.hasImmersiveFlags(parent)) {
            return false;
        }
        Services services = Services.INSTANCE;
        if (!services.getNetworkCache().getValue().getRateUsDlgEnabled()) {
            return false;
        }
        // Not shown until the best day's character count reaches the config's length.
        if (MmkvConfigStore.getNativeValue().getMaxDayCountLength2() < services.getNetworkCache().getValue().getCharLengthToShowRateUs()) {
            return false;
        }
        int limit = services.getNetworkCache().getValue().getStartTimesToShowRateUsDlg();
        int version = MmkvConfigStore.getPublicValue().getStartTimes();
        // A limit below 1 never allows the popup. For example, limit 3 allows the third start and
        // later ones.
        return 1 <= limit && limit <= version;
    }

    @Override
    public boolean canDismiss(RouteContext main, BaseActivity parent, RateDialogBase dialog) {
        Objects.requireNonNull(main);
        Objects.requireNonNull(parent);
        Objects.requireNonNull(dialog);
        PopupPack popupPack = RateDlgFrag.Companion.provideFactory();
        DialogView2 adView = ComponentAccess.getComponent(dialog);
        if (adView != null) {
            adView.enqueue(popupPack, false);
        }
        // Always returns true, but the dialog is shown only when the dialog's activity has a popup queue.
        return true;
    }

}
