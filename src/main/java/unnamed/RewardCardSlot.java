/*
 * Shows a card that offers pro hours and points for watching a rewarded video ad. isReady reads
 * the current profile config and stores the hours and points in the width and height fields.
 * createView and onVisibilityChanged then read those fields, so isReady must succeed before either
 * of them uses them. A click on the card goes through the host's show path, canShow plays the ad
 * from the current activity, and a forced visibility change records the reward through
 * RewardEvents.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;

public final class RewardCardSlot extends AbstractDialogHost<RewardAd> {

    /**
     * width holds the reward pro hours and height holds the reward points; both stay null until
     * isReady succeeds.
     */
    public Integer width;
    public Integer height;

    @Override
    public boolean isReady() {
        ConfigSerializer profile = Services.INSTANCE.getProfile();

        var config = profile.getValue();
        var rewardHours = config.getAdVideoRewardProHours();
        var rewardPoints = config.getAdVideoRewardPoints();

        // For example, a config that is enabled but has 0 hours and 10 points returns false and
        // leaves the fields untouched, so any values stored earlier remain.
        if (config.getAdVideoEnabled() && rewardHours > 0 && rewardPoints > 0) {
            this.width = rewardHours;
            this.height = rewardPoints;
            return true;
        }

        return false;
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean force) {
        super.onVisibilityChanged(visible, force);
        // The reward is recorded only when the card becomes visible with force set; any other
        // visibility change only reaches the superclass.
        if (visible && force) {
            if (this.width != null && this.height != null) {
                var width = (int) this.width;
                var height = (int) this.height;
                // The arguments are passed points first and hours second, the reverse of the field
                // order.
                events().requireComponent(RewardEvents.class).recordReward(height, width);
            }
        }
    }

    @Override
    public RewardAd createController() {
        RewardAd ad = RewardAdLoader.create(AppState.INSTANCE.getSessionState(), AdPlacement.REWARD, null, 2, null);
        ad.setAutoLoad(false);
        return ad;
    }

    @Override
    public boolean canShow(RewardAd controller) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Returns whatever showAd reports; when there is no activity, the ad is not attempted
            // and false is returned.
            return controller.showAd(activity);
        }
        return false;
    }

    @Override
    public CardView createView(ViewGroup parent) {
        CardItemBinding6 binding = this.inflateCard(
                StringIds.Ad, ResourceIds9.ic_play_shadowed, android.R.color.holo_purple);

        if (this.width != null && this.height != null) {
            var width = (int) this.width;
            var height = (int) this.height;
            CardBinder.ViewBinder binder = CardBinder.binder;
            // The subtitle formats the hours into the s3 string, the caption shows the points, and
            // the letter slot shows a plus sign.
            binder.setSubtitle(binding, LocaleResourceCache.getCurrentResources().formatString(StringIds.s3, width));
            binder.setCaption(binding, String.valueOf(height));
            binder.setLetter(binding, '+');
            CardView root = binding.getRoot();
            // Clicks are throttled; with mask 1 the 0L interval argument is ignored and the
            // default interval applies.
            ViewExtensionsKt.setThrottledClickAction$default(root, 0L, (kotlin.jvm.functions.Function1<View, Unit>) view -> onCardClick(this, view), 1, null);
            return root;
        } else {
            // Reached when createView runs before isReady has succeeded, because both fields are
            // then null.
            Errors3.fail("Required value was null.");
            return null;
        }
    }

    public static final Unit onCardClick(RewardCardSlot slot, View view) {
        // With mask 1, show uses its own default for its boolean parameter instead of the false
        // passed here.
        AbstractDialogHost.show$default(slot, false, 1, null);
        return Unit.INSTANCE;
    }
}
