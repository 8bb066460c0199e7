/*
 * Moves per-provider backup settings out of older server config stores and into new backup config
 * stores. doWork runs three migrations in turn, using integer provider codes: 1 for Google Drive,
 * 2 for WebDAV and 3 for document storage. A migration only starts when the old store's file
 * exists as a regular file. It then copies the shared backup state (error flag, synced flag,
 * pending backup list) into "backup_config_<provider>", followed by any settings specific to that
 * provider.
 */
package unnamed;

import java.io.File;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CloudBackupMigration extends BaseWorker {
    public static final Companion Companion = new Companion(null);

    /**
     * When bit 2 of mask is set, the callback is replaced by null before delegating.
     * migrateGoogleDriveConfig passes mask 2, so only the shared backup state is copied. The
     * marker argument is ignored.
     */
    public static void migrateConfig$default(
            CloudBackupMigration migration, int x, FoldOperation callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            callback = null;
        }
        migration.migrateConfig(x, callback);
    }

    /**
     * Maps a provider code to the name used in new store names, for example 2 gives "webdav". Any
     * code other than 1, 2 or 3 yields "WTF".
     */
    public final String providerName(int x) {
        if (x == 1) {
            return "google_drive";
        }
        if (x == 2) {
            return "webdav";
        }
        return x == 3 ? "document" : "WTF";
    }

    public final String backupConfigName(int x) {
        return "backup_config_" + providerName(x);
    }

    public final String storagePrefix(int x) {
        if (x == 1) {
            return "backup_google_drive";
        }
        if (x == 2) {
            return "backup_webdav";
        }
        return x == 3 ? "backup_storage" : "WTF";
    }

    /**
     * Builds the old store name, for example code 1 gives "server_config_backup_google_drive".
     * With arch set, "_persistent" is appended; every caller here passes false.
     */
    public final String serverConfigName(int x, boolean arch) {
        StringBuilder builder = new StringBuilder();
        builder.append("server_config_");
        builder.append(storagePrefix(x));
        if (arch) {
            builder.append("_persistent");
        }
        return builder.toString();
    }

    /**
     * Prefers the parcelable list under "wait_backup_list" and falls back to the legacy
     * "wait_backup_files" set. Returns null when neither key holds usable data.
     */
    public final ParcelableStringList loadBackupList(MmkvPreferences prefs) {
        ParcelableStringList list = prefs.getMmkv().decodeParcelable("wait_backup_list", ParcelableStringList.class);
        if (list != null) {
            return list;
        }
        ParcelableStringList missing = list;
        if (!prefs.contains("wait_backup_files")) {
            return missing;
        }
        // Older versions kept the pending backups as a plain string set.
        Collection collection = prefs.getStringSet("wait_backup_files", null);
        // The legacy key is removed before the emptiness check, so even an empty set is dropped
        // and is never read again.
        prefs.remove("wait_backup_files");
        if (collection == null || collection.isEmpty()) {
            return missing;
        }
        ParcelableStringList parcelableStringList = new ParcelableStringList(null, 1, null);
        ParcelableStringList.addItemsWithDefaults(parcelableStringList, collection, null, 2, null);
        return parcelableStringList;
    }

    public final void migrateDocumentConfig() {
        int i = 3;
        migrateConfig(i, CloudBackupMigration::migrateDocumentConfig_1);
    }

    public final void migrateGoogleDriveConfig() {
        migrateConfig$default(this, 1, null, 2, null);
    }

    /**
     * Unlike migrateConfig, this migration reads the server, account and password settings itself.
     */
    public final void migrateWebdavConfig() {
        int i = 2;
        String path = serverConfigName(i, false);
        MmkvConfigStore store = MmkvConfigStore.INSTANCE;
        File file = store.getConfigFile(path);
        File file_2 = file;
        if (file_2 != null) {
            if (file_2.isFile()) {
                MmkvPreferences prefs = store.openPreferences(path);
                String prefs_Writer = PrefsKt.getString$default(prefs, "server", null, 2, null);
                String string = PrefsKt.getString$default(prefs, "account", null, 2, null);
                String string_2 = PrefsKt.getString$default(prefs, "password", null, 2, null);
                // These four values are pushed to getThrowValue() as soon as the old file exists,
                // even when some of them are null or empty.
                MmkvConfigStore.getThrowValue().setServer(prefs_Writer);
                MmkvConfigStore.getThrowValue().setAccount(string);
                MmkvConfigStore.getThrowValue().setPassword(string_2);
                MmkvConfigStore.getThrowValue().setDir("/Writer/Backups");
                String str = prefs_Writer;
                String string_3 = string;
                if (str != null && str.length() != 0) {
                    String string_4 = string_3;
                    if (string_4 != null && string_4.length() != 0) {
                        String str_2 = string_2;
                        if (str_2 != null && str_2.length() != 0) {
                            int prefs_Writer_2 = prefs.getInt("legacy_state", 0);
                            boolean string_5 = prefs_Writer_2 == 1;
                            // The new store is written only when all three credentials are
                            // non-empty and legacy_state is 1 or 2. State 1 gets the directory
                            // "/CoreWriter/Backups" and state 2 gets "/Writer/Backups". Any other
                            // state, including the default 0, writes nothing.
                            if (prefs_Writer_2 == 2 || string_5) {
                                MmkvPreferences prefs_Writer_3 = store.openPreferences(backupConfigName(i));
                                copyBackupState(i, prefs, prefs_Writer_3);
                                prefs_Writer_3.putString("server", prefs_Writer);
                                prefs_Writer_3.putString("account", string_3);
                                prefs_Writer_3.putString("password", string_2);
                                if (string_5) {
                                    String prefs_Writer_4 = "/CoreWriter/Backups";
                                    prefs_Writer_3.putString("dir", prefs_Writer_4);
                                } else {
                                    String prefs_Writer_5 = "/Writer/Backups";
                                    prefs_Writer_3.putString("dir", prefs_Writer_5);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void migrateConfig(int x, FoldOperation< ? super MmkvPreferences, ? super MmkvPreferences, Unit> callback) {
        String path = serverConfigName(x, false);
        MmkvConfigStore store = MmkvConfigStore.INSTANCE;
        File file = store.getConfigFile(path);
        File file_2 = file;
        if (file_2 != null) {
            if (file_2.isFile()) {
                MmkvPreferences prefs = store.openPreferences(path);
                MmkvPreferences prefs_Writer = store.openPreferences(backupConfigName(x));
                copyBackupState(x, prefs, prefs_Writer);
                if (callback != null) {
                    callback.invoke(prefs, prefs_Writer);
                }
            }
        }
    }

    /**
     * Flags are written only when they are true, so a true value already in the target is never
     * turned back to false. The list is written only when it is non-null and hasItems() reports
     * items.
     */
    public final void copyBackupState(int x, MmkvPreferences from, MmkvPreferences to) {
        boolean boolean_ = PrefsKt.getBoolean$default(from, "has_unhandled_exception", false, 2, null);
        boolean boolean_2 = PrefsKt.getBoolean$default(from, "synced_local_backups", false, 2, null);
        ParcelableStringList parcelableStringList = loadBackupList(from);
        if (boolean_) {
            to.putBoolean("has_unhandled_exception", true);
        }
        if (boolean_2) {
            to.putBoolean("synced_local_backups", true);
        }
        if (parcelableStringList != null && parcelableStringList.hasItems()) {
            to.getMmkv().encode("wait_backup_list", parcelableStringList);
        }
    }

    @Override
    public Object doWork(Unit input, Continuation< ? super Unit> continuation) {
        migrateGoogleDriveConfig();
        migrateWebdavConfig();
        migrateDocumentConfig();
        return Unit.INSTANCE;
    }

    /**
     * Copies the saved URI permission only if it is non-empty. "sub_dir_name" is set to "Writer"
     * only when that permission was copied and the sub-directory flag is on.
     */
    public static Unit migrateDocumentConfig_1(MmkvPreferences from, MmkvPreferences to) {
        String uriPermission = PrefsKt.getString$default(from, "saved_persist_uri_permission", null, 2, null);
        boolean subDirEnabled = PrefsKt.getBoolean$default(from, "writer_sub_dir_enabled", false, 2, null);
        if (uriPermission != null && uriPermission.length() != 0) {
            to.putString("uri_permission", uriPermission);
            if (subDirEnabled) {
                to.putString("sub_dir_name", "Writer");
            }
        }
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
