package core.writer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.View;
import org.robolectric.annotation.Config;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Typeface;
import android.os.Looper;
import core.writer.activity.editor.EditorActivity;
import core.writer.activity.font.FontActivity;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppDirectories;
import unnamed.Biome;
import unnamed.ChartDrawable;
import unnamed.DefaultTypefaceProvider;
import unnamed.EditorEventsProvider;
import unnamed.EditionMode;
import unnamed.EditorMode;
import unnamed.EditorThemeOption;
import unnamed.FeatureKey;
import unnamed.FileLoader;
import unnamed.FontDlgFrag;
import unnamed.TypefaceDialog;
import unnamed.FontManager;
import unnamed.ItemFetcher;
import unnamed.LoadedFile;
import unnamed.MmkvConfigStore;
import unnamed.Navigator;
import unnamed.TextAlignmentMode;
import unnamed.ThemeConfig;
import unnamed.ThemeHolder;
import unnamed.ThemeMode;
import unnamed.TypefaceFileLoader;
import unnamed.ViewModels;

/** Editor look: fonts imported from a file into the app's fonts folder. */
@RunWith(RobolectricTestRunner.class)
public class LookJobTest {
    private static final File MACHINE_FONT = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");

    private static final Continuation<Object> NOW = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    private static Object importFont(File source, String name) {
        return new FileLoader().exec(new FileLoader.FileLoadParams(source, name), NOW);
    }

    private static LoadedFile importMachineFont(String name) throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.ttf");
        Files.copy(MACHINE_FONT.toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return (LoadedFile) importFont(picked, name);
    }

    @Before
    @After
    public void builtInLook() {
        FontManager.INSTANCE.saveSelection(null);
        MmkvConfigStore.getImportValue().setThemeFollowApp(true);
        MmkvConfigStore.getImportValue().setFixedEditorThemeOption(null);
        MmkvConfigStore.getImportValue().setFontSize(16f);
        MmkvConfigStore.getImportValue().setAlignmentMode(TextAlignmentMode.AUTO);
    }

    @Test
    public void aFontImportedFromAFileIsCopiedUnderItsNameAndLoads() throws Exception {
        LoadedFile font = importMachineFont("Serif Note.ttf");

        File copy = new File(AppDirectories.createFontsDir(), "Serif Note.ttf");
        assertEquals(copy, ((TypefaceFileLoader) font).getFile());
        assertEquals("Serif Note.ttf", font.getName());
        assertArrayEquals(Files.readAllBytes(MACHINE_FONT.toPath()), Files.readAllBytes(copy.toPath()));
        assertNotNull(font.createConverter().convert(Unit.INSTANCE));
        // No font chosen yet: the editor's current font is the built-in one.
        assertFalse(font.isCurrent());
        assertTrue(new DefaultTypefaceProvider().isCurrent());
    }

    @Test
    public void aMissingFontFileIsRefused() {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.ttf");
        try {
            importFont(gone, "gone.ttf");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof FileNotFoundException);
        }
        assertFalse(new File(AppDirectories.createFontsDir(), "gone.ttf").exists());
    }

    @Test
    public void anImportedFontIsListedAndStaysChosen() throws Exception {
        importMachineFont("Plain.ttf");

        @SuppressWarnings("unchecked")
        List<LoadedFile> fonts = (List<LoadedFile>) new ItemFetcher().exec(Unit.INSTANCE, NOW);
        assertTrue(fonts.get(0) instanceof DefaultTypefaceProvider);
        LoadedFile listed = fonts.get(1);
        assertEquals("Plain.ttf", listed.getName());

        FontManager.INSTANCE.saveSelection(listed);
        LoadedFile chosen = FontManager.INSTANCE.loadSelection();
        assertEquals(listed.getPath(), chosen.getPath());
        assertTrue(chosen.isCurrent());
    }

    @Test
    public void aStoredFontOutsideTheFontsFolderOrOfAnUnknownFamilyFallsBackToTheBuiltInOne() {
        MmkvConfigStore.getImportValue().setFontType(0);
        MmkvConfigStore.getImportValue().setFontPath(MACHINE_FONT.getPath());
        assertTrue(FontManager.INSTANCE.loadSelection() instanceof DefaultTypefaceProvider);

        MmkvConfigStore.getImportValue().setFontType(1);
        MmkvConfigStore.getImportValue().setFontDesc("0");
        assertTrue(FontManager.INSTANCE.loadSelection() instanceof DefaultTypefaceProvider);
    }

    private static EditorActivity openEditor(File text) {
        Intent intent = EditorActivity.Companion.createIntentFromFile(text, null);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static EditText editorText(EditorActivity editor) {
        return editor.events().requireComponent(EditorEventsProvider.class).getScreen().getContent();
    }

    private static Typeface editorTypefaceOn(File text, java.util.function.Predicate<Typeface> until) throws Exception {
        EditText content = editorText(openEditor(text));
        RecycleBinJobTest.awaitMain(() -> until.test(content.getTypeface()));
        return content.getTypeface();
    }

    private static File story() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "story.txt");
        Files.write(text.toPath(), "Once".getBytes());
        return text;
    }

    @Test
    public void theChosenFontIsTakenByTheEditorEachTimeItOpens() throws Exception {
        File text = story();
        Typeface builtIn = editorTypefaceOn(text, t -> true);

        // The editor loads the chosen font off the main thread: each open waits until its text shows it.
        FontManager.INSTANCE.saveSelection(importMachineFont("Plain.ttf"));
        Typeface chosen = editorTypefaceOn(text, t -> t != null && !t.equals(builtIn));
        editorTypefaceOn(text, chosen::equals);
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.BETA);
        editorTypefaceOn(text, chosen::equals);
    }

    @Test
    public void theEditorTakesTheTextSizeAndAlignmentOfTheSettings() throws Exception {
        MmkvConfigStore.getImportValue().setFontSize(22f);
        MmkvConfigStore.getImportValue().setAlignmentMode(TextAlignmentMode.CENTER);
        EditText text = editorText(openEditor(story()));
        assertEquals(22f * text.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, text.getGravity());
    }

    private static EditorActivity openInTheme(EditorThemeOption theme) throws Exception {
        MmkvConfigStore.getImportValue().setThemeFollowApp(false);
        MmkvConfigStore.getImportValue().setFixedEditorThemeOption(theme);
        return openEditor(story());
    }

    @Test
    public void aChosenThemeColoursTheEditorsTextPaperAndPanel() throws Exception {
        EditorActivity editor = openInTheme(new EditorThemeOption(Biome.BLACK, null));

        assertEquals(Color.WHITE, editorText(editor).getCurrentTextColor());
        ChartDrawable paper = (ChartDrawable) editor.findViewById(R.id.mainEditorContainer).getBackground();
        assertNotNull(paper.getRenderer());
        ColorDrawable panel = (ColorDrawable) editor.findViewById(R.id.editorBarContainer).getBackground();
        assertEquals(editor.getColor(R.color.editorPanelBlack), panel.getColor());
    }

    @Test
    public void aThemeCommittedInTheOpenEditorShowsAtOnceAndAfterReopening() throws Exception {
        EditorActivity editor = openInTheme(null);
        assertEquals((int) Biome.DEFAULT.getThemeConfig().getTextColor(), editorText(editor).getCurrentTextColor());

        editor.events().requireComponent(ThemeHolder.class)
                .commitTheme(ThemeMode.FixedTheme.instance, Biome.BLACK, Biome.BLACK.getThemeConfig(), true);
        assertEquals(Color.WHITE, editorText(editor).getCurrentTextColor());
        assertEquals(Color.WHITE, editorText(openEditor(story())).getCurrentTextColor());
    }

    @Test
    public void aCustomisedThemeIsThePaidEditionsAndTheBuiltInOneShowsWithoutIt() throws Exception {
        ThemeConfig custom = new ThemeConfig();
        custom.setTextColor(Color.RED);
        EditorActivity editor = openInTheme(new EditorThemeOption(null, custom));

        assertEquals((int) Biome.DEFAULT.getThemeConfig().getTextColor(), editorText(editor).getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureChosenAsPaperIsDrawnBehindTheText() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paper.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ThemeConfig custom = new ThemeConfig();
        custom.setImageBackground(Uri.fromFile(picture).toString());
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            EditorActivity editor = openInTheme(new EditorThemeOption(null, custom));
            ChartDrawable paper = (ChartDrawable) editor.findViewById(R.id.mainEditorContainer).getBackground();
            RecycleBinJobTest.awaitMain(() -> paper.getRenderer() != null);
            assertEquals(Uri.fromFile(picture).toString(), paper.getRenderer().getTag());
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDesertThemesBundledPictureIsDrawnAsPaper() throws Exception {
        EditorActivity editor = openInTheme(new EditorThemeOption(Biome.DESERT, null));
        ChartDrawable paper = (ChartDrawable) editor.findViewById(R.id.mainEditorContainer).getBackground();
        RecycleBinJobTest.awaitMain(() -> paper.getRenderer() != null);
        assertEquals("file:///android_asset/img_editor.webp", paper.getRenderer().getTag());
    }

    @Test
    @Config(qualifiers = "night")
    public void inNightModeTheTopBarsButtonsAreLightOnTheDarkPaper() throws Exception {
        EditorActivity editor = openEditor(story());
        ViewGroup bar = editor.findViewById(R.id.topBarContainer);
        RecycleBinJobTest.awaitMain(() -> bar.getChildCount() > 0);
        android.widget.ImageView button = findImageButton(bar);
        int tint = button.getImageTintList().getDefaultColor();
        assertTrue("tint " + Integer.toHexString(tint), Color.luminance(tint) > 0.5f);
    }

    private static android.widget.ImageView findImageButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ImageView && ((android.widget.ImageView) child).getImageTintList() != null) return (android.widget.ImageView) child;
            if (child instanceof ViewGroup) {
                android.widget.ImageView found = findImageButton((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPaidFeatureAskedWhileUnpaidOpensThePaywallAndRunsOnceTheEditionIsValid() throws Exception {
        EditorActivity editor = openEditor(story());
        Navigator gate = ViewModels.obtainViewModelFromActivity(editor);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        int[] runs = {0};

        gate.navigateTo(FeatureKey.EDITOR_THEME, () -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals(0, runs[0]);
        assertTrue(PurchaseJobTest.paywallOn(editor).isAdded());

        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
        assertEquals(1, runs[0]);
    }

    /** Opens the editor's font panel and waits until its list shows the imported font in its own typeface. */
    private static RecyclerView fontPanelOn(EditorActivity editor) throws Exception {
        RecyclerView list = fontPanelOn(editor, 3);
        RecycleBinJobTest.awaitMain(() -> fontRow(list, 2).getTypeface() != Typeface.DEFAULT);
        return list;
    }

    private static RecyclerView fontPanelOn(EditorActivity editor, int rows) throws Exception {
        // The top bar's menu sheet: its font entry.
        EditorJobTest.menuEntry(editor, R.string.barItemFont).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecycleBinJobTest.awaitMain(() -> editor.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FontDlgFrag));
        RecyclerView list = editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FontDlgFrag).findFirst().get()
                .requireView().findViewById(R.id.local_recycler_view);
        RecycleBinJobTest.awaitMain(() -> list.getAdapter().getItemCount() == rows && fontRow(list, rows - 1) != null);
        // Past the rows' click debounce and the purchase gate's throttle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return list;
    }

    private static void tapFontRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView fontRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(R.id.title);
    }

    @Test
    public void aFontTappedInTheFontPanelIsTakenByTheEditorAndKept() throws Exception {
        LoadedFile imported = importMachineFont("Panel.ttf");
        EditorActivity editor = openEditor(story());
        RecyclerView list = fontPanelOn(editor);
        assertEquals("Panel.ttf", fontRow(list, 2).getText().toString());

        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            tapFontRow(list, 2);
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
        assertEquals(imported.getPath(), MmkvConfigStore.getImportValue().getFontPath());
        Typeface chosen = fontRow(list, 2).getTypeface();
        assertEquals(chosen, editorText(editor).getTypeface());
        editorTypefaceOn(story(), chosen::equals);
    }

    @Test
    public void anImportedFontTappedUnpaidOpensThePaywallAndTheBuiltInOneIsTakenAtOnce() throws Exception {
        importMachineFont("Panel.ttf");
        EditorActivity editor = openEditor(story());
        RecyclerView list = fontPanelOn(editor);

        tapFontRow(list, 2);
        PurchaseJobTest.closePaywall(editor);
        assertEquals(null, MmkvConfigStore.getImportValue().getFontPath());

        tapFontRow(list, 1);
        assertTrue(FontManager.INSTANCE.loadSelection() instanceof DefaultTypefaceProvider);
        assertEquals(fontRow(list, 1).getTypeface(), editorText(editor).getTypeface());
    }

    /** Taps the font panel's add item (paid) and picks the machine's font as a document of the given name. */
    private static void pickInFontPanel(EditorActivity editor, RecyclerView list, String name) throws Exception {
        pickInFontPanel(editor, list, name, true);
    }

    private static void pickInFontPanel(EditorActivity editor, RecyclerView list, String name, boolean readable) throws Exception {
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            tapFontRow(list, 0);
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        shadowOf(editor).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(pickedDocument(name, readable)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker's document: the machine's font under the name the user sees. */
    private static Uri pickedDocument(String name, boolean readable) throws Exception {
        Uri picked = Uri.parse("content://picker/doc/7");
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        if (readable) {
            resolver.registerInputStream(picked, new java.io.FileInputStream(MACHINE_FONT));
        }
        resolver.setCursor(picked, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public boolean isNull(int column) { return false; }
            @Override public String getString(int column) { return name; }
            @Override public void close() { }
        });
        return picked;
    }

    @Test
    public void aFontFilePickedFromTheFontPanelIsImportedAndListed() throws Exception {
        EditorActivity editor = openEditor(story());
        RecyclerView list = fontPanelOn(editor, 2);
        pickInFontPanel(editor, list, "Picked.ttf");

        File copy = new File(AppDirectories.createFontsDir(), "Picked.ttf");
        RecycleBinJobTest.awaitMain(() -> copy.isFile() && list.getAdapter().getItemCount() == 3);
        assertArrayEquals(Files.readAllBytes(MACHINE_FONT.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("Picked.ttf", ((LoadedFile) ((unnamed.MultiTypeAdapter) list.getAdapter()).get(2)).getName());
    }

    @Test
    public void aPickedFileWithoutAFontExtensionIsRefusedWithAMessage() throws Exception {
        EditorActivity editor = openEditor(story());
        pickInFontPanel(editor, fontPanelOn(editor, 2), "notes.txt");

        assertEquals(editor.getString(R.string.font_load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDirectories.createFontsDir().list().length);
    }

    /** Opens the font screen through the editor options' font row, taps its add item (paid) and picks the machine's font under the given name. */
    private static FontActivity pickOnFontScreen(String name) throws Exception {
        core.writer.activity.main.MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        core.writer.activity.setting.SettingActivity settings = SettingsJobTest.open(shadowOf(main).getNextStartedActivity()).get();
        core.writer.activity.setting.SettingActivity options = SettingsJobTest.open(SettingsJobTest.clickRow(settings, R.string.l9)).get();
        Intent open = SettingsJobTest.clickRow(options, R.string.font_title);
        FontActivity screen = Robolectric.buildActivity(FontActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            assertTrue(shadowOf(screen).clickMenuItem(R.id.actionAddFont));
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(pickedDocument(name, true)));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theFontScreensAddMenuPreviewsAPickedFontAndImportsItOnConfirm() throws Exception {
        FontActivity screen = pickOnFontScreen("Screen.ttf");
        assertEquals(screen.getString(R.string.font_title), screen.getSupportActionBar().getTitle().toString());

        RecycleBinJobTest.awaitMain(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TypefaceDialog));
        TypefaceDialog preview = (TypefaceDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TypefaceDialog).findFirst().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.widget.Toolbar bar = preview.requireView().findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.action_confirm, 0);

        RecycleBinJobTest.awaitMain(() -> shadowOf(screen).getResultCode() == android.app.Activity.RESULT_OK);
        assertArrayEquals(Files.readAllBytes(MACHINE_FONT.toPath()),
                Files.readAllBytes(new File(AppDirectories.createFontsDir(), "Screen.ttf").toPath()));
        // The screen's list shows the imported font after the default one.
        RecyclerView fonts = screen.findViewById(R.id.recycler_view);
        RecycleBinJobTest.awaitMain(() -> fonts.getAdapter().getItemCount() == 2);
        assertEquals("Screen.ttf", ((LoadedFile) ((unnamed.MultiTypeAdapter) fonts.getAdapter()).get(1)).getName());
        // Both rows show on the screen at once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View imported = fonts.getLayoutManager().findViewByPosition(1);
        assertTrue(imported != null && imported.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void theFontScreenRefusesAPickedFileWithoutAFontExtension() throws Exception {
        FontActivity screen = pickOnFontScreen("notes.txt");

        assertEquals(screen.getString(R.string.fontImportFailed), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TypefaceDialog));
    }

    @Test
    public void aPickedFontThatCannotBeReadIsReportedAndAFontOfAnExistingNameIsNotImportedAgain() throws Exception {
        importMachineFont("Panel.ttf");
        EditorActivity editor = openEditor(story());
        RecyclerView list = fontPanelOn(editor);

        pickInFontPanel(editor, list, "Broken.ttf", false);
        // The message names the failure after the text.
        RecycleBinJobTest.awaitMain(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(editor.getString(R.string.font_load_failed) + "\n"));
        assertFalse(new File(AppDirectories.createFontsDir(), "Broken.ttf").exists());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pickInFontPanel(editor, list, "Panel.ttf");
        RecycleBinJobTest.awaitMain(() -> editor.getString(R.string.font_already_exists).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, AppDirectories.createFontsDir().list().length);
    }

    @Test
    public void aFontLongPressedInTheFontPanelIsDeletedOnConfirmAndLeavesTheList() throws Exception {
        RecycleBinJobTest.clearBin();
        LoadedFile imported = importMachineFont("Panel.ttf");
        EditorActivity editor = openEditor(story());
        RecyclerView list = fontPanelOn(editor);

        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        RecycleBinJobTest.awaitMain(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(new File(imported.getPath()).exists());
    }
}
