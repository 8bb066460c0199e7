package core.writer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import core.writer.activity.recyclebin.RecycleBinActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.DeleteMode;
import unnamed.MmkvConfigStore;
import unnamed.RecycleBin;
import unnamed.Scrap;
import unnamed.UseCase;

/** The recycle bin: a deleted file is listed, restored to its folder, or deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinJobTest {
    @Before
    public void emptyBin() {
        clearBin();
    }

    /** A new app's bin is empty: its folder and index (held from the first use on) outlive one test. */
    static void clearBin() {
        RecycleBin.storage.clearAll();
        File[] left = RecycleBin.INSTANCE.getDirectory().listFiles();
        for (File file : left != null ? left : new File[0]) {
            kotlin.io.FilesKt.deleteRecursively(file);
        }
    }

    @Test
    public void deletedFileIsListedAndRestoredToItsFolderWithItsText() throws Exception {
        File file = write("notes/chapter.txt", "It was a dark night.");
        run(RecycleBin.INSTANCE.collectFiles(new File[] {file}));
        assertFalse(file.exists());

        // The drawer's row opens the bin.
        core.writer.activity.main.MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.recycleBinBtn).performClick();
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        awaitMain(() -> list.getAdapter().getItemCount() == 1);
        // A loaded list shows, not the loading layer over it.
        assertTrue(list.isShown());

        // The list drops taps closer than 400 ms to the last one, counting from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        confirm();
        awaitMain(file::exists);

        assertEquals("It was a dark night.", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertArrayEquals(new File[0], RecycleBin.INSTANCE.getDirectory().listFiles());
        // With its last row gone the bin shows its empty layer.
        awaitMain(() -> !list.isShown());
    }

    @Test
    public void emptyingTheBinDeletesItsFilesForGood() throws Exception {
        File file = write("draft.txt", "gone");
        run(RecycleBin.INSTANCE.collectFiles(new File[] {file}));
        File inBin = RecycleBin.INSTANCE.getDirectory().listFiles()[0];

        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        // The bar's item asks only once the list has loaded (off the main thread).
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        awaitMain(() -> list.getAdapter().getItemCount() == 1);
        android.view.View empty = bin.getWindow().getDecorView().findViewById(R.id.action_empty);
        assertTrue(empty.isShown());
        empty.performClick();
        confirm();
        awaitMain(bin::isFinishing);

        assertFalse(inBin.exists());
        assertFalse(file.exists());
        // The bin's index keeps no record of it.
        assertArrayEquals(new String[0], RecycleBin.storage.allKeys());
    }

    @Test
    public void restoringOntoAnExistingNameKeepsBoth() throws Exception {
        File file = write("plan.txt", "old");
        run(RecycleBin.INSTANCE.collectFiles(new File[] {file}));
        write("plan.txt", "new");
        List<Scrap> scraps = run(RecycleBin.INSTANCE.observeTrash());

        File restored = run(RecycleBin.INSTANCE.observeItems(scraps.get(0), DeleteMode.APPEND));

        assertEquals("new", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The restored copy takes the next free name beside the existing one.
        assertEquals(new File(file.getParentFile(), "plan(1).txt").getCanonicalFile(), restored.getCanonicalFile());
        assertEquals("old", new String(Files.readAllBytes(restored.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void restoringIntoAFolderDeletedSinceMakesItAgain() throws Exception {
        File file = write("book/part/one.txt", "first");
        run(RecycleBin.INSTANCE.collectFiles(new File[] {file}));
        assertTrue(file.getParentFile().delete());
        Scrap scrap = run(RecycleBin.INSTANCE.observeTrash()).get(0);

        File restored = run(RecycleBin.INSTANCE.observeItems(scrap, DeleteMode.APPEND));

        assertEquals(file.getCanonicalFile(), restored.getCanonicalFile());
        assertEquals("first", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(run(RecycleBin.INSTANCE.observeTrash()).isEmpty());
    }

    private static File write(String path, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "home/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static <R> R run(UseCase<Unit, R> useCase) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.exec(Unit.INSTANCE, continuation));
    }

    /** Presses the positive button of the dialog that asks (DialogBuilder's), then lets the work finish. */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the task works off it, until done holds (at most 60 s). */
    static void awaitMain(java.util.function.BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
