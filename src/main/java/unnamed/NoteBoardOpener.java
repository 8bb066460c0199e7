/*
 * Top-bar tool for the note-board position that opens the note screen in internal mode when
 * clicked.
 */
package unnamed;

import android.content.Context;

import core.writer.activity.note.NoteActivity;

public final class NoteBoardOpener extends TopTool {
    public final BarPosition type = BarPosition.NOTE_BOARD;

    @Override
    public BarPosition getMode() {
        return this.type;
    }

    @Override
    public void onClick(Context context, ActionContext hostOwner, boolean firstFlag, boolean secondFlag) {
        // Nothing opens unless the host's FileSource3 component reports ready; the two boolean
        // flags do not affect the result.
        if (hostOwner.requireComponent(FileSource3.class).isReady()) {
            context.startActivity(NoteActivity.Companion.createIntent$default(NoteActivity.Companion, NoteLaunchMode.INTERNAL, null, null, 6, null));
        }
    }
}
