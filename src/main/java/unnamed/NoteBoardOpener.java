package unnamed;

import android.content.Context;

import core.writer.activity.note.NoteActivity;

public final class NoteBoardOpener extends ItemClickHandler {
    public final BarPosition type = BarPosition.NOTE_BOARD;

    @Override
    public BarPosition createViewModel() {
        return this.type;
    }

    @Override
    public void dispatchEvent(Context context, ActionContext hostOwner, boolean firstFlag, boolean secondFlag) {
        // Opens the note screen only when the FileSource module is ready. Otherwise the click does
        // nothing.
        if (hostOwner.getModule(FileSource.class).isReady()) {
            context.startActivity(NoteActivity.Companion.createIntent$default(NoteActivity.Companion, NoteLaunchMode.INTERNAL, null, null, 6, null));
        }
    }
}
