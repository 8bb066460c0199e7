/*
 * Loads MmkvPreferences in versions, built with TextParser.INSTANCE and 5, and maps each upgrade
 * step to one SettingsMigrations routine.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StepDispatcher
        extends VersionedConfigLoader<MmkvPreferences> {

    public StepDispatcher() {
        super(TextParser.INSTANCE, 5);
    }

    @Override
    public void upgrade(@NotNull final MmkvPreferences all, int step) {
        // The superclass upgrade runs first for every step. Steps outside 1 to 5 do only that,
        // since the switch has no default.
        super.upgrade(all, step);
        switch (step) {
            case 1:
                SettingsMigrations.applyLanguageMigration(all);
                break;
            case 2:
                SettingsMigrations.decrementCounter(all);
                break;
            case 3:
                SettingsMigrations.applyScheduleMigration(all);
                break;
            case 4:
                SettingsMigrations.runColorMigration(all);
                break;
            case 5:
                SettingsMigrations.applyDefaults(all);
                break;
        }
    }
}
