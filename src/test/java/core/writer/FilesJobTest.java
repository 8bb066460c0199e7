package core.writer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.app.AlertDialog;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import unnamed.ItemActionDialog;
import unnamed.CacheBottomSheet;
import unnamed.FileMenuItem;
import unnamed.ImageFileClickHandler;
import core.writer.activity.img.ImageActivity;
import unnamed.FileItemAdapter;
import core.writer.activity.book.BookActivity;
import unnamed.TimeoutValue;
import unnamed.FileImportHandler;
import unnamed.FileClickHandler;
import unnamed.ShareFileAction;
import unnamed.FileRef;
import unnamed.MultiTypeAdapter;
import core.base.arch.activity.BaseActivity;
import unnamed.DeleteDialogFragment;
import unnamed.RecycleBin;
import unnamed.AppDirectories;
import unnamed.FileHolder;
import core.writer.util.MessageException;
import unnamed.DirectoryCreator;
import unnamed.FileParams;
import unnamed.StringIds;
import core.writer.db.AppDb;
import unnamed.KeyTracker;
import unnamed.SearchParams;
import unnamed.SearchResult;
import unnamed.SearchResult2;
import unnamed.SearchTask;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.KeyDispatchHost;
import unnamed.FileChange;
import unnamed.FileData;
import unnamed.ImportSession;
import unnamed.LoadFileUseCase;
import unnamed.SortOrder2;
import unnamed.ActionModeFragment2;
import unnamed.SelectingState;
import unnamed.FileInfoDialog;
import unnamed.MmkvConfigStore;
import unnamed.Strings3;
import unnamed.FileMessage;
import unnamed.FileMessenger;
import unnamed.FileTransferTask;
import unnamed.FileWatcher;
import unnamed.FileWriterFactory;
import unnamed.CacheToggleFragment;
import unnamed.FilePickerFragment;
import unnamed.OptionPickerFragment;
import unnamed.TargetDirCategory;
import core.writer.activity.editor.EditorActivity;
import com.github.clans.fab.FloatingActionMenu;

/** Files and folders: the working folder's operations and the broadcasts that refresh the list. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final FileWriterFactory files = FileWriterFactory.instance;
    private final List<FileMessage> seen = Collections.synchronizedList(new ArrayList<>());
    private File root;
    private final FileMessenger.Handler list = new FileMessenger.Handler() {
        @Override public boolean accepts(FileMessage msg) { return msg.matchesFile(root); }
        @Override public void dispatch(FileMessage msg) { seen.add(msg); }
    };

    @Before
    public void watch() throws IOException {
        root = tmp.newFolder("home").getCanonicalFile();
        RecycleBinJobTest.clearBin();
        // The working folder outlives a test in this process: other classes' books and texts stay in it.
        kotlin.io.FilesKt.deleteRecursively(AppDirectories.INSTANCE.resolveRootDir());
        AppDirectories.INSTANCE.resolveRootDir().mkdirs();
        FileMessenger.INSTANCE.addHandler(list);
    }

    @After
    public void unwatch() {
        FileMessenger.INSTANCE.removeHandler(list);
    }

    @Test
    public void theFilesPageListsTheWorkingFolderAndShowsAFolderMadeRenamedAndOpened() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        KeyDispatchHost page = openFilesPage();
        FragmentActivity activity = page.requireActivity();
        RecyclerView list = page.requireView().findViewById(R.id.files_list);
        FileHolder explorer = page.events().requireComponent(FileHolder.class);
        RecycleBinJobTest.awaitMain(() -> explorer.getStore() != null);
        assertEquals(home, explorer.getFile());

        File drafts = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new DirectoryCreator().exec(new FileParams(home, "drafts"), cont));
        awaitRows(list, rows -> rows.contains("drafts"));
        ItemActionDialog rename = new ItemActionDialog().init(drafts, (from, to) -> Unit.INSTANCE);
        rename.show(activity.getSupportFragmentManager(), "rename");
        shadowOf(Looper.getMainLooper()).idle();
        rename.currentEditText().setText("chapters");
        ((AlertDialog) rename.getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        List<String> rows = awaitRows(list, now -> now.contains("chapters"));
        assertFalse(rows.contains("drafts"));

        row(list, rows.indexOf("chapters")).performClick();
        awaitRows(list, List::isEmpty);
        assertTrue(page.onBackPressed());
        rows = awaitRows(list, now -> now.contains("chapters"));

        // A text's row opens it in the editor.
        files.newTextWriter(new File(drafts.getParentFile(), "chapters/one.txt")).write("one");
        row(list, rows.indexOf("chapters")).performClick();
        awaitRows(list, List.of("one.txt")::equals);
        row(list, 0).performClick();
        android.content.Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void theFilesListsDragBarLetGoAtItsEndShowsTheTabBarAgain() throws Exception {
        for (int i = 1; i <= 40; i++) {
            new File(AppDirectories.INSTANCE.resolveRootDir(), "Draft " + i + ".txt").createNewFile();
        }
        BooksJobTest.scrollerStyle(unnamed.ScrollerStyleMode.SIMPLE);
        try {
            KeyDispatchHost page = openFilesPage();
            RecyclerView list = page.requireView().findViewById(R.id.files_list);
            RecycleBinJobTest.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 40);
            android.view.ViewGroup frame = page.requireView().findViewById(R.id.files_page);
            RecycleBinJobTest.awaitMain(() -> frame.getChildAt(frame.getChildCount() - 1).getVisibility() == android.view.View.VISIBLE
                    && frame.getChildAt(frame.getChildCount() - 1).getClass() == android.view.View.class);
            android.view.View bar = frame.getChildAt(frame.getChildCount() - 1);
            android.view.View tabs = page.requireActivity().findViewById(R.id.tabHolder);
            tabs.setTranslationY(tabs.getHeight());

            // Dragged to the bottom and let go there, the tab bar comes back.
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 0, 4 * frame.getHeight(), 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(list.canScrollVertically(1));
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 0, 4 * frame.getHeight(), 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(0f, tabs.getTranslationY(), 0f);
        } finally {
            BooksJobTest.scrollerStyle(unnamed.ScrollerStyleMode.NONE);
        }
    }

    @Test
    public void theCreateMenuMakesAFolderThenATextInIt() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        KeyDispatchHost page = openFilesPage();
        FragmentActivity activity = page.requireActivity();
        RecyclerView list = page.requireView().findViewById(R.id.files_list);
        RecycleBinJobTest.awaitMain(() -> page.events().requireComponent(FileHolder.class).getStore() != null);

        ((FloatingActionMenu) page.requireView().findViewById(R.id.fabMenu)).open(false);
        page.requireView().findViewById(R.id.newDirButton).performClick();
        OptionPickerFragment<?, ?> folder = awaitDialog(activity, CacheToggleFragment.class);
        if (!folder.getCheckBox().isChecked()) {
            folder.getCheckBox().performClick();
        }
        submit(folder, "ideas");
        awaitRows(list, rows -> rows.contains("ideas"));
        assertTrue(new File(home, "ideas").isDirectory());

        // With its box checked, the text dialog opens in the folder just made.
        OptionPickerFragment<?, ?> text = awaitDialog(activity, FilePickerFragment.class);
        if (!text.getCheckBox().isChecked()) {
            text.getCheckBox().performClick();
        }
        submit(text, "chapter one");
        RecycleBinJobTest.awaitMain(() -> new File(home, "ideas/chapter one.txt").isFile());
        assertTrue(new File(home, "ideas/chapter one.txt").isFile());
        // Its box checked too, the text opens in the editor.
        List<String> started = new ArrayList<>();
        RecycleBinJobTest.awaitMain(() -> {
            for (android.content.Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(EditorActivity.class.getName());
        });
        assertTrue(started.toString(), started.contains(EditorActivity.class.getName()));
    }

    @Test
    public void theNewFolderDialogRefusesAnEmptyOrTakenName() throws Exception {
        assertTrue(new File(root, "taken").mkdir());
        FragmentActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        CacheToggleFragment dialog = new CacheToggleFragment();
        dialog.setArguments(new TargetDirCategory(root).toBundle());
        dialog.showInActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();

        submit(dialog, "");
        submit(dialog, "taken");
        RecycleBinJobTest.awaitMain(() -> ShadowToast.shownToastCount() > 0);
        // The empty name never reaches the task; the taken one ends in the task's own message.
        assertEquals(activity.getString(R.string.E4), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertArrayEquals(new String[] {"taken"}, root.list());
        assertTrue(dialog.getDialogHolder().getDialog().isShowing());
    }

    @Test
    public void thePathBarShowsTheOpenFolderAndGoesBackUpFromIt() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        assertTrue(new File(home, "parts/notes").mkdirs());
        KeyDispatchHost page = openFilesPage();
        RecyclerView list = page.requireView().findViewById(R.id.files_list);
        LinearLayout bar = page.requireView().findViewById(R.id.linearLayout_frag_file_path_container);

        List<String> rows = awaitRows(list, now -> now.contains("parts"));
        row(list, rows.indexOf("parts")).performClick();
        awaitRows(list, List.of("notes")::equals).clear();
        row(list, 0).performClick();
        awaitRows(list, List::isEmpty);
        List<String> crumbs = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            crumbs.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("/", "parts", "notes"), crumbs);

        bar.getChildAt(0).performClick();
        assertTrue(awaitRows(list, now -> now.contains("parts")).contains("parts"));
    }

    @Test
    public void aLongPressSelectsTextsThatCopyAndMoveIntoTheFolderOpenedNext() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        files.newTextWriter(new File(home, "a.txt")).write("first");
        files.newTextWriter(new File(home, "b.txt")).write("second");
        assertTrue(new File(home, "box").mkdir());
        // The paste tells of each text it puts in the folder once the text is there in full.
        List<FileMessage> pasted = Collections.synchronizedList(new ArrayList<>());
        FileMessenger.Handler box = new FileMessenger.Handler() {
            @Override public boolean accepts(FileMessage msg) { return msg.matchesFile(new File(home, "box")); }
            @Override public void dispatch(FileMessage msg) { pasted.add(msg); }
        };
        FileMessenger.INSTANCE.addHandler(box);
        KeyDispatchHost page = openFilesPage();
        RecyclerView list = page.requireView().findViewById(R.id.files_list);

        for (int action : new int[] {R.id.copyItem, R.id.moveItem}) {
            List<String> rows = awaitRows(list, now -> now.contains("a.txt") && now.contains("box"));
            row(list, rows.indexOf("a.txt")).performLongClick();
            row(list, rows.indexOf("b.txt")).performClick();
            androidx.appcompat.view.ActionMode mode = selection(page).mode;
            assertEquals(unnamed.LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.selectedCount, 2), mode.getTitle().toString());
            mode.getMenu().performIdentifierAction(action, 0);
            // The paste state: open the folder, then put the texts there.
            row(list, rows.indexOf("box")).performClick();
            awaitRows(list, now -> !now.contains("box"));
            mode.getMenu().performIdentifierAction(R.id.applyItem, 0);
            String copy = action == R.id.copyItem ? "a.txt" : "a(1).txt";
            // The copy makes its file before it writes the text into it: wait for the paste's word.
            RecycleBinJobTest.awaitMain(() -> new File(home, "box/" + copy).isFile()
                    && new File(home, "a.txt").exists() == (action == R.id.copyItem)
                    && new ArrayList<>(pasted).stream().anyMatch(msg -> msg.matchesFile(new File(home, "box/" + copy))));
            assertEquals("first", read(new File(home, "box/" + copy)));
            assertEquals(action == R.id.copyItem, new File(home, "a.txt").exists());
            assertTrue(page.onBackPressed());
        }
        FileMessenger.INSTANCE.removeHandler(box);
    }

    @Test
    public void aSelectedTextIsDeletedIntoTheRecycleBin() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        files.newTextWriter(new File(home, "gone.txt")).write("gone soon");
        KeyDispatchHost page = openFilesPage();
        RecyclerView list = page.requireView().findViewById(R.id.files_list);
        List<String> rows = awaitRows(list, now -> now.contains("gone.txt"));

        row(list, rows.indexOf("gone.txt")).performLongClick();
        selection(page).mode.getMenu().performIdentifierAction(R.id.deleteItem, 0);
        FragmentActivity activity = page.requireActivity();
        RecycleBinJobTest.awaitMain(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(DeleteDialogFragment.class::isInstance));
        DeleteDialogFragment dialog = (DeleteDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(DeleteDialogFragment.class::isInstance).findFirst().get();
        ((AlertDialog) dialog.getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        awaitRows(list, now -> !now.contains("gone.txt"));
        File[] binned = RecycleBin.INSTANCE.getDirectory().listFiles();
        assertEquals(1, binned.length);
        assertEquals("gone soon", read(binned[0]));
        RecycleBin.INSTANCE.removeTrash(binned[0].getName());
        assertTrue(binned[0].delete());
    }

    @Test
    public void takingOutTheLastSelectedTextEndsTheSelectionAndThePathBarTakesTapsOnlyOutsideIt() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        files.newTextWriter(new File(home, "inner/only.txt")).write("only");
        KeyDispatchHost page = openFilesPage();
        RecyclerView list = page.requireView().findViewById(R.id.files_list);
        LinearLayout bar = page.requireView().findViewById(R.id.linearLayout_frag_file_path_container);
        row(list, awaitRows(list, now -> now.contains("inner")).indexOf("inner")).performClick();
        awaitRows(list, List.of("only.txt")::equals);

        row(list, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(list, 0).isActivated());
        bar.getChildAt(0).performClick();
        assertEquals(new File(home, "inner"), page.events().requireComponent(FileHolder.class).getFile());
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(row(list, 0).isActivated());
        Object states = ((ActionModeFragment2) page.events().requireComponent(unnamed.FilePickerCallbacks.class)).presenterLazy.getValue();
        assertTrue(((unnamed.LazyInstance<?>) states).get() instanceof unnamed.ListingState);
        bar.getChildAt(0).performClick();
        assertTrue(awaitRows(list, now -> now.contains("inner")).contains("inner"));
    }

    private static SelectingState selection(KeyDispatchHost page) {
        Object states = ((ActionModeFragment2) page.events().requireComponent(unnamed.FilePickerCallbacks.class)).presenterLazy.getValue();
        return (SelectingState) ((unnamed.LazyInstance<?>) states).get();
    }

    @Test
    public void theToolbarSortChoiceReordersTheListAndItsInfoItemShowsTheFolder() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        files.newTextWriter(new File(home, "b.txt")).write("newer");
        files.newTextWriter(new File(home, "a.txt")).write("older");
        new File(home, "a.txt").setLastModified(1_000_000L);
        KeyDispatchHost page = openFilesPage();
        RecyclerView list = page.requireView().findViewById(R.id.files_list);
        androidx.appcompat.widget.Toolbar toolbar = page.requireView().findViewById(R.id.toolbar);
        awaitRows(list, rows -> rows.contains("a.txt") && rows.contains("b.txt"));

        for (SortOrder2 order : List.of(SortOrder2.NAME_ASC, SortOrder2.LAST_MOD_DESC)) {
            toolbar.getMenu().performIdentifierAction(R.id.defaultToolbarItem, 0);
            shadowOf(Looper.getMainLooper()).idle();
            android.widget.ListView choices = popupList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
            assertEquals(Strings3.formatInt(order == SortOrder2.NAME_ASC ? StringIds.sortByName : StringIds.sortByModified),
                    ((android.view.MenuItem) choices.getAdapter().getItem(order.ordinal())).getTitle().toString());
            choices.performItemClick(null, order.ordinal(), 0);
            boolean byName = order == SortOrder2.NAME_ASC;
            List<String> rows = awaitRows(list, now -> now.indexOf("a.txt") < now.indexOf("b.txt") == byName);
            assertEquals(byName, rows.indexOf("a.txt") < rows.indexOf("b.txt"));
            assertEquals(order, MmkvConfigStore.getConstValue().getNoteSortingMode2());
        }

        toolbar.getMenu().performIdentifierAction(R.id.infoItem, 0);
        FragmentActivity activity = page.requireActivity();
        RecycleBinJobTest.awaitMain(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(FileInfoDialog.class::isInstance));
        FileInfoDialog info = (FileInfoDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(FileInfoDialog.class::isInstance).findFirst().get();
        String text = ((TextView) info.getDialogHolder().getDialog().findViewById(android.R.id.message)).getText().toString();
        long texts;
        try (java.util.stream.Stream<java.nio.file.Path> all = Files.walk(home.toPath())) {
            texts = all.filter(Files::isRegularFile).count();
        }
        assertTrue(text, text.contains(activity.getString(R.string.fileInfoFiles, texts)));
    }

    @Test
    public void theToolbarsNavigationButtonOpensTheSidePanelAndItsHelpItemListsTheFormatsRead() throws Exception {
        KeyDispatchHost page = openFilesPage();
        androidx.appcompat.widget.Toolbar toolbar = page.requireView().findViewById(R.id.toolbar);
        FragmentActivity activity = page.requireActivity();
        android.view.View navigation = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (activity.getString(R.string.filesNavigation).contentEquals(String.valueOf(toolbar.getChildAt(i).getContentDescription()))) {
                navigation = toolbar.getChildAt(i);
            }
        }
        navigation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((unnamed.Host) activity).events().requireComponent(unnamed.StateHolder4.class).isActive());

        toolbar.getMenu().performIdentifierAction(R.id.inflateItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView items = popupList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        items.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog formats = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String text = ((TextView) formats.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.startsWith(activity.getString(R.string.supportedFormatsHeader)) && text.contains(".txt"));
    }

    static android.widget.ListView popupList(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = popupList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts the main screen and opens its files page. */
    private static KeyDispatchHost openFilesPage() {
        FragmentActivity activity = MainTabsTest.startMain();
        activity.findViewById(R.id.fileTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (KeyDispatchHost) activity.getSupportFragmentManager().getFragments().stream()
                .filter(KeyDispatchHost.class::isInstance).findFirst().get();
    }

    static OptionPickerFragment<?, ?> awaitDialog(FragmentActivity activity, Class<?> type)
            throws InterruptedException {
        return (OptionPickerFragment<?, ?>) awaitFragment(activity, type);
    }

    static void submit(OptionPickerFragment<?, ?> dialog, String name) {
        dialog.currentEditText().setText(name);
        ((AlertDialog) dialog.getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The row's view, scrolled into the list first. */
    private static android.view.View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> awaitRows(RecyclerView list, java.util.function.Predicate<List<String>> until)
            throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        List<String> rows = new ArrayList<>();
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            rows.clear();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (list.findViewHolderForAdapterPosition(i) == null) {
                    list.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                rows.add(row == null ? "" : ((TextView) row.itemView.findViewById(android.R.id.text1)).getText().toString());
            }
        } while (!until.test(rows) && System.nanoTime() < end);
        assertTrue(rows.toString(), until.test(rows));
        return rows;
    }

    @Test
    public void createRenameCopyMoveAndDeleteChangeTheFolderAndAreBroadcast() throws Exception {
        List<Integer> refreshes = new ArrayList<>();
        FileWatcher watcher = new FileWatcher();
        watcher.setFile(root);
        LifecycleOwner owner = startedOwner();
        watcher.watch(owner, mark -> {
            refreshes.add(mark);
            return Unit.INSTANCE;
        });
        File drafts = new File(root, "drafts");
        assertTrue(files.newBufferedSource(drafts).createDirectories(false));
        File text = new File(drafts, "a.txt");
        assertTrue(files.newBufferedSource(text).createFile(false));
        files.newTextWriter(text).write("chapter one");

        File renamed = files.openSplitArchive(text).newDocumentWriter(new File(drafts, "b.txt"));
        File copies = new File(root, "copies");
        File[] copied = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new FileTransferTask().exec(new FileTransferTask.Params(copies, List.of(renamed)), cont));
        File[] moved = files.openSplitArchive(renamed).extractTo(root);
        files.openAppendArchive(drafts).deleteAll();

        assertFalse(text.exists());
        assertFalse(drafts.exists());
        assertEquals("chapter one", read(copied[0]));
        assertArrayEquals(new File[] {new File(root, "b.txt")}, moved);
        assertEquals("chapter one", read(moved[0]));
        // Each change reaches the list's handler: folder and file made, text written, rename,
        // copy (its text written, then the copy made), move, delete.
        List<FileChange> changes = awaitChanges(8);
        assertEquals(List.of(FileChange.CREATE, FileChange.CREATE, FileChange.MODIFIED, FileChange.MOVE,
                FileChange.MODIFIED, FileChange.CREATE, FileChange.MOVE, FileChange.DELETE), changes);
        // The list's watcher is told after the burst, with the last change.
        int last = seen.stream().mapToInt(FileMessage::getMark).max().getAsInt();
        RecycleBinJobTest.awaitMain(() -> refreshes.contains(last));
        assertTrue(refreshes.contains(last));
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Test
    public void aNewFileOnAnExistingNameIsRefusedAndLeavesItAsItWas() throws Exception {
        File text = new File(root, "a.txt");
        files.newTextWriter(text).write("kept");

        assertFalse(files.newBufferedSource(text).createFile(false));
        assertFalse(files.newBufferedSource(root).createFile(false));
        assertEquals("kept", read(text));
    }

    @Test
    public void aNewFolderIsMadeAndATakenNameIsRefusedWithItsMessage() throws Exception {
        File made = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new DirectoryCreator().exec(new FileParams(root, "drafts"), cont));
        assertTrue(made.isDirectory());
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    new DirectoryCreator().exec(new FileParams(root, "drafts"), cont));
            fail("made a folder on a taken name");
        } catch (Exception expected) {
            assertEquals(Integer.valueOf(StringIds.E4), ((MessageException) expected).getErrorCode());
        }
    }

    @Test
    public void aCopyOrMoveOntoATakenNameGetsTheNextFreeNumberedName() throws Exception {
        File text = new File(root, "a.txt");
        files.newTextWriter(text).write("new");
        File folder = new File(root, "folder");
        files.newTextWriter(new File(folder, "a.txt")).write("old");

        File[] copied = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new FileTransferTask().exec(new FileTransferTask.Params(folder, List.of(text)), cont));
        File[] moved = files.openSplitArchive(text).extractTo(folder);

        assertArrayEquals(new File[] {new File(folder, "a(1).txt")}, copied);
        assertArrayEquals(new File[] {new File(folder, "a(2).txt")}, moved);
        assertEquals("old", read(new File(folder, "a.txt")));
        assertFalse(text.exists());
    }

    @Test
    public void aFolderIsNotCopiedIntoItself() {
        File folder = new File(root, "folder");
        assertTrue(files.newBufferedSource(folder).createDirectories(false));
        try {
            files.openZipArchive(folder).copyInto(new File(folder, "sub"));
            fail("copied a folder into itself");
        } catch (Exception expected) {
            assertTrue(expected instanceof IOException);
        }
        assertFalse(new File(folder, "sub").exists());
    }

    @Test
    public void movingAFileThatIsGoneFailsAndChangesNothing() {
        File gone = new File(root, "gone.txt");
        File target = new File(root, "target.txt");
        try {
            files.openSplitArchive(gone).newDocumentWriter(target);
            fail("moved a missing file");
        } catch (Exception expected) {
            assertTrue(expected instanceof IOException);
        }
        assertFalse(target.exists());
    }

    @Test
    public void theListShowsFoldersFirstThenTheChosenOrder() throws Exception {
        files.newTextWriter(new File(root, "b.txt")).write("b");
        files.newTextWriter(new File(root, "C.md")).write("c");
        files.newTextWriter(new File(root, "a.txt")).write("a");
        new File(root, "a.txt").setLastModified(1_000_000L);
        assertTrue(new File(root, "z").mkdir());
        files.newTextWriter(new File(root, ".hidden")).write("h");
        ImportSession list = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new LoadFileUseCase().exec(new LoadFileUseCase.Params(root), cont));

        list.setPending(SortOrder2.NAME_ASC);
        assertEquals(List.of("z", "a.txt", "b.txt", "C.md"), names(list));
        list.setPending(SortOrder2.LAST_MOD_DESC);
        assertEquals("a.txt", names(list).get(3));
        assertTrue(list.isLoaded());
        files.newTextWriter(new File(root, "d.txt")).write("d");
        awaitChanges(1);
        assertFalse(list.isLoaded());
    }

    @Test
    public void theRenameDialogRenamesAFolderAndRefusesAnEmptyOrTakenName() throws Exception {
        File drafts = new File(root, "drafts");
        assertTrue(drafts.mkdir());
        assertTrue(new File(root, "taken").mkdir());
        List<File> renamed = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(AppCompatActivity.class)
                .create().start().resume().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ItemActionDialog dialog = new ItemActionDialog().init(drafts, (from, to) -> {
            renamed.add((File) to);
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "rename");
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = dialog.currentEditText();
        assertEquals("drafts", input.getText().toString());

        List<String> toasts = new ArrayList<>();
        for (String name : new String[] {"", "taken", "a:b", "chapters"}) {
            input.setText(name);
            ((AlertDialog) dialog.getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Each press ends in one message, the rename's after its task has run.
            RecycleBinJobTest.awaitMain(() -> ShadowToast.shownToastCount() > toasts.size());
            toasts.add(ShadowToast.getTextOfLatestToast());
        }

        // Each refusal keeps the dialog open with the code's own message.
        assertEquals(List.of(activity.getString(R.string.fileNameEmpty), activity.getString(R.string.nameTaken),
                activity.getString(R.string.fileNameInvalidChars), activity.getString(R.string.renamed)), toasts);

        assertEquals(List.of(new File(root, "chapters")), renamed);
        assertTrue(new File(root, "chapters").isDirectory());
        assertTrue(new File(root, "taken").isDirectory());
        assertFalse(drafts.exists());
        assertFalse(dialog.getDialogHolder().getDialog().isShowing());
    }

    @Test
    public void theDeleteDialogMovesAFileToTheRecycleBin() throws Exception {
        File text = new File(root, "a.txt");
        files.newTextWriter(text).write("gone soon");
        FragmentActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        DeleteDialogFragment dialog = DeleteDialogFragment.Companion.newInstance(text);
        dialog.show(activity.getSupportFragmentManager(), "delete");
        shadowOf(Looper.getMainLooper()).idle();

        ((AlertDialog) dialog.getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        File[] binned;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            binned = RecycleBin.INSTANCE.getDirectory().listFiles();
        } while ((binned.length == 0 || RecycleBin.INSTANCE.getTrash(binned[0].getName()) == null)
                && System.nanoTime() < end);

        assertFalse(text.exists());
        assertEquals(1, binned.length);
        assertEquals("gone soon", read(binned[0]));
        assertEquals(text.getCanonicalPath(), RecycleBin.INSTANCE.getTrash(binned[0].getName()).getPath());
        // The bin's index outlives the test's folders: leave it empty for the next test.
        RecycleBin.INSTANCE.removeTrash(binned[0].getName());
        assertTrue(binned[0].delete());
    }

    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void theSearchByNameFindsTheTextsWhoseOwnNameHasTheWord() throws Exception {
        KeyTracker known = new KeyTracker(8);
        for (String path : new String[] {"drafts/Chapter one.txt", "chapters/b.txt", "notes/my chapter.md"}) {
            File text = new File(root, path);
            files.newTextWriter(text).write(path);
            known.addKey(text.getPath());
        }
        assertTrue(new File(root, "chapter").mkdir());
        known.addKey(new File(root, "chapter").getPath());

        SearchResult found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new SearchTask(AppDb.instance.getDatabase().getCountDao())
                        .exec(new SearchParams(root.getPath(), "chapter", known, 1), cont));

        List<String> snippets = new ArrayList<>();
        for (SearchResult2 result : found.getResults()) {
            snippets.add(result.getSnippet().substring(result.getSnippet().lastIndexOf('/') + 1));
        }
        snippets.sort(null);
        // A folder's name or a word only in the folder path is no hit; the hit is marked.
        assertEquals(List.of("\u001AChapter\u001A one.txt", "my \u001Achapter\u001A.md"), snippets);
    }

    private static List<String> names(ImportSession list) {
        List<String> names = new ArrayList<>();
        for (FileData item : list.getItems()) {
            names.add(item.getFile().getName());
        }
        return names;
    }

    private static LifecycleOwner startedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        return owner;
    }

    private List<FileChange> awaitChanges(int count) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (seen.size() < count && System.nanoTime() < end) {
            Thread.sleep(10);
        }
        List<FileMessage> msgs = new ArrayList<>(seen);
        msgs.sort((a, b) -> Integer.compare(a.getMark(), b.getMark()));
        List<FileChange> changes = new ArrayList<>();
        for (FileMessage msg : msgs) {
            changes.add(msg.getChange());
        }
        return changes;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aBookCardsLongPressOpensTheFileSheetWhoseRenameEntryRenamesTheFolder() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Autumn");
        assertTrue(book.mkdirs());
        FragmentActivity main = MainTabsTest.startMain();
        RecyclerView[] cards = new RecyclerView[1];
        int[] row = {-1};
        RecycleBinJobTest.awaitMain(() -> {
            cards[0] = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.columnView);
            if (cards[0].getAdapter() instanceof MultiTypeAdapter) {
                row[0] = ((MultiTypeAdapter) cards[0].getAdapter()).getItems().indexOf(new FileRef(book));
            }
            return row[0] >= 0;
        });
        laidOut(cards[0]);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        sheetsOpenAgain();
        assertTrue(cards[0].findViewHolderForAdapterPosition(row[0]).itemView.performLongClick());
        CacheBottomSheet sheet = awaitFragment(main, CacheBottomSheet.class);

        // The details: where the folder lies in the working folder.
        LinearLayout details = sheet.getView().findViewById(R.id.sheetDetails);
        assertTrue(((TextView) details.getChildAt(0)).getText().toString().endsWith("Autumn"));
        RecyclerView entries = laidOut(sheet.getView().findViewById(R.id.sheetEntries));
        List<Object> items = ((MultiTypeAdapter) entries.getAdapter()).getItems();
        int rename = items.indexOf(items.stream().filter(FileMenuItem.class::isInstance).findFirst().get());
        entries.findViewHolderForAdapterPosition(rename).itemView.performClick();
        ItemActionDialog dialog = awaitFragment(main, ItemActionDialog.class);
        dialog.currentEditText().setText("Autumn leaves");
        ((AlertDialog) dialog.getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        RecycleBinJobTest.awaitMain(() -> !book.exists());
        assertTrue(new File(book.getParentFile(), "Autumn leaves").isDirectory());
        RecycleBinJobTest.awaitMain(() -> !sheet.isAdded());
        RecycleBinJobTest.awaitMain(() -> ((MultiTypeAdapter) cards[0].getAdapter()).getItems().contains(new FileRef(new File(book.getParentFile(), "Autumn leaves"))));
        assertTrue(new File(book.getParentFile(), "Autumn leaves").delete());
    }

    @Test
    public void aTextsSheetOffersItsEntriesAndItsDeleteEntryMovesTheTextToTheRecycleBin() throws Exception {
        File text = new File(root, "a.txt");
        files.newTextWriter(text).write("binned");
        FragmentActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        sheetsOpenAgain();
        // A file that is gone gets no sheet.
        assertEquals(null, CacheBottomSheet.Companion.fromFile(new File(root, "gone.txt")));
        sheetsOpenAgain();
        CacheBottomSheet sheet = CacheBottomSheet.Companion.fromFile(text);
        sheet.showInActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView entries = laidOut(sheet.getView().findViewById(R.id.sheetEntries));
        List<Object> items = ((MultiTypeAdapter) entries.getAdapter()).getItems();
        assertEquals(List.of(FileMenuItem.class, FileImportHandler.class, ShareFileAction.class, FileClickHandler.class),
                items.stream().map(Object::getClass).collect(java.util.stream.Collectors.toList()));
        // A text shows nothing in the sheet's state layout.
        assertEquals(android.view.View.GONE, sheet.getView().findViewById(R.id.sheetState).getVisibility());
        // Clicks are debounced from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        entries.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecycleBinJobTest.awaitMain(() -> !text.exists() && !sheet.isAdded());
        File[] binned = RecycleBin.INSTANCE.getDirectory().listFiles();
        assertEquals(1, binned.length);
        assertEquals("binned", read(binned[0]));
    }

    @Test
    public void aTextsSheetShareEntrySendsTheTextAsAContentUri() throws Exception {
        File text = new File(root, "shared.txt");
        files.newTextWriter(text).write("shared words");
        FragmentActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        sheetsOpenAgain();
        CacheBottomSheet sheet = CacheBottomSheet.Companion.fromFile(text);
        sheet.showInActivity(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        laidOut(sheet.getView().findViewById(R.id.sheetEntries)).findViewHolderForAdapterPosition(2).itemView.performClick();
        android.content.Intent sent = ExportJobTest.awaitSend();
        assertEquals("text/plain", sent.getType());
        android.net.Uri uri = sent.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        assertEquals("core.writer.FileProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(text.getPath()));
    }

    @Test
    public void aFoldersSheetOpensItAsABook() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Spring");
        assertTrue(book.mkdirs());
        FragmentActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        sheetsOpenAgain();
        CacheBottomSheet sheet = CacheBottomSheet.Companion.fromFile(book);
        sheet.showInActivity(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        RecyclerView entries = laidOut(sheet.getView().findViewById(R.id.sheetEntries));
        List<Object> items = ((MultiTypeAdapter) entries.getAdapter()).getItems();
        assertEquals(List.of(FileMenuItem.class, FileImportHandler.class, ShareFileAction.class, FileItemAdapter.class),
                items.stream().map(Object::getClass).collect(java.util.stream.Collectors.toList()));
        entries.findViewHolderForAdapterPosition(3).itemView.performClick();
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(book, opened.getSerializableExtra("book_dir"));
        assertTrue(book.delete());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anImagesSheetShowsItsSizeAndOpensItInTheViewer() throws Exception {
        File image = new File(root, "cover.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        FragmentActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        sheetsOpenAgain();
        CacheBottomSheet sheet = CacheBottomSheet.Companion.fromFile(image);
        sheet.showInActivity(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        LinearLayout details = sheet.getView().findViewById(R.id.sheetDetails);
        assertEquals(activity.getString(R.string.p4) + ": 4 x 3", ((TextView) details.getChildAt(details.getChildCount() - 1)).getText().toString());
        // The preview loads into the sheet's state layout (the image loader decodes with native graphics).
        android.view.ViewGroup state = sheet.getView().findViewById(R.id.sheetState);
        RecycleBinJobTest.awaitMain(() -> ((android.widget.ImageView) state.getChildAt(0)).getDrawable() != null);
        RecyclerView entries = laidOut(sheet.getView().findViewById(R.id.sheetEntries));
        assertTrue(((MultiTypeAdapter) entries.getAdapter()).getItems().get(3) instanceof ImageFileClickHandler);
        entries.findViewHolderForAdapterPosition(3).itemView.performClick();
        android.content.Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's share item sends the image.
        ImageActivity shown = Robolectric.buildActivity(ImageActivity.class, viewer).setup().get();
        shown.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(unnamed.ViewIds.actionShare));
        android.content.Intent sent = ExportJobTest.awaitSend();
        assertEquals("image/png", sent.getType());
        assertEquals("cover.png", ((android.net.Uri) sent.getParcelableExtra(android.content.Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void theLegacyStorageScreensChooseCardMovesTheWorkingFolderToThePickedFolder() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        File storage = android.os.Environment.getExternalStorageDirectory();
        File old = new File(storage, "Writer");
        File picked = new File(storage, "MyTexts");
        old.mkdirs();
        picked.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MmkvConfigStore.getPublicValue().setHomePath(old.getPath());
        MmkvConfigStore.getPublicValue().setShouldAskMigration(true);
        try {
            core.writer.activity.main.MainActivity main = Robolectric.buildActivity(core.writer.activity.main.MainActivity.class,
                    core.writer.activity.main.MainActivity.Companion.createIntent(null)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            // The start leads to the legacy storage screen; its choose card opens the folder picker.
            main.findViewById(R.id.Xb).performClick();
            unnamed.FolderPickerDialog picker = awaitFragment(main, unnamed.FolderPickerDialog.class);
            RecyclerView folders = laidOut(picker.requireView().findViewById(R.id.recyclerView));
            awaitRows(folders, rows -> rows.contains("MyTexts"));
            int at = 0;
            while (!picked.equals(((unnamed.MultiTypeAdapter) folders.getAdapter()).getItem(at))) at++;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            row(folders, at).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("MyTexts", picker.getToolbar11().getSubtitle().toString());
            picker.getToolbar11().getMenu().performIdentifierAction(R.id.folder_picker_confirm, 0);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(picked.getCanonicalFile(), AppDirectories.INSTANCE.resolveRootDir());
            assertFalse(MmkvConfigStore.getPublicValue().getShouldAskMigration());
            assertEquals("Your texts were moved", ShadowToast.getTextOfLatestToast());
            assertFalse(picker.isAdded());
            assertEquals(null, main.findViewById(R.id.Xb));
        } finally {
            MmkvConfigStore.getPublicValue().setHomePath("");
            MmkvConfigStore.getPublicValue().setShouldAskMigration(false);
        }
    }

    /**
     * The sheet takes no request within 200 ms of the last one on the elapsed clock, which each
     * test starts again: the last request is set back a second.
     */
    static void sheetsOpenAgain() throws ReflectiveOperationException {
        java.lang.reflect.Field throttle = CacheBottomSheet.class.getDeclaredField("throttle$delegate");
        throttle.setAccessible(true);
        ((TimeoutValue) ((kotlin.Lazy<?>) throttle.get(null)).getValue()).setRemainingMillis(android.os.SystemClock.elapsedRealtime() - 1000);
    }

    static <T> T awaitFragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        RecycleBinJobTest.awaitMain(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }
}
