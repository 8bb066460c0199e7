package unnamed;

import java.io.File;
import java.util.Map;
import java.util.Set;

public final class StorageCleanupListener extends CommandCallback<BackupTrigger, BackupTaskResult> {
    public static final StorageCleanupListener INSTANCE = new StorageCleanupListener();

    public final void reportStorageErrors(BackupTaskResult result) {
        Map errors = result.getErrors();
        if (errors == null || errors.isEmpty()) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
            BackupEntry backupEntry = (BackupEntry) entry.getKey();
            Throwable error = (Throwable) entry.getValue();
            error.getClass();
            CrashHandler.INSTANCE.reportCrash(error, "storage " + backupEntry.name());
            if (!backupEntry.getDescriptor().matches(error)) {
                String formattedString = Resources.getCurrentResources().getFormattedString(StringIds.STORAGE_ERROR_FORMAT, backupEntry.toString());
                backupEntry.getDescriptor().report(formattedString, error);
            }
        }
    }

    @Override
    public void onFailure(BackupTrigger backupTrigger, Throwable error, long time) {
        backupTrigger.getClass();
        error.getClass();
        super.onFailure(backupTrigger, error, time);
        if (backupTrigger.isSilent()) {
            return;
        }
        String message = error.toString();
        String string = Resources.getCurrentResources().getString(StringIds.STORAGE_ERROR_TAG);
        BackupService2 backupService2 = BackupService2.INSTANCE;
        backupService2.reportError(string, message, error);
    }

    @Override
    public void onSuccess(BackupTrigger backupTrigger, BackupTaskResult result, long time) {
        backupTrigger.getClass();
        result.getClass();
        super.onSuccess(backupTrigger, result, time);
        if (result.shouldRecordBackupTime()) {
            MmkvConfigStore.getInstance().setLastBackupTime(System.currentTimeMillis());
        }
        File archive = result.getArchive();
        ZipStatus zipStatus = result.getZipStatus();
        if (archive == null || zipStatus == ZipStatus.ZIP_NO_DATA || zipStatus == ZipStatus.ZIP_NO_MODIFIED) {
            return;
        }
        Map<BackupEntry, Outcome4<BackupId.Result>> entries = result.getEntries();
        if (entries == null || entries.isEmpty()) {
            BackupService2.INSTANCE.isLocalBackupSuccessful();
            return;
        }
        if (!result.isSuccess()) {
            if (!result.hasErrors()) {
                BackupService2.INSTANCE.isLocalBackupSuccessful();
                return;
            } else {
                reportStorageErrors(result);
                return;
            }
        }
        if (result.getUploadedCount() > 0) {
            MmkvConfigStore.getInstance().setLastSuccessTime(System.currentTimeMillis());
        }
        if (!result.hasErrors()) {
            if (result.isRetryable()) {
                BackupService2.INSTANCE.isResultSuccessful(result.getRetryDelay());
                return;
            } else {
                BackupService2.INSTANCE.isCloudBackupSuccessful();
                return;
            }
        }
        reportStorageErrors(result);
    }
}
