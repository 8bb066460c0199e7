package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import core.writer.activity.editor.EditorActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class FindTopTool : TopTool() {

    override fun getMode() = BarPosition.FIND

    override fun onClick(context: Context, chain: ActionContext, forceShow: Boolean, delayed: Boolean) {
        // Contexts other than EditorActivity are ignored.
        val activity = context as? EditorActivity ?: return

        // Waits briefly, then shows the find bar if the screen is still active.
        fun delayAndToggle() {
            (context as LifecycleOwner).lifecycleScope.launch {
                delay(200.milliseconds)
                // The delayed work may run after the screen has gone, so the lifecycle is checked
                // again here.
                if (isActive(context as LifecycleOwner)) {
                    chain.findComponent(Showable::class.java)?.setShowing(false)
                    chain.requireComponent(Toggleable::class.java).setPosition(0)
                }
            }
        }

        // forceShow takes precedence over delayed.
        if (forceShow) {
            chain.findComponent(Toggleable::class.java)?.setPosition(1)
        } else if (delayed) {
            delayAndToggle()
        } else {
            // A missing host counts as not visible.
            val visible = chain.findComponent(Toggleable::class.java)?.isVisible ?: false
            if (!visible) {
                // The find bar is toggled at once while the keyboard is up, else after showing the
                // keyboard and a short delay.
                chain.findComponent(KeyboardMarginProvider::class.java)?.isShowing().let { decision ->
                    if (decision == true) {
                        chain.findComponent(Toggleable::class.java)?.setPosition(0)
                    } else {
                        delayAndToggle()
                    }
                }
            } else {
                chain.findComponent(Toggleable::class.java)?.setPosition(0)
            }
        }
    }

    companion object
}
