/*
 * Application class that records boot events around startup, hands one-time setup to Initiator,
 * and makes every activity start from the application context open in a new task. The order is
 * fixed: the constructor cancels pending boot analysis, attachBaseContext records APP_ATTACHED,
 * and onCreate installs the file writer hook, runs Initiator.onAppCreated, then records
 * APP_CREATED. The companion gives typed access to the instance and a readiness check based on the
 * root folder.
 */
package core.writer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Configuration
import core.base.arch.BaseApp
import core.kit.CoreApp
import unnamed.AppDirectories
import unnamed.BootAnalyzer
import unnamed.BootEvent
import unnamed.DefaultConfig3
import unnamed.FileWriterFactory
import unnamed.OptionalServices
import unnamed.StorageLabels

class App : BaseApp(), Configuration.Provider {

    override val bridge: OptionalServices by lazy(LazyThreadSafetyMode.NONE) { DefaultConfig3.INSTANCE }

    /** WorkManager starts on its first use with the default settings (the start steps schedule work). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    init {
        BootAnalyzer.cancelPending()
    }

    override fun attachBaseContext(base: Context) {
        BootAnalyzer.addEvent(BootEvent.APP_ATTACHED)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before Initiator.onAppCreated, so the hook is already in place for the startup steps
        // that follow.
        FileWriterFactory.instance.setWriterHook(StorageLabels.INSTANCE)
        Initiator.onAppCreated()
        BootAnalyzer.addEvent(BootEvent.APP_CREATED)
    }

    override fun startActivity(intent: Intent) {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity Context,
        // so both overloads add it before delegating.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        super.startActivity(intent, options)
    }

    companion object {
        const val WRITER_TAG = "【Writer】"

        @JvmStatic
        fun get(): App = CoreApp.instance as App

        /**
         * Ready once the working folder is set up: a folder was chosen or the default one exists.
         */
        fun isReady(): Boolean {
            return AppDirectories.INSTANCE.hasRootPath()
        }
    }
}
