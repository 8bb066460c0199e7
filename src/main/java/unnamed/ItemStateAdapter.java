/*
 * Configuration loader for MmkvPreferences, created with version 2. After the superclass step,
 * upgrade runs migrate for state 1 and migrateNotesWidget for state 2, and ignores any other
 * state.
 */
package unnamed;

public final class ItemStateAdapter extends VersionedConfigLoader<MmkvPreferences> {

    public ItemStateAdapter() {
        super(TextParser.INSTANCE, 2);
    }

    @Override
    public void upgrade(MmkvPreferences item, int state) {
        super.upgrade(item, state);
        if (state != 1) {
            if (state != 2) {
                return;
            }
            PreferenceMigrator.migrateNotesWidget(item);
        } else {
            PreferenceMigrator.migrate(item);
        }
    }
}
