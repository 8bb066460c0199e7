/*
 * Launches activities through the ActivityLauncher interface from any Context. Every start adds
 * FLAG_ACTIVITY_NEW_TASK, so a context that is not an activity can launch, and no result is ever
 * delivered back.
 */
package unnamed

import android.content.Context
import android.content.Intent

class ActivityNavigator2(private val context: Context) : ActivityLauncher {
    override fun newIntent(c: Class<*>): Intent {
        return Intent(context, c)
    }

    override fun startActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The request code is ignored; the intent is started as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        fun from(context: Context): ActivityLauncher {
            // A context that already implements ActivityLauncher is returned as is instead of
            // being wrapped.
            return if (context is ActivityLauncher) context else ActivityNavigator2(context)
        }
    }
}
