package unnamed;

import android.content.Intent;

import core.writer.activity.note.NoteActivity;
import core.writer.provider.notes.NoteBoardWidgetProvider;
import core.writer.provider.todo.TodoWidgetProvider;

public final class NoteWidgetRegistry extends BaseScreen2 implements EnumWithNumber {
    public final int number;
    public final int preferencesResId;
    public final Initializer[] items;

    public NoteWidgetRegistry() {
        // getNumber returns this screen title string id.
        number = StringIds.screenTitle;
        preferencesResId = XmlKeys.preferences;
        // getFragments returns this array as is, in this order.
        items = new Initializer[]{
                new FolderSelectScreen(),
                new ReplyTask(),
                new StateToggle(),
                new IntentPreference(
                        StringIds.newNote,
                        NoteAction.NEW_NOTE,
                        null,
                        NoteWidgetRegistry::newNoteIntent,
                        4, null
                ),
                new IntentPreference(
                        StringIds.pasteClipboard,
                        NoteAction.PASTE_CLIPBOARD,
                        null,
                        NoteWidgetRegistry::pasteClipboardIntent,
                        4, null
                ),
                new WidgetUpdateAction(
                        StringIds.noteBoardWidget,
                        NoteBoardWidgetProvider.class,
                        30002,
                        AppGraph.INSTANCE.getNoteUpdater()
                ),
                new WidgetUpdateAction(
                        StringIds.todoWidget,
                        TodoWidgetProvider.class,
                        30003,
                        AppGraph.INSTANCE.getTodoUpdater()
                )
        };
    }

    /**
     * Builds the NoteActivity intent in SHORT_CUT mode for a new note.
     */
    public static Intent newNoteIntent() {
        return NoteActivity.NoteLauncher.createIntent(
                NoteActivity.Companion,
                NoteMode.SHORT_CUT,
                null, null, 6, null
        );
    }

    /**
     * Builds the NoteActivity intent in APP_WIDGET mode, passing 1 where newNoteIntent passes
     * null.
     */
    public static Intent pasteClipboardIntent() {
        return NoteActivity.NoteLauncher.createIntent(
                NoteActivity.Companion,
                NoteMode.APP_WIDGET,
                null, 1, 2, null
        );
    }

    @Override
    public Initializer[] getFragments() {
        return items;
    }

    @Override
    public int getPreferencesResId() {
        return preferencesResId;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
