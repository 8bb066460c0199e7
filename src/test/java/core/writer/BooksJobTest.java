package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import core.writer.activity.book.BookActivity;
import core.writer.activity.editor.EditorActivity;
import core.writer.activity.editor.EditorOption;
import core.writer.activity.export.ExportActivity;
import core.writer.activity.img.ImageActivity;
import core.writer.db.AppDb;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityLauncher;
import unnamed.AppDirectories;
import unnamed.BookLoader;
import unnamed.CacheToggleFragment;
import unnamed.ChapterSortingMode;
import unnamed.ContentFragment;
import unnamed.DeleteDialogFragment;
import unnamed.FileEntry4;
import unnamed.FilePickerFragment;
import unnamed.ItemActionDialog;
import unnamed.ItemHolder;
import unnamed.OptionPickerFragment;
import unnamed.RecycleBin;
import unnamed.RowView;
import unnamed.Folder;
import unnamed.FilesProvider;
import unnamed.LayoutFragment;
import unnamed.MmkvConfigStore;
import unnamed.StructureFragment;

/**
 * Books: the book page lists the working folder's books, its create button makes a book folder
 * there and opens the book screen on it, and its bar opens the last edited text; the book screen
 * lists the book's folders with their chapters, makes a chapter through a folder's menu and opens
 * a chapter in the editor; the image viewer shows a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksJobTest {

    /** Clicks the book page's create button and returns the name dialog it shows. */
    private static ContentFragment openCreateDialog(FragmentActivity main) throws InterruptedException {
        // The button waits while the page loads its books.
        FilesProvider list = page(main).events().requireComponent(FilesProvider.class);
        RecycleBinJobTest.awaitMain(() -> list.getFiles() != null);
        main.findViewById(R.id.bookCreateBtn).performClick();
        RecycleBinJobTest.awaitMain(() -> createDialog(main) != null);
        return createDialog(main);
    }

    private static ContentFragment createDialog(FragmentActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentFragment && ((ContentFragment) fragment).getDialogHolder() != null) {
                return (ContentFragment) fragment;
            }
        }
        return null;
    }

    private static void submit(ContentFragment dialog, String name) {
        dialog.currentEditText().setText(name);
        ((AlertDialog) dialog.getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theBookPageMakesABookWhoseScreenMakesAChapterThatOpensInTheEditor() throws Exception {
        FragmentActivity main = MainTabsTest.startMain();
        ContentFragment dialog = openCreateDialog(main);
        submit(dialog, "Spring");
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Spring");
        RecycleBinJobTest.awaitMain(book::isDirectory);

        FilesProvider list = page(main).events().requireComponent(FilesProvider.class);
        RecycleBinJobTest.awaitMain(() -> list.getFiles() != null && list.getFiles().getBooks().stream().anyMatch(b -> b.getRoot().equals(book)));

        RecycleBinJobTest.awaitMain(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(book, opened.getSerializableExtra("book_dir"));
        BookActivity screen = Robolectric.buildActivity(BookActivity.class, opened).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(book, screen.book().getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof StructureFragment);

        // The new book's structure lists its root folder, whose menu makes a chapter in it.
        chooseFolderMenuItem(screen, structureList(screen, 1), 0, 0);
        OptionPickerFragment<?, ?> text = FilesJobTest.awaitDialog(screen, FilePickerFragment.class);
        if (!text.getCheckBox().isChecked()) {
            text.getCheckBox().performClick();
        }
        FilesJobTest.submit(text, "Snow");
        File chapter = new File(book, "Snow.txt");
        RecycleBinJobTest.awaitMain(chapter::isFile);
        structureList(screen, 2);
        // With its box checked, the new chapter opens in the editor.
        RecycleBinJobTest.awaitMain(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(chapter, ((EditorOption) editor.getParcelableExtra("edit_option")).getTxt());
    }

    @Test
    public void aBookFolderInTheWorkingFolderShowsOnTheBookPageAndATapOpensItsScreen() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Winter");
        book.mkdirs();
        FragmentActivity main = MainTabsTest.startMain();
        RecyclerView[] cards = new RecyclerView[1];
        int[] row = {-1};
        RecycleBinJobTest.awaitMain(() -> {
            cards[0] = page(main).getView().findViewById(R.id.columnView);
            if (cards[0].getAdapter() instanceof unnamed.MultiTypeAdapter) {
                row[0] = ((unnamed.MultiTypeAdapter) cards[0].getAdapter()).getItems().indexOf(new unnamed.FileRef(book));
            }
            return row[0] >= 0;
        });
        cards[0].measure(0, 0);
        cards[0].layout(0, 0, 480, 1600);
        // Clicks are debounced from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cards[0].findViewHolderForAdapterPosition(row[0]).itemView.performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(book, opened.getSerializableExtra("book_dir"));
    }

    /** The book screen on dir, started through the intent its launcher builds. */
    static BookActivity openBook(File dir) {
        return bookScreen(dir).setup().get();
    }

    static org.robolectric.android.controller.ActivityController<BookActivity> bookScreen(File dir) {
        Intent[] started = new Intent[1];
        BookActivity.startActivity(new ActivityLauncher() {
            @Override public Intent newIntent(Class<?> clazz) { return null; }
            @Override public void startActivity(Intent intent) { started[0] = intent; }
            @Override public void startActivityForResult(Intent intent, int requestCode) { }
        }, BookLoader.createBook(dir));
        return Robolectric.buildActivity(BookActivity.class, started[0]);
    }

    /** Opens the menu of the folder at row and chooses its item (0: new text, 1: new folder). */
    private static void chooseFolderMenuItem(BookActivity screen, RecyclerView structure, int row, int item) {
        // Clicks are debounced from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ItemHolder<View, RowView>) structure.findViewHolderForAdapterPosition(row)).getItem().findViewById2(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
    }

    @Test
    public void aFoldersMenuMakesAVolumeInIt() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Harvest");
        book.mkdirs();
        BookActivity screen = openBook(book);

        chooseFolderMenuItem(screen, structureList(screen, 1), 0, 1);
        OptionPickerFragment<?, ?> folder = FilesJobTest.awaitDialog(screen, CacheToggleFragment.class);
        if (folder.getCheckBox().isChecked()) {
            folder.getCheckBox().performClick();
        }
        FilesJobTest.submit(folder, "Part One");
        RecycleBinJobTest.awaitMain(() -> new File(book, "Part One").isDirectory());
        assertEquals("Part One", ((Folder) ((unnamed.MultiTypeAdapter) structureList(screen, 2).getAdapter()).get(1)).getDisplayName());
    }

    /** The list of a popup's view tree. */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The book screen's structure list, once it has loaded count rows. */
    private static RecyclerView structureList(BookActivity screen, int count) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        RecycleBinJobTest.awaitMain(() -> {
            list[0] = screen.findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        list[0].measure(0, 0);
        list[0].layout(0, 0, 480, 1600);
        return list[0];
    }

    @Test
    public void theBookScreenListsTheVolumesWithTheirChaptersAndOpensAChapterInTheEditor() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Autumn");
        File volume = new File(book, "Part Two");
        volume.mkdirs();
        new File(book, "Prologue.txt").createNewFile();
        File chapter = new File(volume, "Leaves.txt");
        java.nio.file.Files.write(chapter.toPath(), "The leaves fell.".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        BookActivity screen = openBook(book);

        RecyclerView list = structureList(screen, 4);
        unnamed.MultiTypeAdapter rows = (unnamed.MultiTypeAdapter) list.getAdapter();
        assertEquals(book, ((Folder) rows.get(0)).getDir());
        assertEquals("Prologue.txt", ((FileEntry4) rows.get(1)).getFile().getName());
        assertEquals("Part Two", ((Folder) rows.get(2)).getDisplayName());
        assertEquals(chapter, ((FileEntry4) rows.get(3)).getFile());
        // The chapter's row shows the start of its text once it has loaded.
        RecycleBinJobTest.awaitMain(() -> "The leaves fell.".equals(String.valueOf(
                ((ItemHolder<View, RowView>) list.findViewHolderForAdapterPosition(3)).getItem().getTextViewAt(2).getText())));

        // Row clicks are debounced from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        RecycleBinJobTest.awaitMain(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(chapter, ((EditorOption) editor.getParcelableExtra("edit_option")).getTxt());
    }

    @Test
    public void theBookScreensTabBarStaysOnScreenAfterATripToTheEditor() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Glacier");
        book.mkdirs();
        org.robolectric.android.controller.ActivityController<BookActivity> trip = bookScreen(book).setup();
        BookActivity screen = trip.get();
        View tabBar = (View) screen.findViewById(R.id.tabs_container).getParent();
        int[] before = new int[2];
        tabBar.getLocationInWindow(before);
        assertEquals(screen.getWindow().getDecorView().getHeight(), before[1] + tabBar.getHeight());

        // A chapter made with its box checked opens in the editor, which is left.
        chooseFolderMenuItem(screen, structureList(screen, 1), 0, 0);
        OptionPickerFragment<?, ?> text = FilesJobTest.awaitDialog(screen, FilePickerFragment.class);
        if (!text.getCheckBox().isChecked()) {
            text.getCheckBox().performClick();
        }
        FilesJobTest.submit(text, "Serac");
        RecycleBinJobTest.awaitMain(() -> shadowOf(screen).peekNextStartedActivity() != null);
        trip.pause().stop();
        org.robolectric.android.controller.ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        editor.pause().stop().destroy();
        trip.restart().start().resume();
        structureList(screen, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int[] after = new int[2];
        tabBar.getLocationInWindow(after);
        assertEquals(before[1], after[1]);
    }

    @Test
    public void aLongPressedChapterIsDeletedAfterTheDialogAndLeavesTheList() throws Exception {
        RecycleBinJobTest.clearBin();
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Summer");
        book.mkdirs();
        File kept = new File(book, "One.txt");
        File gone = new File(book, "Two.txt");
        kept.createNewFile();
        gone.createNewFile();
        BookActivity screen = openBook(book);

        structureList(screen, 3).findViewHolderForAdapterPosition(2).itemView.performLongClick();
        RecycleBinJobTest.awaitMain(() -> deleteDialog(screen) != null);
        ((AlertDialog) deleteDialog(screen).getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String gonePath = gone.getCanonicalPath();
        RecycleBinJobTest.awaitMain(() -> binnedAs(gonePath) != null);
        assertFalse(gone.exists());
        assertEquals(kept, ((FileEntry4) ((unnamed.MultiTypeAdapter) structureList(screen, 2).getAdapter()).get(1)).getFile());
        // The bin outlives the test's folders: take the chapter out of it for the next test.
        File inBin = binnedAs(gonePath);
        RecycleBin.INSTANCE.removeTrash(inBin.getName());
        assertTrue(inBin.delete());
    }

    /** The recycle bin's file that holds the file once at path, or null. */
    private static File binnedAs(String path) {
        for (File inBin : binned()) {
            unnamed.TrashItem trash = RecycleBin.INSTANCE.getTrash(inBin.getName());
            if (trash != null && path.equals(trash.getPath())) {
                return inBin;
            }
        }
        return null;
    }

    private static File[] binned() {
        File[] files = RecycleBin.INSTANCE.getDirectory().listFiles();
        return files != null ? files : new File[0];
    }

    private static DeleteDialogFragment deleteDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeleteDialogFragment && ((DeleteDialogFragment) fragment).getDialogHolder() != null) {
                return (DeleteDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void theBookScreensHeaderOpensTheBooksLastEditedChapter() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Frost");
        File chapter = new File(book, "Part/Ice.txt");
        chapter.getParentFile().mkdirs();
        chapter.createNewFile();
        File elsewhere = new File(AppDirectories.INSTANCE.resolveRootDir(), "Frosty.txt");
        elsewhere.createNewFile();
        for (File edited : new File[] {chapter, elsewhere}) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    AppDb.instance.getSnapshotDao().insertSnapshot(edited, 0).exec(Unit.INSTANCE, cont));
            Thread.sleep(5);
        }
        BookActivity screen = openBook(book);

        structureList(screen, 3);
        Button open = screen.findViewById(R.id.browserOpenButton);
        RecycleBinJobTest.awaitMain(() -> open.getText().toString().contains("Ice.txt"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        open.performClick();
        RecycleBinJobTest.awaitMain(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(chapter, ((EditorOption) shadowOf(screen).getNextStartedActivity().getParcelableExtra("edit_option")).getTxt());
    }

    @Test
    public void theLastEditedTextOpensFromTheBookPage() throws Exception {
        File chapter = new File(AppDirectories.INSTANCE.resolveRootDir(), "Winter/Snow.txt");
        chapter.getParentFile().mkdirs();
        chapter.createNewFile();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppDb.instance.getSnapshotDao().insertSnapshot(chapter, 0).exec(Unit.INSTANCE, cont));
        FragmentActivity main = MainTabsTest.startMain();
        Button recent = main.findViewById(R.id.recentBtn);
        RecycleBinJobTest.awaitMain(() -> recent.getTag() != null);
        assertTrue(recent.getText().toString().contains("Snow.txt"));

        recent.performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(chapter, ((EditorOption) editor.getParcelableExtra("edit_option")).getTxt());
    }

    private static LayoutFragment page(FragmentActivity main) {
        return (LayoutFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** The book page's cards once they show the given books. */
    private static unnamed.TrackAdapter bookCards(FragmentActivity main, String... books) throws InterruptedException {
        RecycleBinJobTest.awaitMain(() -> {
            RecyclerView cards = page(main).getView().findViewById(R.id.columnView);
            return cards.getAdapter() instanceof unnamed.TrackAdapter && java.util.Arrays.stream(books).allMatch(book -> place((unnamed.TrackAdapter) cards.getAdapter(), book) >= 0);
        });
        return (unnamed.TrackAdapter) ((RecyclerView) page(main).getView().findViewById(R.id.columnView)).getAdapter();
    }

    /** The card's place among the page's cards, or -1. */
    private static int place(unnamed.TrackAdapter cards, String book) {
        for (int i = 0; i < cards.getItemCount(); i++) {
            if (((unnamed.FileRef) cards.get(i)).getKey().equals(book)) {
                return i;
            }
        }
        return -1;
    }

    /** Chooses the book page's toolbar item and then the item at index of the popup it shows. */
    private static void choosePagePopupItem(FragmentActivity main, int toolbarItem, int index) {
        androidx.appcompat.widget.Toolbar toolbar = page(main).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbarItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, index, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBookPagesLayoutButtonListsTheBooksAndItsSortPopupOrdersThemOrSortsThemByHandUntilBack() throws Exception {
        File root = AppDirectories.INSTANCE.resolveRootDir();
        File older = new File(root, "Alder");
        File newer = new File(root, "Birch");
        older.mkdirs();
        newer.mkdirs();
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_600_000_000_000L);
        FragmentActivity main = MainTabsTest.startMain();
        // A grid, the last changed book first.
        unnamed.TrackAdapter cards = bookCards(main, "Alder", "Birch");
        RecyclerView columns = page(main).getView().findViewById(R.id.columnView);
        assertTrue(columns.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        assertTrue(place(cards, "Birch") < place(cards, "Alder"));

        // Clicks are debounced from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.layoutBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(columns.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        assertEquals(unnamed.BookLayoutMode.FLAT, MmkvConfigStore.getThrowValue().getBookTabLayoutMode());
        cards = bookCards(main, "Alder", "Birch");
        assertTrue(place(cards, "Birch") < place(cards, "Alder"));

        choosePagePopupItem(main, R.id.bookSortItem, unnamed.ManualSortingMode.NAME_ASC.ordinal());
        unnamed.TrackAdapter listed = cards;
        RecycleBinJobTest.awaitMain(() -> place(listed, "Alder") < place(listed, "Birch"));

        // The popup's reorder item sorts the books by hand, says so and lets them be dragged.
        choosePagePopupItem(main, R.id.bookSortItem, unnamed.ManualSortingMode.values().length);
        assertEquals(unnamed.ManualSortingMode.MANUALLY, MmkvConfigStore.getThrowValue().getBookSortingMode());
        assertEquals(main.getString(R.string.sortSwitchedToManual), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(cards.isSorting());

        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(cards.isSorting());
        assertFalse(main.isFinishing());
        MmkvConfigStore.getThrowValue().setBookTabLayoutMode(unnamed.BookLayoutMode.GRID);
        MmkvConfigStore.getThrowValue().setBookSortingMode(unnamed.ManualSortingMode.LAST_MOD_DESC);
    }

    @Test
    public void anImageOpensInTheViewerWhichTogglesItsToolbarAndClosesOnAMissingFile() throws Exception {
        File image = new File(AppDirectories.INSTANCE.resolveRootDir(), "cover.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, viewerIntent(image)).setup().get();
        assertFalse(viewer.isFinishing());
        assertEquals("cover.png", viewer.getTitle().toString());
        viewer.getImgView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, viewer.getToolbarContainer().getVisibility());

        ImageActivity missing = Robolectric.buildActivity(ImageActivity.class,
                viewerIntent(new File(image.getParentFile(), "gone.png"))).setup().get();
        assertTrue(missing.isFinishing());
    }

    /** The intent ImageActivity's launcher builds for a file. */
    private static Intent viewerIntent(File file) {
        Intent[] started = new Intent[1];
        ImageActivity.Companion.start(new ActivityLauncher() {
            @Override public Intent newIntent(Class<?> clazz) { return null; }
            @Override public void startActivity(Intent intent) { started[0] = intent; }
            @Override public void startActivityForResult(Intent intent, int requestCode) { }
        }, file);
        return started[0];
    }

    @Test
    public void theBookScreenClosesWhenItsFolderIsGone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                .putExtra("book_dir", new File(AppDirectories.INSTANCE.resolveRootDir(), "Gone"));
        assertTrue(Robolectric.buildActivity(BookActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void aNameWithAReservedCharacterOrAnEmptyNameIsRefused() throws Exception {
        FragmentActivity main = MainTabsTest.startMain();
        ContentFragment dialog = openCreateDialog(main);
        File[] before = AppDirectories.INSTANCE.resolveRootDir().listFiles();
        for (String name : new String[] {"", "a/b", "what?"}) {
            submit(dialog, name);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(dialog.getDialogHolder().getDialog().isShowing());
        assertEquals(before.length, AppDirectories.INSTANCE.resolveRootDir().listFiles().length);
        assertFalse(new File(AppDirectories.INSTANCE.resolveRootDir(), "what?").exists());
    }

    /** Chooses the book screen's toolbar item and then the item at index of the popup it shows. */
    static void chooseToolbarPopupItem(BookActivity screen, int toolbarItem, int index) {
        androidx.appcompat.widget.Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbarItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        choices.performItemClick(null, index, 0);
    }

    @Test
    public void theBookScreensMenuRenamesTheBookAndReopensItsScreenOnTheNewFolder() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Dawn");
        book.mkdirs();
        new File(book, "Light.txt").createNewFile();
        BookActivity screen = openBook(book);
        structureList(screen, 2);

        renameBook(screen, "Dusk");

        File renamed = new File(book.getParentFile(), "Dusk");
        RecycleBinJobTest.awaitMain(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(new File(renamed, "Light.txt").isFile());
        assertFalse(book.exists());
        assertEquals(renamed, shadowOf(screen).getNextStartedActivity().getSerializableExtra("book_dir"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBookScreensSortChoiceOrdersTheChaptersByTheirNumbers() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Noon");
        book.mkdirs();
        new File(book, "Chapter 10.txt").createNewFile();
        new File(book, "Chapter 9.txt").createNewFile();
        BookActivity screen = openBook(book);
        unnamed.MultiTypeAdapter rows = (unnamed.MultiTypeAdapter) structureList(screen, 3).getAdapter();
        assertEquals("Chapter 10.txt", ((FileEntry4) rows.get(1)).getFile().getName());

        chooseToolbarPopupItem(screen, R.id.importItem, ChapterSortingMode.CHAPTER_NUM_ASC.ordinal());
        assertEquals(ChapterSortingMode.CHAPTER_NUM_ASC, MmkvConfigStore.getConstValue().getChapterSortingMode());
        RecycleBinJobTest.awaitMain(() -> ((FileEntry4) ((unnamed.MultiTypeAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView))
                .getAdapter()).get(1)).getFile().getName().equals("Chapter 9.txt"));
        MmkvConfigStore.getConstValue().setChapterSortingMode(ChapterSortingMode.NAME_ASC);
    }

    @Test
    public void theBookScreensMenuOpensTheExportScreenAndShowsTheBookInTheFilesPage() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Dew");
        book.mkdirs();
        BookActivity screen = openBook(book);
        structureList(screen, 1);

        chooseToolbarPopupItem(screen, R.id.menuXmlItem, 2);
        Intent export = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), export.getComponent().getClassName());
        assertEquals(book, export.getSerializableExtra("book_dir"));

        // The second item hands the book's folder to the main screen's files page and closes.
        chooseToolbarPopupItem(screen, R.id.menuXmlItem, 1);
        assertTrue(screen.isFinishing());
        assertEquals(book, unnamed.TempDirectoryHolder.Companion.getDirectory());
    }

    @Test
    public void theSortPopupsReorderItemSwitchesTheChaptersToManualOrderAfterItsWarning() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Twilight");
        book.mkdirs();
        new File(book, "One.txt").createNewFile();
        BookActivity screen = openBook(book);
        RecyclerView list = structureList(screen, 2);

        chooseToolbarPopupItem(screen, R.id.importItem, ChapterSortingMode.values().length);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unnamed.FilterMode.CHAPTERS, ((unnamed.ExpandableAdapter) list.getAdapter()).getMode());
        AlertDialog warning = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The warning names the order by its label.
        String told = ((android.widget.TextView) warning.findViewById(android.R.id.message)).getText().toString();
        assertTrue(told, told.contains("\"" + screen.getString(R.string.sortManually) + "\""));
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChapterSortingMode.MANUALLY, MmkvConfigStore.getConstValue().getChapterSortingMode());
        MmkvConfigStore.getConstValue().setChapterSortingMode(ChapterSortingMode.NAME_ASC);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the header is drawn
    public void theBookScreensHeaderShowsTheIntroAndTheBooksCountsAndOpensTheIntroInTheEditor() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Morning");
        book.mkdirs();
        java.nio.file.Files.write(new File(book, "Sun.txt").toPath(), "Bright sun".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        File intro = new File(book, MmkvConfigStore.getConstValue().getIntroFileName());
        java.nio.file.Files.write(intro.toPath(), "Of mornings".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        BookActivity screen = openBook(book);
        structureList(screen, 3);

        android.widget.TextView introText = screen.findViewById(R.id.introTxtView);
        android.widget.TextView data = screen.findViewById(R.id.dataTxtView);
        RecycleBinJobTest.awaitMain(() -> "Of mornings".equals(introText.getText().toString()) && data.getText().length() > 0);
        // The counts of the book's texts: "Bright sun" and "Of mornings".
        assertEquals(screen.getString(R.string.bookDataChars, 21) + "  " + screen.getString(R.string.bookDataTexts, 2), data.getText().toString());
        // The book's name, the intro and the counts each show apart, readable on the header's
        // backdrop: the name is where the drawn header changes when its title is hidden.
        android.view.ViewGroup header = screen.findViewById(R.id.appBarLayout);
        Bitmap drawn = drawn(header);
        ((com.google.android.material.appbar.CollapsingToolbarLayout) screen.findViewById(R.id.toolbarLayout)).setExpandedTitleColor(0);
        Bitmap nameless = drawn(header);
        int backdrop = drawn.getPixel(header.getWidth() - 1, header.getHeight() - 1);
        Rect name = new Rect();
        double nameContrast = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) != nameless.getPixel(x, y)) {
                    name.union(new Rect(x, y, x + 1, y + 1));
                    nameContrast = Math.max(nameContrast, ColorUtils.calculateContrast(drawn.getPixel(x, y), backdrop));
                }
            }
        }
        Rect introBox = new Rect(0, 0, introText.getWidth(), introText.getHeight());
        header.offsetDescendantRectToMyCoords(introText, introBox);
        Rect counts = new Rect(0, 0, data.getWidth(), data.getHeight());
        header.offsetDescendantRectToMyCoords(data, counts);
        assertFalse(name.isEmpty() || Rect.intersects(name, introBox) || Rect.intersects(name, counts) || Rect.intersects(introBox, counts));
        assertTrue(nameContrast >= 4.5);
        assertTrue(ColorUtils.calculateContrast(introText.getCurrentTextColor(), backdrop) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(data.getCurrentTextColor(), backdrop) >= 4.5);
        for (android.text.style.ForegroundColorSpan number : ((android.text.Spanned) data.getText()).getSpans(0, data.length(), android.text.style.ForegroundColorSpan.class)) {
            assertTrue(ColorUtils.calculateContrast(number.getForegroundColor(), backdrop) >= 4.5);
        }
        introText.performClick();
        RecycleBinJobTest.awaitMain(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(intro, ((EditorOption) editor.getParcelableExtra("edit_option")).getTxt());
    }

    /** What view draws, in a bitmap of its size. */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** Chooses the book menu's rename item and submits name in the dialog it opens. */
    private static void renameBook(BookActivity screen, String name) throws InterruptedException {
        chooseToolbarPopupItem(screen, R.id.menuXmlItem, 0);
        RecycleBinJobTest.awaitMain(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(ItemActionDialog.class::isInstance));
        ItemActionDialog rename = (ItemActionDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(ItemActionDialog.class::isInstance).findFirst().get();
        assertEquals(screen.book().getRoot().getName(), rename.currentEditText().getText().toString());
        rename.currentEditText().setText(name);
        ((AlertDialog) rename.getDialogHolder().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aBookIsNotRenamedOntoAnotherBooksName() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Rain");
        File other = new File(AppDirectories.INSTANCE.resolveRootDir(), "Hail");
        book.mkdirs();
        other.mkdirs();
        BookActivity screen = openBook(book);
        structureList(screen, 1);

        renameBook(screen, "Hail");
        RecycleBinJobTest.awaitMain(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).equals(screen.getString(R.string.nameTaken)));
        assertTrue(book.isDirectory());
        assertTrue(other.isDirectory());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aChapterNumberSortFirstAsksHowNumbersAreMarkedWhenChaptersAreNotNumbered() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Frostbite");
        book.mkdirs();
        new File(book, "10 Ice.txt").createNewFile();
        new File(book, "9 Snow.txt").createNewFile();
        MmkvConfigStore.getConstValue().setChapterDividerMode(unnamed.ChapterNumDividerMode.DISABLED);
        BookActivity screen = openBook(book);
        structureList(screen, 3);

        chooseToolbarPopupItem(screen, R.id.importItem, ChapterSortingMode.CHAPTER_NUM_ASC.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChapterSortingMode.NAME_ASC, MmkvConfigStore.getConstValue().getChapterSortingMode());
        // The choice offers every marking but DISABLED: SPACE first.
        ListView marks = ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        marks.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unnamed.ChapterNumDividerMode.SPACE, MmkvConfigStore.getConstValue().getChapterDividerMode());
        assertEquals(ChapterSortingMode.CHAPTER_NUM_ASC, MmkvConfigStore.getConstValue().getChapterSortingMode());
        RecycleBinJobTest.awaitMain(() -> ((FileEntry4) ((unnamed.MultiTypeAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView))
                .getAdapter()).get(1)).getFile().getName().equals("9 Snow.txt"));
        MmkvConfigStore.getConstValue().setChapterSortingMode(ChapterSortingMode.NAME_ASC);
    }

    /** Turns on the sort popup's chapter reorder mode with its switch to manual order, and waits for the list it reloads. */
    private static void enterChapterReorder(BookActivity screen) throws InterruptedException {
        chooseToolbarPopupItem(screen, R.id.importItem, ChapterSortingMode.values().length);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.FileBrowserFragment browser = (unnamed.FileBrowserFragment) ((StructureFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.tab_content)).events().requireComponent(unnamed.ExpandableAdapter.OnItemActionListener.class);
        RecycleBinJobTest.awaitMain(() -> browser.items != null);
    }

    @Test
    public void aChapterDraggedInReorderModeKeepsItsNewPlaceAfterReopening() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Rime");
        book.mkdirs();
        for (String name : new String[]{"A.txt", "B.txt", "C.txt"}) {
            new File(book, name).createNewFile();
        }
        BookActivity screen = openBook(book);
        RecyclerView list = structureList(screen, 4);
        enterChapterReorder(screen);

        // C's handle, which shows its art, drags it over A and drops it there.
        unnamed.SwipeSelectHelper drag = ((unnamed.ExpandableAdapter) list.getAdapter()).getHelper();
        RecyclerView.ViewHolder c = list.findViewHolderForAdapterPosition(3);
        android.widget.ImageView handle = ((ItemHolder<View, RowView>) c).getItem().getImageViewAt(4);
        assertTrue(handle.isShown() && handle.getDrawable() != null);
        drag.onSelectedChanged(c, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.onMove(list, c, list.findViewHolderForAdapterPosition(1)));
        drag.clearView(list, c);
        RecycleBinJobTest.awaitMain(() -> "C.txt".equals(((FileEntry4) ((unnamed.MultiTypeAdapter) list.getAdapter()).get(1)).getFile().getName()));

        unnamed.MultiTypeAdapter reopened = (unnamed.MultiTypeAdapter) structureList(openBook(book), 4).getAdapter();
        assertEquals("C.txt", ((FileEntry4) reopened.get(1)).getFile().getName());
        assertEquals("A.txt", ((FileEntry4) reopened.get(2)).getFile().getName());
        MmkvConfigStore.getConstValue().setChapterSortingMode(ChapterSortingMode.NAME_ASC);
    }

    @Test
    public void theStatisticsTabListsTheBooksTextsByTheirCountsUnderTheProMask() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Ember");
        File volume = new File(book, "Night");
        volume.mkdirs();
        java.nio.file.Files.write(new File(book, "Sun.txt").toPath(), "Sunset".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.nio.file.Files.write(new File(volume, "Moon.txt").toPath(), "Moonlight".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        BookActivity screen = openBook(book);
        structureList(screen, 4);

        screen.findViewById(R.id.tab_btn_statistic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof unnamed.DirectoryPage);
        RecyclerView counts = screen.findViewById(R.id.recycler_view);
        RecycleBinJobTest.awaitMain(() -> counts.getAdapter() != null && counts.getAdapter().getItemCount() == 2);
        counts.measure(0, 0);
        counts.layout(0, 0, 480, 1600);
        // The largest count first: "Moonlight" has 9 characters, "Sunset" 6.
        android.view.View first = counts.getChildAt(0);
        assertEquals("Night/Moon.txt", ((android.widget.TextView) first.findViewById(R.id.primaryText)).getText().toString());
        assertEquals("9", ((android.widget.TextView) first.findViewById(R.id.secondaryText)).getText().toString());
        assertEquals("6", ((android.widget.TextView) counts.getChildAt(1).findViewById(R.id.secondaryText)).getText().toString());
        // Unpaid, the page lies under the pro mask, whose button opens the paywall.
        android.view.View unlock = screen.findViewById(R.id.v_1);
        assertTrue(unlock.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PurchaseJobTest.closePaywall(screen);

        // Shown again after the structure tab, the page counts the text written meanwhile.
        screen.findViewById(R.id.tab_btn_struct).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.nio.file.Files.write(new File(book, "Star.txt").toPath(), "Starlight".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        screen.findViewById(R.id.tab_btn_statistic).performClick();
        RecycleBinJobTest.awaitMain(() -> screen.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPickedImageIsCroppedIntoTheBooksCover() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Harbor");
        book.mkdirs();
        File picked = new File(AppDirectories.INSTANCE.resolveRootDir(), "harbor.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BookActivity screen = openBook(book);
        structureList(screen, 1);

        // The cover opens the picker; the picked image goes to the crop screen.
        screen.findViewById(R.id.coverImg).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        Intent cropIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(core.writer.activity.img.crop.CropActivity.class.getName(), cropIntent.getComponent().getClassName());

        // The host has no GL to ask for the largest texture, so the cropper is told one.
        java.lang.reflect.Field texture = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        texture.setAccessible(true);
        texture.setInt(null, 2048);
        core.writer.activity.img.crop.CropActivity crop = Robolectric.buildActivity(core.writer.activity.img.crop.CropActivity.class, cropIntent).setup().get();
        com.canhub.cropper.CropImageView cropper = crop.findViewById(R.id.cropView);
        RecycleBinJobTest.awaitMain(() -> cropper.getImageUri() != null && cropper.getWholeImageRect() != null);
        // The screen's bar shows rotate and done.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.Menu bar = ((androidx.appcompat.widget.Toolbar) crop.findViewById(R.id.toolbar)).getMenu();
        assertTrue(bar.findItem(R.id.actionRotate).isVisible() && bar.findItem(R.id.actionDone).isVisible());
        bar.performIdentifierAction(R.id.actionRotate, 0);
        assertEquals(90, cropper.getRotatedDegrees());
        bar.performIdentifierAction(R.id.actionDone, 0);
        RecycleBinJobTest.awaitMain(crop::isFinishing);

        // The crop keeps the cover's ratio, 1 to 1.35, in the book's cover file.
        File cover = screen.book().getMetaFile();
        byte[] bytes = java.nio.file.Files.readAllBytes(cover.toPath());
        Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(1.35f, saved.getHeight() / (float) saved.getWidth(), 0.02f);
        // Back on the book screen, the header shows the new cover.
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        android.widget.ImageView coverView = screen.findViewById(R.id.coverImg);
        RecycleBinJobTest.awaitMain(() -> coverView.getDrawable() != null);
    }

    @Test
    public void aChapterDroppedInAnotherVolumeMovesIntoItsFolder() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Tide");
        File volume = new File(book, "Shore");
        volume.mkdirs();
        new File(book, "A.txt").createNewFile();
        new File(volume, "B.txt").createNewFile();
        BookActivity screen = openBook(book);
        RecyclerView list = structureList(screen, 4);
        enterChapterReorder(screen);

        // A, at the book's root, is dropped below Shore's B.
        unnamed.SwipeSelectHelper drag = ((unnamed.ExpandableAdapter) list.getAdapter()).getHelper();
        RecyclerView.ViewHolder a = list.findViewHolderForAdapterPosition(1);
        drag.onSelectedChanged(a, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.onMove(list, a, list.findViewHolderForAdapterPosition(3)));
        drag.clearView(list, a);
        RecycleBinJobTest.awaitMain(() -> new File(volume, "A.txt").isFile());
        assertFalse(new File(book, "A.txt").exists());
        MmkvConfigStore.getConstValue().setChapterSortingMode(ChapterSortingMode.NAME_ASC);
    }

    @Test
    public void theBookMenusStatisticsItemShowsTheStatisticsTabAndItsRefreshItemReloadsTheIntro() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Sleet");
        book.mkdirs();
        new File(book, "Ice.txt").createNewFile();
        File intro = new File(book, MmkvConfigStore.getConstValue().getIntroFileName());
        java.nio.file.Files.write(intro.toPath(), "Cold".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        BookActivity screen = openBook(book);
        structureList(screen, 3);
        android.widget.TextView introText = screen.findViewById(R.id.introTxtView);
        RecycleBinJobTest.awaitMain(() -> "Cold".equals(introText.getText().toString()));

        // The more popup's last item reloads the intro written meanwhile.
        java.nio.file.Files.write(intro.toPath(), "Colder".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        intro.setLastModified(intro.lastModified() + 2000);
        chooseToolbarPopupItem(screen, R.id.menuXmlItem, 3);
        RecycleBinJobTest.awaitMain(() -> "Colder".equals(introText.getText().toString()));

        androidx.appcompat.widget.Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.statsItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof unnamed.DirectoryPage);
        assertTrue(((android.widget.CompoundButton) screen.findViewById(R.id.tab_btn_statistic)).isChecked());
        unnamed.DirectoryPage stats = (unnamed.DirectoryPage) screen.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        RecycleBinJobTest.awaitMain(() -> stats.getRecyclerView13().getAdapter().getItemCount() > 0);
    }

    @Test
    public void theBookHeaderCountsTheTextsInItsVolumes() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Gale");
        File volume = new File(book, "North");
        volume.mkdirs();
        java.nio.file.Files.write(new File(book, "Wind.txt").toPath(), "Wind".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.nio.file.Files.write(new File(volume, "Storm.txt").toPath(), "Storm".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.nio.file.Files.write(new File(volume, "Rain.txt").toPath(), "Rain".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        BookActivity screen = openBook(book);
        structureList(screen, 5);

        android.widget.TextView data = screen.findViewById(R.id.dataTxtView);
        RecycleBinJobTest.awaitMain(() -> data.getText().length() > 0);
        assertEquals(screen.getString(R.string.bookDataChars, 13) + "  " + screen.getString(R.string.bookDataTexts, 3), data.getText().toString());
    }

    @Test
    public void theBookStructuresDragBarScrollsTheListAndLetGoAtItsEndShowsTheTabBar() throws Exception {
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Swell");
        book.mkdirs();
        for (int i = 1; i <= 40; i++) {
            new File(book, "Wave " + i + ".txt").createNewFile();
        }
        scrollerStyle(unnamed.ScrollerStyleMode.SIMPLE);
        try {
            BookActivity screen = openBook(book);
            RecyclerView list = structureList(screen, 41);
            android.view.ViewGroup frame = screen.findViewById(R.id.scrollBar);
            RecycleBinJobTest.awaitMain(() -> frame.getChildCount() == 1 && frame.getChildAt(0).getVisibility() == View.VISIBLE);
            View bar = frame.getChildAt(0);
            // The list laid out again in its place, beside the bar.
            list.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            // Dragged to the bottom, it scrolls the list to its end.
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            for (int i = 1; i <= 3; i++) {
                bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10 * i, android.view.MotionEvent.ACTION_MOVE, 0, 1600 * i, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(list.canScrollVertically(1));

            // Let go there with the tab bar out of sight, the tab bar shows.
            View tabBar = screen.findViewById(R.id.tab_btn_struct);
            while (tabBar.getId() != R.id.toolbar) {
                tabBar = (View) tabBar.getParent();
            }
            screen.events().findComponent(unnamed.TabsHost.class).updatePanel(null, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            float hidden = tabBar.getTranslationY();
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 40, android.view.MotionEvent.ACTION_UP, 0, 4800, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(tabBar.getTranslationY() != hidden);
        } finally {
            scrollerStyle(unnamed.ScrollerStyleMode.NONE);
        }
    }

    @Test
    public void theBookPagesDragBarScrollsItsBooks() throws Exception {
        File root = AppDirectories.INSTANCE.resolveRootDir();
        for (int i = 1; i <= 30; i++) {
            new File(root, "Shelf " + i).mkdirs();
        }
        scrollerStyle(unnamed.ScrollerStyleMode.SIMPLE);
        try {
            FragmentActivity main = MainTabsTest.startMain();
            bookCards(main, "Shelf 1", "Shelf 30");
            android.view.ViewGroup frame = page(main).getView().findViewById(R.id.cardContainer);
            RecyclerView cards = page(main).getView().findViewById(R.id.columnView);
            RecycleBinJobTest.awaitMain(() -> frame.getChildAt(frame.getChildCount() - 1).getVisibility() == View.VISIBLE
                    && frame.getChildAt(frame.getChildCount() - 1).getClass() == View.class);
            View bar = frame.getChildAt(frame.getChildCount() - 1);

            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 0, frame.getHeight(), 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(cards.computeVerticalScrollOffset() > 0);
        } finally {
            scrollerStyle(unnamed.ScrollerStyleMode.NONE);
        }
    }

    @Test
    public void theCropScreensSettingsPickTheFormatAndQualityTheCropIsSavedWith() throws Exception {
        File picked = new File(AppDirectories.INSTANCE.resolveRootDir(), "dune.png");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An image to crop with no compression set by its caller.
        java.lang.reflect.Field texture = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        texture.setAccessible(true);
        texture.setInt(null, 2048);
        Intent cropIntent = core.writer.activity.img.crop.CropActivity.Companion.createIntent(new unnamed.ImageSource.FileSource(picked), null, null, null);
        core.writer.activity.img.crop.CropActivity crop = Robolectric.buildActivity(core.writer.activity.img.crop.CropActivity.class, cropIntent).setup().get();
        com.canhub.cropper.CropImageView cropper = crop.findViewById(R.id.cropView);
        RecycleBinJobTest.awaitMain(() -> cropper.getImageUri() != null && cropper.getWholeImageRect() != null);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.Menu bar = ((androidx.appcompat.widget.Toolbar) crop.findViewById(R.id.toolbar)).getMenu();

        // The settings item opens the image settings: the format row, then the quality row.
        bar.performIdentifierAction(R.id.actionSettings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.OnboardingScreen settings = (unnamed.OnboardingScreen) ((unnamed.SettingsHostFragment) crop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.SettingsHostFragment).findFirst().get()).getSettingsFragment();
        settings.onPreferenceTreeClick(settings.findPreference(crop.getString(R.string.imageFormatOption)));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()
                .performItemClick(null, unnamed.ImageCompressor.PNG.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        settings.onPreferenceTreeClick(settings.findPreference(crop.getString(R.string.imageQualityOption)));
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.SeekBarDialog quality = (unnamed.SeekBarDialog) crop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.SeekBarDialog).findFirst().get();
        quality.getSeekbar().setProgress(55);
        quality.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(55, MmkvConfigStore.getImportValue().getImgCompressionQuality());
        assertEquals("55%", String.valueOf(settings.findPreference(crop.getString(R.string.imageQualityOption)).getSummary()));

        // The crop is saved as a PNG.
        bar.performIdentifierAction(R.id.actionDone, 0);
        RecycleBinJobTest.awaitMain(crop::isFinishing);
        File saved = core.writer.activity.img.crop.CropActivity.Companion.getOutputFile(shadowOf(crop).getResultIntent());
        assertTrue(saved.getName().endsWith(".png"));
        MmkvConfigStore.getImportValue().setImgCompressor(unnamed.ImageCompressor.JPG);
        MmkvConfigStore.getImportValue().setImgCompressionQuality(80);
    }

    /** Stores the lists' scroller style and tells it, as the tools page's choice does. */
    static void scrollerStyle(unnamed.ScrollerStyleMode style) {
        MmkvConfigStore.getThrowValue().setCommonScrollerStyleMode(style);
        ((androidx.lifecycle.MutableLiveData<unnamed.ScrollerStyleMode>) MmkvConfigStore.getThrowValue().getCommonScrollerStyleLiveData()).setValue(style);
    }
}
