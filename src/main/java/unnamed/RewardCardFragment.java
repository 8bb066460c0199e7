/*
 * Reward dialog card. isDialogAvailable accepts the reward config only when video ads are enabled
 * and both pro hours and points are positive. It then stores those values in cardWidth and
 * cardHeight. createView shows the hours text, the points with a '+' suffix and a throttled click
 * that dismisses the dialog. showAd launches the controller from createController, which is
 * created with setEnabled(false), but only while an activity is present. A dismissal with both
 * flags set reports the stored values to SizeReporter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardCardFragment extends BaseDialogFragment<ActionStarter> {
    /**
     * Holds the pro hours from the reward config; null until isDialogAvailable succeeds.
     */
    public Integer cardWidth;
    /**
     * Holds the reward points from the reward config; null until isDialogAvailable succeeds.
     */
    public Integer cardHeight;

    @Override
    public boolean isDialogAvailable() {
        RewardConfig config = ConsentManager.INSTANCE.getProfileStore().getRewardConfig();
        int hours = config.getAdVideoRewardProHours();
        int points = config.getAdVideoRewardPoints();
        // All three conditions must hold; hours 24 with points 0, for example, leaves both fields
        // unchanged and returns false.
        if (config.getAdVideoEnabled() && hours > 0 && points > 0) {
            this.cardWidth = Integer.valueOf(hours);
            this.cardHeight = Integer.valueOf(points);
            return true;
        }
        return false;
    }

    @Override
    public void onDismissedWithFlags(boolean confirmed, boolean startTimer) {
        super.onDismissedWithFlags(confirmed, startTimer);
        // Nothing is reported unless the dismissal was confirmed and startTimer is set, and both
        // stored values are non-null.
        if (confirmed && startTimer) {
            Integer num = this.cardWidth;
            if (num != null) {
                int hours = num.intValue();
                Integer num2 = this.cardHeight;
                if (num2 != null) {
                    int points = num2.intValue();
                    // The arguments go as points first and hours second, the reverse of the field
                    // order.
                    getProvider().get(SizeReporter.class).reportSize(points, hours);
                }
            }
        }
    }

    @Override
    public ActionStarter createController() {
        ActionStarter it = RewardRequest.request$default(ScreenState.INSTANCE.getNavigationState(), AdType.REWARD, null, 2, null);
        it.setEnabled(false);
        return it;
    }

    @Override
    public boolean showAd(ActionStarter controller) {
        // Only forces a NullPointerException when the controller is null.
        controller.getClass();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // Without an activity the controller is never launched and false is returned.
        return controller.launchIfActive(activity);
    }

    @Override
    public CardView createView(ViewGroup viewGroup) {
        viewGroup.getClass();
        CardItemBinding2 binding = createTransition(StringIds.rewardCardTitle, DrawableIds.rewardIcon, android.R.color.holo_purple);
        Number number = this.cardWidth;
        if (number != null) {
            int hours2 = number.intValue();
            Number number2 = this.cardHeight;
            if (number2 != null) {
                int points = number2.intValue();
                SpanStyler.Companion.setLeadingText(binding, StringProvider.get().format(StringIds.proHoursFormat, hours2));
                SpanStyler.Companion.setTrailingText(binding, String.valueOf(points));
                SpanStyler.Companion.setSuffix(binding, '+');
                CardView root = binding.getRoot();
                root.getClass();
                ViewClickExtensions.throttledOnClick$default(root, 0L, (Function1<View, Unit>) view -> onCardClick(this, view), 1, null);
                return root;
            }
            // Reached when cardHeight is still null, for example when the view is built before
            // isDialogAvailable has succeeded.
            ExceptionReporter.fail("Required value was null.");
            return null;
        }
        ExceptionReporter.fail("Required value was null.");
        return null;
    }

    public static final Unit onCardClick(RewardCardFragment fragment, View view) {
        view.getClass();
        BaseDialogFragment.dismiss$default(fragment, false, 1, null);
        return Unit.INSTANCE;
    }
}
