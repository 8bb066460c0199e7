package core.writer

import core.writer.activity.lock.LockLifecycleObserver
import core.writer.util.Bridge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.AppSettings
import unnamed.AppWidgetPinner
import unnamed.ClientConfig
import unnamed.ClientLogger
import unnamed.CrashHandler
import unnamed.Directories
import unnamed.LifecycleWatcher
import unnamed.LogLevels
import unnamed.MachineHolder
import unnamed.MainThread
import unnamed.PreviewTextCache
import unnamed.PropertyRegistry
import unnamed.Services
import unnamed.SessionTimeTracker
import unnamed.SharedScope
import unnamed.StartReason
import unnamed.Startup
import unnamed.SubscriptionManager
import unnamed.WriterBackupHelper
import kotlin.time.Duration.Companion.milliseconds

object Initiator {

    /**
     * These flags make onAppCreated and start take effect once per process.
     */
    @Volatile private var created = false
    @Volatile private var scheduled = false

    fun onAppCreated() {
        if (created) return
        created = true

        onPrepare()
        AppSettings.load()
        LogLevels.setLevel(0)

        CrashHandler.install()

        // App.get() casts CoreApp.instance, so that must already be set when this runs.
        ActivityLifecycleTracker.attach(App.get())
        LifecycleWatcher.registerObserver()
        WriterBackupHelper.startBackup()
        WriterBackupHelper.registerCallback()
        LockLifecycleObserver.lockIfNeeded()
        ClientLogger.setup(ClientConfig)

        Directories.ensureDirectories()
        MachineHolder.setupListener()
        AppWidgetPinner.register()
        Startup.run()
        // Runs in SharedScope, not on the caller's path. Cache cleanup is scheduled 3 s after the
        // touches finish.
        SharedScope.scope.launch { onAppCreatedAsync() }
    }

    private suspend fun onAppCreatedAsync() {
        AppSettings.touchAllDependencies()
        PropertyRegistry.updateProperties()
        Bridge.touchClientUtil(0)
        delay(3000L.milliseconds)

        PreviewTextCache.scheduleCleanup()
    }

    private fun onPrepare() {
    }

    private fun initDeferred() {
        Services.initialize()
        SubscriptionManager.refreshSubscription()
        SessionTimeTracker.checkAndRefresh()
        WriterBackupHelper.checkAndBackup()
    }

    fun clearStartupFlag() {
        // Only a value of 1 is rewritten; any other value is left as it is.
        if (AppSettings.publicData.startupFlag == 1) {
            AppSettings.publicData.startupFlag = 60 shl 7
        }
    }

    // Schedules the deferred initialization only on the first call.
    fun start(event: StartReason): Boolean {
        if (!scheduled) {
            scheduled = true
            clearStartupFlag()
            // initDeferred runs 3000 ms later on the main thread, after startup has settled.
            MainThread.postDelayed({ initDeferred() }, 3000L)
            return true
        }
        return false
    }
}
