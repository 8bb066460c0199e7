package core.writer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import core.base.arch.BaseApp;
import core.writer.activity.editor.EditorActivity;
import core.writer.activity.editor.EditorOption;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.DefaultConfig3;
import unnamed.EditorEventsProvider;
import unnamed.EditorScreen;
import unnamed.OptionalServices;

/**
 * Write: a text opened in the editor through its intent is typed into, saved when the editor is
 * left and taken back by undo. Waits on EditorActivity coming into the build; its rule tests are
 * those of src/test/java/core/writer/EditorJobTest.java, which this file is to join.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EditorJobTest.TestApp.class)
public class EditorJobTest {
    /** The app's own bridge, as App gives it (App itself is not in the build yet). */
    public static class TestApp extends BaseApp {
        @Override
        public OptionalServices getBridge() {
            return DefaultConfig3.INSTANCE;
        }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aTextIsTypedIntoSavedOnLeavingAndUndone() throws Exception {
        File text = tmp.newFile("draft.txt");
        Files.write(text.toPath(), "Once upon a time".getBytes(StandardCharsets.UTF_8));
        Intent intent = EditorActivity.Companion.createIntentFromFile(text, null);
        ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        EditorScreen screen = editor.get().events().requireComponent(EditorEventsProvider.class).getScreen();
        assertEquals("Once upon a time", screen.getTextOpt().getText().toString());
        assertEquals("draft.txt", screen.getTitle().getText().toString());

        screen.getContent().getText().append(" there was");
        editor.pause();
        assertEquals("Once upon a time there was", new String(Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8));

        screen.getUndoOpt().undo();
        assertEquals("Once upon a time", screen.getTextOpt().getText().toString());
    }
}
