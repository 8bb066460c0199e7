/*
 * Note view whose buttons work through components fetched from events(). The action button shows a
 * message and flushes a writable FileLoader2, or otherwise toggles the BrowserToggle. Switching
 * notes either opens the new file or goes read-only and dismisses. Restoring state shows the open
 * button and records the launch mode.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import core.writer.activity.note.NoteActivity;

import java.io.File;

public final class NoteEditorFragment extends NoteViewComp {
    @Override
    public void onRestoreState(Bundle state) {
        super.onRestoreState(state);
        getOpenBtn().setVisibility(View.VISIBLE);
        getActionBtn().setImageResource(DrawableIds2.editorActionIcon);
        NoteActivity noteActivity = getNoteActivity();
        NoteLaunchMode from;
        // Falls back to UNKNOWN when there is no NoteActivity or it reports no launch mode, so
        // setSource never receives null.
        if (noteActivity == null || (from = noteActivity.getFrom()) == null) {
            from = NoteLaunchMode.UNKNOWN;
        }

        PropertyRegistry.getNameValue().setSource(from, false);
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        ActionContext events = this.events();
        FileLoader2 loader = events.requireComponent(FileLoader2.class);
        if (loader.isWritable()) {
            ResourceToaster context = AppContext2.getContext();
            ResourceToaster.show$default(context, ResourceIds10.actionMessage, null, 0, 6, null);
            loader.flush();
        } else {
            BrowserToggle.toggleBrowserDefault(this.events().requireComponent(BrowserToggle.class), null,
                    1, null
            );
        }
    }

    @Override
    public void switchNote(File oldFile, File newFile) {
        ResourceToaster context = AppContext2.getContext();
        ResourceToaster.show$default(context, ResourceIds10.switchMessage, null, 0, 6, null);
        // A null newFile leaves no note to show, so the view is made read-only before it is
        // dismissed.
        if (newFile == null) {
            this.setReadOnly(true);
            Dismissable.dismiss$default(this, false, 1, null);
        } else {
            ActionContext events = this.events();
            FileLoader2 loader = events.requireComponent(FileLoader2.class);
            FileLoader2.open$default(loader, newFile, null, 2, null);
        }
    }

    @Override
    public void onOpenClick() {
        super.onOpenClick();
        ActionContext events = this.events();
        FileLoader2 fileLoader = events.requireComponent(FileLoader2.class);
        // Sets the loader's save reason to EDITOR only after the base open handling has run.
        fileLoader.setCallback(SaveReason.EDITOR);
    }
}
