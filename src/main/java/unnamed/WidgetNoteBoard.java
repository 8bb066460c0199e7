/*
 * Singleton widget provider that keeps one lazily created NoteBoard pointed at the directory
 * NoteCacheStore resolves. shouldRefresh compares the board's file with a freshly resolved one.
 * When they differ, it repoints and reloads the board and returns true. The renderer, key and
 * provider class are fixed static values.
 */
package unnamed;

import core.writer.provider.notes.NoteBoardWidgetProvider;

import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class WidgetNoteBoard extends BaseWidgetProvider<PrintOptions>
{
    public static final WidgetNoteBoard INSTANCE = new WidgetNoteBoard();

    public static final Class<NoteBoardWidgetProvider> widgetProviderClass = NoteBoardWidgetProvider.class;
    public static final WidgetKey widgetKey = new WidgetKey(INSTANCE);
    public static final NoteWidgetProvider defaultProvider = new NoteWidgetProvider();

    /**
     * Built on the first noteBoard() call through INSTANCE, which is already assigned because it
     * is declared first.
     */
    public static final Lazy lazyNoteBoard =
            LazyKt.lazy(WidgetNoteBoard::newDefaultNoteBoard);

    public static NoteBoard newDefaultNoteBoard() {
        return INSTANCE.newNoteBoard();
    }

    @Override
    public boolean shouldRefresh() {
        // Compares by reference, not equals, so a File with the same path but a different instance
        // counts as changed. The check is repeated under the lock before the board is modified.
        if (noteBoard().getFile() == NoteCacheStore.instance.resolveNoteDir()) {
            return false;
        }

        synchronized (this) {
            WidgetNoteBoard noteboard = WidgetNoteBoard.INSTANCE;
            File current = noteboard.noteBoard().getFile();
            File file = NoteCacheStore.instance.resolveNoteDir();
            if (current != file) {
                noteboard.noteBoard().setFile(file);
                noteboard.noteBoard().reload();
                return true;
            } else {
                return false;
            }
        }
    }

    public final NoteBoard noteBoard() {
        return (NoteBoard) lazyNoteBoard.getValue();
    }

    public final int getNoteCount() {
        return noteBoard().getTarget().getCount();
    }

    public final NoteBoard newNoteBoard() {
        // The board gets its directory and is loaded before onStart is called.
        ObservableTask noteBoard = new ObservableTask();
        noteBoard.setFile(NoteCacheStore.instance.resolveNoteDir());
        noteBoard.reload();
        noteBoard.onStart();
        return noteBoard;
    }

    @Override
    public NoteWidgetProvider getRenderer() {
        return defaultProvider;
    }

    @Override
    public WidgetKey getItems() {
        return widgetKey;
    }

    @Override
    public Class<NoteBoardWidgetProvider> getProvider() {
        return widgetProviderClass;
    }
}
