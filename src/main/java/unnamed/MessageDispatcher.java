package unnamed;

public final class MessageDispatcher extends VersionedConfigLoader<SharedPrefs> {

    public MessageDispatcher() {
        // The 5 passed here is not interpreted in this class.
        super(StorageType.PREFERENCES, 5);
    }

    /**
     * Runs the base upgrade, then the single migration step matching {@code oldVersion}.
     *
     * @param preferences the preferences to be upgraded
     * @param oldVersion the version whose migration step is run
     */
    @Override
    public void upgrade(SharedPrefs preferences, int oldVersion) {
        super.upgrade(preferences, oldVersion);

        // Runs only the step for this exact oldVersion; any other value, such as 0 or 6, runs only
        // the base upgrade.
        switch (oldVersion) {
            case 1:
                Migrations.migrateV1(preferences);
                break;
            case 2:
                Migrations.migrateV2(preferences);
                break;
            case 3:
                Migrations.migrateV3(preferences);
                break;
            case 4:
                Migrations.migrateV4(preferences);
                break;
            case 5:
                Migrations.migrateV5(preferences);
                break;
        }
    }
}
