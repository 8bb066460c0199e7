package unnamed

import android.os.Environment
import androidx.lifecycle.LiveData
import java.io.File

object UpgradeHelper {
    @Volatile
    private var upgradeResult: LiveDataHolder<Boolean>? = null
    @Volatile
    private var upgradeStarted = false

    /**
     * Synchronized so only one caller can start the upgrade. A repeat call gets the same holder
     * while one exists, and null once an upgrade has started without creating one.
     */
    @Synchronized
    fun startUpgrade(): LiveData<Boolean>? {
        upgradeResult?.let { return it }
        if (upgradeStarted) return null
        upgradeStarted = true

        val currentVersion = MmkvConfigStore.getPublicValue().recordedVersionCode
        // 7680 is the version markUpgradeDone stores, so a store already at it has nothing to run.
        if (currentVersion == 7680) return null
        // With no stored version, no steps run: only the storage migration event is recorded
        // before marking done.
        if (currentVersion <= 0) {
            checkStoragePermission()
            markUpgradeDone()
            return null
        }

        // The upgrade steps are lost in this version: an upgrade records the version only, and
        // no holder is created.
        markUpgradeDone()
        return null
    }

    private fun markUpgradeDone() {
        MmkvConfigStore.getPublicValue().apply {
            // The old stored version must be copied to lastVersion before it is overwritten.
            setLastRecordedVersionCode(getRecordedVersionCode())
            setRecordedVersionCode(7680)
        }
    }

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
            // If canonicalisation throws, the path is null and the folder is not adopted.
            if (coreWriterDir.isDirectory && !path.isNullOrEmpty()) {
                MmkvConfigStore.getPublicValue().homePath = path
                AppDirectories.INSTANCE.resolveRootDir()
                return true
            }
        }
        return false
    }
}
