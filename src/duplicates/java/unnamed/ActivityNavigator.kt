/*
 * Adapts a plain Activity to ActivityLauncher by forwarding intent building and activity starts to
 * that activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent

class ActivityNavigator(private val activity: Activity) : ActivityLauncher {
    companion object {
        fun of(activity: Activity): ActivityLauncher {
            // Returns the activity itself when it already implements ActivityLauncher, so no
            // wrapper is created.
            return if (activity is ActivityLauncher) activity else ActivityNavigator(activity)
        }
    }
    override fun startActivity(intent: Intent) = activity.startActivity(intent)
    override fun newIntent(c: Class<*>) = Intent(activity, c)
    override fun startActivityForResult(intent: Intent, requestCode: Int) = activity.startActivityForResult(intent, requestCode)
}
