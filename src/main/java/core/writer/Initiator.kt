/*
 * Runs the app's startup work in stages and guards each entry point with a volatile flag so
 * repeated calls do nothing. onAppCreated first runs synchronous setup on the caller's thread,
 * including crash handling, lifecycle observers, backup, lock, logging and folders. It then
 * launches two coroutines on SharedScope.sharedFlow. start is a separate entry point: its first
 * call records a start and posts initDeferred to run 3000 ms later, and it returns whether it did
 * so.
 */
package core.writer

import core.kit.CoreApp
import core.writer.activity.lock.LockLifecycleObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.AppDirectories
import unnamed.AppWidgetPinner
import unnamed.BridgeLogHandler
import unnamed.CrashHandler
import unnamed.FileUtils
import unnamed.LifecycleObserver2
import unnamed.LogLevels
import unnamed.MachineHolder
import unnamed.MainThreadPoster
import unnamed.MmkvConfigStore
import unnamed.PreviewTextCache
import unnamed.PropertyRegistry
import unnamed.Services
import unnamed.SessionTimeTracker
import unnamed.SharedScope
import unnamed.WidgetStartupTask
import unnamed.BootSession
import unnamed.PurchaseManager
import unnamed.WriterBackupHelper
import java.util.logging.Logger
import kotlin.time.Duration.Companion.milliseconds

object Initiator {

    /**
     * Set on the first onAppCreated call; every later call returns at once.
     */
    @Volatile private var created = false
    /**
     * Set on the first start call; later calls return false without side effects.
     */
    @Volatile private var scheduled = false

    fun onAppCreated() {
        if (created) return
        created = true

        onPrepare()
        MmkvConfigStore.INSTANCE.doNothing()
        LogLevels.setLevel(0)

        CrashHandler.INSTANCE.install()

        // CoreApp.instance casts CoreApp.instance, so that must already be set when this runs.
        ActivityLifecycleTracker.INSTANCE.attach(CoreApp.instance)
        LifecycleObserver2.INSTANCE.registerObserver()
        WriterBackupHelper.INSTANCE.startBackup()
        WriterBackupHelper.INSTANCE.registerCallback()
        LockLifecycleObserver.lockIfNeeded()
        // Library logs written through java.util.logging reach the Android log through the bridge.
        Logger.getLogger("").addHandler(BridgeLogHandler.INSTANCE)

        FileUtils.ensureDirectory(AppDirectories.INSTANCE.resolveRootDir(), false)
        MachineHolder.INSTANCE.setupListener()
        AppWidgetPinner.INSTANCE.register()
        // The widgets that have not set themselves up yet are refreshed once, off the main thread.
        SharedScope.sharedFlow.launch { WidgetStartupTask().exec(Unit) }
        // Launched after the synchronous setup, so the config dependencies and properties update
        // only after onAppCreated has already returned.
        SharedScope.sharedFlow.launch { onAppCreatedAsync() }
    }

    private suspend fun onAppCreatedAsync() {
        MmkvConfigStore.INSTANCE.touchAllDependencies()
        PropertyRegistry.INSTANCE.updateProperties()
        // The delay suspends the coroutine instead of blocking a thread, so the preview cache
        // cleanup is scheduled 3000 ms after the property update.
        delay(3000L.milliseconds)

        PreviewTextCache.scheduleCleanup()
    }

    private fun onPrepare() {
    }

    /**
     * Reached only through the delayed post in start, so it runs at most once.
     */
    private fun initDeferred() {
        Services.INSTANCE.syncSettings(false)
        PurchaseManager.INSTANCE.checkPurchase()
        SessionTimeTracker.INSTANCE.checkAndRefresh()
        WriterBackupHelper.INSTANCE.checkAndBackup()
    }

    fun clearStartupFlag() {
        // Only the exact value 1 is rewritten, to 60 shl 7 = 7680; any other recorded value is
        // left unchanged.
        if (MmkvConfigStore.getPublicValue().recordedVersionCode == 1) {
            MmkvConfigStore.getPublicValue().recordedVersionCode = 60 shl 7
        }
    }

    // Schedules the deferred initialization only on the first call.
    fun start(event: BootSession): Boolean {
        // The event argument is not read. Only the first call clears the startup flag, increments
        // the start count and posts initDeferred.
        if (!scheduled) {
            scheduled = true
            clearStartupFlag()
            MmkvConfigStore.getPublicValue().incrementStartTimes()
            MainThreadPoster.postDelayed({ initDeferred() }, 3000L, false)
            return true
        }
        return false
    }
}
