/*
 * Builds a clickable reward card shown only while the preference token is unlocked and the reward
 * config offers positive hours and points. isEnabled caches those two numbers in primaryValue and
 * secondaryValue, so it must run before createView or a click, both of which fail through
 * ErrorReporter while either is null. A click locks the token, opens the app folder and reports
 * points and hours to the SizeReporter event.
 */
package unnamed;

import core.kit.CoreApp;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;


public final class ClickableCard extends BindingFragment implements Refreshable3 {
    public Integer primaryValue;
    public Integer secondaryValue;

    @Override
    public CardItemBinding createBinding(int title, int icon, int color) {
        return Refreshable3.super.createBinding(title, icon, color);
    }

    @Override
    public boolean isEnabled() {
        PreferenceToken token = PreferenceHolder.getToken();

        if (token.isLocked()) {
            return false;
        }

        RewardConfig reward = ConsentManager.INSTANCE.getProfileStore().getRewardConfig();

        boolean enabled = reward.getShareRewardEnabled();
        int shareRewardHours = reward.getShareRewardHours();
        int shareRewardPoints = reward.getShareRewardPoints();

        // All three checks must pass; e.g. enabled with 24 hours and 0 points returns false and
        // leaves any earlier cached values as they were.
        if (enabled && shareRewardHours > 0 && shareRewardPoints > 0) {
            primaryValue = shareRewardHours;
            secondaryValue = shareRewardPoints;
            return true;
        }

        return false;
    }

    @Override
    public CardView createView(ViewGroup parent) {
        CardItemBinding card = createBinding(
                StringIds.TITLE,
                DrawableIds.ic_cloud_upload,
                android.R.color.holo_green_dark
        );

        if (primaryValue == null) {
            ErrorReporter.fail("Required value was null.");
            return null;
        }
        int hours = primaryValue;
        if (secondaryValue == null) {
            ErrorReporter.fail("Required value was null.");
            return null;
        }
        int points = secondaryValue;

        Refreshable3.SpanStylerCompanion styler = Refreshable3.STYLER;

        // Hours go into a formatted title, points into the subtitle, with '+' set as the prefix.
        styler.setTitle(card, StringProvider.getInstance().format(StringIds.FORMATTED_VALUE, hours));
        styler.setSubtitle(card, String.valueOf(points));
        styler.setPrefix(card, '+');

        CardView cardView = card.getRoot();
        cardView.setOnClickListener((v) -> {
            onCardClicked();
        });

        return cardView;
    }

    public final void onCardClicked() {
        // A locked token ignores the click, so a reward is reported at most once until the token
        // is unlocked again.
        if (PreferenceHolder.getToken().isLocked()) {
            return;
        }

        if (primaryValue == null) {
            ErrorReporter.fail("Required value was null.");
            return;
        }
        int hours = primaryValue;
        if (secondaryValue == null) {
            ErrorReporter.fail("Required value was null.");
            return;
        }
        int points = secondaryValue;

        // Locking before reporting also makes isEnabled return false until the token is unlocked.
        PreferenceHolder.getToken().setLocked(true);

        IntentUtilsKt.openAppFolder(CoreApp.Companion.getInstance());
        events().get(SizeReporter.class).report(points, hours);
    }
}
