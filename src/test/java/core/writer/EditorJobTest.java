package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import core.writer.activity.editor.EditorActivity;
import core.writer.activity.note.NoteActivity;
import core.writer.activity.setting.SettingActivity;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import core.writer.activity.main.MainActivity;
import unnamed.AppDirectories;
import core.writer.widget.editor.FlatEditorRecyclerScrollView;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.widget.ListView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import unnamed.ActionSheetFragment;
import unnamed.FileSource3;
import unnamed.ExpenseIndexFragment;
import unnamed.SnapshotWriter;
import core.writer.db.AppDb;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.SettingsFragment2;
import unnamed.AlignmentSettingsFragment;
import unnamed.TextAlignmentMode;
import unnamed.TextSettingsFragment;
import unnamed.BarPosition;
import unnamed.FindingsController;
import unnamed.CacheController;
import unnamed.EditorEventsProvider;
import unnamed.EditorMode;
import unnamed.EditionMode;
import unnamed.ExplorerNavigator;
import unnamed.FileBrowserDialog;
import unnamed.NoteCacheStore;
import unnamed.MmkvConfigStore;
import unnamed.EditorScreen;
import unnamed.EditTextController;
import unnamed.Keyword;
import unnamed.TextMatch;
import unnamed.Toggleable;
import unnamed.UndoController;
import unnamed.OutlineParagraphItem;
import unnamed.OutlineTitleItem;
import unnamed.PaperPickerFragment;
import unnamed.ProgressItem;
import unnamed.MutableCounter;
import unnamed.IndexRange;
import unnamed.GridPlacement;
import unnamed.RangeStrikethroughSpan;
import unnamed.RouteRegistry;
import unnamed.ActionType;
import unnamed.ComponentRegistry2;
import unnamed.PaddingMode;
import unnamed.FileManagerFragment;
import unnamed.FileSelectFragment;
import unnamed.FileEntry4;
import unnamed.UseCase;
import core.kit.widget.state.StateLayout;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Write: a text opened in the editor through its intent is typed into, saved when the editor is
 * left and taken back by undo; the editor view's undo history takes edits back and forth.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorJobTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private FlatEditorRecyclerScrollView editor;
    private EditTextController text;
    private UndoController undo;

    @Before
    public void openEditor() {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        MmkvConfigStore.getImportValue().setToolLayout(null);
        MmkvConfigStore.getImportValue().setTopLayout(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new FlatEditorRecyclerScrollView(activity, null);
        activity.setContentView(editor);
        text = editor.getTextOpt();
        undo = editor.getUndoOpt();
        text.replaceText("Once upon a time");
        undo.reset();
    }

    @Test
    public void aTextIsTypedIntoSavedOnLeavingAndUndone() throws Exception {
        File draft = tmp.newFile("draft.txt");
        ActivityController<EditorActivity> opened = openOn(draft, "Once upon a time");
        EditorScreen screen = opened.get().events().requireComponent(EditorEventsProvider.class).getScreen();
        assertEquals("Once upon a time", screen.getTextOpt().getText().toString());
        assertEquals("draft.txt", screen.getTitle().getText().toString());

        screen.getContent().getText().append(" there was");
        opened.pause();
        assertEquals("Once upon a time there was", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));

        screen.getUndoOpt().undo();
        assertEquals("Once upon a time", screen.getTextOpt().getText().toString());
    }

    @Test
    public void anOpenedTextShowsOnceLoadedWithNoLoadingLayerOverIt() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("shown.txt"), "Dear diary").get();

        RecycleBinJobTest.awaitMain(() -> opened.events().requireComponent(EditorEventsProvider.class).isReady());
        assertEquals(View.VISIBLE, opened.findViewById(R.id.viewPager).getVisibility());
    }

    @Test
    public void theFirstStartsSampleTextIsSavedAndStaysAfterAPauseAndAResume() throws Exception {
        // A first start: an empty working folder, and no start counted yet in this process.
        kotlin.io.FilesKt.deleteRecursively(AppDirectories.INSTANCE.resolveRootDir());
        MmkvConfigStore.getPublicValue().setStartTimes(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(null)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent sample = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<EditorActivity> opened = Robolectric.buildActivity(EditorActivity.class, sample).setup();
        File file = opened.get().option.getTxt();
        EditorScreen screen = opened.get().events().requireComponent(EditorEventsProvider.class).getScreen();
        String text = screen.getTextOpt().getText().toString();
        assertTrue(text.length() > 1);
        assertEquals(text, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        screen.getContent().getText().append(" The end.");
        opened.pause().resume();
        assertEquals(text + " The end.", screen.getTextOpt().getText().toString());
        assertEquals(text + " The end.", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void backKeepsWhatWasTyped() throws Exception {
        File draft = tmp.newFile("back.txt");
        ActivityController<EditorActivity> opened = openOn(draft, "Dear diary");
        EditorScreen screen = opened.get().events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getContent().getText().append(", today");

        opened.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        opened.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // It asks twice before it leaves.
        for (int asked = 0; asked < 2; asked++) {
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opened.get().isFinishing());
        assertEquals("Dear diary, today", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aTextSavedInTheEditorShowsOnTheRecentFileButtonAndOpensFromItAtItsLastCursor() throws Exception {
        File draft = new File(AppDirectories.INSTANCE.resolveRootDir(), "story.txt");
        draft.getParentFile().mkdirs();
        ActivityController<EditorActivity> opened = openOn(draft, "Once");
        EditorScreen written = opened.get().events().requireComponent(EditorEventsProvider.class).getScreen();
        written.getContent().getText().append(" more");
        written.getContent().setSelection(4);
        opened.pause();
        // The save records the text and its cursor as the last edit off the main thread: the button reads that record.
        RecycleBinJobTest.awaitMain(() -> lastEdit(draft) != null && lastEdit(draft).getTextIndex() == 4);

        MainActivity main = MainTabsTest.startMain();
        Button recent = main.findViewById(R.id.recentBtn);
        RecycleBinJobTest.awaitMain(() -> recent.getText().toString().contains("story"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recent.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(draft.getCanonicalFile(), ((core.writer.activity.editor.EditorOption) next.getParcelableExtra("edit_option")).getTxt().getCanonicalFile());
        EditorScreen reopened = Robolectric.buildActivity(EditorActivity.class, next).setup().get()
                .events().requireComponent(EditorEventsProvider.class).getScreen();
        RecycleBinJobTest.awaitMain(() -> reopened.getContent().getSelectionStart() == 4);
    }

    @Test
    public void theMenuSheetFitsTheScreen() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("wide.txt"), "Dear diary").get();
        menuEntry(opened, R.string.barItemReadOnlyMode);
        ActionSheetFragment sheet = (ActionSheetFragment) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActionSheetFragment && f.isAdded()).reduce((first, last) -> last).get();
        int width = sheet.getDialog().getWindow().getAttributes().width;
        assertTrue(String.valueOf(width), width > 0 && width <= opened.getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void typedTextIsAutoSavedTwoSecondsAfterTheEdit() throws Exception {
        File draft = tmp.newFile("notes.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        screen.getContent().getText().append(", today");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Dear diary", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("Dear diary, today", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anUntouchedTextIsNotWrittenAgainWhileTheEditorIdlesAndATypedOneIs() throws Exception {
        File draft = tmp.newFile("idle.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long loaded = 1_000_000_000L;
        draft.setLastModified(loaded);
        int message = unnamed.FileMessage.Companion.getFILE_MSG_TYPE().getValue();

        // Several auto-save periods pass with nothing typed: the file is left as it is and no file
        // message reaches the drawer (whose book page would fall back to the text's folder).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(loaded, draft.lastModified());
        assertEquals(message, unnamed.FileMessage.Companion.getFILE_MSG_TYPE().getValue());

        screen.getContent().getText().append(", today");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("Dear diary, today", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
        assertTrue(draft.lastModified() != loaded);
    }

    @Test
    public void theFindBarFindsAWordAndReplacesItAndTheTextIsSaved() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.BETA);
        File draft = tmp.newFile("king.txt");
        ActivityController<EditorActivity> opened = openOn(draft, "The king and the king's horse");
        EditorActivity activity = opened.get();
        EditorScreen screen = activity.events().requireComponent(EditorEventsProvider.class).getScreen();
        activity.events().requireComponent(FindingsController.class).toggleFinding(0);
        showKeyboard(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editorBarContainer).getVisibility());

        EditText query = activity.findViewById(R.id.body_input);
        query.setText("king");
        activity.findViewById(R.id.link_button).performClick();
        assertEquals(4, screen.getCursorOpt().getSelectionStart());
        assertEquals(8, screen.getCursorOpt().getSelectionEnd());
        activity.findViewById(R.id.link_button).performClick();
        assertEquals(17, screen.getCursorOpt().getSelectionStart());

        activity.findViewById(R.id.list_button).performClick();
        EditText replacement = activity.findViewById(R.id.title_input);
        replacement.setText("queen");
        // Expanding the bar with the keyboard up lays the editor out again, which drops the
        // selection: the first press selects the match at the cursor again, the second replaces it.
        activity.findViewById(R.id.action_button).performClick();
        assertEquals(17, screen.getCursorOpt().getSelectionStart());
        activity.findViewById(R.id.action_button).performClick();
        assertEquals("The king and the queen's horse", screen.getTextOpt().getText().toString());
        assertEquals(4, screen.getCursorOpt().getSelectionStart());

        opened.pause();
        assertEquals("The king and the queen's horse", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theTopBarsSaveItemWritesTheTypedText() throws Exception {
        File draft = tmp.newFile("bar.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        // A button takes clicks once the device has been up longer than its debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.getContent().getText().append(", today");
        topBarItem(opened, BarPosition.SAVE).performClick();
        assertEquals("Dear diary, today", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
        assertFalse(opened.isFinishing());
    }

    @Test
    public void theSaveItemClosesTheEditorWhenNothingIsLeftToSave() throws Exception {
        File draft = tmp.newFile("done.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        topBarItem(opened, BarPosition.SAVE).performClick();
        assertTrue(opened.isFinishing());
        assertEquals("Dear diary", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theTopBarsFindItemOpensTheFindBar() throws Exception {
        File draft = tmp.newFile("find.txt");
        EditorActivity opened = openOn(draft, "A king and a kingdom").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        topBarItem(opened, BarPosition.FIND).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        showKeyboard(opened);
        assertEquals(View.VISIBLE, opened.findViewById(R.id.editorBarContainer).getVisibility());
        ((EditText) opened.findViewById(R.id.titleInput)).setText("king");
        opened.findViewById(R.id.emojiButton).performClick();
        assertEquals(2, screen.getCursorOpt().getSelectionStart());
    }

    @Test
    public void aLongPressOnTheFindItemListsTheMatchesOfATypedWordAndATapJumpsToOne() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("list.txt"), "A king and a kingdom").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        topBarItem(opened, BarPosition.FIND).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(android.R.id.edit)).setText("king");
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof unnamed.FindReplaceDialog && f.getView() != null));
        RecyclerView matches = opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.FindReplaceDialog).findFirst().get().requireView().findViewById(R.id.recyclerView);
        assertEquals(2, matches.getAdapter().getItemCount());
        matches.measure(0, 0);
        matches.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        matches.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(13, screen.getCursorOpt().getSelectionStart());
        assertEquals(17, screen.getCursorOpt().getSelectionEnd());
    }

    @Test
    public void theBarsMenuListsTheSideItemsAndItsReadOnlyEntryLocksTheText() throws Exception {
        File draft = tmp.newFile("menu.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        menuEntry(opened, R.string.barItemReadOnlyMode).performClick();
        assertTrue(screen.getViewOpt().isReadOnly());
    }

    @Test
    public void leavingReadOnlyMakesTheTitleTappableAgain() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("locked.txt"), "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        menuEntry(opened, R.string.barItemReadOnlyMode).performClick();
        assertFalse(screen.getTitle().isClickable());
        menuEntry(opened, R.string.barItemReadOnlyMode).performClick();
        assertFalse(screen.getViewOpt().isReadOnly());
        assertTrue(screen.getTitle().isClickable());
    }

    @Test
    public void theBarShowsTheRewardButtonAndTheUnsavedMarkAndItsMenuOpensTheOptionsAndTheCountChoice() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("bar.txt"), "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        assertTrue(topBarItem(opened, BarPosition.REWARD) instanceof core.writer.widget.pro.reward.RewardButton);
        View mark = topBarItem(opened, BarPosition.INDICATOR).findViewById(R.id.imageView);
        assertEquals(View.INVISIBLE, mark.getVisibility());
        screen.getContent().getText().append(", it rained");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mark.getVisibility());

        menuEntry(opened, R.string.barItemSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.SettingsHostFragment options = (unnamed.SettingsHostFragment) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.SettingsHostFragment).findFirst().get();
        assertTrue(options.getSettingsFragment() instanceof unnamed.ComponentRegistry);
        options.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        menuEntry(opened, R.string.barItemCounter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The choice of what is counted: each count mode.
        assertEquals(unnamed.WordCounterMode.values().length, choice.getListView().getAdapter().getCount());
        assertEquals(opened.getString(R.string.wordCounterModeAll), choice.getListView().getAdapter().getItem(0).toString());
        choice.dismiss();

        // The top layout entry takes its new-item mark off.
        unnamed.NavigationTree.INSTANCE.getEditorTopLayout().updateValue(1);
        menuEntry(opened, R.string.barItemTopLayout).performClick();
        assertEquals(0, unnamed.NavigationTree.INSTANCE.getEditorTopLayout().getTotalValue());
    }

    @Test
    public void theUnsavedMarkShowsOnTypingAndGoesAfterTheAutoSaveAndAfterSave() throws Exception {
        ActivityController<EditorActivity> opened = openOn(tmp.newFile("mark.txt"), "Dear diary");
        EditorScreen screen = opened.get().events().requireComponent(EditorEventsProvider.class).getScreen();
        View mark = topBarItem(opened.get(), BarPosition.INDICATOR).findViewById(R.id.imageView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.getContent().getText().append(", today");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mark.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.INVISIBLE, mark.getVisibility());

        screen.getContent().getText().append(" it rained");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mark.getVisibility());
        topBarItem(opened.get(), BarPosition.SAVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, mark.getVisibility());
        opened.pause().resume();
        assertEquals(View.INVISIBLE, mark.getVisibility());
    }

    @Test
    public void theOptionsSheetDrawsItsWindowClippedToItsRoundCorners() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("round.txt"), "Dear diary").get();
        menuEntry(opened, R.string.barItemSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.SettingsHostFragment options = (unnamed.SettingsHostFragment) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.SettingsHostFragment).findFirst().get();
        unnamed.ClippingCoordinatorLayout sheet = (unnamed.ClippingCoordinatorLayout) options.getView();

        // Its window drawn once, as a phone draws it, clips the sheet to the round path made at that draw.
        View window = options.getDialog().getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(sheet.getClipHelper().getPath() != null);
    }

    @Test
    public void theMenusAlignmentPanelCentresTheTextAndSetsItsLeftPadding() throws Exception {
        File draft = tmp.newFile("align.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        menuEntry(opened, R.string.barItemTextAlignment).performClick();
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlignmentSettingsFragment));
        AlignmentSettingsFragment panel = (AlignmentSettingsFragment) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlignmentSettingsFragment).findFirst().get();
        panel.getAlignmentBtn().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = FilesJobTest.popupList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, screen.getContent().getGravity());
        assertEquals(TextAlignmentMode.CENTER, MmkvConfigStore.getImportValue().getAlignmentMode());

        int least = MmkvConfigStore.getImportValue().computeDisplayDensity();
        panel.getLeftPaddingSeekBar().setProgress(20);
        assertEquals(least + 20, screen.getContent().getPaddingLeft());
        assertEquals(least + 20, MmkvConfigStore.getImportValue().getLeftPadding());
        MmkvConfigStore.getImportValue().setAlignmentMode(TextAlignmentMode.AUTO);
        MmkvConfigStore.getImportValue().setLeftPadding(-1);
    }

    @Test
    public void theMenusTypesetPanelSetsTheFontSizeAndBoldStyle() throws Exception {
        File draft = tmp.newFile("typeset.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        menuEntry(opened, R.string.barItemTypeset).performClick();
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TextSettingsFragment));
        TextSettingsFragment panel = (TextSettingsFragment) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TextSettingsFragment).findFirst().get();
        try {
            panel.getFontSizeSeekBar2().setProgress(12);
            assertEquals(20f * opened.getResources().getDisplayMetrics().scaledDensity, screen.getContent().getTextSize(), 0.01f);
            assertEquals(20f, MmkvConfigStore.getImportValue().getFontSize(), 0f);

            panel.getTypefaceBtn2().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView menu = FilesJobTest.popupList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
            menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(MmkvConfigStore.getImportValue().isFontBoldEnabled());
            assertEquals(android.graphics.Typeface.BOLD, screen.getContent().getTypeface().getStyle());

            panel.getLineSpaceSeekBar2().setProgress(16);
            assertEquals(1.5f, screen.getContent().getLineSpacingMultiplier(), 0f);
            EditorScreen reopened = openOn(tmp.newFile("again.txt"), "Dear diary").get().events().requireComponent(EditorEventsProvider.class).getScreen();
            assertEquals(1.5f, reopened.getContent().getLineSpacingMultiplier(), 0f);
            RecycleBinJobTest.awaitMain(() -> reopened.getContent().getTypeface().getStyle() == android.graphics.Typeface.BOLD);
            assertEquals(20f * opened.getResources().getDisplayMetrics().scaledDensity, reopened.getContent().getTextSize(), 0.01f);
        } finally {
            MmkvConfigStore.getImportValue().setFontSize(16f);
            MmkvConfigStore.getImportValue().setFontBoldEnabled(false);
            MmkvConfigStore.getImportValue().setLineSpaceMultiplier(1f);
        }
    }

    @Test
    public void theMenusNoteBoardEntryOpensTheNotesScreen() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("board.txt"), "Dear diary").get();

        menuEntry(opened, R.string.barItemNoteBoard).performClick();
        assertEquals(NoteActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMenusBottomEntryMovesTheCursorToTheEndWhileTheKeyboardIsUp() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("ends.txt"), "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getCursorOpt().setCursor(4, false);
        showKeyboard(opened);

        menuEntry(opened, R.string.barItemBottom).performClick();
        assertEquals(10, screen.getCursorOpt().getSelectionStart());
    }

    @Test
    public void theMenusMarkdownGuideEntryTellsThatNoGuidePageIsConfigured() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("guide.md"), "# Dear diary").get();

        // The guide is a web page whose address the remote config gives; none is configured here.
        menuEntry(opened, R.string.barItemMarkdownGuide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(opened.getString(R.string.missingGuideUrlMessage), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(opened).getNextStartedActivity());
    }

    @Test
    public void theMenusShareEntrySharesTheOpenFile() throws Exception {
        File draft = tmp.newFile("shared.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();

        menuEntry(opened, R.string.barItemShare).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, (share != null ? share : chooser).getAction());
    }

    @Test
    public void theMenusHistoryEntryPutsAnEarlierVersionBack() throws Exception {
        File draft = tmp.newFile("versions.txt");
        SnapshotWriter.SnapshotBuilder versions = new SnapshotWriter.SnapshotBuilder();
        versions.add(draft, "First draft");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppDb.instance.getCountDao().queryPages(versions).exec(kotlin.Unit.INSTANCE, cont));
        EditorActivity opened = openOn(draft, "Second draft").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        menuEntry(opened, R.string.barItemHistory).performClick();
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExpenseIndexFragment && f.getView() != null));
        View history = opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExpenseIndexFragment).findFirst().get().getView();
        RecyclerView lines = history.findViewById(R.id.recycler_view);
        RecycleBinJobTest.awaitMain(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        ((androidx.appcompat.widget.Toolbar) history.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_select, 0);
        assertEquals("First draft", screen.getTextOpt().getText().toString());
        screen.getUndoOpt().undo();
        assertEquals("Second draft", screen.getTextOpt().getText().toString());
    }

    @Test
    public void theMenusThemeEntryOpensTheNightModePage() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("theme.txt"), "Dear diary").get();

        menuEntry(opened, R.string.barItemTheme).performClick();
        Intent page = shadowOf(opened).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SettingsFragment2.class, page.getSerializableExtra("class"));
    }

    @Test
    public void theMenusExplorerEntryOpensTheStartPageAndItsPreviewShowsTheText() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("explore.txt"), "# Dear diary").get();

        menuEntry(opened, R.string.barItemExplorer).performClick();
        View pager = opened.findViewById(R.id.viewPager);
        for (int frame = 0; frame < 60; frame++) { // the page turn runs in the pager's draws
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            pager.computeScroll();
        }
        assertEquals(1, ((ViewPager) pager).getCurrentItem());
        RecyclerView entries = opened.findViewById(R.id.explorer_labels);
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 1000);
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView preview = opened.findViewById(R.id.container).findViewById(R.id.textView);
        assertEquals("Dear diary", preview.getText().toString().trim());
    }

    @Test
    public void theExplorersWebEntryOpensAnEmptyPageThatLoadsATypedAddress() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("web.txt"), "Dear diary").get();
        File page = tmp.newFile("page.html");
        Files.write(page.toPath(), "<title>Notes</title>".getBytes(StandardCharsets.UTF_8));

        openPaidExplorerEntry(opened, 3); // the web entry
        View web = opened.findViewById(R.id.container);
        EditText address = web.findViewById(R.id.editText);
        assertEquals("", address.getText().toString());
        address.setText(page.toURI().toString());
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(page.toURI().toString(), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theExplorersNotesEntryListsTheNotesAndItsMenuOpensTheSortChoices() throws Exception {
        File notes = NoteCacheStore.instance.resolveNoteDir();
        kotlin.io.FilesKt.deleteRecursively(notes); // the main screen's first start leaves sample notes there
        notes.mkdirs();
        Files.write(new File(notes, "idea.txt").toPath(), "A plot twist".getBytes(StandardCharsets.UTF_8));
        EditorActivity opened = openOn(tmp.newFile("notes.txt"), "Dear diary").get();

        openNotesPage(opened);
        RecyclerView list = opened.findViewById(R.id.sideStyleContainer).findViewById(R.id.columnView);
        RecycleBinJobTest.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("idea.txt", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gridNoteTitle)).getText().toString());
        // The page's menu item opens the notes list's sort popup on the explorer's bar.
        opened.events().requireComponent(ExplorerNavigator.class).getToolbar().getMenu().performIdentifierAction(R.id.note_bind_toolbar, 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theNotesPagesOpenItemListsTheLastEditedFilesFindsAWordAndOpensThePickedFile() throws Exception {
        File notes = NoteCacheStore.instance.resolveNoteDir(); // the folder the picker searches
        notes.mkdirs();
        File idea = new File(notes, "idea.txt");
        Files.write(idea.toPath(), "A plot twist".getBytes(StandardCharsets.UTF_8));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppDb.instance.getSnapshotDao().insertSnapshot(idea, 0).exec(kotlin.Unit.INSTANCE, cont));
        File diary = tmp.newFile("diary.txt");
        EditorActivity opened = openOn(diary, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getContent().getText().append(","); // a change, saved as the page opens

        openNotesPage(opened);
        // The save records the diary as the last edit off the main thread: the list reads those records.
        RecycleBinJobTest.awaitMain(() -> lastEdit(diary) != null);
        ExplorerNavigator explorer = opened.events().requireComponent(ExplorerNavigator.class);
        explorer.getToolbar().getMenu().performIdentifierAction(R.id.note_open_file, 0);
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FileBrowserDialog && f.getView() != null));
        View sheet = opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FileBrowserDialog).findFirst().get().getView();
        RecyclerView files = sheet.findViewById(R.id.recycler_view);
        // The last edited files are listed, newest first: the open text (saved as the page opened) and the idea.
        RecycleBinJobTest.awaitMain(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2);
        files.measure(0, 0);
        files.layout(0, 0, 1000, 1000);
        assertTrue(viewTexts(files.findViewHolderForAdapterPosition(0).itemView).contains("diary.txt"));
        assertTrue(viewTexts(files.findViewHolderForAdapterPosition(1).itemView).contains("idea.txt"));
        // A word finds the notes folder's texts that hold it.
        ((EditText) sheet.findViewById(R.id.inputEdit)).setText("twist");
        RecycleBinJobTest.awaitMain(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return files.getAdapter().getItemCount() == 1;
        });
        files.measure(0, 0);
        files.layout(0, 0, 1000, 1000);
        View row = files.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(viewTexts(row).contains("A plot twist"));
        screen.getContent().getText().append(" today"); // typed since the last save: it goes to the diary
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("A plot twist", screen.getTextOpt().getText().toString());
        assertEquals("idea.txt", screen.getTitle().getText().toString());
        assertEquals(idea, opened.events().requireComponent(FileSource3.class).getSource());
        assertEquals("Dear diary, today", new String(Files.readAllBytes(diary.toPath()), StandardCharsets.UTF_8));
        assertTrue(explorer.isFirstPage());
    }

    /** Another text opened over typed edits leaves nothing marked unsaved. */
    @Test
    public void anotherTextOpenedOverTypedEditsLeavesNothingUnsaved() throws Exception {
        File idea = tmp.newFile("idea.txt");
        Files.write(idea.toPath(), "A plot twist".getBytes(StandardCharsets.UTF_8));
        EditorActivity opened = openOn(tmp.newFile("diary.txt"), "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        LiveData<Boolean> unsaved = opened.events().requireComponent(CacheController.class).observeState();
        screen.getContent().getText().append(" today");
        assertEquals(Boolean.TRUE, unsaved.getValue());

        opened.events().requireComponent(FileSource3.class).setSource(idea);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A plot twist", screen.getTextOpt().getText().toString());
        assertEquals(Boolean.FALSE, unsaved.getValue());
    }

    /** A reader page's load that fails after the page moved on to another text leaves that text shown. */
    @Test
    public void aReaderLoadThatFailsLateLeavesTheNewerTextShown() throws Exception {
        File gone = tmp.newFile("gone.txt");
        Files.write(gone.toPath(), "Lost lines".getBytes(StandardCharsets.UTF_8));
        File kept = tmp.newFile("kept.txt");
        Files.write(kept.toPath(), "Kept lines".getBytes(StandardCharsets.UTF_8));
        EditorActivity opened = openOn(tmp.newFile("reader.txt"), "Dear diary").get();
        FileManagerFragment files = (FileManagerFragment) opened.events().getComponents().stream()
                .filter(part -> part instanceof FileManagerFragment).findFirst().get();
        // Background work waits while held, so the first text's load can end after the second's.
        List<Runnable> held = new ArrayList<>();
        boolean[] hold = {true};
        ExecutorService pool = Executors.newCachedThreadPool();
        CoroutineDispatcher shared = UseCase.HOLDER.getValue();
        UseCase.HOLDER.setValue(ExecutorsKt.from(task -> {
            synchronized (held) {
                if (hold[0]) { held.add(task); return; }
            }
            pool.execute(task);
        }));
        try {
            openPaidExplorerEntry(opened, 2); // the reader entry
            pick(files, gone);
            RecycleBinJobTest.awaitMain(() -> { synchronized (held) { return !held.isEmpty(); } });
            synchronized (held) { hold[0] = false; }
            assertTrue(gone.delete()); // its load, still waiting, will fail
            opened.events().requireComponent(ExplorerNavigator.class).getToolbar().getMenu().performIdentifierAction(R.id.menu_open, 0);
            shadowOf(Looper.getMainLooper()).idle();
            pick(files, kept);
            StateLayout state = opened.findViewById(R.id.container).findViewById(R.id.state_layout);
            RecyclerView lines = opened.findViewById(R.id.container).findViewById(R.id.recycler_view);
            RecycleBinJobTest.awaitMain(() -> state.isContentShown() && lines.getAdapter().getItemCount() == 1);

            held.forEach(pool::execute); // the first text's load ends now, in failure
            pool.shutdown();
            assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(state.isContentShown());
            assertFalse(state.isErrorShown());
        } finally {
            UseCase.HOLDER.setValue(shared);
            pool.shutdownNow();
        }
    }

    /** A tap on the file's row in the file drawer's list. */
    private static void pick(FileManagerFragment files, File file) {
        ((FileSelectFragment) FileManagerFragment.getCurrentNamespace(files)).getController().onChildClick(new FileEntry4(file, file.lastModified()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file's last-edit record in the app's database, or null while there is none. */
    private static unnamed.EditRecord lastEdit(File file) {
        try {
            return (unnamed.EditRecord) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    AppDb.instance.getSnapshotDao().findByPath(unnamed.FileUtils.getCanonicalPathOf(file)).exec(kotlin.Unit.INSTANCE, cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that a row's text views show. */
    private static List<String> viewTexts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(viewTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Opens the explorer's notes entry, a paid feature, with the edition made pro for the tap. */
    private static void openNotesPage(EditorActivity opened) throws InterruptedException {
        openPaidExplorerEntry(opened, 1);
    }

    /** Taps the explorer's entry at the position, a paid feature, with the edition made pro for the tap. */
    private static void openPaidExplorerEntry(EditorActivity opened, int position) throws InterruptedException {
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            explorerEntries(opened).findViewHolderForAdapterPosition(position).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
    }

    static RecyclerView explorerEntries(EditorActivity opened) throws InterruptedException {
        menuEntry(opened, R.string.barItemExplorer).performClick();
        View pager = opened.findViewById(R.id.viewPager);
        for (int frame = 0; frame < 60; frame++) { // the page turn runs in the pager's draws
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            pager.computeScroll();
        }
        RecyclerView entries = opened.findViewById(R.id.explorer_labels);
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 1000);
        return entries;
    }

    @Test
    public void aTextThatCannotBeReadIsReportedAndNeverWrittenOver() throws Exception {
        // Linux refuses to read the start of a process's own memory file (an I/O error).
        File unreadable = new File("/proc/self/mem");
        ActivityController<EditorActivity> opened = Robolectric.buildActivity(EditorActivity.class,
                EditorActivity.Companion.createIntentFromFile(unreadable, null)).setup();

        assertFalse(opened.get().events().requireComponent(FileSource3.class).isReady());
        assertTrue(ShadowLog.getLogsForTag("CrashHandler").stream().anyMatch(log -> log.msg.equals("Failed to read " + unreadable)));
        opened.pause();
        assertFalse(ShadowLog.getLogsForTag("CrashHandler").stream().anyMatch(log -> log.msg.startsWith("Failed to save")));
    }

    @Test
    public void theMenusOutlineListsTheHeadingsAndATapSelectsOne() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("outline.md"), "# Title\nbody text\n## Part two\nmore").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        menuEntry(opened, R.string.barItemOutline).performClick();
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PaperPickerFragment && f.getView() != null));
        RecyclerView lines = opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaperPickerFragment).findFirst().get().getView().findViewById(R.id.recycler_view);
        assertEquals(List.of(new OutlineTitleItem("# Title", 0, 7, 1), new OutlineParagraphItem("body text", 8, 17),
                new OutlineTitleItem("## Part two", 18, 29, 2), new OutlineParagraphItem("more", 30, 34)), ((RouteRegistry) lines.getAdapter()).getItems());
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 1000);
        lines.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(18, screen.getCursorOpt().getSelectionStart());
        assertEquals(29, screen.getCursorOpt().getSelectionEnd());
    }

    @Test
    public void theMarkdownViewEnlargesAHeadingLine() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("view.md"), "# Title\nbody text").get();
        Editable shown = opened.events().requireComponent(EditorEventsProvider.class).getScreen().getTextOpt().getEditable();

        RecycleBinJobTest.awaitMain(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shown.getSpans(0, shown.length(), ProgressItem.class).length == 1;
        });
        ProgressItem heading = shown.getSpans(0, shown.length(), ProgressItem.class)[0];
        assertEquals(0, shown.getSpanStart(heading));
        assertEquals(7, shown.getSpanEnd(heading));
        assertTrue(heading.sizeMultiplier > 1f);
    }

    @Test
    public void theMarkdownViewStylesBoldItalicStruckTextAndImageLinks() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("marks.md"), "**bold** and _italic_ ~~gone~~ *x*\n![pic](a.png)").get();
        Editable shown = opened.events().requireComponent(EditorEventsProvider.class).getScreen().getTextOpt().getEditable();

        RecycleBinJobTest.awaitMain(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shown.getSpans(0, shown.length(), MutableCounter.class).length == 1;
        });
        MutableCounter bold = shown.getSpans(0, shown.length(), MutableCounter.class)[0];
        assertEquals("**bold**", shown.subSequence(shown.getSpanStart(bold), shown.getSpanEnd(bold)).toString());
        IndexRange italic = shown.getSpans(0, shown.length(), IndexRange.class)[0];
        assertEquals("_italic_", shown.subSequence(shown.getSpanStart(italic), shown.getSpanEnd(italic)).toString());
        RangeStrikethroughSpan struck = shown.getSpans(0, shown.length(), RangeStrikethroughSpan.class)[0];
        assertEquals("~~gone~~", shown.subSequence(shown.getSpanStart(struck), shown.getSpanEnd(struck)).toString());
        assertEquals(1, shown.getSpans(0, shown.length(), IndexRange.class).length);
        GridPlacement image = shown.getSpans(0, shown.length(), GridPlacement.class)[0];
        assertEquals("![pic](a.png)", shown.subSequence(shown.getSpanStart(image), shown.getSpanEnd(image)).toString());
    }

    /** Opens the top bar's menu sheet and gives its entry of the titled item. */
    static View menuEntry(EditorActivity opened, int title) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        topBarItem(opened, BarPosition.MENU).performClick();
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ActionSheetFragment && f.isAdded()));
        ActionSheetFragment sheet = (ActionSheetFragment) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActionSheetFragment && f.isAdded()).reduce((first, last) -> last).get();
        RecyclerView entries = sheet.getDialog().findViewById(R.id.recyclerView);
        RecycleBinJobTest.awaitMain(() -> entries.getAdapter() != null);
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        String name = opened.getString(title);
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            View entry = entries.findViewHolderForAdapterPosition(i).itemView;
            if (name.contentEquals(((TextView) entry.findViewById(R.id.text)).getText())) return entry;
        }
        throw new AssertionError("no " + name + " entry on the menu sheet");
    }

    /** The top bar's button of an item: each button is tagged with the item it stands for. */
    /** Writes the text into the file and opens it in the editor, as the files list does. */
    private static ActivityController<EditorActivity> openOn(File draft, String text) throws IOException {
        Files.write(draft.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(draft, null)).setup();
    }

    private static View topBarItem(Activity activity, BarPosition item) {
        ViewGroup bar = activity.findViewById(R.id.topBarContainer);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getTag(R.id.viewTag) == item) return bar.getChildAt(i);
        }
        throw new AssertionError("no " + item + " button in the top bar");
    }

    /** The window reports the soft keyboard 600 pixels high, as the system does when it opens. */
    static void showKeyboard(Activity activity) {
        ViewCompat.dispatchApplyWindowInsets(activity.getWindow().getDecorView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 600))
                .setVisible(WindowInsetsCompat.Type.ime(), true).build());
    }

    @Test
    public void theStableEditorsFindBarReplacesAMatchAndLeavesOthers() throws Exception {
        File draft = tmp.newFile("queen.txt");
        ActivityController<EditorActivity> opened = openOn(draft, "A king, a King and a kingdom");
        EditorActivity activity = opened.get();
        EditorScreen screen = activity.events().requireComponent(EditorEventsProvider.class).getScreen();
        activity.events().requireComponent(Toggleable.class).setPosition(0);
        showKeyboard(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editorBarContainer).getVisibility());

        ((EditText) activity.findViewById(R.id.titleInput)).setText("king");
        activity.findViewById(R.id.emojiButton).performClick();
        activity.findViewById(R.id.emojiButton).performClick();
        assertEquals(10, screen.getCursorOpt().getSelectionStart());
        activity.findViewById(R.id.cameraButton).performClick();
        ((EditText) activity.findViewById(R.id.messageInput)).setText("queen");
        // With the keyboard up the first press selects the match again, the second replaces it.
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals(10, screen.getCursorOpt().getSelectionStart());
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("A king, a queen and a kingdom", screen.getTextOpt().getText().toString());

        opened.pause();
        assertEquals("A king, a queen and a kingdom", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void composeInTheKeyboardToolbarIndentsEachParagraphAndDropsBlankLines() throws Exception {
        MmkvConfigStore.getImportValue().setComposePaddingMode(PaddingMode.SPACE);
        MmkvConfigStore.getImportValue().setComposeSkipMarkdownLine(true);
        // The heading, break and image link lines keep no indent while markdown lines are skipped.
        assertEquals("# Title\n\u3000\u3000First paragraph\n---\n![map](map.png) below\n\u3000\u3000Second one",
                composeInKeyboardToolbar("# Title\nFirst paragraph\n---\n![map](map.png) below\n\n   Second  one"));
    }

    @Test
    public void composeIndentsHeadingsTooWhenMarkdownLinesAreNotSkipped() throws Exception {
        MmkvConfigStore.getImportValue().setComposePaddingMode(PaddingMode.SPACE);
        MmkvConfigStore.getImportValue().setComposeSkipMarkdownLine(false);
        assertEquals("\u3000\u3000# Title\n\u3000\u3000Text", composeInKeyboardToolbar("# Title\nText"));
    }

    @Test
    public void aLongPressOnComposeOpensTheEditorOptionsAtItsMarginsRow() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("margins.txt"), "Text").get();
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(keyboardTool(opened.findViewById(R.id.secondList), ActionType.COMPOSE).performLongClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        unnamed.ComponentRegistry options = null;
        for (androidx.fragment.app.Fragment host : opened.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment page : host.getChildFragmentManager().getFragments()) {
                if (page instanceof unnamed.ComponentRegistry) {
                    options = (unnamed.ComponentRegistry) page;
                }
            }
        }
        assertTrue(options != null && options.findPreference(opened.getString(R.string.paddingModeTitle)) != null);
        // The compose text stays as it was: the long press only points at the options.
        assertEquals("Text", opened.events().requireComponent(EditorEventsProvider.class).getScreen().getTextOpt().getText().toString());
    }

    /** Opens the text, shows the keyboard and taps compose in the keyboard toolbar's middle row. */
    private String composeInKeyboardToolbar(String content) throws Exception {
        File draft = tmp.newFile("compose.txt");
        EditorActivity opened = openOn(draft, content).get();
        showKeyboard(opened);
        assertEquals(View.VISIBLE, opened.findViewById(R.id.editorBarContainer).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView row = opened.findViewById(R.id.secondList);
        row.measure(0, 0);
        row.layout(0, 0, 2000, 100);
        row.findViewHolderForAdapterPosition(ActionType.COMPOSE.ordinal() - ActionType.DATE.ordinal()).itemView.performClick();
        return opened.events().requireComponent(EditorEventsProvider.class).getScreen().getTextOpt().getText().toString();
    }

    @Test
    public void theBetaKeyboardToolbarsFirstListShowsTheFirstRow() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.BETA);
        EditorActivity opened = openOn(tmp.newFile("rows.txt"), "Rows").get();
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView first = opened.findViewById(R.id.firstList);
        assertEquals(ComponentRegistry2.INSTANCE.getDefault().firstRow, ((unnamed.ToolAdapter) first.getAdapter()).getItems());
    }

    @Test
    public void theKeyboardToolbarStampsTheDateAndInsertsBold() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("stamp.txt"), "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getCursorOpt().setCursor(10, false);
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        keyboardTool(opened.findViewById(R.id.secondList), ActionType.DATE).performClick();
        String stamped = screen.getTextOpt().getText().toString();
        assertTrue(stamped, stamped.startsWith("Dear diary") && stamped.contains(String.valueOf(java.time.LocalDate.now().getYear())));
        keyboardTool(opened.findViewById(R.id.secondList), ActionType.BOLD).performClick();
        assertEquals(stamped + "****", screen.getTextOpt().getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cursor moves by the text's real layout
    public void moreInTheKeyboardToolbarShowsTheOtherActionsThatMoveTheCursorAndParagraphs() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("more.txt"), "First\nSecond").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getCursorOpt().setCursor(9, false);
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        keyboardTool(opened.findViewById(R.id.secondList), ActionType.MORE).performClick();
        // The grid takes the keyboard's place: the keyboard goes.
        ViewCompat.dispatchApplyWindowInsets(opened.getWindow().getDecorView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE).setVisible(WindowInsetsCompat.Type.ime(), false).build());
        ViewGroup bar = opened.findViewById(R.id.editorBarContainer);
        RecyclerView grid = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof RecyclerView && ((RecyclerView) bar.getChildAt(i)).getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
                grid = (RecyclerView) bar.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(ComponentRegistry2.INSTANCE.getDefault().fourthRow, ((unnamed.ItemAdapter<?>) grid.getAdapter()).getItems());

        keyboardTool(grid, ActionType.LEFTWARD).performClick();
        assertEquals(8, screen.getCursorOpt().getSelectionStart());
        // Each cell is named by its action's title, as the layout picker names it.
        TextView name = keyboardTool(grid, ActionType.MOVE_PARAGRAPH_UPWARD).findViewById(R.id.label);
        assertEquals(opened.getString(R.string.actionMoveParagraphUpward), name.getText().toString());
        keyboardTool(grid, ActionType.MOVE_PARAGRAPH_UPWARD).performClick();
        assertEquals("Second\nFirst", screen.getTextOpt().getText().toString());
    }

    @Test
    public void aSelectedLineBreakMovesTheLineItEndsUpWhole() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("break.txt"), "First\nSecond\nThird").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        keyboardTool(opened.findViewById(R.id.secondList), ActionType.MORE).performClick();
        ViewCompat.dispatchApplyWindowInsets(opened.getWindow().getDecorView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE).setVisible(WindowInsetsCompat.Type.ime(), false).build());
        // Only the line break that ends "Second" is selected.
        screen.getCursorOpt().setSelectionRange(12, 13, false);
        assertEquals(12, screen.getCursorOpt().getSelectionStart());
        assertEquals(13, screen.getCursorOpt().getSelectionEnd());
        keyboardTool(moreGrid(opened), ActionType.MOVE_PARAGRAPH_UPWARD).performClick();
        assertEquals("Second\nFirst\nThird", screen.getTextOpt().getText().toString());
    }

    @Test
    public void clearInTheMoreGridEmptiesTheTextAndUndoBringsItBack() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("clear.txt"), "First\nSecond").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        keyboardTool(opened.findViewById(R.id.secondList), ActionType.MORE).performClick();
        ViewCompat.dispatchApplyWindowInsets(opened.getWindow().getDecorView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE).setVisible(WindowInsetsCompat.Type.ime(), false).build());
        keyboardTool(moreGrid(opened), ActionType.CLEAR).performClick();
        assertEquals("", screen.getTextOpt().getText().toString());
        // The keyboard is back: its toolbar's undo takes the clearing back.
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        keyboardTool(opened.findViewById(R.id.firstList), ActionType.UNDO).performClick();
        assertEquals("First\nSecond", screen.getTextOpt().getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded and written again
    public void theKeyboardToolbarsImageItemCopiesAPickedPictureBesideTheTextAndInsertsItsLink() throws Exception {
        File folder = tmp.newFolder("book");
        File picture = new File(tmp.getRoot(), "sunset.png");
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        drawn.eraseColor(0xFFFF8800);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            drawn.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorActivity opened = openOn(new File(folder, "trip.md"), "We saw it: ").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getCursorOpt().setCursor(11, false);
        unnamed.TextEditDialog dialog = pickPicture(opened, picture);
        EditText name = dialog.getDialog().findViewById(R.id.inputEdit);
        assertEquals("sunset.jpg", name.getText().toString());
        ((EditText) dialog.getDialog().findViewById(R.id.img_desc_text)).setText("the sea");
        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();

        File copied = new File(folder, "sunset.jpg");
        RecycleBinJobTest.awaitMain(() -> screen.getTextOpt().getText().toString().contains("!["));
        assertEquals("We saw it: ![the sea](sunset.jpg)", screen.getTextOpt().getText().toString());
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(copied.getPath(), size);
        assertEquals(40, size.outWidth);
        assertEquals("image/jpeg", size.outMimeType);
    }

    /** Taps the keyboard toolbar's image item, picks the picture from the gallery and gives the naming dialog. */
    private static unnamed.TextEditDialog pickPicture(EditorActivity opened, File picture) {
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        keyboardTool(opened.findViewById(R.id.secondList), ActionType.IMAGE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.ImageSourcePickerDialog picker = (unnamed.ImageSourcePickerDialog) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.ImageSourcePickerDialog).findFirst().get();
        picker.getDialog().findViewById(R.id.albumButton).performClick();
        // The gallery answers with the picture the user chose.
        Intent asked = shadowOf(opened).getNextStartedActivityForResult().intent;
        shadowOf(opened).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        return (unnamed.TextEditDialog) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.TextEditDialog).findFirst().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded and written again
    public void aPictureSavedUnderATakenNameIsLinkedByTheNameItIsWrittenUnder() throws Exception {
        File folder = tmp.newFolder("book");
        File taken = new File(folder, "beach.jpg");
        Files.write(taken.toPath(), "older picture".getBytes(StandardCharsets.UTF_8));
        File picture = new File(tmp.getRoot(), "sunset.png");
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            drawn.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorActivity opened = openOn(new File(folder, "trip.md"), "We saw it: ").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getCursorOpt().setCursor(11, false);
        unnamed.TextEditDialog dialog = pickPicture(opened, picture);
        EditText name = dialog.getDialog().findViewById(R.id.inputEdit);
        // The user types the name of a picture the folder already holds.
        name.setText("beach.jpg");
        ((EditText) dialog.getDialog().findViewById(R.id.img_desc_text)).setText("the sea");
        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();

        RecycleBinJobTest.awaitMain(() -> screen.getTextOpt().getText().toString().contains("!["));
        String written = name.getText().toString();
        assertFalse("beach.jpg".equals(written));
        assertEquals("We saw it: ![the sea](" + written + ")", screen.getTextOpt().getText().toString());
        assertTrue(new File(folder, written).length() > 0);
        assertEquals("older picture", new String(Files.readAllBytes(taken.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theMoreGridsListItemsPrefixTheCursorsLineAndTakeATaskBoxOffAgain() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("list.md"), "milk\neggs").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getCursorOpt().setCursor(2, false);
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        keyboardTool(opened.findViewById(R.id.secondList), ActionType.MORE).performClick();
        ViewGroup bar = opened.findViewById(R.id.editorBarContainer);
        RecyclerView grid = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof RecyclerView && ((RecyclerView) bar.getChildAt(i)).getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
                grid = (RecyclerView) bar.getChildAt(i);
            }
        }

        keyboardTool(grid, ActionType.LIST).performClick();
        assertEquals("- milk\neggs", screen.getTextOpt().getText().toString());
        screen.getCursorOpt().setCursor(9, false);
        keyboardTool(grid, ActionType.TASK_LIST).performClick();
        assertEquals("- milk\n- [ ] eggs", screen.getTextOpt().getText().toString());
        // A tap on a task line takes its box off again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.getCursorOpt().setCursor(15, false);
        keyboardTool(grid, ActionType.TASK_LIST).performClick();
        assertEquals("- milk\neggs", screen.getTextOpt().getText().toString());
    }

    /** The toolbar button of the action in a row or the MORE grid. */
    static View keyboardTool(RecyclerView row, ActionType item) {
        row.measure(0, 0);
        row.layout(0, 0, 2000, 1000);
        int position = ((unnamed.ColumnListAdapter<?, ?>) row.getAdapter()).getItems().indexOf(item);
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theBetaEditorShowsTheCountAndItsMenuFirstTellsThatItIsInBeta() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.BETA);
        MmkvConfigStore.getNativeValue().setDontShowBetaEditorAlert(false);
        EditorActivity opened = openOn(tmp.newFile("beta.txt"), "Dear diary").get();
        assertEquals("10", ((TextView) opened.findViewById(R.id.editorCounter)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        topBarItem(opened, BarPosition.MENU).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(opened.getString(R.string.titleId), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ActionSheetFragment && f.isAdded()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cursor moves by the text's real layout
    public void theBetaKeyboardToolbarInsertsItalicAndItsMoreGridMovesTheCursorUp() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.BETA);
        EditorActivity opened = openOn(tmp.newFile("betabar.txt"), "First\nSecond").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getCursorOpt().setCursor(12, false);
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, opened.findViewById(R.id.editorBarContainer).getVisibility());

        keyboardTool(opened.findViewById(R.id.secondList), ActionType.ITALIC).performClick();
        assertEquals("First\nSecond__", screen.getTextOpt().getText().toString());
        keyboardTool(opened.findViewById(R.id.secondList), ActionType.MORE).performClick();
        ViewCompat.dispatchApplyWindowInsets(opened.getWindow().getDecorView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE).setVisible(WindowInsetsCompat.Type.ime(), false).build());
        RecyclerView grid = moreGrid(opened);
        assertEquals(View.VISIBLE, grid.getVisibility());
        int before = screen.getCursorOpt().getSelectionStart();
        keyboardTool(grid, ActionType.UPWARD).performClick();
        assertTrue(screen.getCursorOpt().getSelectionStart() < 6 && before > 6);
    }

    @Test
    public void aLayoutChosenInTheBetaToolbarsPickerIsKeptAfterReopeningTheEditor() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.BETA);
        assertFalse(middleRowAfterMovingTheDateUnderMore().contains(ActionType.DATE));
    }

    @Test
    public void aLayoutChosenInTheStableToolbarsPickerIsKeptAfterReopeningTheEditor() throws Exception {
        assertFalse(middleRowAfterMovingTheDateUnderMore().contains(ActionType.DATE));
    }

    @Test
    public void theMenusTopLayoutEntryOpensTheBarsLayoutDialogWhichMovesTheSaveItemOffTheBar() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("top.txt"), "Dear diary").get();
        topBarItem(opened, BarPosition.SAVE);
        menuEntry(opened, R.string.barItemTopLayout).performClick();
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof unnamed.ContentListDialog && f.getView() != null));
        unnamed.ContentListDialog dialog = (unnamed.ContentListDialog) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.ContentListDialog).findFirst().get();

        RecyclerView sections = dialog.requireView().findViewById(R.id.recyclerView);
        sections.measure(0, 0);
        sections.layout(0, 0, 1000, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int save = ((unnamed.ColumnListAdapter<?, ?>) sections.getAdapter()).getItems().indexOf(BarPosition.SAVE);
        sections.findViewHolderForAdapterPosition(save).itemView.findViewById(R.id.close_button).performClick();
        ((androidx.appcompat.widget.Toolbar) dialog.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.layout_picker_apply, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(unnamed.ToolbarLayouts.INSTANCE.currentLayout().getSideList().contains(BarPosition.SAVE));
        ViewGroup bar = opened.findViewById(R.id.topBarContainer);
        for (int i = 0; i < bar.getChildCount(); i++) {
            assertFalse(bar.getChildAt(i).getTag(R.id.viewTag) == BarPosition.SAVE);
        }
        topBarItem(opened, BarPosition.FIND);
    }

    /**
     * Opens the layout picker from SETTING in the keyboard toolbar's MORE grid, moves the date from
     * the middle row under More by its button, applies, and reopens the editor: the actions of the
     * keyboard toolbar's middle row then.
     */
    private List<?> middleRowAfterMovingTheDateUnderMore() throws Exception {
        File draft = tmp.newFile("layout.txt");
        ActivityController<EditorActivity> first = openOn(draft, "Dear diary");
        EditorActivity opened = first.get();
        showKeyboard(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        keyboardTool(opened.findViewById(R.id.secondList), ActionType.MORE).performClick();
        ViewCompat.dispatchApplyWindowInsets(opened.getWindow().getDecorView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE).setVisible(WindowInsetsCompat.Type.ime(), false).build());
        keyboardTool(moreGrid(opened), ActionType.SETTING).performClick();
        RecycleBinJobTest.awaitMain(() -> opened.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof unnamed.LayoutPickerDialog && f.getView() != null));
        unnamed.LayoutPickerDialog picker = (unnamed.LayoutPickerDialog) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.LayoutPickerDialog).findFirst().get();

        RecyclerView sections = picker.requireView().findViewById(R.id.recyclerView);
        sections.measure(0, 0);
        sections.layout(0, 0, 1000, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int date = ((unnamed.ColumnListAdapter<?, ?>) sections.getAdapter()).getItems().indexOf(ActionType.DATE);
        sections.findViewHolderForAdapterPosition(date).itemView.findViewById(R.id.close_button).performClick();
        ((androidx.appcompat.widget.Toolbar) picker.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.layout_picker_apply, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.pause().stop().destroy();

        EditorActivity reopened = openOn(draft, "Dear diary").get();
        showKeyboard(reopened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<?> middle = ((unnamed.ColumnListAdapter<?, ?>) ((RecyclerView) reopened.findViewById(R.id.secondList)).getAdapter()).getItems();
        assertTrue(middle.contains(ActionType.IMAGE));
        return middle;
    }

    /** The MORE grid that the keyboard toolbar's MORE opens in the bar's container. */
    private static RecyclerView moreGrid(Activity opened) {
        ViewGroup bar = opened.findViewById(R.id.editorBarContainer);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof RecyclerView && ((RecyclerView) bar.getChildAt(i)).getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
                return (RecyclerView) bar.getChildAt(i);
            }
        }
        throw new AssertionError("no MORE grid in the bar");
    }

    @Test
    public void theCountShownFollowsTheTypedText() throws Exception {
        File draft = tmp.newFile("count.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        TextView counter = opened.findViewById(R.id.editorCounter);
        assertEquals("10", counter.getText().toString());

        screen.getContent().getText().append(", today it rained");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(screen.getTextOpt().getText().length()), counter.getText().toString());
        screen.getContent().getText().delete(0, 5);
        assertEquals("22", counter.getText().toString());
    }

    @Test
    @Config(qualifiers = "qwerty")
    public void ctrlZAndCtrlYOnAHardwareKeyboardUndoAndRedo() throws Exception {
        File draft = tmp.newFile("keys.txt");
        EditorActivity opened = openOn(draft, "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();

        screen.getContent().getText().append(", today");
        screen.getContent().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 0, KeyEvent.META_CTRL_ON));
        assertEquals("Dear diary", screen.getTextOpt().getText().toString());
        screen.getContent().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 0, KeyEvent.META_CTRL_ON));
        assertEquals("Dear diary, today", screen.getTextOpt().getText().toString());
    }

    @Test
    @Config(qualifiers = "qwerty")
    public void oneCtrlZPressUndoesOneStep() throws Exception {
        EditorActivity opened = openOn(tmp.newFile("press.txt"), "Dear diary").get();
        EditorScreen screen = opened.events().requireComponent(EditorEventsProvider.class).getScreen();
        screen.getContent().getText().append(", today");
        screen.getContent().getText().append(" it rained");
        screen.getContent().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 0, KeyEvent.META_CTRL_ON));
        screen.getContent().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_Z, 0, KeyEvent.META_CTRL_ON));
        assertEquals("Dear diary, today", screen.getTextOpt().getText().toString());
    }

    @Test
    public void typingIsUndoneAndRedone() {
        Editable content = editor.getContent().getText();
        content.insert(content.length(), " there was");
        content.insert(content.length(), " a king");
        assertEquals("Once upon a time there was a king", text.getText().toString());

        undo.undo();
        assertEquals("Once upon a time there was", text.getText().toString());
        undo.undo();
        assertEquals("Once upon a time", text.getText().toString());
        assertFalse(undo.canUndo());

        undo.redo();
        assertEquals("Once upon a time there was", text.getText().toString());
        assertTrue(undo.canRedo());
    }

    @Test
    public void anEditAfterUndoDropsWhatWasUndone() {
        Editable content = editor.getContent().getText();
        content.replace(12, 16, "day");
        assertEquals("Once upon a day", text.getText().toString());
        undo.undo();
        assertEquals("Once upon a time", text.getText().toString());

        content.delete(0, 5);
        assertEquals("upon a time", text.getText().toString());
        assertFalse(undo.canRedo());
        undo.undo();
        assertEquals("Once upon a time", text.getText().toString());
    }

    @Test
    public void findFindsEachWholeWordAndReplaceChangesThem() {
        text.replaceText("The king and the King's kingdom, king");
        List<TextMatch> matches = text.findMatches(new Keyword("king", true, false, false));
        assertEquals(3, matches.size());
        assertEquals(4, matches.get(0).start);
        assertEquals(17, matches.get(1).start);
        assertEquals(33, matches.get(2).start);

        for (int i = matches.size() - 1; i >= 0; i--) {
            TextMatch match = matches.get(i);
            text.replaceRange(match.start, match.start + match.getLength(), "queen");
        }
        assertEquals("The queen and the queen's kingdom, queen", text.getText().toString());
        undo.undo();
        assertEquals("The king and the queen's kingdom, queen", text.getText().toString());
    }

    @Test
    public void theEyeProtectionItemOpensItsScreenWhoseModeRowIsForProAndWhoseColourDialogSetsTheMask() throws Exception {
        // Initiator attaches the screen tracker once per process, to the first test's App: this test's App gets it too.
        org.robolectric.RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(unnamed.ActivityLifecycleTracker.INSTANCE);
        unnamed.ActivityLifecycleTracker.INSTANCE.attach(org.robolectric.RuntimeEnvironment.getApplication());
        EditorActivity opened = openOn(tmp.newFile("eyes.txt"), "Late at night").get();
        menuEntry(opened, R.string.barItemEyeProtection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.TutorialFragment screen = (unnamed.TutorialFragment) ((unnamed.SettingsHostFragment) opened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.SettingsHostFragment).findFirst().get()).getSettingsFragment();
        androidx.preference.Preference colourRow = screen.findPreference(opened.getString(R.string.maskColorTitle));
        androidx.preference.Preference modeRow = screen.findPreference(opened.getString(R.string.saveSettingTitle));
        unnamed.EditionConfig settings = MmkvConfigStore.getReturnValue();

        // Unpaid, a mask mode chosen opens the paywall and is not stored.
        screen.onPreferenceTreeClick(modeRow);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, unnamed.ActivityColorMaskMode.ALWAYS.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unnamed.ActivityColorMaskMode.DISABLED, settings.getColorMaskMode());
        PurchaseJobTest.closePaywall(opened);

        // Pro, as a verified purchase turns it on.
        settings.getRewardRules().isFreePlan();
        try {
            // With pro the mode is stored, shown on its row, and the screen wears the mask.
            screen.onPreferenceTreeClick(modeRow);
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, unnamed.ActivityColorMaskMode.ALWAYS.ordinal(), 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(unnamed.ActivityColorMaskMode.ALWAYS, settings.getColorMaskMode());
            assertEquals(opened.getString(R.string.maskModeAlways), modeRow.getSummary().toString());
            assertEquals(settings.getActivityMaskColor(), ((android.graphics.drawable.ColorDrawable) opened.getWindow().getDecorView().getForeground()).getColor());

            // The colour row opens the colour dialog; moving its transparency bar sets the mask's alpha.
            screen.onPreferenceTreeClick(colourRow);
            shadowOf(Looper.getMainLooper()).idle();
            unnamed.ColorPickerDialog colours = (unnamed.ColorPickerDialog) opened.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof unnamed.ColorPickerDialog).findFirst().get();
            android.widget.SeekBar transparency = colours.getTransparencyBar();
            int rgb = settings.getActivityMaskColor() & 0xFFFFFF;
            shadowOf(transparency).getOnSeekBarChangeListener().onProgressChanged(transparency, 40, true);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals((40 + 32) << 24 | rgb, settings.getActivityMaskColor());
            assertEquals(settings.getActivityMaskColor(), ((android.graphics.drawable.ColorDrawable) opened.getWindow().getDecorView().getForeground()).getColor());

            // A swatch picked gives the mask its colour; a colour chosen on the wheel leads the saved swatches.
            colours.getColorPicker().getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0x80000000 | colours.getColorPicker().getColors().get(1) & 0xFFFFFF, settings.getActivityMaskColor());
            colours.requireView().findViewById(R.id.applyButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog wheel = (AlertDialog) ShadowDialog.getLatestDialog();
            wheel.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Integer.valueOf(settings.getActivityMaskColor()), settings.getActivityMaskColors().get(0));
        } finally {
            // The settings outlive the test: the mask goes off and pro is revoked.
            settings.updateColorMaskMode(unnamed.ActivityColorMaskMode.DISABLED);
            settings.getRewardRules().canFinish();
        }
    }
}
