package core.writer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import core.writer.activity.editor.EditorActivity;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppDirectories;
import unnamed.DefaultTypefaceProvider;
import unnamed.EditorEventsProvider;
import unnamed.EditorMode;
import unnamed.FileLoader;
import unnamed.FontManager;
import unnamed.ItemFetcher;
import unnamed.LoadedFile;
import unnamed.MmkvConfigStore;
import unnamed.TypefaceFileLoader;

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
    public void noFontChosen() {
        FontManager.INSTANCE.saveSelection(null);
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

    private static Typeface editorTypefaceOn(File text) {
        Intent intent = EditorActivity.Companion.createIntentFromFile(text, null);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor.events().requireComponent(EditorEventsProvider.class).getScreen().getContent().getTypeface();
    }

    @Test
    public void theChosenFontIsTakenByTheEditorEachTimeItOpens() throws Exception {
        MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "story.txt");
        Files.write(text.toPath(), "Once".getBytes());
        Typeface builtIn = editorTypefaceOn(text);

        FontManager.INSTANCE.saveSelection(importMachineFont("Plain.ttf"));
        Typeface chosen = editorTypefaceOn(text);
        assertNotNull(chosen);
        assertFalse(chosen.equals(builtIn));
        assertEquals(chosen, editorTypefaceOn(text));
    }
}
