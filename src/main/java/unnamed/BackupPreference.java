/*
 * Backs the backup-rate preference entry. Selecting it resets the backup navigation node and opens
 * a choice dialog over the BackupRate constants, with the stored rate preselected. The picked rate
 * is saved to the config store and the title is refreshed from it. Binding connects the entry's
 * summary to the same backup navigation node and the presenter.
 */
package unnamed;

import androidx.preference.Preference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackupPreference extends BaseCheckBoxPreferenceFragment {

    @Override
    public final void onPreferenceSelected() {
        super.onPreferenceSelected();
        NavigationTree.INSTANCE.getBackupInternal().reset();
        // show the choice dialog
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(
                Integer.valueOf(StringIds.backupDialogTitle),
                null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, -2, 3, null),
                BackupRate.class,
                MmkvConfigStore.getThrowValue().getBackupRate(),
                false,
                false,
                (Function1<BackupRate, Unit>) selection -> handleSelection(this, selection),
                12,
                null).showOrNull(this.getActivity());
    }

    /**
     * This is the dialog's selection callback, and it returns Unit because the dialog expects a
     * Kotlin Function1. item.getClass() throws a NullPointerException on a null selection before
     * anything is stored.
     */
    public static Unit handleSelection(BackupPreference fragment, BackupRate item) {
        item.getClass();
        MmkvConfigStore.getThrowValue().setBackupRate(item);
        // Must come after the set call, since refreshState reads the title from the stored mode.
        fragment.refreshState();
        return Unit.INSTANCE;
    }

    /**
     * Resource id returned by getPreferenceResId.
     */
    public final int resourceId = StringIds.backupPreferenceTitle;

    @Override
    public final int getPreferenceResId() {
        return this.resourceId;
    }

    @Override
    public final void onPreferenceBound(Preference preference) {
        // Fails fast with a NullPointerException on a null preference, before the superclass or
        // the summary binding run.
        preference.getClass();
        super.onPreferenceBound(preference);
        ForegroundHighlights.bindPreferenceSummary(NavigationTree.INSTANCE.getBackupInternal(), this.getPresenter(), preference);
    }

    @Override
    public final void refreshState() {
        super.refreshState();
        // The title is the stored rate's toString, so after handleSelection saves a new rate this
        // call shows that rate.
        this.setTitle(MmkvConfigStore.getThrowValue().getBackupRate().toString());
    }

}
