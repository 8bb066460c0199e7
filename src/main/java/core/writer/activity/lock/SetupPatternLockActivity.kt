/*
 * Lets the user draw a new lock pattern, stores it as the app's pattern and closes. Once it is
 * stored, LockLifecycleObserver.hasPassword reports true, which makes a lock required.
 */
package core.writer.activity.lock

import android.os.Bundle
import core.base.arch.activity.BaseActivity
import core.writer.widget.lock.LockView
import unnamed.ActivityLauncher
import unnamed.AppConfig
import unnamed.ResourceIds11
import unnamed.ResourceIds3
import unnamed.bindView

class SetupPatternLockActivity : BaseActivity() {
    private val layoutRes7 = ResourceIds3.activitySetupPatternLock
    private val view by bindView<LockView>(ResourceIds11.lockView)

    companion object {
        fun start(launcher: ActivityLauncher) {
            launcher.startActivity(launcher.newIntent(SetupPatternLockActivity::class.java))
        }
    }

    override fun getLayoutRes() = layoutRes7

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // If attachDefaultStrategy returns null, no callback is set and nothing is ever saved.
        view.attachDefaultStrategy()?.setOnConfirmed {
            onPatternSet(it)
        }
    }

    private fun onPatternSet(pattern: String) {
        AppConfig.INSTANCE
            .setAppPatternLockPattern(pattern)
        finish()
    }
}
