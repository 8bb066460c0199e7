/*
 * Runs one-time migration steps when the stored version code differs from 7680, and exposes the
 * outcome as LiveData. startUpgrade picks a path from the stored code: 7680 returns at once, zero
 * or below runs only the storage folder check, and any other value builds a task from the
 * registered steps. Every path except the early 7680 return ends in markUpgradeDone, either
 * directly or from the success or error callback.
 */
package unnamed

import android.os.Environment
import androidx.lifecycle.LiveData
import java.io.File

object UpgradeHelper {
    @Volatile
    private var upgradeResult: LiveDataHolder<Boolean>? = null
    @Volatile
    private var upgradeStarted = false

    @Synchronized
    fun startUpgrade(): LiveData<Boolean>? {
        // A later caller gets the same holder once a task exists; if no task was created, later
        // calls return null because upgradeStarted stays true.
        upgradeResult?.let { return it }
        if (upgradeStarted) return null
        upgradeStarted = true

        val currentVersion = MmkvConfigStore.getPublicValue().recordedVersionCode
        if (currentVersion == 7680) return null
        // For example, a stored 0 takes this branch, while 7000 goes on to build a task.
        if (currentVersion <= 0) {
            checkStoragePermission()
            markUpgradeDone()
            return null
        }

        // Having no matching steps also counts as done, so the next start returns early at the
        // 7680 check.
        val bundle = createUpgradeTask(currentVersion) ?: run { markUpgradeDone(); return null }
        val holder = LiveDataHolder<Boolean>().also { upgradeResult = it }
        val flow = SharedScope.sharedFlow

        FlowBuilder.createTask(bundle, flow)
            .onSuccess { onUpgradeSucceeded(holder, it) }
            .onError { onUpgradeFailed(currentVersion, holder, it) }
            .start()

        return holder
    }

    private fun createUpgradeTask(fromVersion: Int): UseCase<Unit, Unit>? {
        val tasks = UpgradeStepRegistry.getSteps().mapNotNull { step ->
            if (step.version >= fromVersion) {
                step.handler?.apply { attach(step); setTargetVersion(fromVersion) }
            } else null
        }
        if (tasks.isEmpty()) return null
        val bundle = UpgradeBundle(fromVersion, tasks)
        return MergedUpgradeTask().simplify(bundle)
    }

    class MergedUpgradeTask : UseCase<UpgradeBundle, Unit> {
        override suspend fun exec(bundle: UpgradeBundle) {
            // Steps run in list order, and a thrown Exception is reported without stopping later
            // steps; finally records the outcome of every step, whether it succeeded or failed.
            for (task in bundle.tasks) {
                var succeeded = false
                try {
                    task.exec(Unit)
                    succeeded = true
                } catch (e: Exception) {
                    CrashHandler.INSTANCE.reportCrash(e, "Holy shit, $task fucked upgrading up")
                } finally {
                    PropertyRegistry.getSettings().recordUpgrade(bundle.fromVersion, task.step.version, 7680, succeeded)
                }
            }
        }
    }

    data class UpgradeBundle(
        val fromVersion: Int,
        val tasks: List<HandlerTask>,
    )

    private fun onUpgradeSucceeded(holder: LiveDataHolder<Boolean>, result: Unit) {
        markUpgradeDone()
        LiveDataEmitKt.emitNow(holder, true)
    }

    private fun onUpgradeFailed(fromVersion: Int, holder: LiveDataHolder<Boolean>, error: Throwable) {
        markUpgradeDone()
        CrashHandler.INSTANCE.reportCrash(error, "Something went wrong while upgrading, from version $fromVersion to 7680, shit")
        LiveDataEmitKt.emitNow(holder, false)
    }

    /**
     * The previous code is saved as the last recorded code before it is overwritten with 7680.
     */
    private fun markUpgradeDone() {
        MmkvConfigStore.getPublicValue().apply {
            setLastRecordedVersionCode(getRecordedVersionCode())
            setRecordedVersionCode(7680)
        }
    }

    /**
     * Records exactly one migration event: no read permission, an existing home directory, or
     * otherwise the legacy case, which also tries to adopt a CoreWriter folder.
     */
    private fun checkStoragePermission() {
        if (!PermissionChecker.hasAllPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
            PropertyRegistry.getSettings().setMigrationEvent(MigrationReport.Event.NO_PERMISSION)
        } else if (AppDirectories.INSTANCE.isHomeDirPresent()) {
            PropertyRegistry.getSettings().setMigrationEvent(MigrationReport.Event.HOME_EXISTS)
        } else {
            PropertyRegistry.getSettings().setMigrationEvent(MigrationReport.Event.HIT_LEGACY)
            copyToCoreWriterFolder()
        }
    }

    private fun copyToCoreWriterFolder(): Boolean {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val coreWriterDir = File(Environment.getExternalStorageDirectory(), "CoreWriter")
            val path = runCatching { FileUtils.getCanonicalPathOf(coreWriterDir) }.getOrNull()
            // The folder is adopted only when it is a directory and its canonical path resolved; a
            // failed lookup gives null, so the method returns false.
            if (coreWriterDir.isDirectory && !path.isNullOrEmpty()) {
                MmkvConfigStore.getPublicValue().homePath = path
                AppDirectories.INSTANCE.resolveRootDir()
                return true
            }
        }
        return false
    }
}
