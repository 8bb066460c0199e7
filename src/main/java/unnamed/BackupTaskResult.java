/*
 * Holds the outcome of one backup run: what triggered it, the timed stage and flag records, the
 * total duration, the last flag reached, the zip file and the upload result for each backup entry,
 * plus success, failure and requirement counters for cloud and local targets. The derived queries
 * add these counters together, or compare the last flag's position in BackupFlag with ZIP_SUCCESS.
 * getFailedUploads walks the upload map and gathers the exceptions of failed entries. equals and
 * hashCode cover every field, so results with the same values compare equal. All fields are final
 * and are set once in the constructor.
 */
package unnamed;

import java.io.File;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Details for completed backup task.
 */
public final class BackupTaskResult {
    public final BackupTrigger trigger;
    public final List<TimedRecordList.Record<kotlin.Pair<BackupStage, BackupFlag>>> records;
    public final Long sumMillis;
    public final BackupFlag lastFlag;
    public final File zipFile;
    public final Map<BackupEntry, Outcome4<BackupItem.Status>> uploadResults;
    public final int cloudSuccess;
    public final int cloudFailure;
    public final int cloudRequireNetworkCount;
    public final int cloudRequireWiFiCount;
    public final int localSuccess;
    public final int localFailure;

    public BackupTaskResult(
            BackupTrigger trigger,
            List<TimedRecordList.Record<kotlin.Pair<BackupStage, BackupFlag>>> records,
            Long sumMillis,
            BackupFlag lastFlag,
            File zipFile,
            Map<BackupEntry, ? extends Outcome4<? extends BackupItem.Status>> uploadResults,
            int cloudSuccess,
            int cloudFailure,
            int cloudRequireNetworkCount,
            int cloudRequireWiFiCount,
            int localSuccess,
            int localFailure
    ) {
        this.trigger = trigger;
        this.records = records;
        this.sumMillis = sumMillis;
        this.lastFlag = lastFlag;
        this.zipFile = zipFile;
        // The raw cast narrows the wildcard map type to the field's type; it stores the caller's
        // map object, not a copy.
        this.uploadResults = (Map) uploadResults;
        this.cloudSuccess = cloudSuccess;
        this.cloudFailure = cloudFailure;
        this.cloudRequireNetworkCount = cloudRequireNetworkCount;
        this.cloudRequireWiFiCount = cloudRequireWiFiCount;
        this.localSuccess = localSuccess;
        this.localFailure = localFailure;
    }

    public int getCloudTotal() {
        // Sums the four cloud counters, e.g. 3 successes, 1 failure, 2 needing network and 0
        // needing Wi-Fi give 6.
        return cloudSuccess + cloudFailure + cloudRequireNetworkCount + cloudRequireWiFiCount;
    }

    public boolean hasCloudActivity() {
        return getCloudTotal() > 0;
    }

    public boolean hasFailures() {
        // Failures from both cloud and local targets count here, but entries that only wait for
        // network or Wi-Fi do not.
        return cloudFailure + localFailure > 0;
    }

    public boolean hasCloudRequirements() {
        return cloudRequireNetworkCount + cloudRequireWiFiCount > 0;
    }

    public boolean hasWiFiRequirement() {
        return cloudRequireWiFiCount > 0;
    }

    public boolean isZipSuccess() {
        // lastFlag must not be null. Any flag declared at or after ZIP_SUCCESS in BackupFlag
        // counts as a zip success, so this result depends on the enum's declaration order.
        int flagOrdinal = lastFlag.ordinal();
        int successOrdinal = BackupFlag.ZIP_SUCCESS.ordinal();
        return flagOrdinal >= successOrdinal;
    }

    /**
     * Returns the errors of failed uploads by connection type, or null if none failed.
     */
    public final EnumMap<BackupEntry, Throwable> getFailedUploads() {
        // Returns null, not an empty map, when uploadResults is null or no entry failed.
        Map<BackupEntry, Outcome4<BackupItem.Status>> results = uploadResults;
        EnumMap<BackupEntry, Throwable> failed = null;
        if (results != null) {
            Set<Map.Entry<BackupEntry, Outcome4<BackupItem.Status>>> entries = results.entrySet();
            if (entries != null) {
                for (Map.Entry<BackupEntry, Outcome4<BackupItem.Status>> entry : entries) {
                    Outcome4<BackupItem.Status> value = entry.getValue();
                    // Only FailureResult values contribute; every other Outcome4 kind is skipped.
                    if (!(value instanceof FailureResult)) {
                        continue;
                    }

                    // The map is created on the first failure, which is what makes the method
                    // return null when nothing failed.
                    if (failed == null) {
                        failed = new EnumMap<>(BackupEntry.class);
                    }

                    // EnumMap keeps keys in BackupEntry declaration order, whatever the source
                    // map's order.
                    failed.put(entry.getKey(), ((FailureResult) value).getException2());
                }
            }
        }

        return failed;
    }

    public BackupTrigger getTrigger() {
        return trigger;
    }

    public Long getSumMillis() {
        return sumMillis;
    }

    public BackupFlag getLastFlag() {
        return lastFlag;
    }

    public File getZipFile() {
        return zipFile;
    }

    public Map<BackupEntry, Outcome4<BackupItem.Status>> getUploadResults() {
        return uploadResults;
    }

    public int getCloudSuccess() {
        return cloudSuccess;
    }

    public String toString() {
        return "BackupTaskResult(trigger=" + this.trigger + ", records=" + this.records + ", sumMillis=" + this.sumMillis + ", lastFlag=" + this.lastFlag + ", zipFile=" + this.zipFile + ", uploadResults=" + this.uploadResults + ", cloudSuccess=" + this.cloudSuccess + ", cloudFailure=" + this.cloudFailure + ", cloudRequireNetworkCount=" + this.cloudRequireNetworkCount + ", cloudRequireWiFiCount=" + this.cloudRequireWiFiCount + ", localSuccess=" + this.localSuccess + ", localFailure=" + this.localFailure + ")";
    }

    public int hashCode() {
        // trigger and lastFlag are dereferenced without a null check, so both must be non-null
        // here; the other reference fields hash to 0 when null.
        int triggerHash = this.trigger.hashCode();
        List<TimedRecordList.Record<kotlin.Pair<BackupStage, BackupFlag>>> records = this.records;
        int uploadResultsHash = 0;
        int recordsHash;
        if (records == null) {
            recordsHash = 0;
        } else {
            recordsHash = records.hashCode();
        }

        Long sumMillis = this.sumMillis;
        int sumMillisHash;
        if (sumMillis == null) {
            sumMillisHash = 0;
        } else {
            sumMillisHash = sumMillis.hashCode();
        }

        File zipFile = this.zipFile;
        int zipFileHash;
        if (zipFile == null) {
            zipFileHash = 0;
        } else {
            zipFileHash = zipFile.hashCode();
        }

        Map<BackupEntry, Outcome4<BackupItem.Status>> uploadResults = this.uploadResults;
        if (uploadResults != null) {
            uploadResultsHash = uploadResults.hashCode();
        }

        // Combines the field hashes with the multiplier 31 in declaration order, over the same
        // fields that equals compares, so equal results get equal hashes.
        return ((((((((((triggerHash * 31 + recordsHash) * 31 + sumMillisHash) * 31 + this.lastFlag.hashCode()) * 31 + zipFileHash) * 31 + uploadResultsHash) * 31 + Integer.hashCode(this.cloudSuccess)) * 31 + Integer.hashCode(this.cloudFailure)) * 31 + Integer.hashCode(this.cloudRequireNetworkCount)) * 31 + Integer.hashCode(this.cloudRequireWiFiCount)) * 31 + Integer.hashCode(this.localSuccess)) * 31 + Integer.hashCode(this.localFailure);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackupTaskResult)) {
            return false;
        } else {
            BackupTaskResult that = (BackupTaskResult) other;
            // trigger and lastFlag are compared by reference; for lastFlag, an enum, this is value
            // equality.
            if (this.trigger != that.trigger) {
                return false;
            } else if (!Intrinsics.areEqual(this.records, that.records)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sumMillis, that.sumMillis)) {
                return false;
            } else if (this.lastFlag != that.lastFlag) {
                return false;
            } else if (!Intrinsics.areEqual(this.zipFile, that.zipFile)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uploadResults, that.uploadResults)) {
                return false;
            } else if (this.cloudSuccess != that.cloudSuccess) {
                return false;
            } else if (this.cloudFailure != that.cloudFailure) {
                return false;
            } else if (this.cloudRequireNetworkCount != that.cloudRequireNetworkCount) {
                return false;
            } else if (this.cloudRequireWiFiCount != that.cloudRequireWiFiCount) {
                return false;
            } else if (this.localSuccess != that.localSuccess) {
                return false;
            } else {
                return this.localFailure == that.localFailure;
            }
        }
    }
}
