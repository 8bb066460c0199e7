package unnamed;

import android.content.Intent;

import core.writer.activity.note.NoteActivity;
import core.writer.provider.notes.NoteBoardWidgetProvider;
import core.writer.provider.todo.TodoWidgetProvider;

public final class NoteWidgetRegistry extends BaseScreen2 implements EnumWithNumber {
    public final int number;
    public final int preferencesResId;
    public final BasePreferenceFragment[] items;

    public NoteWidgetRegistry() {
        number = StringIds.screenTitle;
        preferencesResId = core.writer.R.xml.pref_notes;
        // getFragments returns this same array each time, so every caller sees one shared, mutable
        // array.
        items = new BasePreferenceFragment[]{
                new FolderSelectScreen(),
                new ReplyTask(),
                new StateToggle(),
                new IntentPreference(
                        StringIds.newNote,
                        NoteAction.NEW_NOTE,
                        null,
                        NoteWidgetRegistry::newNoteIntent
                ),
                new IntentPreference(
                        StringIds.pasteClipboard,
                        NoteAction.PASTE_CLIPBOARD,
                        null,
                        NoteWidgetRegistry::pasteClipboardIntent
                ),
                new WidgetUpdateAction(
                        StringIds.noteBoardWidget,
                        NoteBoardWidgetProvider.class,
                        30002,
                        NavigationTree.INSTANCE.getWidgetNoteBoard()
                ),
                new WidgetUpdateAction(
                        StringIds.todoWidget,
                        TodoWidgetProvider.class,
                        30003,
                        NavigationTree.INSTANCE.getWidgetTodo()
                )
        };
    }

    public static Intent newNoteIntent() {
        // The defaulting overload with mask 6 leaves the second and third parameters at their
        // defaults, so only the launch mode is supplied.
        return NoteActivity.Launcher.createIntent$default(
                NoteActivity.Companion,
                NoteLaunchMode.SHORT_CUT,
                null, null, 6, null
        );
    }

    public static Intent pasteClipboardIntent() {
        // Mask 2 defaults only the second parameter, so the value 1 is passed as the third
        // alongside the launch mode.
        return NoteActivity.Launcher.createIntent$default(
                NoteActivity.Companion,
                NoteLaunchMode.APP_WIDGET,
                null, 1, 2, null
        );
    }

    @Override
    public BasePreferenceFragment[] getFragments() {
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
