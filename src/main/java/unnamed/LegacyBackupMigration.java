/*
 * Runs two settings migrations as a worker step, then returns Unit without suspending: it copies a
 * backup timestamp from a raw key into its typed field, and clears a flag on some Samsung devices.
 */
package unnamed;

import android.os.Build;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LegacyBackupMigration extends BaseWorker {

    @Override
    public Object doWork(Unit params,
                         Continuation<? super Unit> completion) {
        restoreLastBackupTimestamp();
        clearLegacyFlag();
        return Unit.INSTANCE;
    }

    public final void restoreLastBackupTimestamp() {
        // A non-negative value means the timestamp is already set, so nothing is copied.
        if (MmkvConfigStore.getThrowValue().getLastBackupTimestamp() >= 0L) {
            return;
        }

        long timestamp = MmkvConfigStore.getThrowValue().get().getLong(
            "last_backup_timestamp",
            -1L
        );

        if (timestamp >= 0L) {
            MmkvConfigStore.getThrowValue().setLastBackupTimestamp(timestamp);
        }
    }

    public final void clearLegacyFlag() {
        if (!MmkvConfigStore.getImportValue().isLegacyFlagSet()) {
            return;
        }

        if (!DeviceChecks.INSTANCE.isSamsung()) {
            return;
        }

        // Only SDK levels below 32 reach the clear; for example 31 passes and 32 returns.
        if (Build.VERSION.SDK_INT >= 32) {
            return;
        }

        MmkvConfigStore.getImportValue().setLegacyFlag(false);
    }
}
