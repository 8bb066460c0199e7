/*
 * Builds backup archive names of the form WriterBackup_index_time, with an optional _manually
 * suffix, followed by the archive extension, and reads indices and times back out of such names.
 * It also decides whether a backup may or should run, based on values in MmkvConfigStore and on
 * the current user. The name parsers strip "_manually" first, so the time remains the last
 * underscore-separated part. startBackup works only once per process through the static started
 * flag, while checkAndBackup requests a backup only after a series of guards all pass.
 */
package unnamed;

import android.os.Build;

import core.writer.service.backup.BackupTriggerCommand;
import core.writer.util.file.FileType;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class WriterBackupHelper {
    /**
     * Set once by startBackup and never reset in this class, so later calls return false.
     */
    public static boolean started = false;
    public static final WriterBackupHelper INSTANCE = new WriterBackupHelper();

    /**
     * Resolved once at class initialization from the ZIP file type, and appended to every built
     * name.
     */
    public static final String archiveExtension = FileType.ZIP.getExtension();

    public static final boolean isManualName(String backup) {
        // A case-sensitive substring test, so only the lower-case suffix added by buildFileName
        // counts.
        return StringsKt.contains(backup, "manually", false);
    }

    // Reads the two numbers between the first and last '_' of a backup name into out[0] and out[1]; -1 where missing.
    public static final void parseIndices(String name, int[] out) {
        int second = -1;
        // Filled first so that every early return leaves -1 in all slots.
        Arrays.fill(out, -1);
        int first, last;
        // Removing the manual suffix stops it from supplying the last underscore; spaces are
        // dropped before any positions are taken.
        name = name.replace("_manually", "").replace(" ", "");
        first = name.indexOf('_');
        last = name.lastIndexOf('_');
        // Gives up when the name starts with '_', has only one underscore, or has nothing after
        // the first one; for "a_b", first equals last, so all slots stay -1.
        if (first < 1 || last <= first || first + 1 >= name.length()) {
            return;
        }
        String dateTime;
        Integer parsed;
        int cursor = -1;
        int slash;
        int end;

        dateTime = name.substring(first + 1 , last);
        slash = dateTime.indexOf("");
        if (slash > 0) {
            parsed = StringsKt.toIntOrNull(dateTime.substring(0, slash));
            if (parsed != null) {
                cursor = parsed.intValue();
            }
        }
        end = dateTime.lastIndexOf("");
        if (slash > 0 && end > slash + 1 && end == dateTime.length() - 1) {
            parsed = StringsKt.toIntOrNull(dateTime.substring(slash + 1, end));
            if (parsed != null) {
                second = parsed.intValue();
            }
        }
        // Values are written only when non-negative, and only into slots the array has, so a
        // one-element array receives just the first number.
        if (cursor >= 0 && out.length > 0) {
            out[0] = cursor;
        }
        if (second >= 0 && out.length > 1) {
            out[1] = second;
        }
    }

    public static final long parseTimestamp(String backup) {
        long ts = -1;
        // Returns -1 for null or empty input, and also when no digit run is found or the formatter
        // cannot parse it.
        if (backup == null || backup.length() == 0) {
            return ts;
        }
        // The digit run after the last underscore is passed to the shared format helper, which
        // turns it into milliseconds.
        final var idx = WriterBackupHelper.INSTANCE.extractIndex(backup);
        if (idx != null) {
            final var saved = DateTimeLocationHolder.SHARED.provide()
                .formatHelper().parseToMillis("", idx);
            if (saved != null) {
                ts = saved.longValue();
            }
        }
        return ts;
    }

    public static final String buildFileName(int sectionIdx, int backupIdx, boolean isManually) {
        SharedInstanceHolder holder = SharedInstanceHolder.instance;
        Locale locale = Locale.ENGLISH;
        String index = String.format(locale, "", Arrays.copyOf(new Object[]{Integer.valueOf(sectionIdx), Integer.valueOf(backupIdx)}, 2));
        final var mills = System.currentTimeMillis();
        final var aiProvider = DateTimeLocationHolder.SHARED.provide();
        // The current wall-clock time, formatted by the shared helper, becomes the final
        // underscore-separated part that extractIndex and parseTimestamp read back.
        final var dateTime = aiProvider.formatHelper().format("", mills);

        String baseName = "WriterBackup_" +
                index +
                '_' + dateTime;
        // The suffix is placed before the extension, and the parsers strip it, so manual and
        // automatic names parse the same way.
        if (isManually) {
            baseName += "_manually";
        }
        return baseName + archiveExtension;
    }

    // The first online place that keeps an account: the backup guide is shown only without one.
    public static final BackupEntry findPreferredBackup() {
        List<BackupEntry> connected = BackupEntry.getEntries(false);
        return connected.isEmpty() ? null : connected.get(0);
    }


    public final boolean startBackup() {
        // Only the first call in the process goes on; the flag is set before any registration, so
        // a repeated call returns false.
        if (started) {
            return false;
        }
        started = true;
        // The lifecycle helper used depends on API 31 and on the user's type value; below API 31,
        // MainExitGuard is registered whatever the user.
        if (Build.VERSION.SDK_INT >= 31) {
            final var user = Services.INSTANCE.getUser();
            if (user.getType() == 1) {
                new AppLifecycleObserver().register();
            } else {
                new LifecycleForwarder().unregister();
            }
        } else {
            new MainExitGuard().register();
        }
        return true;
    }

    public final void registerCallback() {
        WorkManagerHolder.INSTANCE.attachWorkManager(new BackupWorkerConfig());
    }

    public final boolean isBackupAllowed() {
        // Each requirement is checked in turn, and the first one that fails returns false: a root
        // path exists, the backup rate is not DISABLED, the user has auto backup enabled, and the
        // rate accepts the last start time.
        if (!AppDirectories.INSTANCE.hasRootPath()) return false;
        BackupRate mode = MmkvConfigStore.getThrowValue().getBackupRate();
        if (mode == BackupRate.DISABLED) return false;
        if (!Services.INSTANCE.getUser().isAutoBackupEnabled()) return false;
        long lastTs = MmkvConfigStore.getThrowValue().getLastBackupStartTimestamp();
        if (!mode.isAllowed(lastTs)) return false;
        return true;
    }

    // Returns the run of at least two digits that follows the last '_' of the name, or null.
    public final String extractIndex(String backup) {
        String clean = backup.replace("_manually", "");
        int last = clean.lastIndexOf('_');
        // No underscore, an underscore at index 0, or one at the very end leaves nothing to read.
        if (last <= 0 || last + 1 >= clean.length()) {
            return null;
        }
        // Scans forward while characters are digits, leaving end at the last digit; "x_123.zip"
        // gives "123", while "x_7" and "x_a1" give null because end never passes idx.
        int idx = last + 1;
        int end = idx;
        for (int i = idx; i < clean.length(); i++) {
            char c = clean.charAt(i);
            if (Character.isDigit(c)) {
                end = i;
            } else {
                break;
            }
        }
        if (end <= idx) {
            return null;
        }
        return clean.substring(idx, end + 1);
    }

    public final void checkAndBackup() {
        final var helper = BackupTriggerCommand.TriggerHelper;
        // Nothing happens while the trigger command reports backups as blocked.
        if (helper.isBackupBlocked()) {
            return;
        }

        final var count = MmkvConfigStore.getPublicValue().getStartTimes();
        // Skipped on the first recorded app start.
        if (count <= 1) {
            return;
        }

        final var lastBackup = MmkvConfigStore.getThrowValue().getLastBackupDoneTimestamp();

        // Skipped until a backup has completed at least once.
        if (lastBackup <= 0) {
            return;
        }

        final var lastSaveTime = MmkvConfigStore.getThrowValue().getLastBackupStartTimestamp();
        final var lastInterval = MmkvConfigStore.getThrowValue().getLastBackupCloudSuccessTimestamp();

        // Returns when the last start is at or after the last completion and at or before the last
        // cloud success.
        if (lastBackup <= lastSaveTime && lastSaveTime <= lastInterval) {
            return;
        }

        final var now = System.currentTimeMillis();
        final var timeSinceLast = now - lastBackup;

        final var user = Services.INSTANCE.getUser();

        final var timeToBackup = user.getRetentionMillis();
        // A non-positive retention from the user falls back to 72 hours, or 259,200,000 ms; with
        // that default, a last backup 73 hours ago passes this check, and one 71 hours ago
        // returns.
        final var timeoutMs = timeToBackup > 0 ? timeToBackup : 72 * 60 * 60 * 1000L;

        if (timeSinceLast <= timeoutMs) {
            return;
        }

        // The backup is requested only while the tracked activity is resumed; otherwise the check
        // ends without one.
        if (ActivityLifecycleTracker.INSTANCE.isResumed()) {
            helper.requestBackup(BackupTrigger.APP_START);
        }
    }
}
