package unnamed;

import android.os.Bundle;
import android.view.View;

import core.writer.activity.note.NoteActivity;

import java.io.File;

public final class NoteFragment extends AbsNoteViewComp {
    @Override
    public void onSetup(Bundle args) {
        super.onSetup(args);
        // Makes the open button visible on every setup.
        getOpenBtn2().setVisibility(View.VISIBLE);
        getActionBtn2().setImageResource(ResourceIds9.actionIcon);
        NoteActivity a = getNoteActivity();
        NoteSource from = a == null ? null : a.getFrom();
        // A missing activity or source falls back to UNKNOWN.
        if (from == null) from = NoteSource.UNKNOWN;
        PropertyRegistry.getNameValue().setSource(from, false);
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        final OpenFileEvent openFileEvent = events().get(OpenFileEvent.class);
        // The notice is shown before the file is opened.
        if (openFileEvent.shouldOpen()) {
            ResourceToaster.showResourceMessageDefault(LocaleResourceCache.getCurrentResources(),
                    StringIds.actionNotice, null, 0, 6, null);
            openFileEvent.open();
        } else {
            BrowserControl.openDefault(events().get(BrowserControl.class), null, 1, null);
        }
    }

    @Override
    public void onFileWritten(File file, File map) {
        ResourceToaster.showResourceMessageDefault(LocaleResourceCache.getCurrentResources(),
                StringIds.savedNotice, null, 0, 6, null);
        // Without a map, mark active and finish; otherwise the map is passed on through
        // OpenFileEvent.
        if (map == null) {
            super.setActive(true);
            NavigationHelper.finishDefault(this, false, 1, null);
        } else {
            OpenFileEvent.sendDefault(events().get(OpenFileEvent.class), map, null, 2, null);
        }
    }

    @Override
    public void onOpenClick() {
        super.onOpenClick();
        // The editor mode is set after the base handling has run.
        events().get(OpenFileEvent.class).setMode(OpenMode.EDITOR);
    }
}
