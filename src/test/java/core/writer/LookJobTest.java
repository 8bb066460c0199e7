package core.writer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppDirectories;
import unnamed.DefaultTypefaceProvider;
import unnamed.FileLoader;
import unnamed.LoadedFile;
import unnamed.TypefaceFileLoader;

/** Editor look: fonts imported from a file into the app's fonts folder. */
@RunWith(RobolectricTestRunner.class)
public class LookJobTest {
    private static final File MACHINE_FONT = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");

    private static Object importFont(File source, String name) {
        return new FileLoader().exec(new FileLoader.FileLoadParams(source, name), new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
    }

    @Test
    public void aFontImportedFromAFileIsCopiedUnderItsNameAndLoads() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.ttf");
        Files.copy(MACHINE_FONT.toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);

        LoadedFile font = (LoadedFile) importFont(picked, "Serif Note.ttf");

        File copy = new File(AppDirectories.createFontsDir(), "Serif Note.ttf");
        assertEquals(copy, ((TypefaceFileLoader) font).getFile());
        assertEquals("Serif Note.ttf", font.getName());
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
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
}
