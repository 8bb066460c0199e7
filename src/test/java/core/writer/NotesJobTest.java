package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppDirectories;
import unnamed.BookSettings;
import unnamed.FileDeleter2;
import core.writer.activity.note.NoteActivity;
import core.writer.provider.notes.NoteBoardWidgetProvider;
import core.writer.provider.notes.NoteBoardWidgetService;
import core.writer.provider.todo.TodoWidgetProvider;
import core.writer.provider.todo.TodoWidgetService;
import unnamed.MmkvConfigStore;
import unnamed.NoteCacheStore;
import unnamed.NoteLaunchMode;
import unnamed.NumberedFileManager;
import unnamed.PreviewChapterTask;
import unnamed.SideStyleFragment;
import unnamed.SortOrder2;
import unnamed.InputDialog;
import core.writer.activity.setting.SettingActivity;
import org.robolectric.android.controller.ActivityController;
import unnamed.TodoWidgetHelper;

/** Notes: a note opened on the note screen, typed and submitted, is saved as a numbered note; the note board and todo widgets list the notes and the open todos; a new note is a numbered text in the notes folder, listed newest first, its title and preview read for the note board. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobTest {
    private File dir;

    @Before
    public void openSettings() {
        MmkvConfigStore.getThrowValue();
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes");
        // Notes other test classes wrote stay in the working folder; each test starts without them.
        kotlin.io.FilesKt.deleteRecursively(NoteCacheStore.instance.resolveNoteDir());
    }

    /** The working folder outlives a test in this process: the notes and todos written here go. */
    @After
    public void removeNotes() {
        kotlin.io.FilesKt.deleteRecursively(NoteCacheStore.instance.resolveNoteDir());
        TodoWidgetHelper.INSTANCE.getTargetFile().delete();
    }

    @Test
    public void aNoteTypedOnTheNoteScreenIsSavedAsANumberedNote() throws Exception {
        Intent intent = NoteActivity.Companion.createIntent(NoteLaunchMode.INTERNAL, null, null);
        NoteActivity screen = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        EditText text = screen.findViewById(R.id.noteEditText);
        RecycleBinJobTest.awaitMain(text::isEnabled);

        text.getText().append("Buy ink");
        // The submit button takes no click in its first 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.findViewById(R.id.submitBtn).performClick();

        File note = new File(NoteCacheStore.instance.resolveNoteDir(),
                MmkvConfigStore.getConstValue().getNotePrefixNonNull() + "1.txt");
        RecycleBinJobTest.awaitMain(() -> note.length() > 0);
        assertEquals("Buy ink", new String(Files.readAllBytes(note.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theNotesPageListsTheNotesATapOpensOneAndItsButtonStartsANewNote() throws Exception {
        File note = new File(NoteCacheStore.instance.resolveNoteDir(), MmkvConfigStore.getConstValue().getNotePrefixNonNull() + "1.txt");
        note.getParentFile().mkdirs();
        Files.write(note.toPath(), "Buy ink".getBytes(StandardCharsets.UTF_8));

        android.app.Activity main = MainTabsTest.startMain();
        Fragment page = openNotesPage(main);
        RecyclerView grid = page.requireView().findViewById(R.id.columnView);
        RecycleBinJobTest.awaitMain(() -> grid.getChildCount() == 1
                && "Buy ink".contentEquals(((TextView) grid.getChildAt(0).findViewById(R.id.gridNotePreview)).getText()));
        assertEquals(note.getName(), ((TextView) grid.getChildAt(0).findViewById(R.id.gridNoteTitle)).getText().toString());

        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(note, opened.getSerializableExtra("file"));

        // The page's floating button starts a new note: the note screen with no file.
        page.requireView().findViewById(R.id.floatingButton).performClick();
        Intent fresh = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), fresh.getComponent().getClassName());
        assertNull(fresh.getSerializableExtra("file"));
    }

    @Test
    public void theNotesPageFollowsTheNotesSortOrder() throws Exception {
        SortOrder2 before = MmkvConfigStore.getConstValue().getNoteSortingMode2();
        File dir = NoteCacheStore.instance.resolveNoteDir();
        dir.mkdirs();
        for (String name : new String[]{"a.txt", "b.txt"}) {
            Files.write(new File(dir, name).toPath(), name.getBytes(StandardCharsets.UTF_8));
        }
        new File(dir, "a.txt").setLastModified(1_000_000L);
        new File(dir, "b.txt").setLastModified(2_000_000L);
        MmkvConfigStore.getConstValue().setNoteSortingMode(SortOrder2.LAST_MOD_DESC);
        try {
            android.app.Activity main = MainTabsTest.startMain();
            Fragment page = openNotesPage(main);
            RecyclerView grid = page.requireView().findViewById(R.id.columnView);
            RecycleBinJobTest.awaitMain(() -> titles(grid).equals(Arrays.asList("b.txt", "a.txt")));

            MmkvConfigStore.getConstValue().setNoteSortingMode(SortOrder2.NAME_ASC);
            RecycleBinJobTest.awaitMain(() -> titles(grid).equals(Arrays.asList("a.txt", "b.txt")));
        } finally {
            MmkvConfigStore.getConstValue().setNoteSortingMode(before);
        }
    }

    @Test
    public void theNotesGridsDragBarKeepsToTheBoundsTheGridGivesIt() throws Exception {
        File notes = NoteCacheStore.instance.resolveNoteDir();
        notes.mkdirs();
        for (int i = 1; i <= 40; i++) {
            Files.write(new File(notes, MmkvConfigStore.getConstValue().getNotePrefixNonNull() + i + ".txt").toPath(), ("note " + i).getBytes(StandardCharsets.UTF_8));
        }
        BooksJobTest.scrollerStyle(unnamed.ScrollerStyleMode.SIMPLE);
        try {
            Fragment page = openNotesPage(MainTabsTest.startMain());
            android.view.ViewGroup container = page.requireView().findViewById(R.id.settingsContainer);
            RecycleBinJobTest.awaitMain(() -> container.getChildCount() == 3 && container.getChildAt(2).getVisibility() == android.view.View.VISIBLE);
            android.view.View bar = container.getChildAt(2);
            // The grid keeps clear of a navigation bar by its bottom padding.
            RecyclerView grid = page.requireView().findViewById(R.id.columnView);
            grid.setPadding(0, 0, 0, 120);
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 0, 4 * container.getHeight(), 0));
            shadowOf(Looper.getMainLooper()).idle();

            // At the grid's end the bar stands above the grid's padding, in the bounds the grid sets.
            assertEquals(container.getHeight() - 120, bar.getTranslationY() + bar.getHeight(), 0.5f);
        } finally {
            BooksJobTest.scrollerStyle(unnamed.ScrollerStyleMode.NONE);
        }
    }

    /** Taps the main screen's notes tab and gives its page. */
    static Fragment openNotesPage(android.app.Activity main) {
        main.findViewById(R.id.noteTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The write page (a SideStyleFragment too) stays in the manager, hidden.
        return ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SideStyleFragment && !f.isHidden()).findFirst().get();
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            titles.add(row == null ? "" : ((TextView) row.itemView.findViewById(R.id.gridNoteTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theNotesPageOfAnEmptyNotesFolderShowsItsEmptyLayer() throws Exception {
        android.app.Activity main = MainTabsTest.startMain();
        Fragment page = openNotesPage(main);
        RecycleBinJobTest.awaitMain(() -> page.requireView().findViewById(R.id.notesEmpty) != null
                && page.requireView().findViewById(R.id.notesEmpty).isShown());
        assertEquals(0, ((RecyclerView) page.requireView().findViewById(R.id.columnView)).getChildCount());
    }

    @Test
    public void withPinningOnTheEditorsNotificationItemPinsTheTextToTheNotificationBar() throws Exception {
        boolean pinned = MmkvConfigStore.getConstValue().getPinToNotificationBar();
        MmkvConfigStore.getConstValue().setPinToNotificationBar(true);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File draft = new File(AppDirectories.INSTANCE.resolveRootDir(), "pinned.txt");
        draft.getParentFile().mkdirs();
        Files.write(draft.toPath(), "Buy ink".getBytes(StandardCharsets.UTF_8));
        try {
            // The top bar gets its buttons once the editor is ready: its text and its theme, loaded in the background, are in.
            core.writer.activity.editor.EditorActivity editor = DrawerJobTest.open(draft);
            EditorJobTest.menuEntry(editor, R.string.barItemNotification).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Pinned: the note is kept (shown again after a restart) and its notice can't be swiped away.
            unnamed.PinnedNote note = NoteCacheStore.instance.findNote(draft.getCanonicalPath());
            android.app.Notification notice = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class))
                    .getNotification(note.getNoteId());
            assertTrue((notice.flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0);
            assertEquals("Buy ink", shadowOf(notice).getContentText().toString());
        } finally {
            NoteCacheStore.instance.clearNotes();
            MmkvConfigStore.getConstValue().setPinToNotificationBar(pinned);
            draft.delete();
        }
    }

    @Test
    public void theNotesSettingsPageSetsTheNotesFolderTheNewNotesNamePrefixAndPinning() {
        String prefix = MmkvConfigStore.getConstValue().getNotePrefix();
        String folder = MmkvConfigStore.getConstValue().getNoteDirName();
        boolean pinned = MmkvConfigStore.getConstValue().getPinToNotificationBar();
        android.app.Activity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = SettingsJobTest.open(shadowOf(main).getNextStartedActivity());
        ActivityController<SettingActivity> notes = SettingsJobTest.open(SettingsJobTest.clickRow(settings.get(), R.string.preferenceSummary));
        try {
            type(notes.get(), R.string.folderSelection, "notebook");
            assertEquals(new File(AppDirectories.INSTANCE.resolveRootDir(), "notebook"), NoteCacheStore.instance.resolveNoteDir());
            assertTrue(NoteCacheStore.instance.resolveNoteDir().isDirectory());
            type(notes.get(), R.string.prefix_preference, "idea");
            assertEquals("idea", MmkvConfigStore.getConstValue().getNotePrefixNonNull());
            SettingsJobTest.clickRow(notes.get(), R.string.stateToggleTitle);
            assertEquals(!pinned, MmkvConfigStore.getConstValue().getPinToNotificationBar());
        } finally {
            MmkvConfigStore.getConstValue().setPinToNotificationBar(pinned);
            MmkvConfigStore.getConstValue().setNotePrefix(prefix);
            kotlin.io.FilesKt.deleteRecursively(new File(AppDirectories.INSTANCE.resolveRootDir(), "notebook"));
            MmkvConfigStore.getConstValue().setNoteDirName(folder);
        }
    }

    @Test
    public void theNotesSettingsPagesShortcutAndWidgetRowsAskTheLauncherToPlaceThem() {
        android.app.Activity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = SettingsJobTest.open(shadowOf(main).getNextStartedActivity());
        ActivityController<SettingActivity> notes = SettingsJobTest.open(SettingsJobTest.clickRow(settings.get(), R.string.preferenceSummary));
        SettingsJobTest.clickRow(notes.get(), R.string.newNote);

        List<android.content.pm.ShortcutInfo> pinned = RuntimeEnvironment.getApplication()
                .getSystemService(android.content.pm.ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(NoteActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        assertEquals(NoteLaunchMode.SHORT_CUT.ordinal(), pinned.get(0).getIntent().getIntExtra("from", -1));

        // The note board row asks the launcher to place the widget.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true);
        SettingsJobTest.clickRow(notes.get(), R.string.noteBoardWidget);
        assertEquals(notes.get().getString(R.string.widgetPinned), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row, types the text into the dialog it opens and confirms. */
    private static void type(SettingActivity settings, int row, String text) {
        SettingsJobTest.clickRow(settings, row);
        InputDialog dialog = (InputDialog) settings.getSupportFragmentManager().getFragments().stream()
                .filter(InputDialog.class::isInstance).reduce((a, b) -> b).get();
        dialog.currentEditText().setText(text);
        ((androidx.appcompat.app.AlertDialog) dialog.getDialogHolder().getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list widgets' rows come from a service that Robolectric's paused looper starts inside a broadcast; the legacy looper runs it as a launcher would. */
    @Test
    @LooperMode(LooperMode.Mode.LEGACY)
    public void theNoteBoardAndTodoWidgetsListTheNotesAndTheTodos() throws Exception {
        File note = new File(NoteCacheStore.instance.resolveNoteDir(), MmkvConfigStore.getConstValue().getNotePrefixNonNull() + "1.txt");
        note.getParentFile().mkdirs();
        Files.write(note.toPath(), "Buy ink".getBytes(StandardCharsets.UTF_8));
        File todo = TodoWidgetHelper.INSTANCE.getTargetFile();
        todo.getParentFile().mkdirs();
        Files.write(todo.toPath(), "- [ ] Call the editor\n- [x] Post the letter".getBytes(StandardCharsets.UTF_8));

        // Paused, the legacy looper runs each queued update broadcast on its own, never inside
        // another one's inflation (which would deliver to the same receiver twice at once).
        ShadowLooper.pauseMainLooper();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int board = widgets.createWidget(NoteBoardWidgetProvider.class, R.layout.widget_note_board);
        int todos = widgets.createWidget(TodoWidgetProvider.class, R.layout.widget_todo);
        RecycleBinJobTest.awaitMain(() -> !rows(Robolectric.setupService(NoteBoardWidgetService.class), board, R.id.widgetPreview).isEmpty()
                && !rows(Robolectric.setupService(TodoWidgetService.class), todos, R.id.todoItemText).isEmpty());
        assertEquals(Arrays.asList("Buy ink"), rows(Robolectric.setupService(NoteBoardWidgetService.class), board, R.id.widgetPreview));
        // A done todo is hidden while the widget's settings don't show done ones.
        assertEquals(Arrays.asList("Call the editor"), rows(Robolectric.setupService(TodoWidgetService.class), todos, R.id.todoItemText));
    }

    static List<String> rows(RemoteViewsService service, int widgetId, int textId) {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(intent);
        rows.onCreate();
        rows.onDataSetChanged();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getViewAt(i).apply(RuntimeEnvironment.getApplication(), null);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aWrittenNoteIsListedNewestFirstWithItsTitleAndPreview() throws Exception {
        NumberedFileManager notes = new NumberedFileManager(dir);
        File first = notes.findLatestFile();
        Files.write(first.toPath(), "\nBuy ink\nand paper".getBytes(StandardCharsets.UTF_8));
        first.setLastModified(1_000_000L);
        File second = notes.findLatestFile();
        Files.write(second.toPath(), "Call the editor".getBytes(StandardCharsets.UTF_8));
        second.setLastModified(2_000_000L);

        assertEquals(Arrays.asList(second, first), notes.getFiles(true));
        assertEquals("Buy ink", FileDeleter2.readPreview(first).toString());
        assertEquals("\nBuy ink", PreviewChapterTask.Companion.readPreviewText(first, 8, null).toString());
    }

    @Test
    public void anEmptyLatestNoteIsReusedAndAWrittenOneGetsTheNextNumber() throws Exception {
        NumberedFileManager notes = new NumberedFileManager(dir);
        File note = notes.findLatestFile();
        String prefix = MmkvConfigStore.getConstValue().getNotePrefixNonNull();
        assertEquals(prefix + "1.txt", note.getName());
        assertEquals(note, notes.findLatestFile());
        assertNull(FileDeleter2.readPreview(note));

        Files.write(note.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        File next = notes.findLatestFile();
        assertNotEquals(note, next);
        assertEquals(prefix + "2.txt", next.getName());
    }

    @Test
    public void theNextEmptyNoteIsReusedOnceTheFirstIsWritten() throws Exception {
        NumberedFileManager notes = new NumberedFileManager(dir);
        Files.write(notes.findLatestFile().toPath(), "x".getBytes(StandardCharsets.UTF_8));
        File next = notes.findLatestFile();
        assertEquals(next, notes.findLatestFile());
    }

    @Test
    public void aRemovedWidgetsSettingsGoAndAnotherWidgetKeepsItsOwn() {
        BookSettings settings = MmkvConfigStore.getConstValue();
        settings.getWidget(5).setQuantity(3);
        settings.getWidget(6).setQuantity(4);
        settings.widgetFor(5).setPreview(false);

        settings.deleteWidget(5);

        assertEquals(10, settings.getWidget(5).getQuantity());
        assertEquals(4, settings.getWidget(6).getQuantity());
        assertFalse(settings.widgetFor(5).getPreview());
    }
}
