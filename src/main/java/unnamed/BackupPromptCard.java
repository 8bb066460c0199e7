/*
 * Card that offers a reward for cloud backup. isEnabled reads the reward config and caches its
 * hours and points in intervalDays and itemCount, so it must have returned true before createCard
 * or launchBackup use those fields. A click on the card goes to launchBackup. While the store is
 * locked, launchBackup does nothing. Without usable storage it opens BackupActivity; otherwise it
 * flags the store pending and reports the backup.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import core.writer.activity.backup.BackupActivity;

public final class BackupPromptCard extends BindingFragment implements Refreshable3 {
    /**
     * Filled by isEnabled: intervalDays takes the hour count and itemCount the points. Both stay
     * null until isEnabled first returns true.
     */
    public Integer intervalDays;
    public Integer itemCount;

    public static final void onCardClicked(BackupPromptCard card, View view) {
        card.launchBackup();
    }

    @Override
    public CardView createCard(ViewGroup parent) {
        // The hour value is formatted into the reward title, and the count line shows the points
        // with a '+' suffix, so points 50 displays as 50+.
        CardItemBinding2 binding = inflateCard(ResourceIds10.backupTitle, DrawableIds2.backupIcon, android.R.color.holo_blue_dark);
        Integer it = this.intervalDays;
        // If either cached value is still null, StateErrors.fail is called and no card is
        // returned.
        if (it != null) {
            int interval = it.intValue();
            Integer it2 = this.itemCount;
            if (it2 != null) {
                int count = it2.intValue();
                Refreshable3.CardTexts texts = Refreshable3.TEXTS;
                texts.setTitle(binding, AppContext2.getContext().formatString(ResourceIds10.backupRewardText, interval));
                texts.setCount(binding, String.valueOf(count));
                texts.setSuffix(binding, '+');
                CardView cardView = binding.getRoot();
                BackupPromptCard card = this;
                cardView.setOnClickListener(view -> onCardClicked(card, view));
                return cardView;
            }
            StateErrors.fail("Required value was null.");
            return null;
        }
        StateErrors.fail("Required value was null.");
        return null;
    }

    @Override
    public boolean isEnabled() {
        if (MmkvConfigStore.getReturnValue().isLocked()) {
            return false;
        }
        RewardConfig config = ConsentManager.INSTANCE.getProfileStore().getRewardConfig();
        boolean enabled = config.getCloudBackupRewardEnabled();
        int hours = config.getCloudBackupRewardHours();
        int points = config.getCloudBackupRewardPoints();
        // The card shows only for an enabled reward with positive hours and points. For example,
        // hours 24 with points 0 returns false and leaves the cached fields as they were.
        boolean satisfied = enabled && hours > 0 && points > 0;
        if (!satisfied) {
            return false;
        }
        this.intervalDays = Integer.valueOf(hours);
        this.itemCount = Integer.valueOf(points);
        return true;
    }

    public final void launchBackup() {
        if (MmkvConfigStore.getReturnValue().isLocked()) {
            return;
        }
        // Without usable backup storage, open the backup screen instead
        if (BackupManager.findUsableStorage() == null) {
            startActivity(new Intent(CoreApp.Companion.getInstance(), BackupActivity.class));
            return;
        }
        Integer it = this.intervalDays;
        if (it != null) {
            int interval = it.intValue();
            Integer it2 = this.itemCount;
            if (it2 != null) {
                int count = it2.intValue();
                // With storage present, the store is marked pending and the SizeReporter component
                // receives the cached points and hours.
                MmkvConfigStore.getReturnValue().setPending(true);
                events().requireComponent(SizeReporter.class).reportBackup(count, interval);
                return;
            }
            StateErrors.fail("Required value was null.");
            return;
        }
        StateErrors.fail("Required value was null.");
    }

    @Override
    public CardItemBinding2 inflateCard(int titleRes, int iconRes, int colorRes) {
        return Refreshable3.super.inflateCard(titleRes, iconRes, colorRes);
    }
}
