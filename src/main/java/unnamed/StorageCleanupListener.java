/*
 * Handles completion of backup commands through one shared instance. On failure, triggers that are
 * not silent report the error under a localized tag. On success, it records timestamps and then
 * picks one outcome. Nothing happens when there is no archive or the flag says no data or no
 * changes. Local success is reported when there are no upload results, or no cloud activity and no
 * failures. Per-entry errors are reported when failures exist; otherwise a cloud success variant
 * is reported.
 */
package unnamed;

import java.io.File;
import java.util.Map;
import java.util.Set;

public final class StorageCleanupListener extends CommandCallback<BackupTrigger, BackupTaskResult> {
    public static final StorageCleanupListener INSTANCE = new StorageCleanupListener();

    /**
     * Every failed entry is sent to the crash reporter. A user-facing formatted report goes out
     * only when the entry's controller does not match the error.
     */
    public final void reportStorageErrors(BackupTaskResult result) {
        Map errors = result.getFailedUploads();
        if (errors == null || errors.isEmpty()) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
            BackupEntry backupEntry = (BackupEntry) entry.getKey();
            Throwable error = (Throwable) entry.getValue();
            error.getClass();
            CrashHandler.INSTANCE.reportCrash(error, "storage " + backupEntry.name());
            if (!backupEntry.controller().matches(error)) {
                String formattedString = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.STORAGE_ERROR_FORMAT, backupEntry.toString());
                backupEntry.controller().report(formattedString, error);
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
        String tag = LocaleResourceCache.getCurrentResources().getString(StringIds.STORAGE_ERROR_TAG);
        BackupService2.INSTANCE.reportError(tag, message, error);
    }

    @Override
    public void onSuccess(BackupTrigger backupTrigger, BackupTaskResult result, long time) {
        backupTrigger.getClass();
        result.getClass();
        super.onSuccess(backupTrigger, result, time);
        // This timestamp is recorded before the archive checks, so it updates even when the method
        // returns early below.
        if (result.isZipSuccess()) {
            MmkvConfigStore.getThrowValue().setLastBackupDoneTimestamp(System.currentTimeMillis());
        }
        File archive = result.getZipFile();
        BackupFlag zipStatus = result.getLastFlag();
        if (archive == null || zipStatus == BackupFlag.ZIP_NO_DATA || zipStatus == BackupFlag.ZIP_NO_MODIFIED) {
            return;
        }
        Map<BackupEntry, Outcome4<BackupItem.Status>> entries = result.getUploadResults();
        if (entries == null || entries.isEmpty()) {
            BackupService2.INSTANCE.isLocalBackupSuccessful();
            return;
        }
        if (!result.hasCloudActivity()) {
            if (!result.hasFailures()) {
                BackupService2.INSTANCE.isLocalBackupSuccessful();
                return;
            } else {
                reportStorageErrors(result);
                return;
            }
        }
        // At least one cloud success records this timestamp, even if other uploads failed and are
        // reported below.
        if (result.getCloudSuccess() > 0) {
            MmkvConfigStore.getThrowValue().setLastBackupCloudSuccessTimestamp(System.currentTimeMillis());
        }
        if (!result.hasFailures()) {
            // The variant is chosen by whether cloud requirements apply; the Wi-Fi requirement
            // flag is passed along.
            if (result.hasCloudRequirements()) {
                BackupService2.INSTANCE.isResultSuccessful(result.hasWiFiRequirement());
                return;
            } else {
                BackupService2.INSTANCE.isCloudBackupSuccessful();
                return;
            }
        }
        reportStorageErrors(result);
    }
}
