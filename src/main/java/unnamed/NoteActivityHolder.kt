/*
 * Base Router holding a NoteActivity set by attachActivity; onFlagChanged is an overridable no-op
 * hook.
 */
package unnamed

import core.writer.activity.note.NoteActivity

abstract class NoteActivityHolder : Router() {
    lateinit var activity: NoteActivity

    open fun attachActivity(activity: NoteActivity) {
        this.activity = activity
    }

    open fun onFlagChanged(flag: Boolean, value: Boolean?) {
    }
}
