/*
 * Handles clicks on the find tool of an EditorActivity, finding each helper component through the
 * ActionContext chain. A forced click sets the Toggleable to position 1 and shows a snackbar whose
 * action searches the text. Other clicks set it to 0, either at once or after a 200 ms coroutine
 * delay. Matches open a FindReplaceDialog whose FindCallback edits and navigates the editor
 * screen.
 */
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
        val activity = context as? EditorActivity ?: return

        // Waits briefly, then shows the find bar if the screen is still active.
        fun delayAndToggle() {
            (context as LifecycleOwner).lifecycleScope.launch {
                delay(200.milliseconds)
                // The owner is checked again because the screen may have been left during the
                // wait; Showable is hidden before the Toggleable moves.
                if (isActive(context as LifecycleOwner)) {
                    chain.findComponent(Showable::class.java)?.setShowing(false)
                    chain.requireComponent(Toggleable::class.java).setPosition(0)
                }
            }
        }

        if (forceShow) {
            chain.findComponent(Toggleable::class.java)?.setPosition(1)
            Snackbars.DEFAULT.make(StringIds.find, ResourceIds9.findIcon).setAction(ShowFindHintListener(context, activity)).show(activity)
        } else if (delayed) {
            delayAndToggle()
        } else {
            // A missing Toggleable counts as not visible.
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

    internal class FindCallback(private val context: Context, private val activity: EditorActivity) : FindReplaceDialog.ReplaceListener {
        override fun confirmReplace(start: Int, replaceEnd: Int, value: String, replacement: String): Boolean {
            val index = activity.events().requireComponent(EditorEventsProvider::class.java).screen.textOpt
            // The text is replaced only when regionMatches accepts the span from start to
            // replaceEnd for value; the Boolean reports whether an edit was made.
            if (index.regionMatches(start, replaceEnd, value, false)) {
                index.replaceRange(start, replaceEnd, replacement)
                return true
            }
            return false
        }

        override fun jumpTo(start: Int, focusEnd: Int, withAnimation: Boolean) {
            val screen = activity.events().requireComponent(EditorEventsProvider::class.java).screen
            // Runs 500 ms later and does nothing if the activity is finishing by then.
            screen.content.postDelayed(Runnable {
                if (!activity.isFinishing) {
                    var i = start
                    // With animation, a 2000 ms span marks start to focusEnd and the cursor
                    // collapses to focusEnd; for start 10 and focusEnd 15 that gives a caret at
                    // 15, otherwise a selection from 10 to 15.
                    if (withAnimation) {
                        screen.textOpt.addSpan(start, focusEnd, null, 2000L)
                        i = focusEnd
                    }
                    screen.cursorOpt.setSelectionRange(i, focusEnd, true)
                    screen.scrollOpt.scrollToTarget(true)
                    activity.events().requireComponent(Showable::class.java).setShowing(false)
                }
            }, 500)
        }
    }

    private class ShowFindHintListener(private val context: Context, private val activity: EditorActivity) :
        Snackbars.Listener {

        override fun onAction(snackbars: Snackbars, bundle: Keyword): Boolean {
            val list = activity.events().requireComponent(EditorEventsProvider::class.java).screen.textOpt.findMatches(bundle)
            // A null or empty result shows the no-matches message and returns true; opening the
            // dialog returns false.
            if (list == null || list.isEmpty()) {
                LocaleResourceCache.getCurrentResources().showMessage(StringIds.noMatches)
                return true
            }
            FindReplaceDialog().setListener(FindCallback(context, activity)).setMatches(list).showInActivity(context as? FragmentActivity)
            return false
        }
    }
}
