package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import core.writer.activity.editor.EditorActivity

// The rest of FindTopTool: the list of all matches that the find item's long press opened through
// a keyword prompt (Snackbars), which is lost.

internal class FindCallback(private val context: Context, private val activity: EditorActivity) : FindReplaceDialog.ReplaceListener {
    override operator fun invoke(start: Int, replaceEnd: Int, value: String, replacement: String): Boolean {
        val index = activity.events().requireComponent(EditorEventsProvider::class.java).screen.textOpt
        // Replaces only when matchesAt confirms value at that range; otherwise the text is
        // unchanged and false is returned.
        if (index.matchesAt(start, replaceEnd, value)) {
            index.replaceRange(start, replaceEnd, replacement)
            return true
        }
        return false
    }

    override fun jumpTo(start: Int, focusEnd: Int, withAnimation: Boolean) {
        val screen = activity.events().requireComponent(EditorEventsProvider::class.java).screen
        // Runs 500 ms later, so the activity may be finishing by then.
        screen.content.postDelayed(Runnable {
            if (!activity.isFinishing) {
                var i = start
                // With animation the range is highlighted for 2000 ms and the cursor collapses
                // to focusEnd; without it, start..focusEnd is selected.
                if (withAnimation) {
                    screen.textOpt.highlight(start, focusEnd, duration = 2000L)
                    i = focusEnd
                }
                screen.cursorOpt.select(i, focusEnd, true)
                screen.scrollOpt.scrollTo()
                activity.events().requireComponent(Showable::class.java).setShowingWithDefaults()
            }
        }, 500)
    }
}

private class ShowFindHintListener(private val context: Context, private val activity: EditorActivity) :
    Snackbars.Listener {

    override fun onAction(snackbars: Snackbars, bundle: Range): Boolean {
        val list = activity.events().requireComponent(EditorEventsProvider::class.java).screen.textOpt.findMatches(bundle)
        // Null and empty both mean no matches; the dialog opens only when at least one match
        // exists.
        if (list == null || list.isEmpty()) {
            AppResources.getCurrentResources().showMessage(R.string.no_matches)
            return true
        }
        FindReplaceDialog().setListener(FindCallback(context, activity)).setMatches(list).show(context as? FragmentActivity)
        return false
    }
}
