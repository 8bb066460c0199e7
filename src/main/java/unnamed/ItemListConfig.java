/*
 * Describes one preferences screen: a title string id, a preferences resource id and a fixed set
 * of eleven initializers.
 */
package unnamed;

public final class ItemListConfig extends BaseScreen2 implements EnumWithNumber {
    public final int number = StringIds.preferenceTitle;
    public final int preferencesResId = KeywordResourceIds.caseId;
    /**
     * Built once per instance; getFragments returns this same array each time, so all callers
     * share it.
     */
    public final Initializer[] fragments = {new Map11(), new List10(), new AccountPreferenceViewHolder(), new SshdCoroutineScope(), new Browser2(), new BackupClause(), new BackupFilesScope(), new NotificationPreference(), new BackupHistoryDialogFragment(), new DataBackupWorker(), new PreferenceViewHolder()};

    @Override
    public Initializer[] getFragments() {
        return this.fragments;
    }

    @Override
    public int getPreferencesResId() {
        return this.preferencesResId;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
