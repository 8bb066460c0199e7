package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import core.writer.activity.book.BookActivity;
import core.writer.activity.editor.EditorActivity;
import core.writer.activity.editor.EditorOption;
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
import unnamed.ContentFragment;
import unnamed.FileEntry4;
import unnamed.Folder;
import unnamed.FilesProvider;
import unnamed.LayoutFragment;
import unnamed.StructureFragment;

/**
 * Books: the book page lists the working folder's books, its create button makes a book folder
 * there and opens the book screen on it, and its bar opens the last edited text; the image viewer
 * shows a picture.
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
    public void theBookPageMakesABookAndOpensIt() throws Exception {
        FragmentActivity main = MainTabsTest.startMain();
        ContentFragment dialog = openCreateDialog(main);
        submit(dialog, "Winter");
        File book = new File(AppDirectories.INSTANCE.resolveRootDir(), "Winter");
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
        chapter.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("book_dir", book);
        BookActivity screen = Robolectric.buildActivity(BookActivity.class, intent).setup().get();

        RecyclerView list = structureList(screen, 4);
        unnamed.MultiTypeAdapter rows = (unnamed.MultiTypeAdapter) list.getAdapter();
        assertEquals(book, ((Folder) rows.get(0)).getDir());
        assertEquals("Prologue.txt", ((FileEntry4) rows.get(1)).getFile().getName());
        assertEquals("Part Two", ((Folder) rows.get(2)).getDisplayName());
        assertEquals(chapter, ((FileEntry4) rows.get(3)).getFile());

        // Row clicks are debounced from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        RecycleBinJobTest.awaitMain(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(chapter, ((EditorOption) editor.getParcelableExtra("edit_option")).getTxt());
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
}
