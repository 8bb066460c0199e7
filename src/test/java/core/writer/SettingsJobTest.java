package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import core.writer.activity.editor.EditorActivity;
import java.io.File;
import android.widget.EditText;
import android.os.Looper;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;
import core.writer.activity.main.MainActivity;
import core.writer.activity.recyclebin.RecycleBinActivity;
import core.writer.activity.setting.SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import androidx.appcompat.app.AlertDialog;
import unnamed.ScrollerStyleMode;
import unnamed.BaseScreen2;
import unnamed.FeedbackDialogFragment;
import unnamed.MmkvConfigStore;
import unnamed.RateDlgFrag;
import unnamed.Services;
import unnamed.NightMode;
import unnamed.LangMode;
import unnamed.LanguageSettingsFragment;
import unnamed.ToolRegistry;
import unnamed.SettingsFragment2;
import androidx.appcompat.app.AppCompatDelegate;

/** Settings: opened from the drawer, a preference changed on screen takes effect where the code reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void secureScreenSwitchedOnInTheSettingsHidesTheAppsScreens() {
        MainActivity main = MainTabsTest.startMain();

        // The drawer's settings row, the lock row, then the secure screen row.
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = open(shadowOf(main).getNextStartedActivity());
        ActivityController<SettingActivity> lockRows = open(clickRow(settings.get(), R.string.settingsTitle));
        clickRow(lockRows.get(), R.string.edge_to_edge);
        assertTrue(MmkvConfigStore.getPublicValue().getSecureSafeModeEnabled());

        // Read where a screen starts: it keeps its content out of screenshots.
        RecycleBinActivity next = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, next.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void feedbackOpenedFromTheSettingsMenuSendsWhatTheUserTyped() {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        SettingActivity settings = open(shadowOf(main).getNextStartedActivity()).get();

        // The settings menu's feedback item, then the dialog's send item.
        FeedbackDialogFragment dialog = openFeedback(settings);
        EditText message = dialog.getMsgEditTxt();
        message.setText("the pages scroll too fast");
        dialogItem(dialog, R.id.actionSendMessage);

        Intent sent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("the pages scroll too fast", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(settings.getString(R.string.feedbackTitle), sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theServicePagesGeneralRowOpensThePageWhoseVersionRowCopiesTheVersionShown() {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = open(shadowOf(main).getNextStartedActivity());
        SettingActivity general = open(clickRow(settings.get(), R.string.settingsFragment4)).get();

        clickRow(general, R.string.versionPreference);
        CharSequence shown = screen(general).findPreference(general.getString(R.string.versionPreference)).getTitle();
        assertTrue(shown.toString().startsWith("v"));
        assertEquals(shown.toString(), general.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theVersionCodeIsTheInstalledOnesWithoutAnEarlierPackageLookup() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        unnamed.AppInfoUtils.cachedPackageInfo = null;
        long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        assertEquals(Long.valueOf(installed), unnamed.AppInfoUtils.getVersionCode(app));
    }

    @Test
    public void theCountSwitchedOffInTheEditorOptionsHidesTheEditorsCountAndItsEffectRow() throws Exception {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = open(shadowOf(main).getNextStartedActivity());
        SettingActivity options = open(clickRow(settings.get(), R.string.l9)).get();

        clickRow(options, R.string.editorOptionTitle);
        assertFalse(MmkvConfigStore.getImportValue().isWordCounterEnabled());
        assertFalse(screen(options).findPreference(options.getString(R.string.title_loading)).isVisible());

        File draft = File.createTempFile("count", ".txt");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(draft, null)).setup().get();
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.editorCounter).getVisibility());
    }

    @Test
    public void theScrollerStyleChosenInTheEditorOptionsIsStoredAndTold() {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = open(shadowOf(main).getNextStartedActivity());
        SettingActivity options = open(clickRow(settings.get(), R.string.l9)).get();

        clickRow(options, R.string.scrollerStyleTitle);
        // The choices and the row show the styles' labels, not their constants' names.
        android.widget.ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(options.getString(R.string.scrollerStyleSimple), choices.getAdapter().getItem(ScrollerStyleMode.SIMPLE.ordinal()).toString());
        choices.performItemClick(null, ScrollerStyleMode.NONE.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScrollerStyleMode.NONE, MmkvConfigStore.getImportValue().getScrollerStyleMode());
        assertEquals(ScrollerStyleMode.NONE, MmkvConfigStore.getImportValue().getScrollerStyleModeLive().getValue());
        assertEquals(options.getString(R.string.scrollerStyleNone), screen(options).findPreference(options.getString(R.string.scrollerStyleTitle)).getSummary().toString());
    }

    @Test
    public void theScrollerStyleChosenOnTheToolsPageGivesTheNotesGridADragBarThatScrollsIt() throws Exception {
        File notes = unnamed.NoteCacheStore.instance.resolveNoteDir();
        notes.mkdirs();
        for (int i = 1; i <= 40; i++) {
            java.nio.file.Files.write(new File(notes, MmkvConfigStore.getConstValue().getNotePrefixNonNull() + i + ".txt").toPath(), ("note " + i).getBytes());
        }
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = open(shadowOf(main).getNextStartedActivity());
        SettingActivity tools = open(clickRow(settings.get(), R.string.SETTINGS_TITLE)).get();
        clickRow(tools, R.string.scrollerStyleTitle);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, ScrollerStyleMode.SIMPLE.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The notes page: its grid's container holds the drag bar beside the grid and the button.
        View page = NotesJobTest.openNotesPage(main).requireView();
        android.view.ViewGroup container = page.findViewById(R.id.settingsContainer);
        RecyclerView grid = page.findViewById(R.id.columnView);
        RecycleBinJobTest.awaitMain(() -> container.getChildCount() == 3 && container.getChildAt(2).getVisibility() == View.VISIBLE);
        View bar = container.getChildAt(2);

        // Dragged down the page, it scrolls the grid down.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 0, container.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.computeVerticalScrollOffset() > 0);
    }

    @Test
    public void feedbackWithAnEmptyTextIsRefused() {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        SettingActivity settings = open(shadowOf(main).getNextStartedActivity()).get();

        dialogItem(openFeedback(settings), R.id.actionSubmitFeedback);
        assertEquals(settings.getString(R.string.feedbackContentEmpty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void theNightModeChosenOnItsPageIsStoredAndSwitchesTheAppsMode() throws Exception {
        // The editor's top bar menu: its theme entry opens the night mode page.
        File draft = File.createTempFile("night", ".txt");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(draft, null)).setup().get();
        EditorJobTest.menuEntry(editor, R.string.barItemTheme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(editor).getNextStartedActivity();
        assertEquals(SettingsFragment2.class, opened.getSerializableExtra("class"));

        SettingActivity page = chooseNightMode(NightMode.NIGHT);
        assertEquals(NightMode.NIGHT, MmkvConfigStore.getPublicValue().getAppNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertFalse(screen(page).findPreference(page.getString(R.string.schedule_time)).isVisible());
        RecycleBinActivity next = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES, next.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);

        chooseNightMode(NightMode.DAY);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theScheduledNightModeIsDarkOnlyInsideTheHoursPickedOnItsRow() throws Exception {
        // The schedule is checked at most once a second of the device's up time.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        int hour = java.time.LocalTime.now().getHour();
        SettingActivity page = chooseNightMode(NightMode.SCHEDULE);
        assertTrue(screen(page).findPreference(page.getString(R.string.schedule_time)).isVisible());
        // Each mode change recreates the page, so each pick starts on a page opened anew.
        pickHours(open(SettingActivity.Companion.createFragmentIntent(SettingsFragment2.class)).get(), (hour + 2) % 24, (hour + 3) % 24);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        pickHours(open(SettingActivity.Companion.createFragmentIntent(SettingsFragment2.class)).get(), hour, (hour + 1) % 24);
        assertEquals(hour * 3_600_000L, MmkvConfigStore.getPublicValue().getAutoNightThemeStart());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** Taps the hours row and sets the start and the end hour in its two time pickers; the mode follows half a second later. */
    static void pickHours(SettingActivity page, int startHour, int endHour) {
        clickRow(page, R.string.schedule_time);
        for (int hour : new int[]{startHour, endHour}) {
            android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(hour, 0);
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Opens the night mode page by the intent its opener (the editor bar's theme item) builds, taps
     * its mode row and picks the mode in the dialog.
     */
    static SettingActivity chooseNightMode(NightMode mode) throws Exception {
        forgetOtherScreens();
        SettingActivity page = open(SettingActivity.Companion.createFragmentIntent(SettingsFragment2.class)).get();
        clickRow(page, R.string.scheduleModeTitle);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, mode.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theLanguageChosenOnTheToolsPageIsStoredAndTakenByTheNextScreen() throws Exception {
        forgetOtherScreens();
        // The settings' service page, its tools row, then the language row of the tools page.
        ActivityController<SettingActivity> settings = open(SettingActivity.Companion.createDefaultIntent());
        Intent tools = clickRow(settings.get(), R.string.SETTINGS_TITLE);
        assertEquals(ToolRegistry.class, tools.getSerializableExtra("class"));
        SettingActivity page = open(tools).get();
        clickRow(page, R.string.languagePreferenceTitle);
        int french = LanguageSettingsFragment.Companion.getSupportedLanguages().indexOf(LangMode.FRENCH);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, french, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LangMode.FRENCH, MmkvConfigStore.getPublicValue().getLangMode());

        RecycleBinActivity next = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        assertEquals(LangMode.FRENCH.getLocale(), next.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void theAboutPagesUpdateRowShowsOnceANewerVersionIsKnownAndOpensTheAppsStorePage() {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = open(shadowOf(main).getNextStartedActivity());
        Intent about = clickRow(settings.get(), R.string.settingsFragment4);
        assertFalse(screen(open(about).get()).findPreference(main.getString(R.string.APP_PREFERENCES)).isVisible());

        // A newer version was received: the row shows, and opens the app's page in the app store.
        MmkvConfigStore.getPublicValue().setLastReceivedUpdateVersion(7700);
        SettingActivity page = open(about).get();
        assertTrue(screen(page).findPreference(page.getString(R.string.APP_PREFERENCES)).isVisible());
        Intent store = clickRow(page, R.string.APP_PREFERENCES);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=core.writer", store.getDataString());
    }

    @Test
    public void theOpenLastTextSwitchOnTheToolsPageMakesTheNextStartOpenTheLastText() throws Exception {
        ActivityController<SettingActivity> settings = open(SettingActivity.Companion.createDefaultIntent());
        SettingActivity tools = open(clickRow(settings.get(), R.string.SETTINGS_TITLE)).get();
        clickRow(tools, R.string.flagItemTitle);
        assertTrue(MmkvConfigStore.getPublicValue().getOpenLastEdited());
        assertTrue(((androidx.preference.CheckBoxPreference) screen(tools).findPreference(tools.getString(R.string.flagItemTitle))).isChecked());

        // A new install's first start (its backup offer and sample text) goes first, whatever tests ran before.
        MainTabsTest.startMain();
        while (shadowOf(tools).getNextStartedActivityForResult() != null) {
        }

        // The text last edited and saved in the editor comes up in it again as the main screen starts.
        File last = File.createTempFile("last", ".txt");
        ActivityController<EditorActivity> edited = Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(last, null)).setup();
        edited.get().events().requireComponent(unnamed.EditorEventsProvider.class).getScreen().getContent().getText().append("Once");
        edited.pause();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(last.getCanonicalFile(), ((core.writer.activity.editor.EditorOption) opened.getParcelableExtra("edit_option")).getTxt().getCanonicalFile());
    }

    @Test
    public void theChapterDividerChosenOnTheToolsPageIsStoredPreviewedAndTurnedOffResetsTheChapterNumberSort() {
        MmkvConfigStore.getConstValue().setChapterSortingMode(unnamed.ChapterSortingMode.CHAPTER_NUM_ASC);
        ActivityController<SettingActivity> settings = open(SettingActivity.Companion.createDefaultIntent());
        SettingActivity tools = open(clickRow(settings.get(), R.string.SETTINGS_TITLE)).get();

        // The chapter word: stored, told on the row, and its preview shows a title read with it.
        clickRow(tools, R.string.chapterNumDividerTitle);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, unnamed.ChapterNumDividerMode.CHAPTER.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unnamed.ChapterNumDividerMode.CHAPTER, MmkvConfigStore.getConstValue().getChapterDividerMode());
        assertEquals("Divider - Chapter word (章)", screen(tools).findPreference(tools.getString(R.string.chapterNumDividerTitle)).getSummary().toString());
        android.widget.TextView preview = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(preview.getText().toString().contains("章" + tools.getString(R.string.chapter_preview_suffix)));
        assertEquals(unnamed.ChapterSortingMode.CHAPTER_NUM_ASC, MmkvConfigStore.getConstValue().getChapterSortingMode());

        // No divider: chapter numbers can't be read, so the chapter number sort goes back to names.
        clickRow(tools, R.string.chapterNumDividerTitle);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, unnamed.ChapterNumDividerMode.DISABLED.ordinal(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unnamed.ChapterNumDividerMode.DISABLED, MmkvConfigStore.getConstValue().getChapterDividerMode());
        assertEquals(unnamed.ChapterSortingMode.NAME_ASC, MmkvConfigStore.getConstValue().getChapterSortingMode());
        android.widget.TextView told = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(tools.getString(R.string.sortResetSubtitle), told.getText().toString());
        MmkvConfigStore.getConstValue().setChapterDividerMode(unnamed.ChapterNumDividerMode.SPACE);
    }

    /** Screens left open by earlier tests would be recreated by a mode or language change too: forget them. */
    static void forgetOtherScreens() throws Exception {
        java.lang.reflect.Field screens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        screens.setAccessible(true);
        ((java.util.Collection<?>) screens.get(null)).clear();
        unnamed.ActivityLifecycleTracker.activityRefs.clear();
    }

    /** Opens the feedback dialog through the feedback item on the settings screen's action bar. */
    static FeedbackDialogFragment openFeedback(SettingActivity settings) {
        assertTrue(settings.getSupportActionBar().isShowing());
        androidx.appcompat.widget.Toolbar bar = settings.findViewById(androidx.appcompat.R.id.action_bar);
        assertTrue(bar.getMenu().findItem(R.id.feedback).isVisible());
        assertTrue(bar.getMenu().performIdentifierAction(R.id.feedback, 0));
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackDialogFragment dialog = null;
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedbackDialogFragment) dialog = (FeedbackDialogFragment) fragment;
        }
        return dialog;
    }

    @Test
    public void feedbackSubmittedWhileTheFeedbackServerIsOutOfReachGoesOutByMail() throws Exception {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        SettingActivity settings = open(shadowOf(main).getNextStartedActivity()).get();

        FeedbackDialogFragment dialog = openFeedback(settings);
        dialog.getMailEditTxt().setText("reader@example.org");
        dialog.getMsgEditTxt().setText("chapters vanish on rename");
        dialogItem(dialog, R.id.actionSubmitFeedback);

        RecycleBinJobTest.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(settings.getString(R.string.feedbackSendFailed)));
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("chapters vanish on rename", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Taps an item of the feedback dialog's toolbar menu, where the dialog shows it. */
    static void dialogItem(FeedbackDialogFragment dialog, int id) {
        androidx.appcompat.widget.Toolbar toolbar = dialog.getDialog().findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertTrue(toolbar.getMenu().findItem(id).isVisible());
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMainScreenAsksForARatingOnlyOnceTheRateSettingsCountsAreReached() {
        // The rate-us settings: asked from the eighth start once a day reached 800 characters.
        Services.INSTANCE.getNetworkCache().getValue().setRateUsDlgEnabled(true);
        MmkvConfigStore.getPublicValue().setStartTimes(8);
        MmkvConfigStore.getNativeValue().setMaxDayCountLength(799);
        assertNull(rateDialog(MainTabsTest.startMain()));

        MmkvConfigStore.getNativeValue().setMaxDayCountLength(800);
        assertTrue(rateDialog(MainTabsTest.startMain()).isAdded());
        assertTrue(MmkvConfigStore.getNativeValue().getShownReviewGuide2());
    }

    private static RateDlgFrag rateDialog(MainActivity main) {
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof RateDlgFrag) {
                return (RateDlgFrag) shown;
            }
        }
        return null;
    }

    @After
    public void showScreensAgain() {
        MmkvConfigStore.getPublicValue().setSecureSafeModeEnabled(false);
        MmkvConfigStore.getImportValue().setWordCounterEnabledFlag(true);
        MmkvConfigStore.getImportValue().setScrollerStyleMode(ScrollerStyleMode.SIMPLE);
        MmkvConfigStore.getThrowValue().setCommonScrollerStyleMode(ScrollerStyleMode.NONE);
        MmkvConfigStore.getPublicValue().setAppNightMode(NightMode.DAY);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        MmkvConfigStore.getPublicValue().setLangMode(LangMode.SYSTEM);
        unnamed.LocaleUtils.setAppLocale(LangMode.SYSTEM.getLocale());
        Services.INSTANCE.getNetworkCache().getValue().setRateUsDlgEnabled(false);
        MmkvConfigStore.getPublicValue().setStartTimes(0);
        MmkvConfigStore.getNativeValue().setMaxDayCountLength(0);
        MmkvConfigStore.getNativeValue().setShownReviewGuide(false);
        MmkvConfigStore.getPublicValue().setLastReceivedUpdateVersion(-1);
        MmkvConfigStore.getPublicValue().setOpenLastEdited(false);
        MmkvConfigStore.getImportValue().setLastEditedFile(null);
    }

    /** Starts the settings screen that the intent names. */
    static ActivityController<SettingActivity> open(Intent intent) {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The settings page shown: of the tabs' pages, the one resumed. */
    static BaseScreen2 screen(SettingActivity settings) {
        BaseScreen2 screen = null;
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseScreen2 && (screen == null || fragment.isResumed())) screen = (BaseScreen2) fragment;
        }
        return screen;
    }

    /** Taps the row whose key is the given string on the screen shown, and returns what it started. */
    static Intent clickRow(SettingActivity settings, int key) {
        clickRow(screen(settings), key);
        return shadowOf(settings).getNextStartedActivity();
    }

    static void clickRow(BaseScreen2 screen, int key) {
        Preference row = screen.findPreference(screen.getString(key));
        RecyclerView list = screen.getListView();
        int position = ((androidx.preference.PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(row);
        // A row below the screen's end is scrolled to first, so that it has a view to tap.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
