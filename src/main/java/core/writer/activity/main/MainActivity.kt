/*
 * Main screen that hands its work to a BaseActivityFragment kept in a LazyInstance. onCreate picks
 * the fragment class: SplashActivity on a fresh start, otherwise the class saved under
 * machine_state, with SplashActivity as the fallback. Activity results, destruction and upgrade
 * signals are forwarded to that object. onSaveInstanceState stores its class so the same type is
 * rebuilt after recreation. The companion builds launcher intents and can restart the app in a
 * cleared new task.
 */
package core.writer.activity.main

import core.kit.CoreApp
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import core.base.arch.activity.BaseActivity
import unnamed.ActionFactory
import unnamed.ActivityLifecycleTracker
import unnamed.AutoLockPolicy
import unnamed.BaseActivityFragment
import unnamed.BootAnalyzer
import unnamed.BootEvent
import unnamed.LazyInstance
import unnamed.MainThreadPoster
import unnamed.SplashActivity

class MainActivity : BaseActivity(), AutoLockPolicy {
    private val machine = LazyInstance<BaseActivityFragment> { createMachine(this, it) }

    /**
     * Auto-lock is allowed exactly when the current fragment reports allowsBackNavigation.
     */
    override fun allowAutoLock(): Boolean = machine.get().allowsBackNavigation()

    override fun attachBaseContext(newBase: Context) {
        BootAnalyzer.addEvent(BootEvent.MAIN_ATTACH)
        super.attachBaseContext(newBase)
    }

    /**
     * Read from the intent on every access and never cleared; -1 when the extra is absent, null
     * only without an intent.
     */
    val cmd: Int?
        get() = intent?.getIntExtra("cmd", -1)

    fun observeUpgrading(upgrading: LiveData<Boolean>) {
        upgrading.observe(this, Observer { onUpgrading(this, it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        machine.get().onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BootAnalyzer.addEvent(BootEvent.MAIN_CREATE)
        val type = if (savedInstanceState == null) {
            SplashActivity::class.java
        } else {
            // Restoring from saved state clears the boot events recorded so far.
            BootAnalyzer.clear()
            val state = BundleCompat.getSerializable(savedInstanceState, "machine_state", Class::class.java)
            window
            // If the bundle holds no saved class, the splash type is used.
            state as Class<*>? ?: SplashActivity::class.java
        }
        // The cast is not checked at runtime, so type must already be a BaseActivityFragment
        // subclass for the factory in createMachine to build it.
        @Suppress("UNCHECKED_CAST")
        machine.setEnabled(type as Class<out BaseActivityFragment>, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        machine.get().onDestroyed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The class is written first, then the fragment adds its own state to the same bundle;
        // onCreate reads the class back under this key.
        outState.putSerializable("machine_state", machine.get().javaClass)
        machine.get().onRestoreState(outState)
    }

    fun postUpgradingTimeout(delayMillis: Long) {
        require(delayMillis > 0)
        // A zero or negative delay throws; the callback runs on the main handler and checks
        // isFinishing itself.
        MainThreadPoster.getMainHandler().postDelayed({ onUpgradeTimeout(this) }, delayMillis)
    }

    companion object {
        const val CMD_GO_NOTES = 2
        const val CMD_NO_OPEN_EDITOR = 1
        const val KEY_CMD = "cmd"

        @JvmStatic
        private fun createMachine(activity: MainActivity, type: Class<out BaseActivityFragment>): BaseActivityFragment {
            return ActionFactory.instance.create(type).apply {
                attachActivity(activity)
            }
        }

        @JvmStatic
        private fun onUpgrading(activity: MainActivity, upgrading: Boolean?) {
            // A LiveData change passes false plus the observed value; the timeout path passes true
            // with null.
            activity.machine.get().onBackPressedChanged(false, upgrading)
        }

        @JvmStatic
        private fun onUpgradeTimeout(activity: MainActivity) {
            if (!activity.isFinishing) {
                activity.machine.get().onBackPressedChanged(true, null)
            }
        }

        fun launch() {
            // NEW_TASK is needed when starting from the application context, and CLEAR_TASK
            // removes the task's existing activities first.
            CoreApp.instance.startActivity(Intent(CoreApp.instance, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
            ActivityLifecycleTracker.INSTANCE.hasAnyActivity()
        }

        /**
         * Builds a launcher-style MAIN intent aimed at this class; cmd is added only when
         * non-null, so the cmd getter otherwise sees -1.
         */
        fun createIntent(cmd: Int?): Intent {
            return Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setClass(CoreApp.instance, MainActivity::class.java)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (cmd != null) {
                    putExtra("cmd", cmd)
                }
            }
        }
    }
}
