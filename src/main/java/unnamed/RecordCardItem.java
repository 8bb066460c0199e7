/*
 * Card offering a one-time share reward. isEnabled reads the reward config and, when it is
 * switched on with positive hours and points, caches those values in minValue and maxValue.
 * createView and launchSession read the cached values, so isEnabled must run first or they hit the
 * "Required value was null" failure. A click marks the reward as claimed, calls openAppFolder and
 * records the reward event. Once the reward is claimed, the card reports itself disabled and later
 * launches return at once.
 */
package unnamed;

import core.kit.CoreApp;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;


public final class RecordCardItem extends BaseFragment3 implements CardBinder {
    public Integer minValue;
    public Integer maxValue;

    @Override
    public CardItemBinding6 inflateCard(int titleRes, int imageRes, int colorRes) {
        return CardBinder.super.inflateCard(titleRes, imageRes, colorRes);
    }

    @Override
    public CardView createView(ViewGroup parent) {
        CardItemBinding6 binding = this.inflateCard(StringIds.recordCardTitle, ResourceIds9.recordCardImage, android.R.color.holo_green_dark);
        Number wrappedMinValue = this.minValue;
        if (wrappedMinValue != null) {
            int minValue = wrappedMinValue.intValue();
            Number wrappedMaxValue = this.maxValue;
            if (wrappedMaxValue != null) {
                int maxValue = wrappedMaxValue.intValue();
                CardBinder.ViewBinder binder = CardBinder.binder;
                // The hours value only selects the plural form of the subtitle string. The points
                // value becomes the caption, beside a '+' letter.
                binder.setSubtitle(binding, LocaleResourceCache.getCurrentResources().getQuantityString(StringIds.recordCardQuantity, minValue));
                binder.setCaption(binding, String.valueOf(maxValue));
                binder.setLetter(binding, '+');
                CardView root = binding.getRoot();
                RecordCardItem item = this;
                root.setOnClickListener(view -> item.launchSession());
                return root;
            } else {
                Errors3.fail("Required value was null.");
            }
        } else {
            Errors3.fail("Required value was null.");
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        // Checked first, so a claimed reward hides the card whatever the current config says.
        if (MmkvConfigStore.getReturnValue().getShareAppRewarded())
            return false;

        RewardConfig settings = Services.INSTANCE.getProfile().getValue();
        boolean enabled = settings.getShareRewardEnabled();
        int minHours = settings.getShareRewardHours();
        int maxSeconds = settings.getShareRewardPoints();
        // Zero or negative hours or points keep the card hidden and leave any values cached
        // earlier untouched.
        if (enabled && minHours > 0 && maxSeconds > 0) {
            this.minValue = minHours;
            this.maxValue = maxSeconds;
            return true;
        }

        return false;
    }

    public final void launchSession() {
        if (MmkvConfigStore.getReturnValue().getShareAppRewarded())
            return;

        Number minValue = this.minValue;
        if (minValue != null) {
            int minHours = minValue.intValue();
            Number maxValue = this.maxValue;
            if (maxValue != null) {
                int maxSeconds = maxValue.intValue();
                MmkvConfigStore.getReturnValue().setShareAppRewarded(true);
                IntentUtilsKt.openAppFolder(CoreApp.Companion.getInstance());
                // recordReward receives points first and hours second, the reverse of the field
                // order.
                this.events()
                        .requireComponent(RewardEvents.class)
                        .recordReward(maxSeconds, minHours);
            } else {
                Errors3.fail("Required value was null.");
            }
        } else {
            Errors3.fail("Required value was null.");
        }
    }
}
