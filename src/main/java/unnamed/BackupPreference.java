package unnamed;

import androidx.preference.Preference;
import kotlin.Unit;

public final class BackupPreference extends BaseCheckBoxPreferenceFragment {

    @Override
    public final void onPreferenceSelected() {
        super.onPreferenceSelected();
        AppGraph.INSTANCE.getHighlighter().clear();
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
                BackupMode.class,
                MmkvConfigStore.getImportValue().get(),
                false,
                false,
                (RefFunction<BackupMode, Unit>) selection -> handleSelection(this, selection),
                12,
                null).showOrNull(this.getDialogHost());
    }

    public static Unit handleSelection(BackupPreference fragment, BackupMode item) {
        // Throws NullPointerException on a null selection before anything is stored.
        item.getClass();
        MmkvConfigStore.getImportValue().set(item);
        // Must come after the set call, since refresh reads the title from the stored mode.
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public final int resourceId = StringIds.backupPreferenceTitle;

    @Override
    public final int getPreferenceResId() {
        return this.resourceId;
    }

    @Override
    public final void onPreferenceBound(Preference preference) {
        preference.getClass();
        super.onPreferenceBound(preference);
        ForegroundHighlights.bindPreferenceSummary(AppGraph.INSTANCE.getHighlighter(), this.getPreferenceKey(), preference);
    }

    @Override
    public final void refresh() {
        super.refresh();
        // The title is the stored mode's toString, so it follows the last selection.
        this.setTitle(MmkvConfigStore.getImportValue().get().toString());
    }

}
