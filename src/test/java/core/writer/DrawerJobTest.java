package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import core.kit.widget.nav.NavigationLayout;
import core.writer.activity.editor.EditorActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import unnamed.AppDirectories;
import unnamed.BarPosition;
import unnamed.EditorEventsProvider;
import unnamed.EditorMode;
import unnamed.EditorScreen;
import unnamed.FileManagerFragment;
import unnamed.FileSelectFragment;
import unnamed.LoadRequest;
import unnamed.MmkvConfigStore;

/**
 * The editor's file drawer: opened by the bar's navigation item or a tap on the title, it lists the
 * working folder's books and texts, opens a book, opens another text in the editor (what was typed
 * is saved first) and does on disk what its own actions do.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobTest {
    private File home;

    @Before
    public void workingFolder() throws Exception {
        MmkvConfigStore.getImportValue().setToolLayout(null);
        MmkvConfigStore.getImportValue().setTopLayout(null);
        home = AppDirectories.INSTANCE.resolveRootDir();
        kotlin.io.FilesKt.deleteRecursively(home);
        new File(home, "Saga").mkdirs();
        write(new File(home, "draft.txt"), "Once upon a time");
        write(new File(home, "Saga/first.txt"), "Chapter one");
    }

    @Test
    public void theNavigationItemOpensTheDrawerWhichOpensABookAndAnotherTextAfterSavingTheTyping() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        EditorActivity editor = open(new File(home, "draft.txt"));
        EditorScreen screen = editor.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getContent().getText().append(" there was");

        topBarItem(editor, BarPosition.NAVIGATION).performClick();
        RecyclerView list = openedDrawerList(editor);
        row(list, "Saga").performClick();
        RecycleBinJobTest.awaitMain(() -> rowOrNull(list, "first") != null);
        row(list, "first").performClick();

        RecycleBinJobTest.awaitMain(() -> "Chapter one".contentEquals(screen.getTextOpt().getText()));
        assertEquals("Once upon a time there was", read(new File(home, "draft.txt")));
        assertTrue(!drawer(editor).getNavigator().isOpened());
    }

    @Test
    public void inTheBetaEditorATapOnTheTitleOpensTheDrawerWhoseBookStaysListedWhileTheEditorIdles() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.BETA);
        EditorActivity editor = open(new File(home, "draft.txt"));
        EditorScreen screen = editor.events().requireComponent(EditorEventsProvider.class).getScreen();

        screen.getTitle().performClick();
        RecyclerView list = openedDrawerList(editor);
        RecycleBinJobTest.awaitMain(() -> rowOrNull(list, "Saga") != null && rowOrNull(list, "draft") != null);
        // A book's chapters stay listed while the editor sits idle past its auto-save periods.
        row(list, "Saga").performClick();
        RecycleBinJobTest.awaitMain(() -> rowOrNull(list, "first") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(rowOrNull(list, "first") != null && rowOrNull(list, "draft") == null);
    }

    @Test
    public void theDrawersNewTextFromItsBarAndFromABookFoldersMenuMakesATextAndOpensItOnceInPlace() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        EditorActivity editor = open(new File(home, "draft.txt"));
        EditorScreen screen = editor.events().requireComponent(EditorEventsProvider.class).getScreen();
        topBarItem(editor, BarPosition.NAVIGATION).performClick();
        openedDrawerList(editor);

        ((androidx.appcompat.widget.Toolbar) editor.findViewById(R.id.drawerToolbar)).getMenu().performIdentifierAction(R.id.drawerCreate, 0);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog choices = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        drawOnce(choices.getWindow().getDecorView());
        choices.getListView().performItemClick(null, 0, 0);
        unnamed.OptionPickerFragment<?, ?> name = FilesJobTest.awaitDialog(editor, unnamed.FilePickerFragment.class);
        drawOnce(name.getDialogHolder().getDialog().getWindow().getDecorView());
        FilesJobTest.submit(name, "idea");

        RecycleBinJobTest.awaitMain(() -> new File(home, "idea.txt").isFile());
        RecycleBinJobTest.awaitMain(() -> "idea.txt".contentEquals(screen.getTitle().getText()));
        assertNoOtherEditorStarted(editor);

        // A book folder's menu makes a chapter in it, which opens in place too.
        topBarItem(editor, BarPosition.NAVIGATION).performClick();
        RecyclerView list = openedDrawerList(editor);
        row(list, "Saga").performClick();
        RecycleBinJobTest.awaitMain(() -> rowOrNull(list, "first") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecycleBinJobTest.awaitMain(() -> rowOrNull(list, "first") != null && list.findViewById(R.id.button) != null);
        list.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView menu = FilesJobTest.popupList(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        unnamed.OptionPickerFragment<?, ?> chapter = FilesJobTest.awaitDialog(editor, unnamed.FilePickerFragment.class);
        FilesJobTest.submit(chapter, "second");

        RecycleBinJobTest.awaitMain(() -> new File(home, "Saga/second.txt").isFile());
        RecycleBinJobTest.awaitMain(() -> "second.txt".contentEquals(screen.getTitle().getText()));
        assertNoOtherEditorStarted(editor);
    }

    /** The editor stays the only one: nothing started a second editor on top of it. */
    static void assertNoOtherEditorStarted(Activity editor) {
        shadowOf(Looper.getMainLooper()).idle();
        for (android.content.Intent started; (started = shadowOf(editor).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null || !EditorActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void theExplorersReaderEntryReadsATextPickedInTheDrawer() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        EditorActivity editor = open(new File(home, "draft.txt"));
        MmkvConfigStore.getReturnValue().setEditionMode(unnamed.EditionMode.PRO); // the reader entry is a paid feature
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            EditorJobTest.explorerEntries(editor).findViewHolderForAdapterPosition(2).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(unnamed.EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }

        topBarItem(editor, BarPosition.NAVIGATION).performClick();
        RecyclerView list = openedDrawerList(editor);
        row(list, "Saga").performClick();
        RecycleBinJobTest.awaitMain(() -> rowOrNull(list, "first") != null);
        row(list, "first").performClick();

        RecycleBinJobTest.awaitMain(() -> {
            RecyclerView lines = editor.findViewById(R.id.recycler_view);
            if (lines == null) return false;
            lines.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            lines.layout(0, 0, 600, 1200);
            return lines.getChildCount() == 1 && "Chapter one".contentEquals(((TextView) lines.getChildAt(0)).getText());
        });
        drawOnce(editor.getWindow().getDecorView());
        assertTrue(!drawer(editor).getNavigator().isOpened());
    }

    @Test
    public void aTextsSheetInTheDrawerDeletesItIntoTheRecycleBinBehindAProgressDialog() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        File old = new File(home, "old.txt");
        write(old, "gone soon");
        EditorActivity editor = open(new File(home, "draft.txt"));
        topBarItem(editor, BarPosition.NAVIGATION).performClick();
        RecyclerView list = openedDrawerList(editor);

        FilesJobTest.sheetsOpenAgain();
        assertTrue(row(list, "old").performLongClick());
        unnamed.CacheBottomSheet sheet = FilesJobTest.awaitFragment(editor, unnamed.CacheBottomSheet.class);
        RecyclerView entries = FilesJobTest.laidOut(sheet.getView().findViewById(R.id.sheetEntries));
        java.util.List<Object> items = ((unnamed.MultiTypeAdapter) entries.getAdapter()).getItems();
        int delete = items.indexOf(items.stream().filter(unnamed.FileImportHandler.class::isInstance).findFirst().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        entries.findViewHolderForAdapterPosition(delete).itemView.performClick();
        // The drawer deletes it itself, behind its progress dialog.
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof androidx.appcompat.app.AppCompatDialog && progress.findViewById(android.R.id.content) != null
                && ((ViewGroup) progress.findViewById(android.R.id.content)).getChildAt(0) instanceof android.widget.FrameLayout
                && ((ViewGroup) ((ViewGroup) progress.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0) instanceof android.widget.ProgressBar);
        drawOnce(progress.getWindow().getDecorView());

        RecycleBinJobTest.awaitMain(() -> !old.exists());
        File[] binned = unnamed.RecycleBin.INSTANCE.getDirectory().listFiles();
        assertTrue(java.util.Arrays.stream(binned).anyMatch(f -> {
            try { return f.isFile() && "gone soon".equals(read(f)); } catch (Exception e) { return false; }
        }));
    }

    @Test
    public void theDrawersStoragePageAsksForTheStorageAccessThenListsTheStorageAndOpensATextThere() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        File storage = android.os.Environment.getExternalStorageDirectory();
        new File(storage, "Letters").mkdirs();
        write(new File(storage, "Letters/to mum.txt"), "Dear mum");
        EditorActivity editor = open(new File(home, "draft.txt"));
        topBarItem(editor, BarPosition.NAVIGATION).performClick();
        openedDrawerList(editor);

        // Without the storage access the row to the device's storage asks for it and the page stays.
        editor.findViewById(R.id.drawerNextPage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        drawOnce(ask.getWindow().getDecorView());
        ask.dismiss();
        assertTrue(rowOrNull(editor.findViewById(R.id.drawerList), "Saga") != null);

        shadowOf(editor.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.drawerNextPage).performClick();
        RecyclerView storageList = storagePageList(editor);
        RecycleBinJobTest.awaitMain(() -> rowOrNull(storageList, "Letters") != null);
        row(storageList, "Letters").performClick();
        RecycleBinJobTest.awaitMain(() -> rowOrNull(storageList, "to mum") != null);
        drawOnce(editor.getWindow().getDecorView());
        row(storageList, "to mum").performClick();
        EditorScreen screen = editor.events().requireComponent(EditorEventsProvider.class).getScreen();
        RecycleBinJobTest.awaitMain(() -> "Dear mum".contentEquals(screen.getTextOpt().getText()));
    }

    /** The storage page's list: the drawer's page list that is shown. */
    static RecyclerView storagePageList(Activity activity) throws InterruptedException {
        RecyclerView[] shown = new RecyclerView[1];
        RecycleBinJobTest.awaitMain(() -> {
            ViewGroup panel = activity.findViewById(R.id.navContainer);
            for (int i = 0; i < panel.getChildCount(); i++) {
                View page = panel.getChildAt(i);
                RecyclerView list = page.findViewById(R.id.drawerList);
                if (list != null && page.getVisibility() == View.VISIBLE && list.getAdapter() instanceof unnamed.MultiTypeAdapter
                        && !(list.getAdapter() instanceof unnamed.ExpandableListAdapter)) shown[0] = list;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    static void drawOnce(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    static EditorActivity open(File text) throws InterruptedException {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(text, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Typing and the top bar wait for the text, loaded off the main thread.
        RecycleBinJobTest.awaitMain(() -> editor.events().requireComponent(EditorEventsProvider.class).isReady());
        return editor;
    }

    static NavigationLayout drawer(Activity activity) {
        return activity.findViewById(R.id.navigation_layout);
    }

    /** Lets the drawer slide open, frame by frame as drawing does, and gives its page's list once it shows rows. */
    static RecyclerView openedDrawerList(EditorActivity activity) throws InterruptedException {
        NavigationLayout drawer = drawer(activity);
        for (int frame = 0; frame < 60 && !drawer.getNavigator().isOpened(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.getNavigator().isOpened());
        // The page's list is laid out once the page's listing, read off the main thread, has come.
        RecyclerView[] list = new RecyclerView[1];
        RecycleBinJobTest.awaitMain(() -> {
            list[0] = activity.findViewById(R.id.drawerList);
            if (list[0] == null) return false;
            list[0].measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 600, 1200);
            return list[0].getChildCount() > 0;
        });
        // The drawer's window is drawn once, as a phone draws it.
        drawOnce(activity.getWindow().getDecorView());
        // A listing still on its way (the save as the drawer opens lists the folder again) takes the rows a tap goes to.
        shadowOf(Looper.getMainLooper()).idle();
        FileManagerFragment files = (FileManagerFragment) activity.events().getComponents().stream()
                .filter(part -> part instanceof FileManagerFragment).findFirst().get();
        RecycleBinJobTest.awaitMain(() -> !(FileManagerFragment.getCurrentNamespace(files) instanceof FileSelectFragment)
                || !((LoadRequest<?>) ReflectionHelpers.getField(FileManagerFragment.getCurrentNamespace(files), "stateLoader")).isCancelled());
        return list[0];
    }

    static View rowOrNull(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (EditorJobTestTexts.texts(list.getChildAt(i)).stream().anyMatch(t -> t.startsWith(name))) return list.getChildAt(i);
        }
        return null;
    }

    static View row(RecyclerView list, String name) {
        View row = rowOrNull(list, name);
        if (row == null) throw new AssertionError("no row " + name + " in the drawer");
        return row;
    }

    static View topBarItem(Activity activity, BarPosition item) {
        ViewGroup bar = activity.findViewById(R.id.topBarContainer);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getTag(R.id.viewTag) == item) return bar.getChildAt(i);
        }
        throw new AssertionError("no " + item + " button in the top bar");
    }

    static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The texts a row shows. */
    static final class EditorJobTestTexts {
        static java.util.List<String> texts(View view) {
            java.util.List<String> texts = new java.util.ArrayList<>();
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
            return texts;
        }
    }
}
