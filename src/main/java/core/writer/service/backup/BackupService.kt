/*
 * A foreground data-sync service that runs backup and restore commands. startBackup packs a
 * command number and a bundle into an intent with tracking extras and starts it in the foreground.
 * createCommander then maps the number to BackupTriggerCommand or BackupModeCommand. Each command
 * state change is published on commandState, which BackupTriggerCommand reads to refuse a new
 * backup while one is running. Launch delay is reported once per service instance.
 */
package core.writer.service.backup

import core.kit.CoreApp
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import core.base.arch.service.CommandService
import unnamed.ActivityLifecycleTracker
import unnamed.BackupService2
import unnamed.BackupServiceState
import unnamed.Command
import unnamed.CrashHandler
import unnamed.JobSpec
import unnamed.LiveDataEmitKt
import unnamed.LiveDataHolder
import unnamed.PropertyRegistry

class BackupService : CommandService() {

    companion object {
        const val CMDER_BACKUP = 1
        const val CMDER_RESTORE = 2

        /**
         * Declared as read-only LiveData but backed by a LiveDataHolder, which onCommandState
         * writes through LiveDataEmitKt.emit.
         */
        internal val commandState: LiveData<BackupServiceState> = LiveDataHolder()

        /**
         * The third argument is the tracking reason stored under "tracker_reason". Any exception
         * during the start is reported along with the current activity and its resumed state, and
         * the method then returns false instead of throwing.
         */
        fun startBackup(command: Int, bundle: Bundle, int: Int): Boolean {
            try {
                val context = CoreApp.instance
                val intent = Intent(context, BackupService::class.java)
                CommandService.putCommand(intent, command, bundle)
                intent.putExtra("tracker_reason", int)
                intent.putExtra("start_timestamp", System.currentTimeMillis())
                ContextCompat.startForegroundService(CoreApp.instance, intent)
            } catch (e: Exception) {
                CrashHandler.INSTANCE.reportCrash(
                    e,
                    "Cmder $command, " +
                            "top ${ActivityLifecycleTracker.INSTANCE.currentActivity()}, " +
                            "resumed ${ActivityLifecycleTracker.INSTANCE.isResumed()}"
                )
                return false
            }
            return true
        }

    }

    private var timingLogged = false

    override fun foregroundType(): Int {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
    }

    override fun onCreate() {
        super.onCreate()
        BackupService2.markBackupSucceeded()
    }

    override fun removeNotice() {
        BackupService2.onServiceRunning()
    }

    override fun onDestroy() {
        super.onDestroy()
        BackupService2.onServiceRunning()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Timing is logged before the base class handles the command, so the measurement is taken
        // first.
        logStartTiming(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun showNotice(message: String) {
        BackupService2.notifyMessage(this, message)
    }

    override fun createCommander(command: Int): JobSpec<*, *>? {
        // Unknown command numbers give null.
        return when (command) {
            CMDER_BACKUP -> BackupTriggerCommand()
            CMDER_RESTORE -> BackupModeCommand()
            else -> null
        }
    }

    override fun onCommandState(hm: Command?, hm1: Command?) {
        super.onCommandState(hm, hm1)
        // Both command states are republished for observers outside the service.
        LiveDataEmitKt.emit(commandState, BackupServiceState(hm, hm1))
    }

    fun logStartTiming(intent: Intent?) {
        if (timingLogged) return
        // A missing intent or missing extra falls back to 199.
        val number = intent?.getIntExtra("tracker_reason", 199) ?: 199
        val launchTimestamp = intent?.getLongExtra("start_timestamp", -1L)
        val foregroundTimestamp = getForegroundNotificationShownTimestamp()
        // For example, start 5000 and notification 5400 give 400. A missing value, or one that is
        // not later than start, gives -2.
        val duration = if (foregroundTimestamp != null && launchTimestamp != null
            && foregroundTimestamp > launchTimestamp
        ) {
            foregroundTimestamp - launchTimestamp
        } else {
            -2L
        }
        PropertyRegistry.getState().reportTiming(100, 1, number, duration)
        timingLogged = true
    }
}
