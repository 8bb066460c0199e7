/*
 * Singleton backup controller for the ONE_DRIVE entry. createHelper builds OneDriveStorage
 * instances, and nameOf labels a storage user by where its OneDriveAuth points.
 */
package unnamed;

public final class OneDriveProvider extends BackupController<OneDriveStorage>  {
    public static final OneDriveProvider INSTANCE = new OneDriveProvider();
    public static final BackupEntry providerType = BackupEntry.ONE_DRIVE;

    @Override
    public BackupEntry createOptions() {
        return providerType;
    }

    @Override
    public String nameOf(StorageUser storageUser) {
        storageUser.getClass();
        Object permProvider = storageUser.getAuthSrc();
        // An APP_ROOT account gets the plain appFolder label. Any other OneDriveAuth gets
        // folderFormat filled with its directory path, or with Unknown when that path is null.
        // Other auth sources fall back to the parent's naming.
        if (permProvider instanceof OneDriveAuth) {
            if (((OneDriveAuth) permProvider).getRoot() == Account.APP_ROOT) {
                return Strings3.formatInt(StringIds.appFolder);
            }
            String dirPath = ((OneDriveAuth) permProvider).getDirPath();
            if (dirPath == null) {
                dirPath = "Unknown";
            }
            return Strings3.formatWithDefaultFlags(StringIds.folderFormat, dirPath, false, false, 6, null);
        }
        return super.nameOf(storageUser);
    }

    @Override
    public OneDriveStorage createHelper() {
        return new OneDriveStorage(AppStyleIds.themeId, null, 2, null);
    }
}
