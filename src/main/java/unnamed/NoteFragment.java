/*
 * A note view that sets up its buttons and launch source when state is restored. Its action button
 * either saves the note or toggles the browser, depending on whether the file loader is writable.
 * Switching notes shows a saved notice, then either opens the mapped file or becomes read-only and
 * dismisses itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import core.writer.activity.note.NoteActivity;

import java.io.File;

public final class NoteFragment extends NoteViewComp {
    @Override
    public void onRestoreState(Bundle args) {
        super.onRestoreState(args);
        getOpenBtn().setVisibility(View.VISIBLE);
        getActionBtn().setImageResource(DrawableIds2.editorActionIcon);
        NoteActivity a = getNoteActivity();
        NoteLaunchMode from = a == null ? null : a.getFrom();
        // The mode falls back to UNKNOWN when there is no activity or it reports no mode, so
        // setSource always gets a value.
        if (from == null) from = NoteLaunchMode.UNKNOWN;
        PropertyRegistry.getNameValue().setSource(from, false);
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        final FileLoader2 openFileEvent = events().requireComponent(FileLoader2.class);
        // When the loader is writable, the action shows the notice and flushes the file. Otherwise
        // the click only toggles the browser.
        if (openFileEvent.isWritable()) {
            ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(),
                    StringIds.actionNotice, null, 0, 6, null);
            openFileEvent.flush();
        } else {
            BrowserToggle.toggleBrowserDefault(events().requireComponent(BrowserToggle.class), null, 1, null);
        }
    }

    @Override
    public void switchNote(File file, File map) {
        ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(),
                StringIds.savedNotice, null, 0, 6, null);
        // With no map file the view turns read-only and dismisses itself. Otherwise the file
        // loader opens the map.
        if (map == null) {
            super.setReadOnly(true);
            Dismissable.dismiss$default(this, false, 1, null);
        } else {
            FileLoader2.open$default(events().requireComponent(FileLoader2.class), map, null, 2, null);
        }
    }

    @Override
    public void onOpenClick() {
        super.onOpenClick();
        // Marks the loader's next callback as coming from the editor after the base open handling.
        events().requireComponent(FileLoader2.class).setCallback(SaveReason.EDITOR);
    }
}
