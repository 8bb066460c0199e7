package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.writer.activity.book.BookActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppDirectories;
import unnamed.ContentFragment;

/**
 * Books: the book page's create button makes a book folder in the working folder and opens the
 * book screen on it.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksJobTest {

    /** Clicks the book page's create button and returns the name dialog it shows. */
    private static ContentFragment openCreateDialog(FragmentActivity main) {
        main.findViewById(R.id.bookCreateBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentFragment) {
                return (ContentFragment) fragment;
            }
        }
        throw new AssertionError("no new-book dialog");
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

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(book, opened.getSerializableExtra("book_dir"));
        BookActivity screen = Robolectric.buildActivity(BookActivity.class, opened).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(book, screen.book().getRoot());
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
