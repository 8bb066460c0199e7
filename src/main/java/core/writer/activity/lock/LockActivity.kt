/*
 * A full-screen lock screen that hands its LockView to an UnlockHelper and closes when the helper
 * reports finished. If no helper can be created, it shows an error message and finishes every
 * tracked activity. It returns false from allowAutoLock, so LockLifecycleObserver never schedules
 * a lock over this screen.
 */
package core.writer.activity.lock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import core.base.arch.activity.BaseActivity
import core.writer.widget.lock.LockView
import unnamed.ActivityLifecycleTracker
import unnamed.AutoLockPolicy
import unnamed.LocaleResourceCache
import unnamed.ResourceIds11
import unnamed.ResourceIds3
import unnamed.StringIds
import unnamed.UnlockHelper
import unnamed.bindView

class LockActivity : BaseActivity(), AutoLockPolicy {
    private val layoutRes6 = ResourceIds3.activityLock
    private var lockController: UnlockHelper? = null
    private val view by bindView<LockView>(ResourceIds11.lockView)

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LockActivity::class.java)
            // A context that is not an Activity has no task to start into, so Android requires
            // NEW_TASK there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutRes() = layoutRes6

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val controller = UnlockHelper.create2(this)
        if (controller == null) {
            LocaleResourceCache.getCurrentResources().showResourceMessage(StringIds.lockFailed, null, Toast.LENGTH_SHORT)
            // Closes every tracked activity, this one included, so no app screen stays open when
            // the lock cannot be shown.
            ActivityLifecycleTracker.INSTANCE.forEachActivity { it.finish() }
            return
        }
        // The helper's finish callback is the only path by which this screen closes itself.
        controller.setOnFinished { onLockCancelled() }
        controller.attachLockView(view)
        controller.bindToLifecycle(this)
        this.lockController = controller
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper and drops the reference after super.onDestroy.
        lockController?.releaseResources()
        lockController = null
    }

    override fun allowAutoLock(): Boolean = false

    private fun onLockCancelled() {
        finish()
    }

    /**
     * Back presses are ignored, so the lock cannot be dismissed with the back button.
     */
    override fun onBackPressed() {
        // do nothing
    }
}
