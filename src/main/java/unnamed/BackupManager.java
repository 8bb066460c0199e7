/*
 * Decides when the app backs up and encodes backup details in file names. scheduleBackup installs
 * one lifecycle hook per process, guarded by the static started flag. checkAutoBackup and
 * canBackupNow read stored settings, connectivity and the last backup time to decide whether
 * BackupService may run. buildBackupName writes names of the form
 * WriterBackup_<n>B<m>C_<timestamp>[_manually] followed by BACKUP_SUFFIX, and extractTimestamp,
 * parseBackupTime, parseBackupSizes and isManual read those fields back, so the name layout must
 * stay the same across all of them.
 */
package unnamed;

import core.writer.util.file.FileType;
import android.os.Build;

import core.writer.service.backup.BackupService;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class BackupManager {
    public static final BackupManager INSTANCE = new BackupManager();

    public static final String BACKUP_SUFFIX = FileType.ZIP.getExtension();
    /**
     * Static, so the one-shot guard covers every caller in the process, not just INSTANCE.
     */
    public static boolean started;

    public final boolean scheduleBackup() {
        if (started) {
            return false;
        } else {
            // Set before anything is registered, so every later call returns false and hooks are
            // never registered twice.
            started = true;

            if (Build.VERSION.SDK_INT >= 31) {
                // On API 31 and newer, cache mode 1 registers only the ActivityLifecycleLogger and
                // skips BackupLifecycle.
                if (ConsentManager.INSTANCE.getCacheStore().getMode() == 1) {
                    (new ActivityLifecycleLogger()).register();
                    return true;
                }

                (new BackupLifecycle()).registerLifecycle();
            } else {
                (new LegacyBackupLifecycle()).register();
            }

            return true;
        }
    }

    public final void enqueueBackupWork() {
        GraphHolder.INSTANCE.inject(new BackupWorkerConfig());
    }

    /**
     * True only when the connectivity check and the network monitor both report online, the stored
     * policy is not DISABLED, and that policy accepts the stored window start.
     */
    public final boolean canBackupNow() {
        if (!AppContext.getConnectivity().isConnected()) {
            return false;
        } else {
            BackupPolicy policy = MmkvConfigStore.getThrowValue().getPolicy();

            if (policy == BackupPolicy.DISABLED) {
                return false;
            } else if (!AppServices.INSTANCE.getNetworkMonitor().isOnline()) {
                return false;
            } else {
                return policy.isAllowed(MmkvConfigStore.getThrowValue().getWindowStart());
            }
        }
    }

    public final void checkAutoBackup() {
        BackupService.Companion backupManager = BackupService.Companion;

        if (backupManager.isRunning()) {
            return;
        }

        int launchCount = MmkvConfigStore.getPublicValue().getLaunchCount();

        if (launchCount <= 1) {
            return;
        }

        long lastMs = MmkvConfigStore.getThrowValue().getLastBackup();

        if (lastMs <= 0L) {
            return;
        }

        long startTime = MmkvConfigStore.getThrowValue().getWindowStart();
        long endTime = MmkvConfigStore.getThrowValue().getWindowEnd();

        // Skips when the last backup is at or before the window start and the window start is not
        // after its end.
        if (lastMs <= startTime && startTime <= endTime) {
            return;
        }

        long triggerThreshold = System.currentTimeMillis() - lastMs;
        long backupInterval = ConsentManager.INSTANCE.getCacheStore().getIntervalMillis();
        // A non-positive configured interval falls back to 72 hours. With interval 0 and a last
        // backup 80 hours ago, 80 h exceeds 72 h, so the check goes on to look for a resumed
        // activity.
        long compareInterval = backupInterval > 0L ? backupInterval : 72L * 60L * 60L * 1000L;

        if (triggerThreshold <= compareInterval) {
            return;
        }

        ActivityTracker tracker = ActivityTracker.INSTANCE;

        if (tracker.hasResumedActivity()) {
            backupManager.start(BackupTrigger.APP_START);
        }
    }

    /**
     * Returns the first entry of LogLevel.getAll() whose transport is available and which is
     * itself connected, or null when no entry qualifies.
     */
    public static final LogLevel findUsableStorage() {
        Iterable<LogLevel> allBackupSources = LogLevel.getAll();
        Object backupStore = null;
        Iterator entry = allBackupSources.iterator();

        while (entry.hasNext()) {
            Object storeCandidate = entry.next();
            LogLevel store = (LogLevel) storeCandidate;
            StorageProvider provider = store.getTransport();

            if (provider.isAvailable() && store.isConnected()) {
                backupStore = storeCandidate;
                break;
            }
        }

        return (LogLevel) backupStore;
    }

    /**
     * Returns the digit run after the last underscore once _manually is removed. For
     * WriterBackup_3B12C_123456.zip the scan starts after the last underscore and stops at the
     * '.', giving 123456. Returns null when there is no underscore past index 0, when nothing
     * follows it, or when fewer than two digits follow it, because lastDigit must move past
     * tsStart.
     */
    public final String extractTimestamp(String fileName) {
        String cleaned = StringsKt.replace(fileName, "_manually", "", false);
        int tsEnd = StringsKt.lastIndexOf(cleaned, '_', StringsKt.getLastIndex(cleaned), false);

        if (tsEnd > 0 && tsEnd + 1 < cleaned.length()) {
            ;
        } else {
            return null;
        }

        int tsStart = tsEnd + 1;
        int index = tsStart;
        int end = cleaned.length();
        int lastDigit = tsStart;

        while (index < end && Character.isDigit(cleaned.charAt(index)) == true) {
            lastDigit = index;
            ++index;
        }

        if (lastDigit <= tsStart) {
            return null;
        } else {
            return cleaned.substring(tsStart, lastDigit + 1);
        }
    }

    public static final boolean isManual(String name) {
        return StringsKt.contains(name, "manually", false);
    }

    /**
     * Gives -1 for a null or empty name, for a name with no timestamp run, or for a run the
     * formatter cannot parse with yyyyMMddHHmmss.
     */
    public static final long parseBackupTime(String name) {
        if (name != null && name.length() != 0) {
            String timestamp = INSTANCE.extractTimestamp(name);

            if (timestamp == null) {
                return -1L;
            } else {
                Long parsed = TimeContext.INSTANCE.getClock().getFormatter().parse("yyyyMMddHHmmss", timestamp);
                return parsed != null ? parsed.longValue() : -1L;
            }
        } else {
            return -1L;
        }
    }

    /**
     * Writes the B count to sizes[0] and the C count to sizes[1], leaving -1 in any slot it cannot
     * read. The marker is taken from between the first and last underscore after _manually and
     * spaces are removed. For WriterBackup_3B12C_123456.zip the underscores sit at 12 and 18, so
     * the marker is 3B12C; B is at index 1 and C is its last character, and sizes becomes {3, 12}.
     */
    public static final void parseBackupSizes(String name, int[] sizes) {
        Arrays.fill(sizes, -1);

        String stripped1 = StringsKt.replace(name, "_manually", "", false);
        String stripped2 = StringsKt.replace(stripped1, " ", "", false);
        int timestampStart = StringsKt.indexOf(stripped2, '_', 0, false);
        int timestampEnd = StringsKt.lastIndexOf(stripped2, '_', StringsKt.getLastIndex(stripped2), false);

        if (1 <= timestampStart && timestampStart < timestampEnd && timestampStart + 1 < stripped2.length()) {
            String marker = stripped2.substring(timestampStart + 1, timestampEnd);
            int bIndex = StringsKt.indexOf(marker, "B", 0, false);
            Integer bCount = (bIndex > 0) ? StringsKt.toIntOrNull(marker.substring(0, bIndex)) : null;
            int cCount = -1;
            int cIndex = StringsKt.lastIndexOf(marker, "C", StringsKt.getLastIndex(marker), false);

            // The C count is read only when at least one character lies between B and a C that
            // ends the marker.
            if (bIndex > 0 && cIndex > bIndex + 1 && cIndex == marker.length() - 1) {
                Integer cIndexObj = StringsKt.toIntOrNull(marker.substring(bIndex + 1, cIndex));

                if (cIndexObj != null) {
                    cCount = cIndexObj.intValue();
                } else {
                    cCount = -1;
                }
            } else {
                cCount = -1;
            }

            if (bCount != null && bCount.intValue() >= 0 && sizes.length > 0) {
                sizes[0] = bCount.intValue();
            }

            if (cCount >= 0 && sizes.length > 1) {
                sizes[1] = cCount;
            }
        }
    }

    public static final String buildBackupName(int countedWords, int size, boolean isManual) {
        StringBuilder sb = new StringBuilder();

        // Locale.ENGLISH keeps the digits ASCII, so parseBackupSizes can read them back.
        String marker1 = String.format(Locale.ENGLISH, "%1$dB%2$dC", Arrays.copyOf(new Object[]{countedWords, size}, 2));
        sb.append("WriterBackup_").append(marker1).append('_');

        long now = System.currentTimeMillis();
        TimeFormatter formatter = TimeContext.INSTANCE.getClock().getFormatter();
        String timestamp = formatter.format("yyyyMMddHHmmss", now);
        sb.append(timestamp);

        if (isManual) {
            sb.append("_manually");
        }

        sb.append(BACKUP_SUFFIX);
        String backupName = sb.toString();
        return backupName;
    }
}
