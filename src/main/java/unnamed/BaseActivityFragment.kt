/*
 * Abstract base for screens hosted by MainActivity, with empty lifecycle hooks that subclasses
 * override. attachActivity must run before anything reads activity, because the field is lateinit.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import core.writer.activity.main.MainActivity

abstract class BaseActivityFragment : Router() {

    lateinit var activity: MainActivity

    open fun allowsBackNavigation(): Boolean = false

    open fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }

    open fun onRestoreState(savedState: Bundle) {}

    open fun onPostCreate(savedState: Bundle?) {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    final override fun onResult(res: Any?) {
        super.onResult(res)
        // Sealed here so every result first goes through Router and then reaches onPostCreate; a
        // result that is not a Bundle arrives there as null.
        onPostCreate(res as? Bundle)
    }

    open fun onBackPressedChanged(backProgress: Boolean, prevBackProgress: Boolean?) {}

    open fun onDestroyed() {}
}
