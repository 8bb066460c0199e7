/*
 * A singleton backup controller whose store is a FileBackedStore named "local" in the application
 * context. INTERNAL is its storage setting.
 */
package unnamed;

public final class LocalDefaultProvider extends BackupController<FileBackedStore> {
    public static final LocalDefaultProvider INSTANCE = new LocalDefaultProvider();
    public static final ConnectionType storageConfig = ConnectionType.INTERNAL;

    @Override
    public FileBackedStore createInstance() {
        return new FileBackedStore(AppContext.getInstance().getContext(), "local");
    }

    @Override
    public BackupMode getOrCreateScope() {
        // Returns the inherited scope when it is present. Otherwise it passes the null case to
        // StateErrors.requireBackupMode and returns null only if that call returns.
        BackupMode scope = super.getOrCreateScope();
        if (scope != null) {
            return scope;
        }
        StateErrors.requireBackupMode("Required value was null.");
        return null;
    }

    @Override
    public ConnectionType getStorageConfig() {
        return storageConfig;
    }
}
